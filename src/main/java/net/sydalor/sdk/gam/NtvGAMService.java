/*
 * Extracts key-value ad request parameters from a rendered GAM banner and hands them to
 * GamAdRequest.requestGamAd. parseGamCreative looks for a WebView two levels below the ad group
 * and reads its HTML asynchronously through JavaScript, or, when none exists, parses a string
 * gathered by reflection from the ad group's fields. Both paths end in parseHtmlString, which
 * strips escapes and whitespace, finds the JSON with the configured regex and turns it into a map
 * through parseJsonParameters. Failures are logged or stashed as error reports, never thrown.
 */
package net.sydalor.sdk.gam;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.sydalor.core.CoreCompositeError;
import com.sydalor.core.CoreConfigService;
import com.sydalor.core.CoreErrorReporting;
import com.sydalor.core.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sydalor.android.text.TextSearch;
import net.sydalor.sdk.manager.GamAdRequest;
import net.sydalor.sdk.utils.NtvUtils;
import net.sydalor.sdk.utils.ReflectionUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NtvGAMService {
    /**
     * Returns null for a null or empty input, otherwise a map of each top-level key to its value
     * as a string, e.g. {"pos":"1"} gives pos=1. A parse error is only logged, so unparseable text
     * yields an empty map rather than null.
     */
    public static HashMap parseJsonParameters(String jsonString) {
        HashMap<String, String> keyValueParamsDFPMap = null;
        if (jsonString != null && !jsonString.isEmpty()) {
            keyValueParamsDFPMap = new HashMap<>();
            try {
                JSONObject obj = new JSONObject(jsonString);
                Iterator<String> iterator = obj.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = obj.getString(key);
                    keyValueParamsDFPMap.put(key, value);
                }
            } catch (JSONException e) {
                Log.INSTANCE.error("getDfpParametersFromJson: A Json Parse Error occured. Please contact a representative from ExampleAds, or email support@sdk-vendor.example. Error: " + e.getMessage());
            }
            // Covers both a parse failure and a valid but empty object.
            if (keyValueParamsDFPMap.isEmpty()) {
                Log.INSTANCE.warning("getDfpParametersFromJson: Warning - The object passed does not appear to have ExampleAds data. Please contact support@sdk-vendor.example.");
            }

        } else {
            Log.INSTANCE.warning("getDfpParametersFromHtml: Warning - The html string passed does not appear to have ExampleAds data. Please contact support@sdk-vendor.example.");
        }
        return keyValueParamsDFPMap;
    }

    /**
     * The result goes only to parent.requestGamAd, and only when at least one pair was found. A
     * null htmlString throws inside the try and ends in the warning below.
     */
    public static void parseHtmlString(String htmlString, GamAdRequest parent) {
        HashMap<String, String> keyValueParamsDFPMap = null;
        try {
            Matcher matcher;
            // Removes literal backslash-n pairs, then every other backslash, then all whitespace,
            // so escaped text like {\"k\":\"v\"} becomes {"k":"v"}. Removing backslashes first
            // would leave stray n characters; spaces inside values are lost too.
            htmlString = htmlString.replace("\\n", "")
                    .replace("\\", "")
                    .replaceAll("\\s", "");

            // The pattern comes from CoreConfigService's dfpConfig, and its capture group 1 is
            // taken as the JSON text.
            matcher = Pattern.compile(CoreConfigService.getConfig().dfpConfig.pattern).matcher(htmlString);
            // A first match longer than 500 characters is parsed at once; otherwise the pattern is
            // run again from the start and its first match is used whatever its length.
            if (matcher.find() && matcher.group(1).length() > 500) {
                keyValueParamsDFPMap = parseJsonParameters(matcher.group(1).replace("\\n", "").replace("\\", "").replaceAll("\\s", ""));
            } else {
                matcher = Pattern.compile(CoreConfigService.getConfig().dfpConfig.pattern).matcher(htmlString);
                if (matcher.find()) {
                    keyValueParamsDFPMap = parseJsonParameters(matcher.group(1).replace("\\n", "").replace("\\", "").replaceAll("\\s", ""));
                } else {
                    Log.INSTANCE.warning("getDfpParametersFromBanner :: Error - Could not extract DFP parameters from banner. Please contact support@sdk-vendor.example.");
                }
            }
        } catch (Exception e) {
            // Config, regex or parse exceptions are logged and stashed; the map then usually stays
            // null, so the warning below also fires.
            Log.exception("parseHtmlString: " + e.getMessage(), e);
            CoreErrorReporting.stashError(new CoreCompositeError(e, "Failed to parseHtmlString"));
        }

        if (keyValueParamsDFPMap != null && keyValueParamsDFPMap.size() > 0) {
            parent.requestGamAd(keyValueParamsDFPMap);
        } else {
            Log.INSTANCE.warning("getDfpParametersFromBanner :: Error - Could not extract DFP parameters from banner. Please contact support@sdk-vendor.example.");
        }
    }

    /**
     * Expects adGroup's first child to be a ViewGroup whose first child is a ViewGroup holding the
     * WebView; any other shape throws and is caught below. Each WebView child starts its own
     * asynchronous read, so several can each call requestGamAd.
     */
    public final void parseGamCreative(ViewGroup adGroup, GamAdRequest parent) {
        try {
            ViewGroup admarvelWrapper = (ViewGroup) adGroup.getChildAt(0);
            WebView webView = null;

            if (admarvelWrapper != null) {

                ViewGroup admarvelWebViewContainer = (ViewGroup) admarvelWrapper.getChildAt(0);
                for (int j = 0; j < admarvelWebViewContainer.getChildCount(); j++) {
                    View view = admarvelWebViewContainer.getChildAt(j);
                    if (view instanceof WebView) {
                        webView = (WebView) view;
                        // The script wraps the page's outer HTML in an extra html tag;
                        // evaluateJavascript returns it JSON-encoded, which is why parseHtmlString
                        // strips backslashes and escaped newlines.
                        webView.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].outerHTML+'</html>'); })();", new ValueCallback() {
                            @Override
                            public void onReceiveValue(Object o) {
                                String value = (String) o;
                                try {
                                    String message = "HTML converted: " + NtvUtils.convertHtml(value);
                                    // Drops leading pieces of the message until at most 4000 characters remain; the result is unused
                                    while (message.length() > 4000) {
                                        int splitIndex = TextSearch.indexOf(message, 4, ",");
                                        if (splitIndex == -1) {
                                            splitIndex = 4000;
                                        }
                                        message = message.substring(splitIndex).trim();
                                    }
                                    if (value.length() > 0) {
                                        NtvGAMService.parseHtmlString(value, parent);
                                    } else {
                                        Log.INSTANCE.error("getDfpParametersFromBanner :: Error - Could not extract html from banner. Please contact support@sdk-vendor.example.");
                                    }
                                } catch (Exception e) {
                                    // Only logged, because this callback runs after
                                    // parseGamCreative has returned and its catch no longer
                                    // applies.
                                    Log.INSTANCE.error("onReceiveValue: " + e.getMessage());
                                }
                            }

                        });
                    }
                }

                // The reflection fallback runs only when no child of the container is a WebView,
                // and only the first string collected is parsed.
                if (webView == null) {
                    List fields = ReflectionUtil.getAllFields(adGroup.getClass());
                    List<String> htmlString = null;
                    if (fields != null && fields.size() > 0) {
                        htmlString = ReflectionUtil.collectDfpValues(fields, adGroup, new HashSet<>());
                    }
                    if (htmlString != null && htmlString.size() > 0) {
                        parseHtmlString(htmlString.get(0), parent);
                    } else {
                        Log.INSTANCE.error("getDfpParametersFromBanner: Error - Could not find HTML String or web view within dfp ad object. Try passing in another object that may contain the source of the ad. Please contact support@sdk-vendor.example.");

                    }

                }
            } else {
                // Reached when adGroup has no child at index 0.
                Log.INSTANCE.error("getDfpParametersFromBanner: Error - Could not find web view within dfp ad object. Try passing in another object that may contain the source of the ad. Please contact support@sdk-vendor.example.");

            }
        } catch (Exception e) {
            Log.exception(e.getMessage(), e);
            CoreErrorReporting.stashError(new CoreCompositeError(e, "Failed to parse GAM creative"));
        }
    }
}
