/*
 * Packs twenty-four unrelated suspend bodies into one SuspendLambda class, chosen by the integer
 * kind given at construction, with captured holding the single object that body reads or updates.
 * A caller builds an instance from a kind and an object. The coroutine machinery then calls invoke
 * with a scope and a continuation, and invoke calls create to copy captured and kind into a fresh
 * instance bound to that continuation before running invokeSuspend on it. invokeSuspend switches
 * on kind again. Most branches do their work and fall through to Unit.INSTANCE, while a few return
 * a loaded or built value. No other state is kept, so the type of captured must match kind on
 * every path.
 */
package com.lansano.otpublishers.headless.cmp.api

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager

import androidx.compose.foundation.text.selection.SelectedTextType
import androidx.lifecycle.Lifecycle.State
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.ui.article.presentation.ArticleFragment
import com.torvalix.app.ui.article.presentation.ArticleSwipeContainerFragment
import com.torvalix.app.ui.preferences.notifications.ui.NotificationConfigFragment
import com.torvalix.app.ui.sections.SectionsDetailFragment
import com.torvalix.app.ui.topstories.TopStoriesFragment
import com.torvalix.app.ui.video.player.PlayerDetailsFragment
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse

import io.paperdb.Paper

import java.io.IOException
import java.net.URL
import java.util.Objects

import mnn.Android.R

import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.dispatch5.w
import net.sydalor.android.coroutine2.t0
import net.sydalor.android.callbacks5.w6
import net.sydalor.android.rx.i0
import androidx.lifecycle.LifecycleRegistry
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.StringSerializer
import net.sydalor.android.yw.e0

/**
 * Suspend lambda shared by several callers: [kind] selects the body to run and
 * [captured] holds the object that body works on.
 */
