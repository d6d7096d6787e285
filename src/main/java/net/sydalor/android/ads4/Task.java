/*
 * A single-method callback: execute takes nothing and returns nothing, so implementations act only
 * through side effects.
 */
package net.sydalor.android.ads4;

public interface Task
{

    void execute();
}
