/*
 * Turns each tapped settings row, delivered as a PreferenceAction, into its effect and always
 * returns Unit. Rows that move within the app take the NavController from the fragment's
 * readSettings and do nothing when it is null. Web pages open either as WEBVIEW articles through
 * UiHelpers.openArticle or through the fragment's openUrl. Each URL or address comes from
 * SelectiveConfigProvider.current() when that config and its field are both non-null, else from a
 * built-in default. Privacy choices need the fragment's otSdk and analyticsManager to be set, and
 * an enabled location toggle needs locationManager; an action that matches no constant and is not
 * a LocationToggle throws NoWhenBranchMatchedException.
 */
package net.sydalor.android.settings2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.models.OTPurpose;
import com.torvalix.app.ui.topstories.PreferencesFragment;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import mnn.Android.R;

import net.sydalor.android.adliteconfig.AdLiteConfig;
import net.sydalor.android.ads4.ThemeOptionAction;
import net.sydalor.android.callbacks.LocationHelper;
import net.sydalor.android.config3.EnvironmentConfig;
import net.sydalor.android.consent2.ConsentReceiptSender;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.graphql.AppConfig;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.preferences.LocationToggle;
import net.sydalor.android.preferences.PreferenceAction;
import net.sydalor.android.preferences.PreferenceActions;
import net.sydalor.android.routing.AppRoutes;
import net.sydalor.android.routing.ArticleShareRouter;
import net.sydalor.android.selective.SelectiveConfigProvider;
import net.sydalor.android.ui.UiHelpers;

/**
 * What the settings screen's rows do when tapped, one branch a {@link PreferenceAction}. (The
 * obfuscated build had merged this class into dispatch9.CallbackDispatcher as its case 17.)
 */
public final class PreferenceActionHandler implements Function1<Object, Object> {

    /**
     * The screen whose navigation, context, lateinit services and location callback every branch
     * uses; the handler keeps no state of its own.
     */
    public final PreferencesFragment fragment;

