/*
 * Handles a click on a list row by dispatching on the action code fixed at construction. Only code
 * 0 does any work, and any other code does nothing. For code 0 the adapter must be a
 * SectionEditListItem, and a stored "don't ask" flag decides the outcome. If the flag is set, the
 * topic is removed at once through the item's parent. Otherwise a confirm dialog is shown whose
 * button actions receive the same item and position.
 */
package net.sydalor.android.listitems;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import io.paperdb.Paper;

import net.sydalor.android.article4.SectionEditListItem;
import net.sydalor.android.sections.SectionTopicRemover;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.managers.LayoutInflaterContext;
import net.sydalor.android.viewholder.BindingAdapter;

/**
 * Runs a click action on a BindingAdapter. Action 0 deletes a topic from a section edit list.
 * (The hub row's video tap, its other action, is article4/HubRowClickListener kind 1.)
 */
public final class ItemClickListener implements View.OnClickListener {
    public final BindingAdapter adapter;
    public final int action;
    /**
     * Index passed to removeTopicAt and to the dialog actions. It is captured when the listener is
     * built, not looked up at click time.
     */
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                SectionEditListItem sectionEditListItem = (SectionEditListItem) adapter;
                String title = sectionEditListItem.text;
                boolean deleteWtihoutAsk = false;
                try {
                    // Paper yields the FALSE default when the key was never written. A read error
                    // is logged and leaves the flag false, so the user is asked.
                    Boolean bool = Paper.book().read("delete_topic_no_ask", Boolean.FALSE);
                    if (bool != null) {
                        deleteWtihoutAsk = bool;
                    }
                } catch (Exception e) {
                    LogTree.Companion.tag("SectionEditListItem");
                    LogTree.log();
                }
                int pos = position;
                if (deleteWtihoutAsk) {
                    ((SectionTopicRemover) sectionEditListItem.parent).removeTopicAt(pos, title);
                } else {
                    // The item's context must be a LayoutInflaterContext for this cast to hold.
                    MaterialDialog dialog = new MaterialDialog((LayoutInflaterContext) sectionEditListItem.context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                    dialog.message(null, "Are you sure you want to delete " + title + "?", null);
                    // DELETE and DON'T ASK share one action class, told apart by its last argument
                    // (0 or 1). CANCEL gets a DismissHandler instead.
                    dialog.positiveButton(null, "DELETE", new TopicDialogAction(dialog, sectionEditListItem, pos, 0));
                    TopicDialogAction dontAskAction = new TopicDialogAction(dialog, sectionEditListItem, pos, 1);
                    dialog.neutralButton(null, "DON'T ASK", dontAskAction);
                    dialog.negativeButton(null, "CANCEL", new DismissHandler(dialog, 0));
                    dialog.show();
                }
                return;
            }
        }
    }

    /**
     * Argument order is adapter, position, action, which differs from the field order.
     */
    public ItemClickListener(BindingAdapter adapter, int pos, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = pos;
    }
}