class l(
    @JvmField val captured: Any?,
    completion: net.sydalor.android.pq0.d<Any?>?,
    @JvmField val kind: Int
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * Returns a new instance with the same kind and captured object, bound to completion instead
     * of the original continuation; value is never read. Each branch casts captured to the type
     * its body expects, so a mismatched pair fails here before any body runs.
     */
    override fun create(
        value: Any?,
        completion: net.sydalor.android.pq0.d<*>
    ): net.sydalor.android.pq0.d<Unit> {
        // The cast types listed here must stay in step with the casts in invokeSuspend for the
        // same kind. Any kind above 22 falls into else and is rebuilt as kind 23.
        return when (kind) {
            0 -> l(captured as OTCallback, completion as net.sydalor.android.pq0.d<Any?>, 0)
            1 -> l(captured as net.sydalor.android.ah.c, completion as net.sydalor.android.pq0.d<Any?>, 1)
            2 -> l(captured as net.sydalor.android.i60.j, completion as net.sydalor.android.pq0.d<Any?>, 2)
            3 -> l(captured as ArticleFragment, completion as net.sydalor.android.pq0.d<Any?>, 3)
            4 -> l(captured as net.sydalor.android.ff.e, completion as net.sydalor.android.pq0.d<Any?>, 4)
            5 -> l(captured as net.sydalor.android.g3.o, completion as net.sydalor.android.pq0.d<Any?>, 5)
            6 -> l(captured as net.sydalor.android.g80.g, completion as net.sydalor.android.pq0.d<Any?>, 6)
            7 -> l(captured as URL, completion as net.sydalor.android.pq0.d<Any?>, 7)
            8 -> l(captured as net.sydalor.android.ti.a, completion as net.sydalor.android.pq0.d<Any?>, 8)
            9 -> l(captured as ArrayList<*>, completion as net.sydalor.android.pq0.d<Any?>, 9)
            10 -> l(captured as net.sydalor.android.ff.t, completion as net.sydalor.android.pq0.d<Any?>, 10)
            11 -> l(captured as NotificationConfigFragment, completion as net.sydalor.android.pq0.d<Any?>, 11)
            12 -> l(captured as net.sydalor.android.lt.b, completion as net.sydalor.android.pq0.d<Any?>, 12)
            13 -> l(captured as kotlin.jvm.functions.Function0<*>, completion as net.sydalor.android.pq0.d<Any?>, 13)
            14 -> l(captured as t0, completion as net.sydalor.android.pq0.d<Any?>, 14)
            15 -> l(captured as net.sydalor.android.j5.f, completion as net.sydalor.android.pq0.d<Any?>, 15)
            16 -> l(captured as SectionsDetailFragment, completion as net.sydalor.android.pq0.d<Any?>, 16)
            17 -> l(captured as net.sydalor.android.or.d, completion as net.sydalor.android.pq0.d<Any?>, 17)
            18 -> l(captured as TopStoriesFragment, completion as net.sydalor.android.pq0.d<Any?>, 18)
            19 -> l(captured as w6, completion as net.sydalor.android.pq0.d<Any?>, 19)
            20 -> l(captured as MainActivity, completion as net.sydalor.android.pq0.d<Any?>, 20)
            21 -> l(captured as net.sydalor.android.sn.b, completion as net.sydalor.android.pq0.d<Any?>, 21)
            22 -> l(captured as PlayerDetailsFragment, completion as net.sydalor.android.pq0.d<Any?>, 22)
            else -> l(captured as net.sydalor.android.zo.a, completion as net.sydalor.android.pq0.d<Any?>, 23)
        }
    }

    /**
     * Entry point for a two-argument call. Each kind builds a fresh instance through create and
     * runs it at once with Unit.INSTANCE as its first result.
     */
    override fun invoke(value1: Any?, value2: Any?): Any? {
        return when (kind) {
            // value1 is cast only to check its type, since create ignores it, so apart from kind 6
            // every branch behaves the same.
            0 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            1 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            2 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            3 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            4 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            5 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            // Kind 6 alone casts its first argument to g80.g rather than CoroutineScope. A caller passing a c0
            // here fails with a ClassCastException even though create never reads the value.
            6 -> (create(value1 as net.sydalor.android.g80.g, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            7 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            8 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            9 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            10 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            11 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            12 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            13 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            14 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            15 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            16 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            17 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            18 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            19 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            20 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            21 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            22 -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
            else -> (create(value1 as c0, value2 as net.sydalor.android.pq0.d<Any?>) as l).invokeSuspend(Unit.INSTANCE)
        }
    }

    /**
     * Branches that return their own value end the call there. Every other branch falls through to
     * return Unit.INSTANCE at the end.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Kind 0 always reports a failure response with code 3 and an empty last field to
                // the captured OTCallback; it has no success path.
                net.sydalor.android.lx.d.P(result)
                (this.captured as OTCallback).onFailure(OTResponse("OTError", 3, "Failed to fetch OT CMP data", ""))
            }
            1 -> {
                // One-time migration of bookmarked articles from imageUrl to apImage.
                val repository = net.sydalor.android.fq.a.a
                net.sydalor.android.lx.d.P(result)
                // flag starts false, so a missing key and a failed read both count as not yet
                // migrated and let the migration run.
                var flag = false
                try {
                    // The marker lives in its own named Paper book under a single key, separate
                    // from the article data it guards.
                    val value: Boolean? = Paper.book("BookmarksBook_migration_from_imageUrl_to_apImage")
                        .read<Boolean>("BookmarksBook_did_migrate_from_imageUrl_to_apImage")
                    if (value != null) {
                        flag = value
                    }
                } catch (ex: Exception) {
                    // A read error is logged with the key and leaves flag false, so the migration
                    // is attempted rather than skipped.
                    net.sydalor.android.logging.LogTree.o(arrayOf<Any?>("BookmarksBook_did_migrate_from_imageUrl_to_apImage"))
                }
                // Once the true marker has been written, later runs skip everything below.
                if (!flag) {
                    val list: List<Any?> = try {
                        // Only bookmarked articles are kept. A non-Article element throws, which
                        // lands in the catch and yields an empty list, so nothing is migrated but
                        // the marker below is still written.
                        val iterable = repository.g().articles as Iterable<*>
                        val arrayList = ArrayList<Any?>()
                        for (obj in iterable) {
                            if ((obj as Article).bookmarked) {
                                arrayList.add(obj)
                            }
                        }
                        arrayList
                    } catch (ex2: Exception) {
                        net.sydalor.android.logging.LogTree.o(arrayOf<Any?>())
                        emptyList()
                    }
                    for (obj2 in list) {
                        val article = obj2 as Article
                        // An article is converted only when apImage has no raw URL and imageUrl is
                        // non-empty. For example, apImage null with imageUrl "a.jpg" qualifies,
                        // while an article whose apImage already has a raw URL is left as it is.
                        if (article.apImage?.rawUrl == null && article.imageUrl.length != 0) {
                            article.imageUrl
                            Objects.toString(article.apImage)
                            net.sydalor.android.logging.LogTree.e(arrayOf<Any?>())
                            // The value from bx.d.v(article.imageUrl) is copied with
                            // article.imageUrl as its second component and its other four
                            // components kept; a null value leaves apImage null.
                            val image = net.sydalor.android.bx.d.v(article.imageUrl)
                            article.apImage = image?.let {
                                it.copy(it.component1(), article.imageUrl, it.component3(), it.component4(), it.component5())
                            }
                            // imageUrl is cleared only after apImage is set, so the article fails
                            // the length check on any later pass.
                            article.imageUrl = ""
                        }
                        // Every bookmarked article is written back, including those that needed no
                        // change.
                        repository.h(article)
                    }
                    // The marker is written after the loop, so if the loop throws, the marker
                    // stays unset and the whole migration runs again next time.
                    try {
                        Paper.book("BookmarksBook_migration_from_imageUrl_to_apImage")
                            .write("BookmarksBook_did_migrate_from_imageUrl_to_apImage", true)
                    } catch (e: Exception) {
                        net.sydalor.android.logging.LogTree.o(arrayOf<Any?>("BookmarksBook_did_migrate_from_imageUrl_to_apImage"))
                    }
                }
            }
            2 -> {
                net.sydalor.android.lx.d.P(result)
                // Returns Unit.INSTANCE when captured is non-null and null otherwise, unlike the branches
                // that fall through to Unit.INSTANCE.
                return if (this.captured as net.sydalor.android.i60.j? != null) Unit.INSTANCE else null
            }
            3 -> {
                net.sydalor.android.lx.d.P(result)
                val articleFragment = this.captured as ArticleFragment
                val binding = articleFragment.binding
                articleFragment.topNewsViewModel.b.i(null)
                val parentFragment = articleFragment.parentFragment
                // The safe cast means a parent of another type, or no parent at all, skips the
                // toolbar reset without failing.
                val articleSwipeContainerFragment = parentFragment as? ArticleSwipeContainerFragment
                articleSwipeContainerFragment?.updateToolbar(null, "")
                // Both view changes run after the toolbar reset and in this order, so the
                // animation is shown before the refresh layout is hidden.
                net.sydalor.android.views.ViewFinder.show(binding.e as LottieAnimationView)
                net.sydalor.android.views.ViewFinder.hide(binding.i as SwipeRefreshLayout)
            }
            4 -> {
                net.sydalor.android.lx.d.P(result)
                // Kind 4 stores into tracker.d a value derived from the tracker's Context. Any
                // exception, including a failed cast, is only logged, so tracker.d then keeps its
                // previous value.
                try {
                    val tracker = this.captured as net.sydalor.android.ff.e
                    tracker.d = net.sydalor.android.d00.b.a(tracker.c as Context).a
                } catch (ex: Exception) {
                    Log.e("Parsely", "No Google play services or error!", ex)
                }
            }
            5 -> {
                net.sydalor.android.lx.d.P(result)
                // Kind 5 creates a text classification session and stores it in textSession.f
                // before returning it, so the caller gets the same session the holder keeps.
                val textSession = this.captured as net.sydalor.android.g3.o
                val context = textSession.b
                val selectedTextType = textSession.c
                val systemService = context.getSystemService(TextClassificationManager::class.java)
                // This when has no else branch, so it compiles only while these two cases cover
                // every SelectedTextType; the chosen string becomes the widget type of the
                // classification context.
                val widgetType = when (selectedTextType) {
                    SelectedTextType.EditableText -> "edittext"
                    SelectedTextType.StaticText -> "textview"
                }
                val session = systemService.createTextClassificationSession(TextClassificationContext.Builder(context.packageName, widgetType).build())
                textSession.f = session
                return session
            }
            6 -> {
                net.sydalor.android.lx.d.P(result)
                // Kind 6 returns its captured object unchanged.
                return this.captured as net.sydalor.android.g80.g
            }
            7 -> {
                net.sydalor.android.lx.d.P(result)
                var decodeStream: Bitmap? = null
                try {
                    // Only IOException is caught, so other exceptions from opening the URL
                    // propagate. use closes the stream whether or not decoding succeeds.
                    val inputStream = FirebasePerfUrlConnection.openStream(this.captured as URL)
                    decodeStream = inputStream.use { BitmapFactory.decodeStream(it) }
                } catch (ex: IOException) {
                    // The bitmap stays null when the image can't be loaded.
                }
                // BitmapFactory.decodeStream also returns null for data it can't decode, so a null
                // result can mean either a failed load or an undecodable image.
                return decodeStream
            }
            8 -> {
                net.sydalor.android.lx.d.P(result)
                // Kind 8 reads from the default Paper book under a key built from a fixed prefix
                // plus the captured object's a field; for example a value of 42 gives
                // "notification-categories-pending:42".
                val json = Paper.book()
                    .read<String>("notification-categories-pending:" + (this.captured as net.sydalor.android.ti.a).a)
                // A missing key or a null decoded map both end in an empty map, so callers never
                // get null from this branch. Decoding errors are not caught here and propagate.
                if (json != null) {
                    val pendingCategoriesMap = kotlinx.serialization.json.Json.Default.b(
                        json,
                        LinkedHashMapSerializer(StringSerializer.INSTANCE, net.sydalor.android.xu0.d(net.sydalor.android.ui.c.Companion.serializer(), 0), 1)
                    ) as Map<*, *>?
                    if (pendingCategoriesMap != null) {
                        return pendingCategoriesMap
                    }
                }
                return emptyMap<Any?, Any?>()
            }
            9 -> {
                net.sydalor.android.lx.d.P(result)
                // Kind 9 hands the captured list to the default EventBus instance through its e
                // method and then falls through to Unit.INSTANCE.
                org.greenrobot.eventbus.EventBus.getDefault().e(this.captured as ArrayList<*>)
            }
            10 -> {
                net.sydalor.android.lx.d.P(result)
                net.sydalor.android.i70.o.H((this.captured as net.sydalor.android.ff.t).k())
            }
            11 -> {
                net.sydalor.android.lx.d.P(result)
                // Kind 11 opens the article dialog with fixed notification-settings labels and the
                // notifications route as its category; the null arguments and the final number are
                // passed as they stand.
                val notificationConfigFragment = this.captured as NotificationConfigFragment
                val analyticsManager = notificationConfigFragment.analyticsManager
                val activity = notificationConfigFragment.activity
                val category = net.sydalor.android.routing.AppRoutes.notificationsUrl
                // AdLiteConfig.enabled may be null, and the elvis in the call below passes false
                // in that case. The next argument comes from a separate isEnabled() read, so the
                // two values can differ.
                val flag = net.sydalor.android.adliteconfig.AdLiteConfig.enabled
                net.sydalor.android.routing.ArticleShareRouter.showArticleDialogDefaults(
                    analyticsManager,
                    activity,
                    "Notification Settings",
                    "NotificationConfigFragment",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "Notifications",
                    "NO",
                    null,
                    category,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    flag ?: false,
                    net.sydalor.android.adliteconfig.AdLiteConfig.isEnabled(),
                    false,
                    83705848
                )
            }
            12 -> {
                net.sydalor.android.lx.d.P(result)
                // Kind 12 always calls lt.b.e on the manager first. It then uses the i field as a
                // guard, set before the guarded calls, so a second run with the same manager skips
                // manager.b.c() and the gp.g.a call unless i is reset.
                val manager = this.captured as net.sydalor.android.lt.b
                net.sydalor.android.lt.b.e(manager, null, 3)
                val oneSignal = manager.b
                if (!manager.i) {
                    manager.i = true
                    oneSignal.c()
                    net.sydalor.android.gp.g.a(w(manager, 22))
                }
            }
            13 -> {
                // Kind 13 runs the captured Function0 and discards its result; the call still ends
                // with Unit.INSTANCE.
                net.sydalor.android.lx.d.P(result)
                (this.captured as kotlin.jvm.functions.Function0<*>).invoke()
            }
            14 -> {
                // Unlike the other branches, kind 14 casts captured before the call on result, so
                // a wrong captured type fails first.
                val workspaceSession = this.captured as t0
                net.sydalor.android.lx.d.P(result)
                // The clearing steps run in order: the config store entry for the workspace id,
                // then the repository contents through edit().clear().apply(), then the database.
                // A failure in one step skips the steps after it.
                val outcome: Any? = try {
                    val provider = workspaceSession.fetchingConfigProvider
                    val configStore = provider.c
                    val workspaceId = provider.b
                    configStore.b.c(null, workspaceId)
                    workspaceSession.repository.b().edit().clear().apply()
                    workspaceSession.database.d()
                    Unit.INSTANCE
                } catch (e2: Exception) {
                    // The failure is logged, and the value from y(e2) becomes the outcome instead
                    // of Unit.INSTANCE.
                    workspaceSession.R().a("Error clearing persistent data", e2)
                    net.sydalor.android.lx.d.y(e2)
                }
                // This branch returns lq0.m applied to outcome rather than falling through to the
                // shared Unit.INSTANCE.
                return net.sydalor.android.lq0.m(outcome)
            }
            15 -> {
                // Kind 15 does nothing beyond the call on result and ends with Unit.INSTANCE.
                net.sydalor.android.lx.d.P(result)
            }
            16 -> {
                net.sydalor.android.lx.d.P(result)
                val sectionsDetailFragment = this.captured as SectionsDetailFragment
                // The view model's current value is cast to Boolean?, so a null value passes
                // through to loadContent, while a non-Boolean value throws here.
                val value2 = sectionsDetailFragment.viewModel.i.b.value as Boolean?
                SectionsDetailFragment.loadContent(sectionsDetailFragment, null, value2, 3)
            }
            17 -> {
                // Kind 17 reads the colour theme at the moment the body runs, not when the
                // instance was created.
                net.sydalor.android.lx.d.P(result)
                (this.captured as net.sydalor.android.or.d).e.l(net.sydalor.android.tasks3.WelredorHolder.getCurrentColorTheme())
            }
            18 -> {
                net.sydalor.android.lx.d.P(result)
                // As in kind 16, the value passed to loadContent is read from viewModel.i.b.value
                // at run time and may be null.
                val topStoriesFragment = this.captured as TopStoriesFragment
                TopStoriesFragment.loadContent(
                    topStoriesFragment,
                    null,
                    null,
                    false,
                    false,
                    topStoriesFragment.viewModel.i.b.value as Boolean?,
                    false,
                    43
                )
            }
            19 -> {
                net.sydalor.android.lx.d.P(result)
                (this.captured as w6).a()
            }
            20 -> {
                net.sydalor.android.lx.d.P(result)
                // Removes the no-internet screen once the activity is resumed.
                val mainActivity = this.captured as MainActivity
                // If the activity is not yet resumed, the fragment is left in place; this body
                // neither waits nor retries.
                if ((mainActivity.lifecycle as x).d.isAtLeast(State.RESUMED)) {
                    val findFragmentById = mainActivity.supportFragmentManager.findFragmentById(R.id.noInternetFragment)
                    // When no fragment is found under that id, no transaction is created.
                    if (findFragmentById != null) {
                        val transaction = net.sydalor.android.w8.a(mainActivity.supportFragmentManager)
                        transaction.j(findFragmentById)
                        transaction.g(false, true)
                    }
                }
            }
            21 -> {
                net.sydalor.android.lx.d.P(result)
                // Kind 21 has no guard, so both calls run on every invocation, the flow call
                // first.
                val flow = (this.captured as net.sydalor.android.sn.b).f
                flow.m(null, false)
                net.sydalor.android.gb0.a.x(false)
            }
            22 -> {
                net.sydalor.android.lx.d.P(result)
                ((this.captured as PlayerDetailsFragment).viewModelLazy.value as net.sydalor.android.ut.b).e()
            }
            else -> {
                net.sydalor.android.lx.d.P(result)
                val initializer = this.captured as net.sydalor.android.zo.a
                // The b flag makes this setup run at most once per initializer. It is set before
                // any other step, so a failure later in the block does not allow a retry.
                if (!initializer.b) {
                    initializer.b = true
                    net.sydalor.android.logging.LogTree.e(arrayOf<Any?>())
                    i0.E("YOUR_APP_ID", "applicationId")
                    net.sydalor.android.yw.t.d = "YOUR_APP_ID"
                    val instance = e0.a
                    // The block runs only when wx.a.b returns false for the e0 class. Any
                    // Throwable inside is passed to wx.a.a with that class instead of being
                    // thrown.
                    if (!net.sydalor.android.wx.a.b(e0::class.java)) {
                        try {
                            val state = e0.d
                            state.d = true
                            state.b = System.currentTimeMillis()
                            // Both calls below see state.d already true and state.b holding the
                            // current time in milliseconds; the value of e0.b.get() picks which
                            // one runs.
                            if (e0.b.get()) {
                                instance.m(state)
                            } else {
                                instance.e()
                            }
                        } catch (th: Throwable) {
                            net.sydalor.android.wx.a.a(e0::class.java, th)
                        }
                    }
                    // yw.t.u is set after the guarded block, so it becomes true even when that
                    // block threw or was skipped.
                    net.sydalor.android.yw.t.u = true
                }
            }
        }
        return Unit.INSTANCE
    }
}
