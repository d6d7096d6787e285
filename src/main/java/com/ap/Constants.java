/*
 * Holds app-wide constants, currently one array of two identifier strings.
 */
package com.ap;

public class Constants {
	public static final String[] AMAZON_HERO_WIDGET_FUTURE = { "com.amazon.software.home",
		"com.amazon.software.hafnium" };
}
