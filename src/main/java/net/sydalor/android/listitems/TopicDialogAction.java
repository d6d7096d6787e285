package net.sydalor.android.listitems;

import io.paperdb.Paper;

import kotlin.Unit;
import net.sydalor.android.functions.Callback1;
import net.sydalor.android.holders.CallbackHolder;
import net.sydalor.android.internal.Preconditions;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.prompts.PromptDialog;
import net.sydalor.android.article4.AdOrSectionItem;

/**
 * Dialog confirmation callback that removes a topic; case 0 removes it, the other case also
 * remembers not to ask again.
 */
public final class TopicDialogAction implements Callback1 {
	/**
	 * 0 only removes the topic; any other value also stores a flag so the prompt is skipped next
	 * time.
	 */
	public final int caseIndex;
	public final PromptDialog dialog;
	public final AdOrSectionItem item;
	public final int position;

	public TopicDialogAction(PromptDialog frame, AdOrSectionItem holder, int position, int caseIndex) {
		this.caseIndex = caseIndex;
		this.dialog = frame;
		this.item = holder;
		this.position = position;
	}

	@Override
	public final Object invoke(Object context) {
		Unit unit = Unit.INSTANCE;
		int index = this.caseIndex;
		PromptDialog clicked = (PromptDialog) context;
		switch (index) {
			case 0: {
				Preconditions.checkNotNullParameter(clicked, "it");
				// The dialog is dismissed before removal in both branches, so it closes even if
				// removal throws.
				dialog.dismiss();
				AdOrSectionItem frame = this.item;
				CallbackHolder context2 = (CallbackHolder) frame.callbacks;
				String deleteEvent;
				deleteEvent = frame.topicId;
				context2.removeTopic(position, deleteEvent);
				return unit;
			}
			default: {
				Preconditions.checkNotNullParameter(clicked, "it");
				dialog.dismiss();
				// A failed write is only logged; the topic is still removed, and the prompt may
				// then appear again.
				try {
					Preconditions.checkNotNull(Paper.book().write("delete_topic_no_ask", Boolean.TRUE));
				} catch (Exception ex) {
				    LogTree.ROOT.tag("SectionEditListItem");
					LogTree.logException();
				}
				AdOrSectionItem frame = this.item;
				CallbackHolder context2 = (CallbackHolder) frame.callbacks;
				String deleteEvent;
				deleteEvent = frame.topicId;
				context2.removeTopic(position, deleteEvent);
				return unit;
			}
		}
	}
}
