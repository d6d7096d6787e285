/*
 * Callback telling the owner that a widget id's handler has finished.
 */
package com.ap.widgets;

public interface NewsWidgetHandlerListener {
	public void handlerFinished(int widgetId);
}
