@file:JvmName("ViewFinder")

package net.sydalor.android.finder

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dorvolia.src.model.local.VFActionType
import com.torvalix.app.activity.MainActivity
import com.dorvolia.src.model.local.`VFNewCommentAction$VFNewCommentActionType`
import com.torvalix.app.core.common.model.commenting.ViaFouraCommentActionType
import com.torvalix.app.core.common.model.commenting.ViaFouraContainerType
import com.torvalix.app.core.common.model.commenting.ViaFouraScreenType
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderLeftConfig
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderRightConfig
import com.torvalix.app.core.android.screen.enums.ScreenSizeMode
import androidx.compose.runtime.CompositionLocal
import net.sydalor.android.account2.ViaFouraConversationFactory
import net.sydalor.android.ads4.TypedHolder
import net.sydalor.android.account2.ViaFouraNewCommentFactory
import net.sydalor.android.network.NetworkConfig
import net.sydalor.android.comments.CommentsController
import net.sydalor.android.comments.CommentsIntent
import net.sydalor.android.comments.LoginRequired
import net.sydalor.android.comments.Retry
import net.sydalor.android.comments10.NativeCommentsData
import net.sydalor.android.comments11.NativeComments
import net.sydalor.android.comments11.NativeNewComment
import net.sydalor.android.comments3.PreviewCommentsFragment
import net.sydalor.android.comments6.CommentIntentHandler
import net.sydalor.android.intents.NewCommentIntent
import net.sydalor.android.intents.ViewCommentsIntent
import net.sydalor.android.session.UserSession
import net.sydalor.android.signin.SignInComposablesKt
import net.sydalor.android.tasks3.WelredorHolder
import net.sydalor.android.theme3.ApThemeColors

/**
 * The activity's comments sheet (CommentsSheetLambda shows it in the article screens' comments
 * overlay), shown while [visible] for the page the activity's sheet view model
 * (comments.CommentsController; [state] when it is one) was opened on. Its intents go through
 * comments6.CommentIntentHandler to the view model's CommentsCoordinator: opened on a page, the
 * sheet shows that page's comments list (NativeComments); a new-comment intent shows the
 * new-comment screen (NativeNewComment, account2.ViaFouraNewCommentFactory's NewCommentFragment).
 * Each screen's fragment sits in the sheet under the tag its screen type gives the page's
 * container id. The X of the list, and back on it, close the sheet: [onIntent] gets Retry, which
 * the screen's handler answers with its dismiss; back on the new-comment screen returns to the list.
 * The list tells its actions to [actions].
 */
@Composable
fun show(visible: Boolean, fragmentManager: FragmentManager, state: Any?, onIntent: (CommentsIntent) -> Unit) {
    val activity = LocalContext.current.fragmentActivity() ?: return
    val controller = state as? CommentsController
        ?: remember(activity) { ViewModelProvider(activity)[CommentsController::class.java] }
    val data = controller.commentsData.value
    if (!visible || data == null) return
    val coordinator = controller.coordinator
    val intents = remember(coordinator) {
        CommentIntentHandler(coordinator, CommentIntentHandler(coordinator, { _: Any? -> }, 2), 0)
    }
    LaunchedEffect(data) { intents.invoke(ViewCommentsIntent(data)) }
    val screen = coordinator.navigation.collectAsState().value
    val shown: NativeCommentsData = when (screen) {
        is NativeNewComment -> screen.comments
        is NativeComments -> screen.comments
        else -> return
    }
    val dark = WelredorHolder.getCurrentColorTheme().isDarkMode()
    val sizeMode = (NetworkConfig.client as CompositionLocal<ScreenSizeMode>).current
    val createFragment: () -> Any? = when (screen) {
        is NativeNewComment -> ViaFouraNewCommentFactory(activity, screen, dark)
        else -> fun(): Any? = (ViaFouraConversationFactory(activity, screen as NativeComments, dark, sizeMode).invoke()
            as PreviewCommentsFragment?)?.apply { eventSink = actions(activity, shown, intents, onIntent) }
    }
    val onList = shown.screenType == ViaFouraScreenType.COMMENTS
    val keyboard = LocalSoftwareKeyboardController.current
    val back: () -> Unit = {
        keyboard?.hide()
        if (onList) onIntent(Retry) else intents.invoke(ViewCommentsIntent(data))
    }
    BackHandler(onBack = back)
    Column(Modifier.fillMaxSize().background(Color(ApThemeColors.current(currentComposer).surface.toULong()))) {
        SignInComposablesKt.BottomSheetHeader(
            Modifier,
            if (onList) BottomSheetHeaderLeftConfig.NONE else BottomSheetHeaderLeftConfig.BACK,
            if (onList) BottomSheetHeaderRightConfig.X else BottomSheetHeaderRightConfig.NONE,
            back, null, back, currentComposer, 0, 16
        )
        FragmentHost(fragmentManager, shown.screenType.toFragmentTag(shown.containerId ?: ""), createFragment)
    }
}

