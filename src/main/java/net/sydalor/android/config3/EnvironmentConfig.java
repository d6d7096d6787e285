/*
 * Builds the single AppConfig once, when the class is first loaded. It picks three ids, a flag and
 * the terms link from the current app mode, and builds the privacy link from the web base URL.
 * Each switch maps the mode through ModeSwitchMap by its ordinal into case 1, case 2 or the
 * default branch.
 */
package net.sydalor.android.config3;

import com.torvalix.app.core.common.variant.Mode;

import java.util.ArrayList;

import net.sydalor.android.graphql.AppConfig;
import net.sydalor.android.environment.AppEnvironment;
import net.sydalor.android.environment.ModeSwitchMap;

public abstract class EnvironmentConfig {
    public static final AppConfig config;

    static {
        String primaryId;

        String secondaryId;
        String tertiaryId;
        String termsUrl;
        // The mode is read only once, so later changes to AppEnvironment.currentMode leave config
        // as it was built. A null mode makes mode.ordinal() throw, which fails class
        // initialization.
        Mode mode = AppEnvironment.currentMode;
        int[] modeIndexes = ModeSwitchMap.$SwitchMap$com$torvalix$app$core$common$variant$Mode;
        switch (modeIndexes[mode.ordinal()]) {
            case 1:
                primaryId = "00000189-2b96-d832-ab9d-abf6c4000000";
                break;
            case 2:
                primaryId = "0000018b-8349-d479-afab-c35d719f0000";
                break;
            default:
                primaryId = "0000018d-7fbc-d2f6-a59f-7fbed86e0000";
                break;
        }
        boolean isDefaultMode = true;
        String privacyPath = "/privacystatement";
        switch (modeIndexes[mode.ordinal()]) {
            case 1:
            case 2:
                isDefaultMode = false;
                break;
            default:
                isDefaultMode = true;
                break;
        }
        switch (modeIndexes[mode.ordinal()]) {
            case 1:
                secondaryId = "0000018e-010d-dbb5-abfe-a32d0802007c";
                break;
            case 2:
                secondaryId = "0000018e-d2f2-dacc-adce-defbf8a40000";
                break;
            default:
                secondaryId = "0000018f-1135-dcea-afef-9f75cdf20000";
                break;
        }
        // Appends the path to the base returned by AppEnvironment.webUrl(), so a base of B yields
        // B/privacystatement. The same relative path is also passed to AppConfig as a separate
        // argument.
        String privacyUrl = AppEnvironment.webUrl().concat(privacyPath);
        switch (modeIndexes[mode.ordinal()]) {
            case 1:
                tertiaryId = "0000018d-ae84-df4d-a5ef-bff6fd030001";
                break;
            case 2:
                tertiaryId = "0000018f-7d52-d267-a9ff-ff7a62b40001";
                break;
            default:
                tertiaryId = "00000191-6c05-d97e-a9bf-ef5735810001";
                break;
        }
        // Only case 1 uses a fixed link here. Case 2 and the default both build the link from
        // webUrl() plus /termsofservice, unlike the id switches, which give case 2 its own value.
        switch (modeIndexes[mode.ordinal()]) {
            case 1:
                termsUrl = "https://news.example/termsofservice";
                break;
            default:
                termsUrl = AppEnvironment.webUrl().concat("/termsofservice");
                break;
        }
        // Arguments are positional and many of them are Strings, so the mode-picked ids, flag and
        // links must stay in the slots AppConfig's constructor expects. Swapping two of them would
        // still compile and would misconfigure the app without any error.
        config = new AppConfig("AppConfig", primaryId, "YOUR_APP_ID", null, null, null, new ArrayList(), null, isDefaultMode, null, false, secondaryId, privacyPath, "brightspot.genericpage.GenericPage", privacyUrl, null, null, null, null, tertiaryId, "https://news.example/privacystatement#notice-to-california-residents", "https://privacyportal.lansano.com/webform/YOUR_WEBFORM_ID/YOUR_FORM_ID", "https://privacyportal.lansano.com/webform/YOUR_WEBFORM_ID/YOUR_FORM_ID", "support@news.example", termsUrl, null);
    }
}
