/*
 * Wraps a downstream flow collector and reshapes every value before handing it on, picking one of
 * twenty-two conversions by the integer fixed at construction. A call to emit goes to the member
 * invoke, which switches on caseIndex, casts the incoming value to the type that branch expects
 * and forwards the result through the delegate. Some branches drop values (nulls, empty lists) or
 * throw instead of forwarding, so the delegate may see fewer values than were emitted. A value of
 * the wrong type for the chosen branch fails at the cast.
 */
package net.sydalor.android.tracking

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.ui.widgets.HomeWidgetNewsListType
import com.google.gson.Gson
import com.welredor.android.EventProperties
import com.welredor.android.classificationmodels.api.model.ClmSegmentationResponse
import com.welredor.android.config.api.model.SdkConfiguration
import kotlinx.coroutines.flow.FlowCollector
import net.sydalor.android.debounce.CollectionRunner
import net.sydalor.android.debounce.FlowValue
import net.sydalor.android.queryengine.QueryStatesBase
import net.sydalor.android.homewidget.WidgetTopic
import net.sydalor.android.windowlayout.WindowLayoutInfo
import net.sydalor.android.windowlayout.FoldFeature
import net.sydalor.android.welredor.LogMessage
import net.sydalor.android.classificationmodels.ClassificationModelActivations
import kotlinx.coroutines.BuildersKt
import net.sydalor.android.tasks3.WelredorHelpers
import net.sydalor.android.time.TimeProvider
import net.sydalor.android.datastore.DataStoreResult
import net.sydalor.android.datastore.DataStoreFailure
import net.sydalor.android.datastore.DataStoreSuccess
import net.sydalor.android.datastore.DataStoreUninitialized
import net.sydalor.android.datastore.DataStoreFinal
import net.sydalor.android.options.Options
import net.sydalor.android.options.OptionSet
import net.sydalor.android.optionitems.OptionItem
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext

/**
 * Lets the branches write delegate.invoke(x) as shorthand for delegate.emit(x); inside
 * CollectorWrapper the member invoke takes precedence, so only calls on other collectors reach
 * this extension.
 */
private suspend fun FlowCollector<Any?>.invoke(value: Any?) = emit(value)

/**
 * caseIndex never changes after construction, so one instance applies the same conversion to every
 * value it receives.
 */
class CollectorWrapper(val delegate: FlowCollector<Any?>, val caseIndex: Int):FlowCollector<Any?> {

    // The extra argument is not used.
    constructor(delegate: FlowCollector<Any?>, ignored: Any?, caseIndex: Int) : this(delegate, caseIndex)

    // Routes emission through the member invoke below, not the file-level extension, so the
    // per-case conversion always runs.
    override suspend fun emit(value: Any?) = this.invoke(value)

    // Hands both the value and the delegate to CollectionRunner.collectInto instead of emitting
    // directly, so that call decides what the delegate receives.
    suspend fun runDelegate(value: FlowValue) {

        CollectionRunner.collectInto(value,delegate)

    }

    // Transforms the value as selected by caseIndex and passes the result on to the delegate.
    suspend fun invoke(value: Any?) {
        when(caseIndex) {
            0-> {
                val value1 = value as EntryExitAggregations
                delegate.invoke(EventProperties.from(
                    Pair("SegmentEntry",value1.segmentEntries.toList()),
                    Pair("SegmentExit",value1.segmentExits.toList()),
                    Pair("CohortEntry",value1.cohortEntries.toList()),
                    Pair("CohortExit",value1.cohortExits.toList())
                ))
            }
            1 -> {
                delegate.invoke(
                    (value as SdkConfiguration).K
                )
            }
            2 -> {
                // If the coroutine has been cancelled this throws, and the value is not forwarded.
                BuildersKt.ensureActive(coroutineContext)
                delegate.invoke(value)
            }

            3 ->{
                runDelegate(value as FlowValue)
            }
            4 -> {
                // Null values are silently dropped; everything else passes through unchanged.
                if(value!=null){
                    delegate.invoke(value)
                }
            }
            5 -> {
                // Truncates toward zero, for example 2.9 becomes 2 and -2.9 becomes -2.
                delegate.invoke((value as Double).toInt())
            }
            6-> {
                // Case 13 performs the same conversion as this case.
                delegate.invoke(WelredorHelpers.toEntryList((value as QueryStatesBase)))
            }
            7 ->{
                delegate.invoke(
                    (value as SdkConfiguration).D
                )
            }
            8 -> {
                // Only a success forwards data; a failure rethrows its stored error, and the two
                // remaining states end the collection with IllegalStateException.
                when (val result = (value as DataStoreResult)) {
                    is DataStoreFailure -> throw result.error
                    is DataStoreSuccess -> {
                        delegate.invoke(result.data)
                    }
                    is DataStoreUninitialized, is DataStoreFinal -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            }
            9 -> {
                // A null response is allowed here and yields activations built from two empty
                // lists.
                val value2 = value as ClmSegmentationResponse?

                val value1 = ClassificationModelActivations(value2?.b?: emptyList(),value2?.c?: emptyList())

                delegate.invoke(value1)
            }
            10 -> {
                delegate.invoke((value as ClmSegmentationResponse).a)
            }
            11 -> {
                val value1 = (value as SdkConfiguration).J

                delegate.invoke(value1.b)
            }
            12 ->{
                val list = value as List<*>
                // Empty lists are dropped so the delegate only sees lists with at least one
                // element; case 14 repeats this rule.
                if(!list.isEmpty()) {
                    delegate.invoke(list)
                }
            }

            13-> {
                delegate.invoke(WelredorHelpers.toEntryList((value as QueryStatesBase)))
            }
            14 ->{
                val value1 = (value as List<*>)

                if(!value1.isEmpty()){
                    delegate.invoke(value1)
                }
            }
            15 ->{
                delegate.invoke(
                    (value as WindowLayoutInfo).features.filterIsInstance<FoldFeature>()
                )
            }
            16 -> {
                val value1 = value as SdkConfiguration
                // Converts seconds to milliseconds, for example 5 becomes 5000.
                delegate.invoke(TimeUnit.MILLISECONDS.convert(value1.I, TimeUnit.SECONDS))
            }
            17 ->{
                delegate.invoke(
                    (value as Number).toLong().plus(
                        (TimeProvider.currentTime.invoke() as Number).toLong()
                    )
                )
            }
            18 -> {
                val value1 = value as LogMessage
                delegate.invoke(Pair(value1.tag, value1.message))
            }
            19 -> {
                val value2 = value as String?
                delegate.invoke( if(value2!= null) (Gson().fromJson<Any>(value2,
                    HomeWidgetNewsListType().getType()
                ) as List<*>) else emptyList<Any?>())
            }
            20 -> {
                val value1 = value as WidgetTopic?
                delegate.invoke(if (value1 != null) value1 else WidgetTopic("Top News", "/", GraphqlQueryType.STORY));
            }
            21 -> {
                val value1 = value as String?
                delegate.invoke(if (value1 != null) (Gson().b(WidgetTopic::class.java,value1) as WidgetTopic?) else null );
            }

            else -> {
                // Any caseIndex outside 0 to 21, including negative ones, lands here: the Options
                // are copied into a builder, its i set gains a new OptionItem, and what c returns
                // is forwarded.
                val value2 = (value as Options).toBuilder()

                value2.i = (value2.i as OptionSet).plus(OptionItem())
                val value1 = value2.c()
                delegate.invoke(value1)
            }
        }

    }
}
