/*
 * Makes part of the report intro text clickable. Tag 0 opens the terms-of-service URL and any
 * other tag opens the community-guidelines URL, both read from the bootstrap settings of the
 * dialog's view model at the moment of the tap. Both tags draw the same way.
 */
package net.sydalor.android.report;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import net.sydalor.android.bootstrap.BootstrapResponse;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.ThemeColors;

public final class LinkClickableSpan extends ClickableSpan {
    public final int tag;
    public final ReportDialogFragment fragment;

    public LinkClickableSpan(ReportDialogFragment reportDialogFragment, int i) {
        this.tag = i;
        this.fragment = reportDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        String str;
        int i = this.tag;
        ReportDialogFragment reportDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // Settings are looked up on each click rather than cached in the span, so a
                // bootstrap update made after the text was built is still picked up.
                BootstrapResponse.BootstrapResult.BootstrapSettings bootstrapSettings = reportDialogFragment.viewModel.prefs.bootstrapConfig.settings;
                // A missing setting or URL falls back to an empty string, in which case no VIEW
                // intent is started.
                String termsUrl = "";
                if (bootstrapSettings != null && (str = bootstrapSettings.reportingReasonsTermsServiceUrl) != null) {
                    termsUrl = str;
                }
                if (termsUrl.isEmpty()) {
                    return;
                }
                Uri parse = Uri.parse(termsUrl);
                // The URL goes into a generic VIEW intent, which leaves it to the system to choose
                // the app that opens it.
                reportDialogFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
            default:
                // This uses the same lookup and empty-string fallback as tag 0, but reads the
                // guidelines URL instead.
                BootstrapResponse.BootstrapResult.BootstrapSettings bootstrapSettings2 = reportDialogFragment.viewModel.prefs.bootstrapConfig.settings;
                String guidelinesUrl = "";
                if (bootstrapSettings2 != null && (str = bootstrapSettings2.reportingReasonsCommunityGuidelinesUrl) != null) {
                    guidelinesUrl = str;
                }
                if (guidelinesUrl.isEmpty()) {
                    return;
                }
                Uri parse2 = Uri.parse(guidelinesUrl);
                reportDialogFragment.startActivity(new Intent("android.intent.action.VIEW", parse2));
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        int i = this.tag;
        ReportDialogFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The base ClickableSpan sets the link color and turns on underlining. The color
                // is then replaced with the theme's text1 color from ColorPalette, so the link
                // matches the surrounding text and keeps only the underline as its marker.
                super.updateDrawState(textPaint);
                textPaint.setColor(ColorPalette.getInstance().getText1Color(fragment.viewModel.themeBundle.source.theme));
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setColor(ColorPalette.getInstance().getText1Color(fragment.viewModel.themeBundle.source.theme));
                return;
        }
    }
}
