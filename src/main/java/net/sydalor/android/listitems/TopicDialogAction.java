/*
 * Removes a topic from the section editor after the user confirms in a dialog. invoke dismisses
 * the stored dialog, then asks the item's parent, cast to SectionTopicRemover, to remove the topic
 * at the stored position, passing the item's text. Case 0 does only that, while every other
 * caseIndex first writes a delete_topic_no_ask flag with Paper.
 */
package net.sydalor.android.listitems;

import io.paperdb.Paper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.sections.SectionTopicRemover;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import com.afollestad.materialdialogs.MaterialDialog;
import net.sydalor.android.article4.SectionEditListItem;

/**
 * Dialog confirmation callback that removes a topic; case 0 removes it, the other case also
 * remembers not to ask again.
 */
public final class TopicDialogAction implements Function1 {
	public final int caseIndex;
	public final MaterialDialog dialog;
	public final SectionEditListItem item;
	/**
	 * Position of the topic in the list, passed unchanged to removeTopicAt.
	 */
	public final int position;

	public TopicDialogAction(MaterialDialog frame, SectionEditListItem holder, int position, int caseIndex) {
		this.caseIndex = caseIndex;
		this.dialog = frame;
		this.item = holder;
		this.position = position;
	}

	@Override
	public final Object invoke(Object context) {
		Unit unit = Unit.INSTANCE;
		int index = this.caseIndex;
		MaterialDialog clicked = (MaterialDialog) context;
		switch (index) {
			case 0: {
				Intrinsics.checkNotNullParameter(clicked, "it");
				dialog.dismiss();
				SectionEditListItem frame = this.item;
				SectionTopicRemover context2 = (SectionTopicRemover) frame.parent;
				String deleteEvent;
				deleteEvent = frame.text;
				context2.removeTopicAt(position, deleteEvent);
				return unit;
			}
			default: {
				Intrinsics.checkNotNullParameter(clicked, "it");
				dialog.dismiss();
				// A failed write is logged and the topic is still removed. This includes
				// checkNotNull throwing on a null result.
				try {
					Intrinsics.checkNotNull(Paper.book().write("delete_topic_no_ask", Boolean.TRUE));
				} catch (Exception ex) {
				    LogTree.logger.tag("SectionEditListItem");
					LogTree.logException();
				}
				SectionEditListItem frame = this.item;
				SectionTopicRemover context2 = (SectionTopicRemover) frame.parent;
				String deleteEvent;
				deleteEvent = frame.text;
				context2.removeTopicAt(position, deleteEvent);
				return unit;
			}
		}
	}
}
