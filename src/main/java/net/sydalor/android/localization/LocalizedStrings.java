/*
 * Turns a StringKey into display text read from bundled JSON translation assets. translate finds
 * the session's language in DorvoLia.sessionManager.bootstrapConfig, maps it to an asset path with
 * getLanguageFile, loads and parses that file through loadJson, and then walks a fixed path for
 * the key in extractString. Parsed files are kept in the shared cache map, keyed by asset path, so
 * a file is read from the APK only until it first parses successfully. The cache field must be
 * assigned before loadJson runs. A failed load, or a path missing in the chosen language, triggers
 * one retry against the English file; if that also fails, the result is an empty string.
 */
package net.sydalor.android.localization;

import android.content.res.AssetManager;

import com.dorvolia.src.model.network.notifications.topics.TopicType;
import com.dorvolia.src.services.translations.Language;
import com.dorvolia.src.services.translations.StringKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.json.JsonPaths;
import net.sydalor.android.bootstrap.BootstrapResponse;
import net.sydalor.android.text.TextDecoder;
import net.sydalor.android.util.Tool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This singleton is a container and loader for json translation files
 */
public final class LocalizedStrings {
    /**
     * instance of itself
     */
    public static LocalizedStrings instance;

    /**
     * cache to hold loaded json files
     */
    public HashMap cache;

    /**
     * Translates a key to localized text
     *
     * @param key of the translation
     * @return localized text
     */
    public String translate(StringKey key) {
        // Starts null and is reassigned by each loadJson call; loadJson can return null, and a
        // null for the selected language leads to the English retry below.
        JSONObject json = null;
        // The bootstrap result or its settings may be absent. Both checks avoid dereferencing null
        // and pass null to Tool.toLanguage instead, so the language used in that case depends on
        // that helper.
        BootstrapResponse.BootstrapResult sessionSettings = DorvoLia.sessionManager.bootstrapConfig;
        // getLanguageFile switches on the returned enum, so Tool.toLanguage must yield a non-null
        // Language here. For example, a FRENCH result becomes
        // "Languages/French/Strings-French.json".
        String fileName = getLanguageFile(Tool.toLanguage(sessionSettings != null && sessionSettings.settings != null ? sessionSettings.settings.language : null));

        // The load goes through the cache, so repeated translate calls for the same language parse
        // the asset only once after it has loaded successfully.
        json = loadJson(fileName);

        try {
            // Turning a failed load into a JSONException sends it down the same English retry path
            // as a key missing from a loaded file, so one catch handles both failures.
            if (json == null) {
                throw new JSONException("Unable to load ".concat(String.valueOf(fileName)));
            }
            // Any missing object or string on the key's path throws JSONException here. For
            // example, for StringKey.cancel, a French file without report.cancel_button falls
            // through to the English lookup.
            return extractString(key, json);
        } catch (JSONException e) {
            // The nested try gives the English attempt its own handler, so a failure there ends
            // inside translate and does not reach the caller.
            try {
                //the key could not be read in the selected language, default to English
                json = loadJson(getLanguageFile(Language.ENGLISH));
                // The English file also comes through loadJson and its cache, so it is not re-read
                // after the first fallback. When the session language is already English, this
                // repeats the same lookup on the same cached object and fails the same way.
                return extractString(key, json);
            } catch (JSONException e1) {
                // Failures are printed only when logging is switched on; otherwise a missing
                // translation is silent.
                if (DorvoLia.loggingEnabled) {
                    e1.printStackTrace();
                }
                // The empty string is the last resort, so translate never passes a JSONException
                // to its callers: a key absent from both files yields "".
                return "";
            }
        }
    }

