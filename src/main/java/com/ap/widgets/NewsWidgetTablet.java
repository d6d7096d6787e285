/*
 * Subclass of NewsWidget that adds nothing and inherits all its behavior.
 */
package com.ap.widgets;

public class NewsWidgetTablet extends NewsWidget {
	
}
