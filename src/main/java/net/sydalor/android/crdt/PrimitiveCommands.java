/*
 * Value holder for a list of commands, compared and hashed by the list's contents.
 */
package net.sydalor.android.crdt;

import java.util.ArrayList;

public final class PrimitiveCommands {
    public final ArrayList commands;

    public PrimitiveCommands(ArrayList arrayList) {
        this.commands = arrayList;
    }

    @Override
    public boolean equals(Object obj) {
        // There is no identity shortcut; null or any other type is unequal, and otherwise the two
        // lists are compared element by element.
        if (!(obj instanceof PrimitiveCommands)) {
            return false;
        }
        return this.commands.equals(((PrimitiveCommands) obj).commands);
    }

    @Override
    public int hashCode() {
        return this.commands.hashCode();
    }

    @Override
    public String toString() {
        return "PrimitiveCommands(commands=" + this.commands + ')';
    }
}
