/*
 * Handles taps on the report dialog's buttons, and the tag given at construction chooses the
 * behaviour. Tags 0, 2, 3 and any unlisted value close the dialog with its slide-out animation;
 * the cancel label uses 6 to reach that default. Tag 1 steps back one panel, tag 4 moves from the
 * intro to the reason list, and tag 5 submits the chosen reason and then shows the thank-you
 * panel.
 */
package net.sydalor.android.report;

import android.content.SharedPreferences;
import android.view.View;

import com.dorvolia.src.services.translations.StringKey;

import java.util.UUID;

import net.sydalor.android.viafoura3.DispatchHolder;
import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.viafour.ReportReason;

public final class ReportClickListener implements View.OnClickListener {
    public final int tag;
    public final ReportDialogFragment fragment;

    public ReportClickListener(ReportDialogFragment reportDialogFragment, int i) {
        this.tag = i;
        this.fragment = reportDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.tag) {
            case 0:
                ReportDialogFragment.dismissAnimated(this.fragment);
                return;
            case 1:
                // Back navigation goes from the reason list (3) to the intro (4), and from the
                // chosen-reason panel (2) to the list (3). From any other stage the tap does
                // nothing.
                if (this.fragment.stage == 3) {
                    this.fragment.setPanel(4);
                    return;
                } else {
                    if (this.fragment.stage == 2) {
                        this.fragment.setPanel(3);
                        return;
                    }
                    return;
                }
            case 2:
                ReportDialogFragment.dismissAnimated(this.fragment);
                return;
            case 3:
                ReportDialogFragment.dismissAnimated(this.fragment);
                return;
            case 4:
                this.fragment.setPanel(3);
                return;
            case 5:
                ReportViewModel reportViewModel = this.fragment.viewModel;
                UserSession constants = reportViewModel.userSession;
                ReportReason reportSelection = reportViewModel.selectedReason;
                if (reportSelection != null) {
                    // If the chosen reason's title equals the translated disagree title and the
                    // setting equals 1, no report is sent. Instead, when a user id exists, a true
                    // flag is stored under the key userUuid-reportedUuid-flaggedComment.
                    // UUID.fromString throws IllegalArgumentException if the stored user id is not
                    // in UUID form.
                    if (reportSelection.title.equals(DorvoLia.cacheStore.translate(StringKey.reportDisagreeTitle)) && reportViewModel.prefs.bootstrapConfig.settings.reportingReasonsEnableUserDisagree.intValue() == 1) {
                        if (constants.getUserId() != null) {
                            DispatchHolder dispatchHolder = reportViewModel.logger;
                            UUID fromString = UUID.fromString(constants.getUserId());
                            UUID uuid = reportViewModel.reportedId;
                            dispatchHolder.secondary.putBoolean(fromString.toString() + "-" + uuid.toString() + "-flaggedComment", true).apply();
                        }
                    } else {
                        reportViewModel.tracker.sendReport(reportViewModel.userId, reportViewModel.parentId, reportViewModel.reportedId, reportViewModel.selectedReason.reasonId, null);
                    }
                }
                // The thank-you panel is shown even when no reason was selected and nothing was
                // sent or stored.
                this.fragment.setPanel(1);
                return;
            default:
                ReportDialogFragment.dismissAnimated(this.fragment);
                return;
        }
    }
}
