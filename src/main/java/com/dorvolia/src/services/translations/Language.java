/*
 * Ten languages; GERMAN_INFORMAL is a separate value from GERMAN.
 */
package com.dorvolia.src.services.translations;

public enum Language {
    SPANISH, ENGLISH, DUTCH, FRENCH, GERMAN, GERMAN_INFORMAL, PORTUGUESE, ITALIAN, DANISH, KOREAN
}