    public PreferenceActionHandler(PreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object arg) {
        PreferencesFragment preferencesFragment = this.fragment;
        // The cast fails with ClassCastException for anything that is not a PreferenceAction,
        // before the null check runs.
        PreferenceAction intent = (PreferenceAction) arg;
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent.equals(PreferenceActions.NOTIFICATIONS_CONFIG)) {
            // A null controller makes the tap a no-op rather than an error; the same guard repeats
            // for every navigation row.
            NavController navController = preferencesFragment.readSettings();
            if (navController != null) {
                navController.navigate(R.id.navigation_notifications_config, null, null);
            }
        } else if (intent.equals(PreferenceActions.FONT_SIZE)) {
            NavController navController = preferencesFragment.readSettings();
            if (navController != null) {
                navController.navigate(R.id.navigation_font_size, null, null);
            }
        } else if (intent.equals(PreferenceActions.FEATURE_FLAG_OVERRIDES)) {
            NavController navController = preferencesFragment.readSettings();
            if (navController != null) {
                navController.navigate(R.id.navigation_feature_flag_overrides, null, null);
            }
        } else if (intent.equals(PreferenceActions.ADMIN_MENU)) {
            NavController navController = preferencesFragment.readSettings();
            if (navController != null) {
                navController.navigate(R.id.navigation_admin_menu, null, null);
            }
        } else if (intent.equals(PreferenceActions.CONTACT_SUPPORT)) {
            // Any failure below, including a missing device id or no app able to take the mail
            // intent, lands in the catch and ends in a toast instead of a crash.
            try {
                AppConfig environmentConfig = EnvironmentConfig.config;
                String supportEmail = "appsupport@news.example";
                AppConfig config = SelectiveConfigProvider.current();
                String header = "\n                                    Application: Dispatch Reader\n                                    Version: 6.32.1 PROD\n                                    Version Code: 10464\n                                    Device ID: ";
                // The configured address replaces the default only when both the config and its
                // supportEmailAddress are non-null.
                if (config != null) {
                    String configuredEmail = config.supportEmailAddress;
                    if (configuredEmail != null) {
                        supportEmail = configuredEmail;
                    }
                }
                StringBuilder append = new StringBuilder().append(header);
                // This version keeps no device id of its own for the session, so the ANDROID_ID
                // below is what the message carries.
                String deviceId = null;
                if (deviceId == null) {
                    // ANDROID_ID is read from Settings.Secure; if it comes back null, checkNotNull
                    // throws and the catch shows the toast.
                    deviceId = Settings.Secure.getString(preferencesFragment.requireContext().getContentResolver(), "android_id");
                    Intrinsics.checkNotNull(deviceId);
                }
                // trimIndent drops the blank first and last lines and the shared 36-space indent,
                // so the body reads as flush lines such as "Application: …" and "Device:
                // <manufacturer> <model>".
                String body = StringsKt.trimIndent(append.append(deviceId).append("\n                                    Android OS Version: ").append(Build.VERSION.RELEASE).append("\n                                    Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append("\n                                ").toString());
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                // Subject and body are percent-encoded by Uri.encode so spaces and newlines
                // survive in the mailto URI. The same address, subject and body also go as extras,
                // so a handler that reads either the URI or the extras gets them.
                emailIntent.setData(Uri.parse("mailto:" + supportEmail + "?subject=" + Uri.encode("Dispatch Reader Support Request") + "&body=" + Uri.encode(body)));
                emailIntent.putExtra("android.intent.extra.EMAIL", supportEmail);
                emailIntent.putExtra("android.intent.extra.SUBJECT", "Dispatch Reader Support Request");
                emailIntent.putExtra("android.intent.extra.TEXT", body);
                // With no app for SENDTO on a mailto URI this throws ActivityNotFoundException,
                // which the catch turns into the toast.
                preferencesFragment.startActivity(emailIntent);
            } catch (Exception e2) {
                LogTree.tree.tag("PreferencesFrag");
                LogTree.logError();
                e2.printStackTrace();
                Toast.makeText(preferencesFragment.requireContext(), "Couldn't open email application", Toast.LENGTH_LONG).show();
            }
        } else if (intent.equals(PreferenceActions.ABOUT)) {
            NavController navController = preferencesFragment.readSettings();
            if (navController != null) {
                navController.navigate(R.id.action_preferencesFragment_to_aboutFragment, null, null);
            }
        } else if (intent.equals(PreferenceActions.NOTICE_OF_COLLECTION)) {
            NavController navController = preferencesFragment.readSettings();
            if (navController != null) {
                AppConfig environmentConfig = EnvironmentConfig.config;
                AppConfig config = SelectiveConfigProvider.current();
                String noticeUrl = "https://news.example/privacystatement";
                // The configured collectionNotice replaces the default URL only when it is
                // non-null; the page opens as a WEBVIEW article with empty text and zero
                // timestamps.
                if (config != null) {
                    String configuredUrl = config.collectionNotice;
                    if (configuredUrl != null) {
                        noticeUrl = configuredUrl;
                    }
                }
                String title = preferencesFragment.getString(R.string.ca_notice_of_collection);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                UiHelpers.openArticle(navController, new Article(title, noticeUrl, "", null, GraphqlQueryType.WEBVIEW, false, 0L, 0L));
            }
        } else if (intent.equals(PreferenceActions.INFORMATION_DISCLOSURE)) {
            AppConfig environmentConfig = EnvironmentConfig.config;
            AppConfig config = SelectiveConfigProvider.current();
            String disclosureUrl = "https://privacyportal.lansano.com/webform/YOUR_WEBFORM_ID/YOUR_FORM_ID";
            if (config != null) {
                String configuredUrl = config.informationDisclosure;
                if (configuredUrl != null) {
                    disclosureUrl = configuredUrl;
                }
            }
            // Unlike the notice, terms and policy rows, this page goes to openUrl and needs no
            // NavController, so it opens even when readSettings returns null.
            preferencesFragment.openUrl(disclosureUrl);
        } else if (intent.equals(PreferenceActions.INFORMATION_SHARING)) {
            AppConfig environmentConfig = EnvironmentConfig.config;
            AppConfig config = SelectiveConfigProvider.current();
            String sharingUrl = "https://privacyportal.lansano.com/webform/YOUR_WEBFORM_ID/YOUR_FORM_ID";
            if (config != null) {
                String configuredUrl = config.informationSharing;
                if (configuredUrl != null) {
                    sharingUrl = configuredUrl;
                }
            }
            preferencesFragment.openUrl(sharingUrl);
        } else if (intent.equals(PreferenceActions.PRIVACY_CHOICES)) {
            OTPublishersHeadlessSDK oTPublishersHeadlessSDK = preferencesFragment.otSdk;
            // otSdk is a lateinit field; tapping this row before it is set throws
            // UninitializedPropertyAccessException, and the throw null after it is never reached.
            if (oTPublishersHeadlessSDK == null) {
                Intrinsics.throwUninitializedPropertyAccessException("otSdk");
                throw null;
            }
            // The preference center is shown first, so it appears even though the dialog call
            // below runs afterwards.
            oTPublishersHeadlessSDK.showPreferenceCenterUI(preferencesFragment.requireActivity());
            AnalyticsDispatcher analyticsDispatcher = preferencesFragment.analyticsManager;
            if (analyticsDispatcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                throw null;
            }
            FragmentActivity activity = preferencesFragment.getActivity();
            String privacyChoicesUrl = AppRoutes.privacyChoicesUrl;
            Boolean analyticsFlag = AdLiteConfig.enabled;
            // A null AdLiteConfig.enabled is passed as false; the final numeric argument tells the
            // defaults helper which of the many parameters to fill in itself.
            ArticleShareRouter.showArticleDialogDefaults(analyticsDispatcher, activity, "Your Privacy Choices", "PreferencesFragment", null, null, null, null, null, null, "Your Privacy Choices", "NO", null, privacyChoicesUrl, null, null, null, null, null, null, analyticsFlag != null ? analyticsFlag.booleanValue() : false, AdLiteConfig.isEnabled(), false, 83705848);
        } else if (intent.equals(PreferenceActions.PRIVACY_POLICY)) {
            String privacyUrl = "https://news.example/privacystatement";
            // Only this branch guards the config read; if it throws, the error is logged and the
            // default privacy URL still opens.
            try {
                AppConfig environmentConfig = EnvironmentConfig.config;
                AppConfig config = SelectiveConfigProvider.current();
                if (config != null) {
                    String configuredUrl = config.privacyHref;
                    if (configuredUrl != null) {
                        privacyUrl = configuredUrl;
                    }
                }
            } catch (Exception configError) {
                LogTree.tree.tag("PreferencesFrag");
                LogTree.logError();
            }
            NavController navController = preferencesFragment.readSettings();
            if (navController != null) {
                String title = preferencesFragment.getString(R.string.privacy_policy);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                UiHelpers.openArticle(navController, new Article(title, privacyUrl, "", null, GraphqlQueryType.WEBVIEW, false, 0L, 0L));
            }
        } else if (intent.equals(PreferenceActions.TERMS_OF_USE)) {
            NavController navController = preferencesFragment.readSettings();
            if (navController != null) {
                AppConfig environmentConfig = EnvironmentConfig.config;
                AppConfig config = SelectiveConfigProvider.current();
                String termsUrl = "https://news.example/termsofservice";
                if (config != null) {
                    String configuredUrl = config.termsOfUse;
                    if (configuredUrl != null) {
                        termsUrl = configuredUrl;
                    }
                }
                String title = preferencesFragment.getString(R.string.terms_of_use);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                UiHelpers.openArticle(navController, new Article(title, termsUrl, "", null, GraphqlQueryType.WEBVIEW, false, 0L, 0L));
            }
        } else if (intent.equals(PreferenceActions.DISPLAY_SETTINGS)) {
            // The sheet's viewModel is set before show, so the ThemeOptionAction tied to this
            // fragment and sheet is in place when the sheet first draws.
            DisplaySettingsOptionsSheet displaySettingsOptionsSheet = new DisplaySettingsOptionsSheet();
            displaySettingsOptionsSheet.viewModel = new ThemeOptionAction(preferencesFragment, displaySettingsOptionsSheet);
            displaySettingsOptionsSheet.show(preferencesFragment.requireActivity().getSupportFragmentManager(), "BottomSheetDialogFragment");
        } else {
            // Every constant is tested above, so anything left must be a LocationToggle or the
            // action is unknown.
            if (!(intent instanceof LocationToggle)) {
                throw new NoWhenBranchMatchedException();
            }
            LogTree logTree = LogTree.tree;
            boolean enabled = ((LocationToggle) intent).enabled;
            Object[] logArgs = new Object[0];
            logTree.getClass();
            LogTree.log(logArgs);
            // Turning location on asks the LocationHelper for a location and hands it the
            // fragment's locationCallback. Turning it off sends a WITHDRAWN consent receipt for
            // the location purpose and does not call the helper at all.
            if (enabled) {
                LocationHelper locationHelper = preferencesFragment.locationManager;
                if (locationHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                    throw null;
                }
                // The helper must be set; with it unset this throws, as in the privacy-choices
                // branch.
                LocationHelper.requestLocation(locationHelper, preferencesFragment.locationCallback, 2);
            } else {
                ArrayList<OTPurpose> purposes = new ArrayList<>();
                purposes.add(new OTPurpose("YOUR_PURPOSE_ID", "WITHDRAWN"));
                ConsentReceiptSender.sendConsentReceipt(purposes, null, null);
            }
        }
        // Every branch that returns normally returns Unit.INSTANCE, so callers expecting a Kotlin
        // (Object) -> Object function get a value.
        return Unit.INSTANCE;
    }
}
