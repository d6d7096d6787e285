package net.sydalor.android.errors;

import kotlin.text.RegexOption;

import kotlin.text.Regex;

/**
 * Holds a shared compiled pattern for leading block comments.
 */
public abstract class CommentPatterns {
    /**
     * Captures the text of a leading bang-style block comment; DOT_MATCHES_ALL lets the trailing
     * part span newlines.
     */
    public static final Regex BLOCK_COMMENT = new Regex("/\\*\\! (.*?) \\*/.*", RegexOption.DOT_MATCHES_ALL);
}
