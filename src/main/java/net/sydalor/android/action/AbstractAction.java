/*
 * Empty abstract base class that implements the Action marker interface and adds no members.
 */
package net.sydalor.android.action;

public abstract class AbstractAction implements Action {
}
