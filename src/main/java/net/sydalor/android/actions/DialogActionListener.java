/*
 * Handles a confirmed reset of the section list. It closes the captured dialog, subscribes the
 * fragment's topic list to a SectionEditCallback, forces a topic reload from the fragment's
 * section source, and stores an empty removed-sections set under the Paper key "sections_removed".
 * The constructor keeps its kind, but invoke never reads it, so every instance runs the same
 * steps.
 */
package net.sydalor.android.actions;

import com.torvalix.app.ui.sections.SectionEditFragment;

import io.paperdb.Paper;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * The section edit screen's "YES" to resetting the section list: closes the dialog, reloads the
 * topics and clears the removed sections. (Kind 3 of the merged callbacks5/MultiCallback.)
 */
public final class DialogActionListener implements kotlin.jvm.functions.Function1 {
    public final int kind;
    /**
     * first must be the MaterialDialog and second the SectionEditFragment, since invoke casts both
     * without checks.
     */
    public final Object first;
    public final Object second;

    public DialogActionListener(int opcode, Object field1, Object field2) {
        this.kind = opcode;
        this.first = field1;
        this.second = field2;
    }

    @Override
    public final Object invoke(Object p0) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) this.first;
        SectionEditFragment fragment = (SectionEditFragment) this.second;
        // The dialog passed in must not be null, yet the captured dialog, not this argument, is
        // the one dismissed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((com.afollestad.materialdialogs.MaterialDialog) p0, "it");
        dialog.dismiss();
        net.sydalor.android.sections.TopicsViewModel viewModel = fragment.getViewModel();
        androidx.lifecycle.MutableLiveData changes = viewModel.getTopics();
        androidx.lifecycle.LifecycleOwner owner = fragment.getViewLifecycleOwner();
        // Each confirmation adds one more observer bound to the view's lifecycle, so each one is
        // removed when that view is destroyed.
        net.sydalor.android.sections.SectionEditCallback callback = new net.sydalor.android.sections.SectionEditCallback(fragment, 1);
        changes.observe(owner, new net.sydalor.android.articlefeed.CallbackForwarder(2, callback));
        // Forced: the stored order is the one being reset, so the server's list is fetched.
        net.sydalor.android.sections.TopicsViewModel.Companion.loadTopics(viewModel, fragment.getSectionSource(), null, true);
        // Writing an empty set replaces whatever removed sections were stored before.
        Set set = SetsKt.emptySet();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(set, "removedSections");
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNull(Paper.book().write("sections_removed", set));
        } catch (Exception e) {
            net.sydalor.android.logging.LogTree logger = net.sydalor.android.logging.LogTree.logger;
            set.toString();
            Object[] args = new Object[0];
            logger.getClass();
            net.sydalor.android.logging.LogTree.logError(args);
        }
        return kotlin.Unit.INSTANCE;
    }
}
