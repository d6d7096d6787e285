/*
 * Packs many unrelated one-argument functions into one Function1 and picks the body by the index
 * given at construction, so an instance always runs the same branch. Each branch casts the input
 * to the type it expects, so an input of another type makes the cast throw. Branches cover
 * serializer lookup, error mapping, query-state counting, turning kitchen-sink page data into a
 * video playlist, reading metric tables over an SQLite connection, metric sums, header formatting
 * and user-state conversion. Indexes with no branch of their own, such as 1 to 5, fall to the last
 * branch and expect a Pair.
 */
package net.sydalor.android.news

import android.util.Log
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.KitchenSinkDataType
import com.torvalix.app.core.common.model.graphql.video.VideoPlaylistModuleModel
import com.torvalix.app.core.common.model.page.PageData
import com.torvalix.app.core.common.model.video.VideoPlaylistModel
import com.welredor.android.core.ExportedUserState
import java.io.IOException
import java.net.URISyntaxException
import kotlinx.serialization.builtins.nullable
import net.sydalor.android.checks.ContextChecks
import net.sydalor.android.network.ConfigHolder
import net.sydalor.android.database.StatementUtils
import net.sydalor.android.errors.ErrorMarker
import net.sydalor.android.handlers.DefaultContextHandler
import net.sydalor.android.hashing.HashUtils
import net.sydalor.android.headers.HeaderEntry
import net.sydalor.android.helpers.AppUtils
import net.sydalor.android.metrics2.MetricContextEntity
import net.sydalor.android.queryengine.PredicateFunction
import net.sydalor.android.queryengine.QueryStatesImpl
import kotlin.reflect.KClass
import net.sydalor.android.result.QueryStateIdle
import net.sydalor.android.result.QueryStateLoading
import net.sydalor.android.result.Result
import net.sydalor.android.result.SuccessResult
import net.sydalor.android.segments.WelredorHolder
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import net.sydalor.android.stats.Metric
import net.sydalor.android.userstate.UserStateMapper
import net.sydalor.android.wrappers.ResultWrapper
import retrofit2.HttpException

