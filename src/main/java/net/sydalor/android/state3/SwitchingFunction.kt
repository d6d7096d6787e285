/*
 * Runs one of many single-argument callbacks, chosen by an integer id fixed at construction,
 * against a captured receiver. Each invoke call casts the stored receiver and the incoming value
 * to the types its branch expects and then acts on them. Most branches perform a side effect and
 * return the shared Done instance. A few return a result: a Single, an Observable, a Flowable, a
 * String or a resolved typeface value. Because every branch casts without checking first, the id,
 * the receiver and the argument must match, or the call fails with a cast exception.
 */
package net.sydalor.android.state3

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.Toast
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.credentials.exceptions.GetCredentialException
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.android.webview.utils.handleMailTo
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.article.ArticlePageList
import com.torvalix.app.core.common.model.article.ArticlePromo
import com.torvalix.app.core.common.model.commenting.ViaFouraScreenType
import com.torvalix.app.core.common.model.liveblog.post.PostItemData
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.torvalix.app.core.common.section.SectionTopicV2
import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView
import com.torvalix.app.ui.video.vertical.VerticalVideosFragment
import com.torvalix.app.ui.web.NonNewsWebFragment
import com.torvalix.app.ui.widgets.HomeWidgetTopicSelectionActivity
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.model.LookalikeData
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.flowable.FlowableObserveOn
import io.reactivex.subjects.Subject
import mnn.Android.R
import net.sydalor.android.adapters.RxFunctionAdapter
import net.sydalor.android.bindings.CardBinding
import net.sydalor.android.builtins.ObjectSerialization
import net.sydalor.android.builtins.StringSerialization
import net.sydalor.android.builtins.ThreeValueSerializer
import net.sydalor.android.callbacks.PromoCallback
import net.sydalor.android.captured.CapturedAction
import net.sydalor.android.comments.CommentsNavigator
import net.sydalor.android.commenting.CommentingArgs
import kotlinx.coroutines.launch
import net.sydalor.android.credentials.CredentialBridge
import net.sydalor.android.credentials.CredentialTask
import net.sydalor.android.descriptors.ContextualKind
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import net.sydalor.android.display.DisplaySettings
import net.sydalor.android.drawing.DrawArea
import net.sydalor.android.edits.CommitEdit
import net.sydalor.android.edits.ComposingEdit
import net.sydalor.android.edits.ComposingRegionEdit
import net.sydalor.android.edits.DeleteAllEdit
import net.sydalor.android.edits.DeleteAroundCodePointsEdit
import net.sydalor.android.edits.DeleteAroundEdit
import net.sydalor.android.edits.FinishComposingEdit
import net.sydalor.android.edits.SelectionEdit
import net.sydalor.android.edits.TextEdit
import net.sydalor.android.engine.EngineAction
import net.sydalor.android.engine.UserEngine
import net.sydalor.android.functions.ValueFunction
import net.sydalor.android.graphics.CanvasConversions
import net.sydalor.android.graphql.GraphqlTypes
import net.sydalor.android.hosts.NavigationHost
import net.sydalor.android.input.EditBuffer
import net.sydalor.android.intents.ArticleIntentData
import net.sydalor.android.intents.IntentData
import net.sydalor.android.intrinsics.ClassRefs
import net.sydalor.android.intrinsics.IntBox
import net.sydalor.android.jobs.ScreenJob
import net.sydalor.android.lang.Done
import net.sydalor.android.lifecycle.ScopeProviders
import net.sydalor.android.links.ExternalLink
import net.sydalor.android.links.InternalLink
import net.sydalor.android.links.LinkType
import net.sydalor.android.links.MailLink
import net.sydalor.android.liveblog.PostsAdapter
import net.sydalor.android.locals.CompositionLocals
import net.sydalor.android.logging.TreeLogger
import net.sydalor.android.navigation.ExternalLinks
import net.sydalor.android.navigation.Navigation
import net.sydalor.android.nodes.ContentNode
import net.sydalor.android.optional.EmptyValue
import net.sydalor.android.optional.MaybeValue
import net.sydalor.android.optional.PresentValue
import net.sydalor.android.polymorphic.PolymorphicTypeSerializer
import net.sydalor.android.promos.PromoLoader
import androidx.compose.runtime.State
import net.sydalor.android.selection.TopicSelection
import net.sydalor.android.serialization.DescriptorFactory
import net.sydalor.android.steps.StepAction
import net.sydalor.android.sync.EngineSync
import net.sydalor.android.targets.ContentTarget
import net.sydalor.android.topics.TopicsViewModel
import net.sydalor.android.topics.TopicJob
import net.sydalor.android.tracking.ReadRecorder
import net.sydalor.android.typeface.TypefaceQuery
import net.sydalor.android.typeface.TypefaceResolver
import net.sydalor.android.utils.SharedUtils

