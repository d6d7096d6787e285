/*
 * Builds a ReportViewModel from the ids and theme set on this factory's public fields, with values
 * stored in the SavedStateHandle taking precedence. It writes the effective values back into the
 * handle and fills the model's list of report reasons. Seven fixed reasons take translated titles
 * and descriptions from DorvoLia.cacheStore. Up to two custom reasons come from the bootstrap
 * settings read through the model's prefs. The fields must be set before the model is requested,
 * because create reads them when it runs.
 */
package net.sydalor.android.report;

import android.app.Application;

import com.dorvolia.src.services.translations.StringKey;

import java.util.ArrayList;
import java.util.UUID;

import net.sydalor.android.bootstrap.BootstrapResponse;
import net.sydalor.android.localization.LocalizedStrings;
import net.sydalor.android.viafoura3.DorvoLia;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;
import net.sydalor.android.viafour.ReportReason;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;

public final class ReportOptionsFactory extends androidx.lifecycle.AbstractSavedStateViewModelFactory {

    public Application context;
    public UUID sectionId;
    public UUID commentId;
    public UUID contentId;
    public ThemeState settings;

    public ReportOptionsFactory(androidx.savedstate.SavedStateRegistryOwner config) {
        // No default arguments are passed, so the handle holds only restored state and is empty on
        // a fresh start, in which case the field values are used.
        super(config, null);
    }

    @Override
    protected final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle params) {
        // The fields are copied into locals once, so each create call takes a snapshot of their
        // values at that moment.
        final Application context = this.context;
        final UUID sectionId = this.sectionId;
        final UUID commentId = this.commentId;
        final UUID contentId = this.contentId;
        final ThemeState settings = this.settings;

        ReportViewModel model = new ReportViewModel(context);
        // The model holds this same list, so every reason added below appears in model.reasons.
        ArrayList reasons = new ArrayList();
        model.reasons = reasons;
        model.viewState = params;
        model.userId = sectionId;
        model.parentId = commentId;
        model.reportedId = contentId;
        model.themeBundle = settings;

        // Each key replaces the field value only when it is present. For example, after the
        // process is restored the saved contentUUID in the handle replaces the contentId field.
        // params and model.viewState are the same handle.
        if (params.contains("sectionUUID")) {
            model.userId = (UUID) model.viewState.get("sectionUUID");
        }

        if (model.viewState.contains("contentUUID")) {
            model.reportedId = (UUID) model.viewState.get("contentUUID");
        }

        if (model.viewState.contains("commentContainerUUID")) {
            model.parentId = (UUID) model.viewState.get("commentContainerUUID");
        }

        // The handle stores the ThemeColors, not the ThemeState, so restoring wraps the colors in
        // a new ThemeState.
        if (model.viewState.contains("settings")) {
            ThemeColors colors = (ThemeColors) model.viewState.get("settings");
            model.themeBundle = new ThemeState(colors);
        }

        // Writing all four values back means the handle always holds the values in use, so a later
        // restore produces the same ids and colors. This requires a non-null theme: with a null
        // settings field and no settings key, reading source throws NullPointerException.
        model.viewState.set("commentContainerUUID", model.parentId);
        model.viewState.set("contentUUID", model.reportedId);
        model.viewState.set("sectionUUID", model.userId);
        model.viewState.set("settings", model.themeBundle.source);
        // The reasons are added in a fixed order, which is the order of the list: disagree,
        // harassment, spam, inappropriate, threatening, impersonation, private. Each first
        // argument is the id that goes with its translated text.
        LocalizedStrings strings = DorvoLia.cacheStore;
        String title = strings.translate(StringKey.reportDisagreeTitle);
        String description = strings.translate(StringKey.reportDisagreeDesc);
        reasons.add(new ReportReason("disagree", title, description));
        title = strings.translate(StringKey.reportHarassmentTitle);
        description = strings.translate(StringKey.reportHarassmentDesc);
        reasons.add(new ReportReason("harassment", title, description));
        title = strings.translate(StringKey.reportSpamTitle);
        description = strings.translate(StringKey.reportSpamDesc);
        reasons.add(new ReportReason("spam", title, description));
        title = strings.translate(StringKey.reportInappropiateTitle);
        description = strings.translate(StringKey.reportInappropiateDesc);
        reasons.add(new ReportReason("inappropriate", title, description));
        title = strings.translate(StringKey.reportThreateningTitle);
        description = strings.translate(StringKey.reportThreateningDesc);
        reasons.add(new ReportReason("threatening", title, description));
        title = strings.translate(StringKey.reportImpersonationTitle);
        description = strings.translate(StringKey.reportImpersonationDesc);
        reasons.add(new ReportReason("impersonation", title, description));
        title = strings.translate(StringKey.reportPrivateTitle);
        description = strings.translate(StringKey.reportPrivateDesc);
        reasons.add(new ReportReason("private", title, description));

        // Custom reasons are offered only when the bootstrap settings enable them.
        BootstrapResponse.BootstrapResult result = model.prefs.bootstrapConfig;
        BootstrapResponse.BootstrapResult.BootstrapSettings bootstrapSettings;
        // A missing bootstrap result or settings object skips both custom reasons and leaves
        // exactly seven.
        if (result != null) {
            bootstrapSettings = result.settings;
        } else {
            bootstrapSettings = null;
        }

        if (bootstrapSettings != null) {
            // Only the value 1 enables a slot, and intValue() unboxes, so a null flag throws
            // NullPointerException. The two slots are independent: custom_2 can appear without
            // custom_1, giving eight or nine reasons.
            if (bootstrapSettings.enableReportingReasonsCustom1.intValue() == 1) {
                title = bootstrapSettings.reportingReasonsCustom1Name;
                description = bootstrapSettings.reportingReasonsCustom1Description;
                reasons.add(new ReportReason("custom_1", title, description));
            }

            if (bootstrapSettings.enableReportingReasonsCustom2.intValue() == 1) {
                title = bootstrapSettings.reportingReasonsCustom2Name;
                description = bootstrapSettings.reportingReasonsCustom2Description;
                reasons.add(new ReportReason("custom_2", title, description));
            }
        }

        // The cast is unchecked and modelClass is not consulted: a ReportViewModel is returned for
        // any requested class, so a caller asking for an unrelated class fails with
        // ClassCastException where the result is used.
        return (T) model;
    }
}
