/*
 * Turns one purpose group's JSON object into a b by reading flags, ids and whether lists are
 * present, using the lenient opt getters so that missing keys give defaults instead of throwing.
 * Only the SDK list link flag needs more than one read: it checks the group itself, then its
 * children.
 */
package net.sydalor.android.tasks3

import net.sydalor.android.accessibility.AccessibilityUtils
import org.json.JSONObject

/** The consent screens' purpose group read from its JSON (moved out of WelredorHelpers). */
object PurposeItems {
    @JvmStatic
    fun toPurposeItem(json: JSONObject): com.lansano.otpublishers.headless.cmp.ui.datamodels.b {
        val isConsentGiven = json.optInt("consentToggleStatus") == 2
        val isIabPurpose = json.optBoolean("isIabPurpose")
        val legalDescription = json.optString("descriptionLegal", "")
        // An empty or missing legal text falls back to the user friendly type.
        val descriptionType = if (legalDescription.length > 0) "legal" else "user_friendly"
        val groupId = json.optString("groupId")
        val hasChildren = !AccessibilityUtils.isNullOrEmpty(json.optJSONArray("children"))
        val showConsentToggle = json.optInt("consentToggleStatus") > -1
        val showLegIntToggle = json.optInt("legIntStatus") > -1
        val showSdkListLink: Boolean
        // A group qualifies by itself when it lists first party cookies and sets showSDKListLink;
        // with no children array the flag stays false.
        if (AccessibilityUtils.isNullOrEmpty(json.optJSONArray("firstPartyCookies")) ||
            !json.optBoolean("showSDKListLink")
        ) {
            // Otherwise the link is shown when any child group qualifies
            val children = json.optJSONArray("children")
            showSdkListLink =
                children != null &&
                (0 until children.length()).any { index ->
                    val child = children.getJSONObject(index)
                    !AccessibilityUtils.isNullOrEmpty(child.optJSONArray("firstPartyCookies")) &&
                        child.optBoolean("showSDKListLink")
                }
        } else {
            showSdkListLink = true
        }
        val purposeId = json.optString("purposeId")
        val type = json.optString("type")
        val hasIllustrations = !AccessibilityUtils.isNullOrEmpty(json.optJSONArray("iabIllustrations"))
        val hasFirstPartyCookies = !AccessibilityUtils.isNullOrEmpty(json.optJSONArray("firstPartyCookies"))
        // The arguments are positional and must match the constructor's parameter order, which
        // differs from the order of the reads above.
        return com.lansano.otpublishers.headless.cmp.ui.datamodels.b(
            isConsentGiven,
            descriptionType,
            showLegIntToggle,
            showConsentToggle,
            hasChildren,
            isIabPurpose,
            groupId,
            showSdkListLink,
            purposeId,
            type,
            hasIllustrations,
            hasFirstPartyCookies,
        )
    }
}
