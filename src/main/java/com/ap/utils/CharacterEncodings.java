package com.ap.utils;

/**
 * A central location for storing multiple versions of character encoding.
 */
public class CharacterEncodings {

    /**
     * Charset name in the form expected by String and stream encoding APIs.
     */
    public static final String UTF8 = "UTF-8";
}
