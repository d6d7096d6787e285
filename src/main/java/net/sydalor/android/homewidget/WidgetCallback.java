/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package net.sydalor.android.homewidget;

public interface WidgetCallback {

}