/** Runs one of several small functions, chosen by [caseIndex]. */
class SwitchFunction(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * The marker is not stored; every instance built this way runs branch 25, which throws.
     */
    constructor(marker: ErrorMarker) : this(25)

    /**
     * Branches 6, 7, 8, 19 and 24 ignore the input and return Unit.
     */
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> (input as ResultWrapper).value
        6 -> Unit
        7 -> Unit
        8 -> Unit
        9 -> {
            // Uses the serializer that serializerOrNull returns for the class; when that is null,
            // a DefaultContextHandler if ContextChecks accepts the class, else null.
            AppUtils.serializerOrNull(input as KClass<*>)
                ?: if (ContextChecks.isSupported(input)) DefaultContextHandler(input) else null
        }
        10 -> {
            val handler = AppUtils.serializerOrNull(input as KClass<*>)
                ?: if (ContextChecks.isSupported(input)) DefaultContextHandler(input) else null
            // Same lookup as branch 9, but a found handler is wrapped with kotlinx.serialization's
            // nullable so it also reads and writes null; the cast to KSerializer<Any> is
            // unchecked.
            if (handler != null) (handler as kotlinx.serialization.KSerializer<Any>).nullable else null
        }
        11 -> "Fetched configuration information"
        12 -> {
            val error = input as Throwable
            // I/O, HTTP and URI syntax errors all map to the same fixed value; any other error is
            // passed to b together with 1.
            if (error is IOException || error is HttpException || error is URISyntaxException) io.reactivex.internal.operators.completable.f.c else io.reactivex.internal.operators.completable.b(error, 1)
        }
        // Mapping entries to keys keeps their number, so the result is how many entries of states
        // pass ENTRY_VALUE_FILTER.
        13 -> (input as QueryStatesImpl).states.entries.asSequence().filter(PredicateFunction.ENTRY_VALUE_FILTER).map(PredicateFunction.ENTRY_KEY).toList().size
        14 -> {
            // Idle and loading states pass through unchanged; only a success is rebuilt into a
            // playlist.
            when (val result = input as Result) {
                QueryStateIdle -> QueryStateIdle
                QueryStateLoading -> QueryStateLoading
                is SuccessResult -> {
                    val videoModules = ArrayList<VideoPlaylistModuleModel>()
                    // Ends up holding the page data of the last item, whether or not it has a video list
                    var pageData: PageData? = null
                    // Containers are replaced by their VIDEO children and top-level VIDEO items
                    // are kept, so other types and non-video children are dropped; a container
                    // with null items adds nothing.
                    for (kitchenSinkData in result.data.asSequence()
                        .filter { (it.dataType == KitchenSinkDataType.CONTAINER || it.dataType == KitchenSinkDataType.VIDEO) }
                        .flatMap { kitchenSinkData ->
                            if (kitchenSinkData.dataType == KitchenSinkDataType.CONTAINER) {
                                kitchenSinkData.items?.filter { it.dataType == KitchenSinkDataType.VIDEO }
                                    ?: emptyList()
                            } else {
                                arrayListOf(kitchenSinkData)
                            }
                        }
                        .toList()) {
                        pageData = kitchenSinkData.pageData
                        kitchenSinkData.videoList?.let { videoModules.add(it) }
                    }
                    // Duplicates are judged by the trimmed page URL, keeping the first: URLs "a ",
                    // " a" and two nulls give two videos, one for "a" and one for null. Every
                    // video gets the pageData of the last item, not that of its own item.
                    val videosList = videoModules
                        .flatMap { videoPlaylistModuleModel ->
                            videoPlaylistModuleModel.playlist?.mapNotNull { playlistModel ->
                                playlistModel.videoPlaylistItem?.toVideoModel(
                                    videoPlaylistModuleModel,
                                    videoPlaylistModuleModel.iu,
                                    pageData
                                )
                            } ?: emptyList()
                        }
                        .distinctBy { it.videoPageWebUrl?.trim() }
                    // Playlist id and the mute and autostart flags come from the first module
                    // only; with no module, or a null value, they default to an empty id and
                    // false.
                    val firstPlaylist = videoModules.firstOrNull()

                    SuccessResult(
                        VideoPlaylistModel(
                            firstPlaylist?.id ?: "",
                            firstPlaylist?.appMuteOnStart ?: false,
                            firstPlaylist?.appAutostart ?: false,
                            videosList,
                        )
                    )
                }
            }
        }
        // Branches 15 and 16 are the filter and flatMap steps of branch 14 as standalone
        // functions.
        15 -> {
            val data = input as KitchenSinkData
            (data.dataType == KitchenSinkDataType.CONTAINER || data.dataType == KitchenSinkDataType.VIDEO)
        }
        16 -> {
            val data = input as KitchenSinkData
            if (data.dataType == KitchenSinkDataType.CONTAINER) {
                data.items?.filter { it.dataType == KitchenSinkDataType.VIDEO }
                    ?: emptyList()
            } else {
                arrayListOf(data)
            }
        }
        17 -> {
            // Rows come back ordered by id ascending.
            val _stmt: SQLiteStatement = (input as SQLiteConnection).prepare("\n        SELECT * from metric_contexts\n        ORDER BY id ASC\n        ")
            try {
                // Column positions are looked up once before the loop; a missing column throws
                // before any row is read, and the finally block still closes the statement.
                val _columnIndexOfId: Int = StatementUtils.getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEventCount: Int = StatementUtils.getColumnIndexOrThrow(_stmt, "eventCount")
                val _columnIndexOfSegmentCount: Int = StatementUtils.getColumnIndexOrThrow(_stmt, "segmentCount")
                val _columnIndexOfReferrer: Int = StatementUtils.getColumnIndexOrThrow(_stmt, "referrer")
                val _result: MutableList<MetricContextEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: MetricContextEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpEventCount: Int
                    // Integer columns are read as Long and narrowed with toInt.
                    _tmpEventCount = _stmt.getLong(_columnIndexOfEventCount).toInt()
                    val _tmpSegmentCount: Int
                    _tmpSegmentCount = _stmt.getLong(_columnIndexOfSegmentCount).toInt()
                    // Referrer is the only nullable column; an SQL NULL stays null instead of
                    // being read as text.
                    val _tmpReferrer: String?
                    if (_stmt.isNull(_columnIndexOfReferrer)) {
                        _tmpReferrer = null
                    } else {
                        _tmpReferrer = _stmt.getText(_columnIndexOfReferrer)
                    }
                    // MetricContextEntity takes the id last, after the counts and referrer.
                    _item = MetricContextEntity(_tmpEventCount,_tmpSegmentCount,_tmpReferrer,_tmpId)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing here releases the statement whether the loop finishes or throws.
                _stmt.close()
            }
        }
        18 -> {
            val _stmt: SQLiteStatement = (input as SQLiteConnection).prepare("\n        SELECT count(*) from metrics\n        ")
            try {
                val _result: Int
                // count(*) yields one row; the 0 fallback applies only if step finds no row.
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        19 -> {
            Unit
        }
        20 -> {
            // Branches 20 to 23 are identical: each returns total plus extra, so total 5 and extra
            // 2 give 7.
            val metric = input as Metric
            metric.total + metric.extra
        }
        21 -> {
            val metric = input as Metric
            metric.total + metric.extra
        }
        22 -> {
            val metric = input as Metric
            metric.total + metric.extra
        }
        23 -> {
            val metric = input as Metric
            metric.total + metric.extra
        }
        24 -> {
            Unit
        }
        25 -> {
            // Never returns normally; the thrown value is built from the input by HashUtils.
            throw HashUtils.toThrowable(input)
        }
        26 -> {
            val entry = input as HeaderEntry
            val key = entry.name
            // The key match ignores case, so with "Authorization" redacted an entry named
            // "authorization" with value "t" becomes "authorization=<redacted>"; the key keeps its
            // own case.
            val value = if (ConfigHolder.redactedKeys.any { it.equals(key, true) }) "<redacted>" else entry.value
            "$key=$value"
        }
        // Unlike branches 20 to 23, extra is not added.
        27 -> {
            (input as Metric).total
        }
        28 -> {
            // Logs under tag CoreEngine and returns Unit, so this branch serves only as a
            // side-effect callback.
            Log.d("CoreEngine", "queryStateSubject emitted: " + (input as ExportedUserState).a.keys)
            Unit
        }
        else -> {
            // Expects a Pair of a String name and an ExportedUserState; the state is mapped to a
            // user state, then to a segment list, and returned paired with the same name.
            val (name, userState) = input as Pair<*, *>
            Pair(name as String, WelredorHolder.toSegmentList(UserStateMapper.toUserState(userState as ExportedUserState)))
        }
    }
}