/**
 * A fragment container filling the rest of the sheet: the fragment [createFragment] makes is put
 * in it under [tag] unless [fragmentManager] already holds one by that tag, and taken out when
 * the sheet leaves that screen.
 */
@Composable
private fun FragmentHost(fragmentManager: FragmentManager, tag: String, createFragment: () -> Any?) {
    val containerId = rememberSaveable { View.generateViewId() }
    val composeView = LocalView.current
    AndroidView({ FragmentContainerView(it).apply { id = containerId } }, Modifier.fillMaxSize())
    DisposableEffect(tag) {
        if (fragmentManager.findFragmentByTag(tag) == null) {
            val fragment = createFragment() as? Fragment
            if (fragment != null) {
                fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitNowAllowingStateLoss()
                // Laid out with the window's next layout, before its global layout listeners run.
                composeView.requestLayout()
            }
        }
        onDispose {
            val fragment = fragmentManager.findFragmentByTag(tag)
            if (fragment != null && !fragmentManager.isDestroyed && !fragmentManager.isStateSaved) {
                fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            }
        }
    }
}

/**
 * The app's side of the list's actions: a comment to write, reply to or edit opens the new-comment
 * screen for it on [shown]'s page when the reader is signed in with a user name; otherwise, as
 * on a sign-in press, the sheet asks for sign-in (LoginRequired, which also sets up a missing name).
 * A trending article pressed closes the sheet and opens the article's page as a link of the site.
 */
private fun actions(activity: FragmentActivity, shown: NativeCommentsData, intents: CommentIntentHandler, onIntent: (CommentsIntent) -> Unit) =
    TypedHolder { type, data ->
        if (type == VFActionType.authPressed) onIntent(LoginRequired)
        if (type == VFActionType.trendingArticlePressed) data?.articleUrl?.let {
            onIntent(Retry)
            (activity as? MainActivity)?.handleDeepLink(Uri.parse(it.toString()), true)
        }
        if (type != VFActionType.writeNewCommentPressed) return@TypedHolder
        if (!UserSession.isLoggedIn() || UserSession.profile?.username.isNullOrBlank()) {
            onIntent(LoginRequired)
            return@TypedHolder
        }
        val action = data?.newCommentAction ?: return@TypedHolder
        val actionType = when (action.type) {
            `VFNewCommentAction$VFNewCommentActionType`.create -> ViaFouraCommentActionType.CREATE
            `VFNewCommentAction$VFNewCommentActionType`.reply -> ViaFouraCommentActionType.REPLY
            `VFNewCommentAction$VFNewCommentActionType`.edit -> ViaFouraCommentActionType.EDIT
        }
        intents.invoke(NewCommentIntent(NativeCommentsData.copy(shown, null, ViaFouraContainerType.CONVERSATIONS, actionType,
            action.commentId?.toString(), ViaFouraScreenType.NEW_COMMENT, 63)))
    }

private fun Context.fragmentActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is ContextWrapper -> baseContext.fragmentActivity()
    else -> null
}