    /**
     * load the json from file
     *
     * @param fileName of the json asset
     * @return the loaded object
     */
    public JSONObject loadJson(String fileName) {
        // Only successful parses are stored. A file that fails to open or parse is therefore
        // retried from the assets on every call rather than remembered as missing.
        if (!cache.containsKey(fileName)) {
            try {
                InputStream is = null;
                // Requires DorvoLia.appContext to be set; assets are read from the host app's APK
                // by relative path.
                AssetManager amgr = DorvoLia.appContext.getAssets();
                is = amgr.open(fileName);
                // The buffer is sized from available() and filled by a single read call. For
                // example, an available() of 2048 gives a 2048-byte array, and that array is
                // decoded as a whole.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                // The stream is closed before decoding because the bytes are already held in the
                // buffer.
                is.close();
                // Decodes the bytes as UTF-8 so that non-ASCII text in the translation files keeps
                // its form. This charset-name constructor can throw UnsupportedEncodingException,
                // which is an IOException and is covered by the catch below.
                String fileContent = new String(buffer, "UTF-8");
                // The file must hold a single JSON object at top level. A top-level array or
                // malformed text throws JSONException, and the method returns null.
                JSONObject json = new JSONObject(fileContent);
                // The object is stored under the exact path callers pass in. The English path used
                // by the normal lookup and the one used by the fallback therefore hit one shared
                // entry.
                cache.put(fileName, json);
                // The freshly parsed object is returned directly, without a second lookup in the
                // map.
                return json;
            } catch (IOException | JSONException e) {
                if (DorvoLia.loggingEnabled) {
                    e.printStackTrace();
                    // The asset path is logged next to the stack trace so the failing language
                    // file can be identified.
                    DorvoLia.logger.info("Unable to parse ".concat(fileName));
                }
                // A null return means "could not load"; callers of loadJson must allow for it.
                return null;
            }
        } else {
            // The raw HashMap returns Object, hence the cast. loadJson only ever stores JSONObject
            // values in it.
            return (JSONObject) this.cache.get(fileName);
        }
    }

    /**
     * get the correct language file
     *
     * @param lang enum of language
     * @return the file name
     */
    public static String getLanguageFile(Language lang) {
        // Each language maps to a path of the form Languages/<folder>/Strings-<name>.json inside
        // the APK assets. GERMAN and GERMAN_INFORMAL share the German folder and differ only in
        // file name.
        switch (lang) {
            case SPANISH:
                return "Languages/Spanish/Strings-Spanish.json";
            case DUTCH:
                return "Languages/Dutch/Strings-Dutch.json";
            case FRENCH:
                return "Languages/French/Strings-French.json";
            case KOREAN:
                return "Languages/Korean/Strings-Korean.json";
            case DANISH:
                return "Languages/Danish/Strings-Danish.json";
            case PORTUGUESE:
                return "Languages/Portuguese/Strings-Portuguese.json";
            case ENGLISH:
                return "Languages/English/Strings-English.json";
            case ITALIAN:
                return "Languages/Italian/Strings-Italian.json";
            case GERMAN:
                return "Languages/German/Strings-German.json";
            case GERMAN_INFORMAL:
                // The informal German variant is a separate file, so its strings are cached and
                // looked up independently of GERMAN.
                return "Languages/German/Strings-German-Informal.json";
        }
        
        // Reached for any Language constant not listed above. The empty path is then handed to
        // loadJson; if that load returns null, translate falls back to English.
        return "";
    }

