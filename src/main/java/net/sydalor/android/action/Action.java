/*
 * Marker interface with no methods, used as the common type for actions.
 */
package net.sydalor.android.action;

public interface Action {
}
