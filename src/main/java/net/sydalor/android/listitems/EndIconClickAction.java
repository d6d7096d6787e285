package net.sydalor.android.listitems;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.sydalor.android.textfields.ClearTextEndIcon;
import net.sydalor.android.textfields.DropdownEndIcon;
import net.sydalor.android.textfields.PasswordToggleEndIcon;

/**
 * The text field end icons' listeners (cases 25 to 27: clear, dropdown, password toggle), taken
 * out of {@link ClickAction}, where the obfuscated build had merged them.
 */
public final class EndIconClickAction implements View.OnClickListener {
	/** Selects the branch in onClick, with the case numbers of {@link ClickAction}. */
	public final int caseIndex;
	/** Receiver for the selected action; its runtime type must match the branch's cast. */
	public final Object captured;

	public EndIconClickAction(Object captured, int caseIndex) {
		this.caseIndex = caseIndex;
		this.captured = captured;
	}

	@Override
	public final void onClick(View view) {
		Object receiver = this.captured;
		switch (this.caseIndex) {
			case 25: {
				ClearTextEndIcon endIcon = (ClearTextEndIcon) receiver;
				EditText editText = endIcon.editText;
				if (editText != null) {
					Editable text = editText.getText();
					if (text != null) {
						text.clear();
					}
					endIcon.refreshIconState();
				}
				return;
			}
			case 26:
				((DropdownEndIcon) receiver).toggle();
				return;
			case 27: {
				PasswordToggleEndIcon endIcon = (PasswordToggleEndIcon) receiver;
				TextView editText = endIcon.editText;
				if (editText != null) {
					// Selection is read before the transformation changes, because swapping the
					// method can reset the cursor; it is restored afterwards.
					int selectionEnd = editText.getSelectionEnd();
					TextView current = endIcon.editText;
					// Toggles visibility: a password mask is removed, and any other state,
					// including none, is masked.
					if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
						endIcon.editText.setTransformationMethod(null);
					} else {
						endIcon.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
					}
					// A negative value means no selection, so the cursor is left where the view
					// put it.
					if (selectionEnd >= 0) {
						endIcon.editText.setSelection(selectionEnd);
					}
					endIcon.refreshIconState();
				}
				return;
			}
			default:
				return;
		}
	}
}
