package com.dorvolia.src.utils.timeago;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The relative-time texts of a comment row ("5 minutes ago"): reads a key of the "messages"
 * bundle the comments list loads for its language, and fills a count into it.
 */
public final class BundleTranslator {
    public ResourceBundle bundle;

    /** The bundle's text for the key. */
    public String translate(String key) {
        return this.bundle.getString(key);
    }

    /** The bundle's text for the key with its {0} replaced by the value. */
    public String translateWithArg(String key, Object value) {
        return MessageFormat.format(this.bundle.getString(key), value);
    }
}
