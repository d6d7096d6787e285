package net.sydalor.android.report;

import android.widget.RelativeLayout;

import mnn.Android.R;

/**
 * Runs after a panel change, once the report dialog is laid out (a case of the merged runnable
 * j1, moved out as it was).
 */
public final class PanelLayoutRunnable implements Runnable {
    public final ReportDialogFragment c;

    public PanelLayoutRunnable(ReportDialogFragment fragment) {
        this.c = fragment;
    }

    @Override
    public final void run() {
            ReportDialogFragment reportDialogFragment = this.c;
            // The content's resting top is the space above it. For example, a root measuring
            // 1,200 with 900 of content gives 300.
            reportDialogFragment.dragStartY = reportDialogFragment.rootView.getMeasuredHeight() - reportDialogFragment.contentView.getHeight();
            int height = reportDialogFragment.reasonLayout.getHeight();
            // -1 is MATCH_PARENT and rule 3 is BELOW. All three layouts take the reason
            // layout's height and sit under the header.
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            layoutParams2.addRule(3, R.id.report_content_header);
            reportDialogFragment.startLayout.setLayoutParams(layoutParams2);
            int height2 = reportDialogFragment.reasonLayout.getHeight();
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height2);
            layoutParams3.addRule(3, R.id.report_content_header);
            reportDialogFragment.chosenLayout.setLayoutParams(layoutParams3);
            int height3 = reportDialogFragment.reasonLayout.getHeight();
            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height3);
            layoutParams4.addRule(3, R.id.report_content_header);
            reportDialogFragment.thanksLayout.setLayoutParams(layoutParams4);
            return;
    }
}
