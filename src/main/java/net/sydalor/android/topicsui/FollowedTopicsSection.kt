/*
 * Shows the topics of a TopicsModuleData, each marked as followed or not, and draws nothing when
 * the list is empty. The composable works out its TopicsViewModel and Modifier defaults unless the
 * changed flags say the caller's values stand. It reads the view model's followedTopics flow as
 * state and copies each topic with isFollowed set from the followed references. It then hands the
 * result, with a remembered click callback, to TopicsComposables.topicsList. The group starts and
 * ends must pair up in the order shown, and the restart scope registered at the end re-runs the
 * function with the same data, modifier and view model.
 */
package net.sydalor.android.topicsui

import com.torvalix.app.core.common.model.article.Topics
import net.sydalor.android.creationextras.EmptyCreationExtras
import net.sydalor.android.flowstate.FlowStates
import net.sydalor.android.followed.FollowedTopics
import net.sydalor.android.functions.Callback
import net.sydalor.android.koin.KoinCompose
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.compose.runtime.Composer
import net.sydalor.android.runtime.RuntimeLambdas
import net.sydalor.android.topicdata.TopicsModuleData
import net.sydalor.android.topics.TopicsViewModel
import net.sydalor.android.topicslambdas.RestartLambdas
import androidx.compose.ui.Modifier
import net.sydalor.android.viewdrag.CollectionUtils
import net.sydalor.android.viewmodelowner.ViewModelStoreOwners
import net.sydalor.android.viewmodels.ViewModelResolver

/**
 * The followed-topics section of the topics screen; moved out of overlay/HtmlFormatter, where the
 * obfuscated build had merged it.
 */
object FollowedTopicsSection {
    @JvmStatic
    fun followedTopicsSection(
        data: TopicsModuleData,
        modifier: Modifier?,
        viewModel: TopicsViewModel?,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-196678414)
        // Folds whether data is a new instance (4) or the same one (2) into the caller's flags,
        // together with the fixed bits 0xb0. With changed = 0 and the same data, dirty is 0xb2,
        // which masked by 0x93 is 146, so shouldExecute is told the body may be skipped. With new
        // data, dirty is 0xb4, which masked is 144, so the body runs.
        val dirty = changed or (if (composerImpl.changedInstance(data)) 4 else 2) or 0xb0
        val currentModifier: Modifier?
        val currentViewModel: TopicsViewModel?
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            composerImpl.startDefaults()
            // When bit 1 of changed is set and the defaults are still valid, the caller's modifier
            // and view model are kept as given and the defaults group is skipped.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                currentModifier = modifier
                currentViewModel = viewModel
            } else {
                // Otherwise both defaults are recomputed. The view model is resolved through
                // the Koin scope of the current ViewModelStoreOwner, using the owner's
                // creation extras when it supplies them, and the modifier becomes
                // Modifier. This throws when no owner is provided.
                val owner = ViewModelStoreOwners.current(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val scope = KoinCompose.currentScope(owner, composerImpl)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyCreationExtras.INSTANCE
                currentViewModel = ViewModelResolver.resolveViewModel(
                    TopicsViewModel::class, owner, scope, extras, composerImpl
                ) as TopicsViewModel
                currentModifier = Modifier.Companion
            }
            composerImpl.endDefaults()
            // The flow's current value is read on each run and must be a FollowedTopics, or the
            // cast throws.
            val followed = FlowStates.collectAsState(currentViewModel!!.followedTopics, composerImpl).value as FollowedTopics
            val topics = data.topics
            // Marks each topic as followed when its reference is in the followed set
            val marked = topics.topics.map { topic ->
                topic.copy(isFollowed = followed.references.contains(topic.reference))
            }
            val updated = Topics(CollectionUtils.toImmutableList(marked))
            // An empty list still opens a replace group with nothing in it, so the endReplaceGroup
            // below always has a group to close and each branch keeps its own group key.
            if (!updated.topics.isEmpty()) {
                composerImpl.startReplaceGroup(-910815803)
                // The click callback is kept across recompositions. It is rebuilt only when the
                // view model or data instance changes, or when nothing has been stored yet;
                // RuntimeLambdas is given both of them.
                val invalid = composerImpl.changedInstance(currentViewModel) or composerImpl.changedInstance(data)
                var onClick = composerImpl.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = RuntimeLambdas(22, currentViewModel, data)
                    composerImpl.updateRememberedValue(onClick)
                }
                TopicsComposables.topicsList(updated, currentModifier, onClick as Callback, composerImpl, 48)
            } else {
                composerImpl.startReplaceGroup(-911641488)
            }
            composerImpl.endReplaceGroup()
        } else {
            // On a skipped run nothing is drawn anew, and the passed modifier and view model are
            // kept so the restart scope can reuse them.
            composerImpl.skipToGroupEnd()
            currentModifier = modifier
            currentViewModel = viewModel
        }
        // When a scope is returned, it re-invokes this function with the original changed flags
        // and the modifier and view model in effect, so defaults already resolved are passed back
        // in rather than looked up again.
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(RestartLambdas(changed, 19, data, currentModifier, currentViewModel))
        }
    }
}
