/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.ap.ui;

public class WidgetConfigureActivity {}
