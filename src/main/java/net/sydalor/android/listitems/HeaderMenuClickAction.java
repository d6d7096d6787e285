package net.sydalor.android.listitems;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import net.sydalor.android.factories.LazyFactory;
import net.sydalor.android.headers.HeaderMenuAction;
import net.sydalor.android.headers.HeaderMenuItem;
import net.sydalor.android.lambdas.IndexedCallback;
import net.sydalor.android.sheets.CancelableDialog;

/**
 * The header menu's listeners (case 15 shows the menu, case 28 cancels its dialog), taken out of
 * {@link ClickAction}, where the obfuscated build had merged them.
 */
public final class HeaderMenuClickAction implements View.OnClickListener {
	/** Selects the branch in onClick, with the case numbers of {@link ClickAction}. */
	public final int caseIndex;
	/** Receiver for the selected action; its runtime type must match the branch's cast. */
	public final Object captured;

	public HeaderMenuClickAction(Object captured, int caseIndex) {
		this.caseIndex = caseIndex;
		this.captured = captured;
	}

	@Override
	public final void onClick(View view) {
		Object receiver = this.captured;
		switch (this.caseIndex) {
			case 15: {
				HeaderMenuItem this_ = (HeaderMenuItem) receiver;
                // Shows the header menu; the callback built with 28 cancels the dialog through
                // case 28 of this class.
                LazyFactory.show(this_.data, this_.anchor, new HeaderMenuAction(this_, 0), new HeaderMenuAction(this_, 1), new IndexedCallback(this_, 28));
				return;
			}
			case 28: {
				CancelableDialog dialog = (CancelableDialog) receiver;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				dialog.cancel();
				return;
			}
			default:
				return;
		}
	}
}