    /**
     * extracts a string value from a json using a key
     *
     * @param key        of the string
     * @param jsonObject from which it should be extracted
     * @return a string
     * @throws JSONException if a key on the path is missing
     */
    public static String extractString(StringKey key, JSONObject jsonObject) throws JSONException {

        // Each case walks a fixed path from the top-level object, and switching on an enum
        // requires a non-null key. Three access styles appear: chained getJSONObject/getString
        // calls, JsonPaths.getNestedString with three path segments and the object last, and
        // JsonPaths.getDeepNestedString with the object first and four segments. The argument
        // order therefore differs between the two helpers.
        switch (key) {
            case area:
                // This case does not read the JSON at all, so the text is the same in every
                // language and can never trigger the English fallback.
                return TopicType.area.toString();

            case allComments:
                // For example, allComments reads comments → navigation → all_comments through the
                // three-segment helper.
                return JsonPaths.getNestedString("comments", "navigation", "all_comments", jsonObject);
            case comments:
                // Direct getJSONObject/getString calls throw JSONException as soon as "sdk" or
                // "comments_plural" is missing, which translate catches to start the English
                // retry.
                return jsonObject.getJSONObject("sdk").getString("comments_plural");
            case commentsTitle:
                return jsonObject.getJSONObject("comments").getString("heading");
            case addReply:
                return jsonObject.getJSONObject("sdk").getString("add_reply");

            case viewMore:
                return jsonObject.getJSONObject("sdk").getString("view_more");
            case chatSettingsClose:
                // Some values pass through TextDecoder.decode before being returned. Keys without
                // that call return the JSON string exactly as stored, so adding or removing decode
                // in one case changes only that key's output.
                return TextDecoder.decode(jsonObject.getJSONObject("chat").getJSONObject("settings").getJSONObject("end_time").getString("description"));

            case comment:
                return jsonObject.getJSONObject("sdk").getString("comment_single");

            case commented:
                // The four-segment helper takes the object first; here the path is feed →
                // notifications → comments → single.
                return JsonPaths.getDeepNestedString(jsonObject, "feed", "notifications", "comments", "single");
            case community:
                return jsonObject.getJSONObject("navigation").getString("community");
            case logoutAction:
                return JsonPaths.getNestedString("settings", "controls", "logout", jsonObject);
            case conversationclosed:
                // Reads the comments entry of conversations.content_container.expiry_notice.
                return JsonPaths.getDeepNestedString(jsonObject, "conversations", "content_container", "expiry_notice", "comments");
            case chatSettingsStart:
                return TextDecoder.decode(jsonObject.getJSONObject("chat").getJSONObject("settings").getJSONObject("start_time").getString("description"));
            case chatSettingsDisplayName:
                return TextDecoder.decode(jsonObject.getJSONObject("chat").getJSONObject("settings").getJSONObject("display_name").getString("label"));
            case cancel:
                return jsonObject.getJSONObject("report").getString("cancel_button");
            case copyLinkConsole:
                return JsonPaths.getNestedString("conversations", "actions", "copy_console_url", jsonObject);
            case camera:
                return jsonObject.getJSONObject("sdk").getString("camera");
            case contentEdited:
                return JsonPaths.getNestedString("conversations", "posts", "edited", jsonObject);
            case contentRemoved:
                return JsonPaths.getNestedString("conversations", "posts", "deleted", jsonObject);
            case contentDisabled:
                return JsonPaths.getNestedString("conversations", "moderation", "disabled_content", jsonObject);
            // commentSettings reads navigation.settings. The commentSettings* keys that follow
            // read comments.settings.* through the three-segment helper instead.
            case commentSettings:
                return jsonObject.getJSONObject("navigation").getString("settings");
            case commentSettingsPremoderate:
                return JsonPaths.getNestedString("comments", "settings", "premod", jsonObject);
            case commentSettingsHide:
                return JsonPaths.getNestedString("comments", "settings", "hide", jsonObject);
            case commentSettingsClosenot:
                return JsonPaths.getNestedString("comments", "settings", "no_date_set", jsonObject);
            case commentSettingsClose:
                return JsonPaths.getNestedString("comments", "settings", "expiry_time_label", jsonObject);
            case commentFlagged:
                return jsonObject.getJSONObject("sdk").getString("post_report_message");
            case commentingNotAvailable:
                return jsonObject.getJSONObject("sdk").getString("commenting_not_available");
            case disabled:
                return JsonPaths.getNestedString("conversations", "moderation", "disabled", jsonObject);
            case today:
                return JsonPaths.getNestedString("feed", "header", "today", jsonObject);
            case activeConversations:
                return JsonPaths.getNestedString("feed", "header", "trending_articles", jsonObject);
            case noComments:
                // Reads the "none" branch of profile.user_actions.comment. youPostedComment and
                // postedComment further down read the "comment" branch of the same object.
                return jsonObject.getJSONObject("profile").getJSONObject("user_actions").getJSONObject("comment").getJSONObject("none").getString("self");
            case yesterday:
                return JsonPaths.getNestedString("feed", "header", "yesterday", jsonObject);
            case someoneTyping:
                return JsonPaths.getNestedString("conversations", "typing", "top_level", jsonObject);
            case viewAllComments:
                return JsonPaths.getNestedString("conversations", "view_all", "comments", jsonObject);
            case viewAllReviews:
                return jsonObject.getJSONObject("reviews").getString("view_all_reviews");
            case newComments:
                return jsonObject.getJSONObject("sdk").getString("new_comments_plural");
            case mostHelpful:
                return TextDecoder.decode(jsonObject.getJSONObject("reviews").getString("most_helpful"));
            case helpful:
                return jsonObject.getJSONObject("reviews").getString("helpful");

            case spam:
                return JsonPaths.getNestedString("conversations", "actions", "mark_as_spam", jsonObject);
            case moderation:
                return JsonPaths.getNestedString("chat", "navigation", "moderate", jsonObject);

            case newest:
                // The four sort labels (newest, oldest, mostLikes, mostReplies) all live under
                // conversations.sorts.
                return JsonPaths.getNestedString("conversations", "sorts", "newest", jsonObject);
            case oldest:
                return JsonPaths.getNestedString("conversations", "sorts", "oldest", jsonObject);
            case mostLikes:
                return JsonPaths.getNestedString("conversations", "sorts", "most_liked", jsonObject);
            case mostReplies:
                return JsonPaths.getNestedString("conversations", "sorts", "most_replies", jsonObject);

            case newComment:
                return jsonObject.getJSONObject("sdk").getString("new_comment_single");

            case replyAction:
                return TextDecoder.decode(jsonObject.getJSONObject("conversations").getJSONObject("posts").getJSONObject("reply").getString("verb"));
            case profile:
                return jsonObject.getJSONObject("navigation").getString("profile");
            case like:
                return jsonObject.getJSONObject("sdk").getString("like");
            case likes:
                return jsonObject.getJSONObject("sdk").getString("likes");
            case follow:
                return TextDecoder.decode(jsonObject.getJSONObject("user_actions").getString("follow"));
            case following:
                return TextDecoder.decode(jsonObject.getJSONObject("user_actions").getString("following"));
            case reviewsTitle:
                return jsonObject.getJSONObject("reviews").getString("title");
            case reviewsFeatured:
                return jsonObject.getJSONObject("reviews").getString("featured");
            case writeReview:
                return jsonObject.getJSONObject("reviews").getString("write_review");
            case loadMoreReviews:
                return jsonObject.getJSONObject("reviews").getString("load_more_reviews");
            case moderator:
                return jsonObject.getJSONObject("badges").getString("moderator_title");
            case featured:
                return jsonObject.getJSONObject("badges").getString("editors_pick");
            // Reads the same badges.editors_pick value as featured above, so both keys always
            // resolve to identical text.
            case editorPicks:
                return jsonObject.getJSONObject("badges").getString("editors_pick");
            case topComments:
                return JsonPaths.getNestedString("comments", "navigation", "top_comments", jsonObject);
            case spamContent:
                return JsonPaths.getNestedString("conversations", "moderation", "spam", jsonObject);

            case startedFollowing:
                return JsonPaths.getNestedString("feed", "notifications", "follow", jsonObject);
            case awaitingModeration:
                return JsonPaths.getNestedString("conversations", "moderation", "awaiting_moderation", jsonObject);

            case sortBy:
                return jsonObject.getJSONObject("sdk").getString("sort_by");
            case or:
                return jsonObject.getJSONObject("sdk").getString("or");

            case older:
                return JsonPaths.getNestedString("feed", "header", "older", jsonObject);
            case activity:
                return jsonObject.getJSONObject("sdk").getString("activity");

            case enable:
                return JsonPaths.getNestedString("conversations", "actions", "enable", jsonObject);
            case mutes:
                return TextDecoder.decode(jsonObject.getJSONObject("user_actions").getString("muted"));
            case removeEditorPick:
                return jsonObject.getJSONObject("sdk").getString("remove_editor_pick");
            case removeAction:
                return JsonPaths.getNestedString("conversations", "actions", "remove_comment", jsonObject);
            case allReviews:
                return jsonObject.getJSONObject("reviews").getString("all_reviews");
            case likesComment:
                return jsonObject.getJSONObject("sdk").getString("liked_comment_on");
            case editorPick:
                return jsonObject.getJSONObject("badges").getString("make_editors_pick");
            case author:
                return TextDecoder.decode(jsonObject.getJSONObject("badges").getString("author_owner"));

            case topic:
                return jsonObject.getJSONObject("badges").getString("topic");
            case gallery:
                return jsonObject.getJSONObject("sdk").getString("gallery");
            case greeting:
                return jsonObject.getJSONObject("sdk").getString("greeting");
            case privacy:
                return jsonObject.getJSONObject("sdk").getString("privacy");
            case loadMore:
                // loadMore reads sdk.read_more, while loadReplies reads sdk.expand_replies.
                return jsonObject.getJSONObject("sdk").getString("read_more");
            case loadReplies:
                return jsonObject.getJSONObject("sdk").getString("expand_replies");
            case pin:
                return JsonPaths.getNestedString("conversations", "actions", "pin", jsonObject);
            case moderationEmpty:
                return jsonObject.getJSONObject("sdk").getString("empty_moderation");
            case commentedOn:
                return jsonObject.getJSONObject("sdk").getString("commented_on");
            case commentingOn:
                return jsonObject.getJSONObject("sdk").getString("commenting_on");

            case followed:
                // The last path segment is the literal key "getDate" under community.following,
                // the same parent object that noFollowing reads "empty" from.
                return JsonPaths.getNestedString("community", "following", "getDate", jsonObject);
            case liveChat:
                return JsonPaths.getNestedString("chat", "navigation", "chat", jsonObject);
            case follower:
                return jsonObject.getJSONObject("sdk").getString("follower");
            case followers:
                return jsonObject.getJSONObject("sdk").getString("followers");
            case noNotifications:
                return jsonObject.getJSONObject("sdk").getString("empty_notifications");
            case nothingTrending:
                // This path starts at the top-level "trending_articles" object, unlike
                // activeConversations, which reads feed.header.trending_articles.
                return JsonPaths.getNestedString("trending_articles", "states", "empty", jsonObject);
            case feedbackOne:
                return JsonPaths.getNestedString("conversations", "feedback_survey", "label_part1", jsonObject);
            case feedbackTwo:
                return JsonPaths.getNestedString("conversations", "feedback_survey", "label_part2", jsonObject);

            case updateAction:
                // updateAction and editAction further down read the same
                // conversations.actions.edit entry, so they always match.
                return JsonPaths.getNestedString("conversations", "actions", "edit", jsonObject);
            case reportThanks:
                return JsonPaths.getNestedString("report", "confirmation", "text", jsonObject);
            case removeChatAction:
                return JsonPaths.getNestedString("chat", "actions", "delete", jsonObject);
            case flags:
                return jsonObject.getJSONObject("sdk").getString("flags");
            case flagSingle:
                return jsonObject.getJSONObject("sdk").getString("flag");
            case reportClose:
                return JsonPaths.getNestedString("report", "confirmation", "return_button", jsonObject);
            case reportReasonTitle:
                return JsonPaths.getNestedString("report", "reasons", "title", jsonObject);
            case reportSpamTitle:
                // Every report reason follows one layout, with a title and a description under
                // report → reasons → <reason>, read with the four-segment helper.
                return JsonPaths.getDeepNestedString(jsonObject, "report", "reasons", "spam", "title");
            case reportSpamDesc:
                return JsonPaths.getDeepNestedString(jsonObject, "report", "reasons", "spam", "description");
            case reportPrivateTitle:
                return JsonPaths.getDeepNestedString(jsonObject, "report", "reasons", "private", "title");
            case reportPrivateDesc:
                return JsonPaths.getDeepNestedString(jsonObject, "report", "reasons", "private", "description");
            case reportInappropiateTitle:
                return JsonPaths.getDeepNestedString(jsonObject, "report", "reasons", "inappropriate", "title");
            case reportInappropiateDesc:
                return JsonPaths.getDeepNestedString(jsonObject, "report", "reasons", "inappropriate", "description");
            case reportThreateningTitle:
                return JsonPaths.getDeepNestedString(jsonObject, "report", "reasons", "threatening", "title");
            case reportThreateningDesc:
                return JsonPaths.getDeepNestedString(jsonObject, "report", "reasons", "threatening", "description");
            case reportHarassmentTitle:
                return JsonPaths.getDeepNestedString(jsonObject, "report", "reasons", "harassment", "title");
            case reportHarassmentDesc:
                return JsonPaths.getDeepNestedString(jsonObject, "report", "reasons", "harassment", "description");
            case reportDisagreeTitle:
                return JsonPaths.getDeepNestedString(jsonObject, "report", "reasons", "disagree", "title");
            case reportDisagreeDesc:
                return JsonPaths.getDeepNestedString(jsonObject, "report", "reasons", "disagree", "description");
            case reportImpersonationTitle:
                return JsonPaths.getDeepNestedString(jsonObject, "report", "reasons", "impersonation", "title");
            case reportImpersonationDesc:
                return JsonPaths.getDeepNestedString(jsonObject, "report", "reasons", "impersonation", "description");
            case reportCancel:
                // The cancel and submit buttons sit directly in report.reasons, so they use the
                // three-segment helper; the separate cancel key reads report.cancel_button
                // instead.
                return JsonPaths.getNestedString("report", "reasons", "cancel_button", jsonObject);
            case reportSubmit:
                return JsonPaths.getNestedString("report", "reasons", "submit_button", jsonObject);
            case startReportTitle1:
                return JsonPaths.getDeepNestedString(jsonObject, "report", "starter", "text", "first_line");
            case startReportTitle2First:
                // The second line of the report starter text is split into part1 to part4 under
                // second_line and read by these four cases. The first, third and fourth lines are
                // single strings.
                return jsonObject.getJSONObject("report").getJSONObject("starter").getJSONObject("text").getJSONObject("second_line").getString("part1");
            case startReportTitle2Second:
                return jsonObject.getJSONObject("report").getJSONObject("starter").getJSONObject("text").getJSONObject("second_line").getString("part2");
            case startReportTitle2Third:
                return jsonObject.getJSONObject("report").getJSONObject("starter").getJSONObject("text").getJSONObject("second_line").getString("part3");
            case startReportTitle2Fourth:
                return jsonObject.getJSONObject("report").getJSONObject("starter").getJSONObject("text").getJSONObject("second_line").getString("part4");
            case startReportTitle3:
                return JsonPaths.getDeepNestedString(jsonObject, "report", "starter", "text", "third_line");
            case startReportTitle4:
                return JsonPaths.getDeepNestedString(jsonObject, "report", "starter", "text", "fourth_line");
            case startReportAction:
                return JsonPaths.getNestedString("report", "starter", "start_button", jsonObject);
            case bannedPostingPermanently:
                return jsonObject.getJSONObject("sdk").getString("banned_posting_permanent");
            case bannedPostingUntil:
                return jsonObject.getJSONObject("sdk").getString("banned_posting_until");
            case bannedMessageModerator:
                return jsonObject.getJSONObject("sdk").getString("ban_message_moderator");
            case muteAction:
                return TextDecoder.decode(jsonObject.getJSONObject("user_actions").getString("mute"));
            case unmuteAction:
                return TextDecoder.decode(jsonObject.getJSONObject("user_actions").getString("unmute"));
            case showReportedContent:
                return TextDecoder.decode(jsonObject.getJSONObject("sdk").getString("show_reported_content"));
            case hideReportedContent:
                return TextDecoder.decode(jsonObject.getJSONObject("sdk").getString("hide_reported_content"));
            case disable:
                return JsonPaths.getNestedString("conversations", "actions", "disable", jsonObject);
            case unflag:
                return JsonPaths.getNestedString("conversations", "actions", "unflag", jsonObject);
            case pinned:
                return TextDecoder.decode(jsonObject.getJSONObject("badges").getString("pinned"));
            case flagActionPast:
                return TextDecoder.decode(jsonObject.getJSONObject("conversations").getJSONObject("posts").getJSONObject("flag").getString("past"));
            case flagAction:
                return TextDecoder.decode(jsonObject.getJSONObject("conversations").getJSONObject("posts").getJSONObject("flag").getString("verb"));
            case shareAction:
                return JsonPaths.getNestedString("conversations", "posts", "share", jsonObject);
            case unpin:
                return JsonPaths.getNestedString("conversations", "actions", "unpin", jsonObject);
            case selectPicture:
                return TextDecoder.decode(jsonObject.getJSONObject("sdk").getString("select_picture"));
            case unspam:
                return JsonPaths.getNestedString("conversations", "actions", "unspam", jsonObject);
            case feed:
                return jsonObject.getJSONObject("navigation").getString("feed");
            case signUp:
                // signUp and login share the feed.account.nav object and differ only in the final
                // segment.
                return JsonPaths.getDeepNestedString(jsonObject, "feed", "account", "nav", "signup");
            case login:
                return JsonPaths.getDeepNestedString(jsonObject, "feed", "account", "nav", "login");
            case poweredBy:
                return jsonObject.getJSONObject("branding").getString("powered_by");
            case writeMessage:
                return JsonPaths.getNestedString("chat", "chat_form", "placeholder", jsonObject);
            case loadMoreComments:
                return JsonPaths.getDeepNestedString(jsonObject, "conversations", "load_more", "label", "comments");
            case repliedComment:
                return jsonObject.getJSONObject("sdk").getString("replied_comment");
            case replyingTo:
                return jsonObject.getJSONObject("sdk").getString("replying_to");
            case postAction:
                return JsonPaths.getNestedString("conversations", "rich_text", "post", jsonObject);
            case noFollowers:
                return JsonPaths.getNestedString("community", "followers", "empty", jsonObject);
            case noFollowing:
                return JsonPaths.getNestedString("community", "following", "empty", jsonObject);
            case noMutes:
                return JsonPaths.getNestedString("community", "muted", "empty", jsonObject);
            case followersTitle:
                // Reads the same sdk.followers value as followers above, so both keys resolve to
                // identical text.
                return jsonObject.getJSONObject("sdk").getString("followers");
            case youPostedComment:
                // The self and other variants of the same entry: youPostedComment reads "self",
                // and postedComment reads "other".
                return jsonObject.getJSONObject("profile").getJSONObject("user_actions").getJSONObject("comment").getJSONObject("comment").getString("self");
            case postedComment:
                return jsonObject.getJSONObject("profile").getJSONObject("user_actions").getJSONObject("comment").getJSONObject("comment").getString("other");
            case beTheFirst:
                return JsonPaths.getNestedString("comments", "new_comment", "start_placeholder", jsonObject);
            case postPrompt:
                return JsonPaths.getNestedString("comments", "new_comment", "join_placeholder", jsonObject);
            case editAction:
                return JsonPaths.getNestedString("conversations", "actions", "edit", jsonObject);
            case topCommentsFiltering:
                // The setting named is_top_comment_filtering_enabled is read as a string through
                // the helper, so the caller receives text, not a boolean.
                return JsonPaths.getNestedString("comments", "settings", "is_top_comment_filtering_enabled", jsonObject);
            case topCommentsExclude:
                return JsonPaths.getNestedString("conversations", "actions", "top_comment_exclude", jsonObject);
            case topCommentsAdd:
                return JsonPaths.getNestedString("conversations", "actions", "top_comment_add", jsonObject);
            case topCommentsDisclaimer:
                // Reads the info text of conversations.top_comments, a different parent object
                // from the top_comment_* actions above.
                return JsonPaths.getNestedString("conversations", "top_comments", "info", jsonObject);
        }


        // Keys with no case here return "" directly. Because no JSONException is thrown, translate
        // returns that empty string without trying English.
        return "";
    }
}
