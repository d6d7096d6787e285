/*
 * Holds the parsed bootstrap JSON as plain Gson fields: a top-level status, a result object, and
 * inside it a settings object of feature flags, URLs, texts and minimum SDK versions. Each
 * @SerializedName maps a JSON key to its field, so renaming a field is safe but changing the
 * string breaks parsing. The one piece of logic, isSdkUpdateRequired, reads
 * minimumAndroidSdkVersion and compares it part by part against a version fixed in the code.
 */
package net.sydalor.android.bootstrap;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class BootstrapResponse {
    /**
     * Boxed Integer, so a response without this key leaves the field null rather than 0.
     */
    @SerializedName("http_status") public Integer httpStatus;
    /**
     * Null when the JSON has no "result" object, so callers must check it before reaching
     * settings.
     */
    @SerializedName("result") public BootstrapResult result;

    @Data
    public class BootstrapResult {
        @SerializedName("settings") public BootstrapSettings settings;

        @Data
        public class BootstrapSettings {

            // True when the minimum Android SDK version from the settings is strictly newer than this SDK's version.
            public final boolean isSdkUpdateRequired() {

                // The SDK's own version, the left side of every comparison below.
                final String supportedVersion = "2.0.69";
                final String  retrievedVersion = minimumAndroidSdkVersion ;


                // A missing minimum throws instead of returning false, so a response without
                // "minimum_android_sdk_version" makes this method throw IllegalArgumentException.
                if (retrievedVersion == null) {
                    throw new IllegalArgumentException("Version can not be null");
                }
                // String.matches needs the whole string to fit: digits separated by single dots.
                // "2.1" passes, while "2.1-beta", "2..1" and ".2" throw.
                if (!retrievedVersion.matches("[0-9]+(\\.[0-9]+)*")) {
                    throw new IllegalArgumentException("Invalid version format");
                }
                // With "2.0.69" this check never throws.
                if (!supportedVersion.matches("[0-9]+(\\.[0-9]+)*")) {
                    throw new IllegalArgumentException("Invalid version format");
                }

                // split takes a regex, so the dot must be escaped; an unescaped "." would match
                // every character.
                final String[] supportedVersionVals = supportedVersion.split("\\.");
                final String[] retrievedVersionVals = retrievedVersion.split("\\.");

                // A missing part counts as 0, so "2.0" against "2.0.0" is equal at every step and
                // ends as false.
                final int length = Math.max(supportedVersionVals.length, retrievedVersionVals.length);
                for (int i = 0; i < length; i++) {
                    // Parts compare as numbers, not text. A minimum of "2.0.100" is newer than 69,
                    // so the result is true. A minimum of "2.0.5" gives 69 > 5, so the result is
                    // false.
                    final int supportedVersionPart = i < supportedVersionVals.length ? Integer.parseInt(supportedVersionVals[i]) : 0;
                    // A part too large for an int makes parseInt throw NumberFormatException even
                    // though the regex accepted it.
                    final int retrievedVersionPart = i < retrievedVersionVals.length ? Integer.parseInt(retrievedVersionVals[i]) : 0;
                    // The first unequal part decides. A minimum of "3.0" returns true at the
                    // first part, whatever follows.
                    if (supportedVersionPart < retrievedVersionPart) {
                        return true;
                    }
                    if (supportedVersionPart > retrievedVersionPart) {
                        return false;
                    }
                }
                return false;

            }

            /**
             * The flags are boxed Integers, so unboxing one whose key was absent throws
             * NullPointerException; compare against null first.
             */
            @SerializedName("top_comment_enable_reply_previews") public Integer topCommentsEnableReplyPreviews;
            @SerializedName("enable_top_comments_filtering") public Integer enableTopCommentsFiltering;
            @SerializedName("reporting_reasons_community_guidelines_enabled") public Integer reportingReasonsCommunityGuidelinesEnabled;
            @SerializedName("reporting_reasons_terms_service_enabled") public Integer reportingReasonsTermsServiceEnabled;
            @SerializedName("reporting_reasons_community_guidelines_url") public String reportingReasonsCommunityGuidelinesUrl;
            @SerializedName("reporting_reasons_terms_service_url") public String reportingReasonsTermsServiceUrl;
            @SerializedName("enable_recaptcha") public Integer enableRecaptcha;
            @SerializedName("recaptcha_site_key") public String recaptchaSiteKey;
            @SerializedName("disable_cookie_avatars") public Integer disableCookieAvatars;
            @SerializedName("enable_tray_trending_articles") public Integer enableTrayTrendingArticles;
            @SerializedName("show_more_character_limit") public Integer showMoreCharacterLimit;
            @SerializedName("reporting_reasons_enable_user_disagree") public Integer reportingReasonsEnableUserDisagree;
            @SerializedName("enable_reporting_reasons") public Integer enableReportingReasons;
            /**
             * The survey fields come in URL and enabled pairs, one pair for the SDK and one for
             * the web, each read straight from its JSON key.
             */
            @SerializedName("feedback_survey_sdk_url") public String feedbackSurveySdkURL;
            @SerializedName("feedback_survey_sdk_enabled") public Integer feedbackSurveySdkEnabled;
            @SerializedName("feedback_survey_web_url") public String feedbackSurveyWebURL;
            @SerializedName("feedback_survey_web_enabled") public Integer feedbackSurveyWebEnabled;
            @SerializedName("minimum_ios_sdk_version") public String minimumiOSSdkVersion;
            /**
             * The only settings field that isSdkUpdateRequired reads; its format decides whether
             * that method returns or throws.
             */
            @SerializedName("minimum_android_sdk_version") public String minimumAndroidSdkVersion;
            @SerializedName("sdk_enabled") public Integer sdkEnabled;
            @SerializedName("lang") public String language;
            @SerializedName("authprovider_loginradius_api_key") public String authProviderLoginRadiusApiKey;
            @SerializedName("enable_dislikes") public Integer enableDislikes;
            @SerializedName("enable_muting") public Integer enableMuting;
            @SerializedName("enable_comments_trending_articles") public Integer enableCommentsTrendingArticles;
            @SerializedName("enable_comment_sorting") public Integer enableCommentSort;
            @SerializedName("first_promo_position_conversations") public Integer firstPromoPositionConversations;
            @SerializedName("promo_interval_conversations") public Integer promoIntervalConversations;
            @SerializedName("promo_interval_replies_conversations") public Integer promoIntervalRepliesConversations;
            @SerializedName("livechat_message_max_length") public Integer livechatMessageMaxLength;
            @SerializedName("enable_reporting_reasons_custom_1") public Integer enableReportingReasonsCustom1;
            @SerializedName("enable_reporting_reasons_custom_2") public Integer enableReportingReasonsCustom2;

            /**
             * The names and descriptions of the two custom reporting reasons are plain strings,
             * and this class does not tie them to the flags above.
             */
            @SerializedName("reporting_reasons_custom_1_name") public String reportingReasonsCustom1Name;
            @SerializedName("reporting_reasons_custom_2_name") public String reportingReasonsCustom2Name;
            @SerializedName("reporting_reasons_custom_1_description") public String reportingReasonsCustom1Description;
            @SerializedName("reporting_reasons_custom_2_description") public String reportingReasonsCustom2Description;

        }
    }
}
