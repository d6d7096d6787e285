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
            RelativeLayout.LayoutParams startParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            startParams.addRule(3, R.id.report_content_header);
            reportDialogFragment.startLayout.setLayoutParams(startParams);
            int chosenHeight = reportDialogFragment.reasonLayout.getHeight();
            RelativeLayout.LayoutParams chosenParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, chosenHeight);
            chosenParams.addRule(3, R.id.report_content_header);
            reportDialogFragment.chosenLayout.setLayoutParams(chosenParams);
            int thanksHeight = reportDialogFragment.reasonLayout.getHeight();
            RelativeLayout.LayoutParams thanksParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, thanksHeight);
            thanksParams.addRule(3, R.id.report_content_header);
            reportDialogFragment.thanksLayout.setLayoutParams(thanksParams);
            return;
    }
}
