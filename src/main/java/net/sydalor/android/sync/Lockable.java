/*
 * Marks a BaseComponent subtype that adds no members of its own.
 */
package net.sydalor.android.sync;

import net.sydalor.android.common.BaseComponent;

public interface Lockable extends BaseComponent {
}