/**
 * Single-argument callback whose behaviour is chosen by [_id]; [_this] is the captured receiver.
 */
class SwitchingFunction(
    @JvmField val _this: Any?,
    @JvmField val _id: Int,
) : ValueFunction {

    /**
     * Builds the edit-command formatter (id 20), with command as the edit to be marked as current
     * when each command is printed.
     */
    constructor(command: TextEdit?, buffer: EditBuffer?) : this(command, 20)

    override fun invoke(value: Any?): Any? {
        // Fetched once so that every side-effect branch returns the same marker object instead of
        // a result of its own.
        val done = Done.instance
        // Dispatch on the fixed id; any id outside 0 to 28 falls through to the else branch, which
        // swaps the roles of receiver and argument.
        return when (this._id) {
            // Ids 0 to 2 cast the value to a boxed primitive, so a null or differently typed value
            // fails the cast before the setter runs.
            0 -> {
                (_this as DoubleHolder).setDoubleValue(value as Double)
                done
            }
            1 -> {
                (_this as FloatHolder).setFloatValue(value as Float)
                done
            }
            2 -> {
                (_this as LongHolder).setLongValue(value as Long)
                done
            }
            // The generic setter takes the value as is, including null.
            3 -> {
                (_this as ValueHolder).setValue(value)
                done
            }
            4 -> {
                val recorder = _this as ReadRecorder
                // Only State values get their read marked before recording; any other value goes
                // straight to the recorder.
                if (value is State) {
                    value.`recordReadIn_h_f27i8$runtime`(4)
                }
                recorder.record(value)
                done
            }
            5 -> {
                val bridge = _this as CredentialBridge
                val error = value as GetCredentialException
                // The credential failure is not handled on the calling thread; it is wrapped in a
                // task and queued on the bridge's executor.
                bridge.executor().execute(CredentialTask(bridge, error, 2))
                done
            }
            6 -> {
                val navigator = _this as CommentsNavigator
                val intentData = value as IntentData
                // Only article intents open the comments screen; any other IntentData is ignored,
                // but the branch still returns Done.
                if (intentData is ArticleIntentData) {
                    navigator.open(
                        CommentingArgs.create(
                            intentData.payload,
                            null,
                            null,
                            null,
                            null,
                            ViaFouraScreenType.COMMENTS,
                            511
                        )
                    )
                }
                done
            }
            7 -> {
                val data = _this as LookalikeData
                value as Throwable
                // Whatever Throwable arrives, the result is a Single that emits the captured data.
                Single.just(data)
            }
            8 -> {
                val loader = _this as PromoLoader
                val articleKey = value as String
                // The loader's page must already be an ArticlePageList, or the cast throws before
                // any promo is read.
                val articlePageList = loader.page as ArticlePageList
                // Items that are not promos are dropped; if none remain, the callback still runs,
                // with an empty list.
                val promos = articlePageList.items.filterIsInstance<ArticlePromo>()
                val mappedList = promos.map {
                    val url = it.url
                    // A null title becomes an empty string, so each Article always has a non-null
                    // title.
                    val title = it.title ?: ""
                    // First image of the promo that carries an AP image.
                    val apImage = it.media?.firstNotNullOfOrNull { image ->
                        image?.image?.apImage
                    }
                    // Converts the promo's query type into the article type that the Article model
                    // carries.
                    val articleType = GraphqlTypes.toQueryType(it.graphqlQueryType)
                    Article(
                        title = title,
                        url = url,
                        apImage = apImage,
                        articleType = articleType
                    )
                }
                (loader.onPromos as PromoCallback).invoke(articleKey, mappedList)
                // The key passed in is handed back unchanged with the mapped list, so the callback
                // can tell which request the promos belong to.
                done
            }

            9 -> {
                val binding = _this as CardBinding
                val settings = value as DisplaySettings
                val layoutParams = binding.container.getLayoutParams()
                // Width equals the dimension in pixels times the scale, truncated; for example,
                // 156 px at scale 1.5 gives 234, and a null scale keeps 156.
                layoutParams.width = (
                    binding.root.getResources().getDimensionPixelSize(R.dimen._78dp) *
                        (settings.scale ?: 1.0f)
                ).toInt()
                // Setting the params again is what makes the view apply the changed width.
                binding.container.setLayoutParams(layoutParams)
                done
            }

            10 -> {
                val adapter = _this as PostsAdapter
                // The clicked post is cast but not forwarded; the adapter's click callback takes
                // no argument.
                val data = value as PostItemData?
                adapter.onPostClick.invoke()
                done
            }
            11 -> {
                val context: Context = _this as Activity
                val event = value as LinkType
                // Each link kind gets its own opener; an unlisted LinkType subtype throws
                // NoWhenBranchMatchedException.
                when (event) {
                    is MailLink -> try {
                        // If no app can handle the mail intent, the catch below shows a short
                        // toast and logs instead of letting the exception escape.
                        handleMailTo(context, event.address)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.message_no_email_client_found),
                            Toast.LENGTH_SHORT
                        ).show()
                        TreeLogger.log(arrayOf<Any?>())
                    }
                    is InternalLink -> Navigation.openUrl(
                        context as MainActivity,
                        null,
                        event.url,
                        null,
                        5
                    )
                    is ExternalLink -> ExternalLinks.open(context, event.url)
                    else -> throw NoWhenBranchMatchedException()
                }
                done
            }

            12 -> {
                val serializer = _this as PolymorphicTypeSerializer
                val builder = value as ClassSerialDescriptorBuilder
                // Element order sets the indices: "type" becomes element 0 and "value" becomes
                // element 1.
                ClassSerialDescriptorBuilder.element(builder, "type", StringSerialization.descriptor)
                // The value element is a contextual descriptor named after the base class, so its
                // actual serializer is chosen at runtime.
                ClassSerialDescriptorBuilder.element(
                    builder,
                    "value",
                    DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.className() + ">",
                        ContextualKind.instance,
                        arrayOf<SerialDescriptor>()
                    )
                )
                // Copies the serializer's annotations onto the class descriptor being built.
                builder.annotations = serializer.annotations
                done
            }

            13 -> {
                // The unchecked cast lets the subject accept whatever the configuration's field
                // holds.
                @Suppress("UNCHECKED_CAST")
                (_this as Subject<Any?>).onNext(
                    (value as SdkConfiguration).e
                )
                done
            }

            14 -> {
                // A null host passes through the nullable MainActivity cast, so openUrl receives
                // null rather than failing here.
                val host = _this as NavigationHost?
                val eventUrl = value as String
                Navigation.openUrl(
                    host as MainActivity?,
                    null,
                    eventUrl,
                    null,
                    5
                )
                done
            }

            15 -> {
                val fragment = _this as VerticalVideosFragment
                val jwVideoModel = value as JwVideoModel
                // Builds a plain-text send intent whose text extra is the video's web page URL.
                val intent = Intent("android.intent.action.SEND")
                intent.setAction("android.intent.action.SEND")
                intent.putExtra(
                    "android.intent.extra.TEXT",
                    jwVideoModel.videoPageWebUrl
                )
                intent.setType("text/plain")
                // Wrapping the intent in createChooser shows the share picker on every share,
                // titled with the share_video string.
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_video)))
                done
            }

            16 -> {
                val resolver = _this as TypefaceResolver
                val query = value as TypefaceQuery
                val weight = query.weight
                val style = query.style
                val synthesis = query.synthesis
                val cacheKey = query.cacheKey
                // Resolves a copy of the query whose first argument is null while weight, style,
                // synthesis and cache key stay the same, and returns the value of the result.
                resolver.resolve(TypefaceQuery(null, weight, style, synthesis, cacheKey)).value
            }

            17 -> {
                val engine = _this as UserEngine
                val userManagerSignal = value as MaybeValue
                // An empty user signal yields an empty Observable, which completes at once without
                // emitting.
                if (userManagerSignal is EmptyValue) {
                    Log.d("CoreEngine", "userIdSubject is empty")
                    Observable.empty<Any?>()
                } else {
                    // A signal that is neither empty nor present throws
                    // NoWhenBranchMatchedException.
                    if (userManagerSignal !is PresentValue) {
                        throw NoWhenBranchMatchedException()
                    }
                    val rawUserId = userManagerSignal.value as String?
                    Log.d("CoreEngine", "userIdSubject has userId: $rawUserId")
                    // Each engine update passes a logging step, is mapped together with the
                    // captured user id, passes a second step, and is then filtered by
                    // distinctUntilChanged, so equal consecutive results are emitted only once.
                    engine.updates
                        .doOnNext(RxFunctionAdapter(StepAction(28), 11))
                        .map(RxFunctionAdapter(CapturedAction(rawUserId, 22), 12))
                        .doOnNext(RxFunctionAdapter(EngineAction(0), 13))
                        .distinctUntilChanged()
                }
            }

            18 -> {
                val nonNewsWebFragment = _this as NonNewsWebFragment
                // The settings value only has to be of the right type; the scripts re-read their
                // styling themselves, in the order style, font size, theme.
                value as DisplaySettings
                (nonNewsWebFragment.binding!!.webView as TraceableWebView)
                    .evaluateJavascript(SharedUtils.styleScript(), null)
                (nonNewsWebFragment.binding!!.webView as TraceableWebView)
                    .evaluateJavascript(SharedUtils.fontSizeScript(), null)
                (nonNewsWebFragment.binding!!.webView as TraceableWebView)
                    .evaluateJavascript(SharedUtils.themeScript(), null)
                done
            }

            19 -> {
                val drawable = _this as Drawable
                val drawScope = value as DrawArea
                // Every call takes the canvas from the current draw context, so the drawable
                // always paints onto the scope it was given.
                val canvas = drawScope.drawContext().canvas()
                // The size packs the width bits in the high half and the height bits in the low half.
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((drawScope.packedSize() shr 32).toInt()).toInt(),
                    Float.fromBits((drawScope.packedSize() and 4294967295L).toInt()).toInt()
                )
                // Fractional sizes are truncated; a width of 100.7 sets a right bound of 100.
                drawable.draw(CanvasConversions.toAndroidCanvas(canvas))
                done
            }

            20 -> {
                val current = _this as TextEdit?
                val command = value as TextEdit
                val sb = StringBuilder()
                // The edit equal by reference to the stored one is marked with " > "; all others
                // get three spaces so the columns line up.
                sb.append(if (current === command) " > " else "   ")
                // Commit and composing edits print only the text length, not the text itself; for
                // example, committing "abc" with cursor 1 prints "
                // CommitTextCommand(text.length=3, newCursorPosition=1)".
                val str = when (command) {
                    is CommitEdit -> "CommitTextCommand(text.length=" +
                        command.annotated.text.length +
                        ", newCursorPosition=" +
                        command.newCursorPosition +
                        ")"

                    is ComposingEdit -> "SetComposingTextCommand(text.length=" +
                        command.annotated.text.length +
                        ", newCursorPosition=" +
                        command.newCursorPosition +
                        ")"

                    is ComposingRegionEdit -> command.toString()
                    is DeleteAroundEdit -> command.toString()
                    is DeleteAroundCodePointsEdit -> command.toString()
                    is SelectionEdit -> command.toString()
                    is FinishComposingEdit -> "FinishComposingTextCommand()"
                    is DeleteAllEdit -> "DeleteAllCommand()"
                    else -> {
                        // Unrecognised subclasses print their class name, or a fixed placeholder
                        // when the class has no name.
                        val name = ClassRefs.factory.classOf(command.javaClass).className()
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }
                sb.append(str)
                sb.toString()
            }

            21 -> {
                val sync = _this as EngineSync
                value as Long
                // ERROR backpressure makes the Flowable signal MissingBackpressureException when
                // downstream requests fall behind the update rate.
                val flowable = sync.engine.updates.toFlowable(BackpressureStrategy.ERROR)
                // The updates pass through two stages, each built from its own engine action,
                // before being moved to a scheduler.
                val firstStage = io.reactivex.internal.operators.flowable.r(
                    flowable,
                    RxFunctionAdapter(EngineAction(22), 25),
                    0
                )
                val secondStage = io.reactivex.internal.operators.flowable.d(
                    firstStage,
                    RxFunctionAdapter(EngineAction(23), 26),
                    1
                )
                val scheduler: Scheduler = io.reactivex.schedulers.e.c
                val bufferSize = Flowable.bufferSize()
                // Applies the same null and positive-size checks that observeOn performs before
                // building its operator.
                ObjectHelper.requireNonNull(scheduler, "scheduler is null")
                ObjectHelper.verifyPositive(bufferSize, "bufferSize")
                // With delayError false, an error is delivered as soon as it reaches the
                // scheduler, ahead of any items still buffered.
                FlowableObserveOn(secondStage, scheduler, false, bufferSize)
            }

            22 -> {
                (_this as IntBox).value = 0
                done
            }
            23 -> {
                val viewModel = _this as TopicsViewModel
                // A false value, or a true value with no pending topic, changes nothing.
                if (value as Boolean) {
                    val pastDraft = viewModel.pendingTopic
                    if (pastDraft != null) {
                        val topicLabel = pastDraft.primary as String
                        val topicTag = pastDraft.secondary as String?
                        val topicId = pastDraft.tertiary as String?

                        launch(
                            ScopeProviders.forViewModel(viewModel),
                            null,
                            null,
                            TopicJob(viewModel, topicLabel, topicTag, topicId, null, 0),
                            3
                        )
                        val flagsMutableFlow = viewModel.uiState
                        val currentFlags = flagsMutableFlow.value as TopicSelection
                        // The new UI state is built from the repository's selected topics plus the
                        // pending label, not from the UI state's current value.
                        val selectedTopics = viewModel.selectionRepository.selected.value as TopicSelection
                        val updatedTopics = SharedUtils.toSelectionSet(
                            selectedTopics.topics.plus(topicLabel)
                        )
                        val updatedFlags = TopicSelection(updatedTopics)
                        flagsMutableFlow.update(null, updatedFlags)
                        // Clearing the pending topic stops a later true value from launching the
                        // same job again.
                        viewModel.pendingTopic = null
                    }
                }
                done
            }

            24 -> {
                val homeWidgetTopicSelectionActivity = _this as HomeWidgetTopicSelectionActivity
                val section = value as SectionTopicV2

                // The job is tied to the activity's scope, so it stops when that owner is
                // destroyed.
                val activityScope = ScopeProviders.forOwner(homeWidgetTopicSelectionActivity)
                launch(
                    activityScope,
                    null,
                    null,
                    ScreenJob(homeWidgetTopicSelectionActivity, section, null, 21),
                    3
                )
                done
            }

            25 -> {
                val objectSerializer = _this as ObjectSerialization
                val builder = value as ClassSerialDescriptorBuilder
                // Only the annotations are set; the descriptor gets no elements.
                builder.annotations = objectSerializer.annotations
                done
            }

            26 -> {
                val descriptor = _this as SerialDescriptor
                val index = value as Int
                // Returns "name: serialName"; for example, element "id" of type kotlin.String
                // yields "id: kotlin.String".
                val elementName = descriptor.elementName(index)
                val propertyName = descriptor.elementDescriptor(index).serialName()
                elementName + ": " + propertyName
            }

            27 -> {
                val serializer = _this as ThreeValueSerializer
                val builder = value as ClassSerialDescriptorBuilder
                // The three elements get indices 0, 1 and 2 in the order they are added here.
                ClassSerialDescriptorBuilder.element(builder, "first", serializer.firstSerializer.descriptor())
                ClassSerialDescriptorBuilder.element(builder, "second", serializer.secondSerializer.descriptor())
                ClassSerialDescriptorBuilder.element(builder, "third", serializer.thirdSerializer.descriptor())
                done
            }

            28 -> {
                val content = _this as ContentNode
                val view = value as ContentTarget
                // The block receives the target view together with the node's current
                // composition-local value.
                content.block.invoke(
                    view,
                    CompositionLocals.currentValueOf(content, AndroidCompositionLocals_androidKt.b)
                )
                done
            }

            else -> {
                (value as ValueFunction).invoke(_this as ContentTarget?)
                // Here the argument is the function and the captured receiver is its input, so the
                // value must be a ValueFunction and the receiver a ContentTarget or null.
                done
            }

        }
    }
}
