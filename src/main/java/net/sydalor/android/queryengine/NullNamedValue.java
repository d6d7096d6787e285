/*
 * Implements NamedCommand with no data behind it: both execute methods ignore their list and
 * return null, and the name is a constant.
 */
package net.sydalor.android.queryengine;

import java.util.List;

import net.sydalor.android.command.NamedCommand;

public final class NullNamedValue implements NamedCommand {
    @Override // net.sydalor.android.command.NamedCommand
    public final Object execute(List list) {
        return null;
    }

    @Override // net.sydalor.android.command.NamedCommand
    public final Object executeAsync(List list) {
        return null;
    }

    @Override // net.sydalor.android.command.NamedCommand
    public final String getName() {
        return "";
    }
}
