package net.sydalor.android.listitems;

import android.view.View;

import com.torvalix.app.ui.bindable.nativo.SponsoredContentActivity;

/**
 * The sponsored landing page's view listener (case 24), taken out of {@link ClickAction}, where
 * the obfuscated build had merged it.
 */
public final class SponsoredClickAction implements View.OnClickListener {
	/** Selects the branch in onClick, with the case numbers of {@link ClickAction}. */
	public final int caseIndex;
	/** Receiver for the selected action; its runtime type must match the branch's cast. */
	public final Object captured;

	public SponsoredClickAction(Object captured, int caseIndex) {
		this.caseIndex = caseIndex;
		this.captured = captured;
	}

	@Override
	public final void onClick(View view) {
		switch (this.caseIndex) {
			case 24:
				SponsoredContentActivity.onViewClicked((SponsoredContentActivity) this.captured, view);
				return;
			default:
				return;
		}
	}
}
