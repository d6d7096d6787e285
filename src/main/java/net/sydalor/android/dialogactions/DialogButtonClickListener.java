/*
 * Click listener whose behaviour is chosen by the mode given at construction. In mode 0 the target
 * is a dialog action-button layout and the argument is the tapped WhichButton. Each button passes
 * a different field of the layout's dialog, together with the dialog, to the same helper, and the
 * dialog may then be dismissed. In any other mode the target is the report dialog fragment and the
 * argument a ReportReason. The reason is stored in the view model, the chosen title and
 * description views are filled, and the fragment switches to panel 2.
 */
package net.sydalor.android.dialogactions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.report.ReportDialogFragment;
import net.sydalor.android.report.ReportViewModel;
import net.sydalor.android.viafour.ReportReason;

public final class DialogButtonClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 for dialog buttons, every other value for report reason
     * selection.
     */
    public final int mode;
    /**
     * The casts in onClick fix the real types, so a target or argument that does not match the
     * mode fails with ClassCastException on click, not at construction.
     */
    public final Object target;
    public final Object argument;

    public DialogButtonClickListener(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0 -> {
                net.sydalor.android.of.c targetDialog = ((DialogActionButtonLayout) target).getDialog();
                WhichButton targetAction = (WhichButton) argument;
                // A null button fails here, before any dialog state is touched.
                Intrinsics.checkNotNull(targetAction, "which");
                // Only POSITIVE, NEGATIVE and NEUTRAL have cases; each hands the dialog to the
                // same helper along with a different dialog field.
                switch (targetAction) {
                    case POSITIVE -> {
                        net.sydalor.android.bd0.a.J(targetDialog.i_2, targetDialog);
                        final RecyclerView list = targetDialog.g.getContentLayout().getRecyclerView();
                        if (list != null) {
                            list.getAdapter();
                        }
                    }
                    case NEGATIVE -> {
                        net.sydalor.android.bd0.a.J(targetDialog.j, targetDialog);
                    }
                    case NEUTRAL -> {
                        net.sydalor.android.bd0.a.J(targetDialog.k_2, targetDialog);
                    }
                }
                // Checked after the button work for all three buttons; whether the dialog closes
                // depends only on this field of the dialog.
                if (targetDialog.c) {
                    targetDialog.dismiss();
                }
            }
            default -> {
                ReportDialogFragment viewController = (ReportDialogFragment) target;
                ReportReason reason = (ReportReason) argument;
                ReportViewModel viewModel = viewController.viewModel;
                // The view model keeps the selection, and the views updated next are reached
                // through the view model's fragment reference rather than through viewController.
                viewModel.selectedReason = reason;
                ReportDialogFragment fragment = viewModel.fragment;
                fragment.chosenDescription.setText(reason.description);
                fragment.chosenTitle.setText(reason.title);
                // The panel switch comes last, after the chosen title and description are already
                // set.
                viewController.setPanel(2);
            }
        }
    }
}
