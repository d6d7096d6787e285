/*
 * Exposes a ConfigSource through its single getter and has no other members.
 */
package net.sydalor.android.coroutine2;

import net.sydalor.android.configsource.ConfigSource;

public interface FlowProvider {
    ConfigSource getFlow();
}
