/*
 * Holds one command name as a QValue, built by QValueSerializer from JSON objects carrying an "r"
 * key; equality and hashing depend only on that name.
 */
package net.sydalor.android.interpreter;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class FunctionRef implements QValue {

    public final String command;

    public FunctionRef(String primitive) {
        this.command = primitive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionRef)) {
            return false;
        }
        FunctionRef functionRef = (FunctionRef) obj;
        if (!Intrinsics.areEqual(this.command, functionRef.command)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals, since equal command strings give equal hashes.
        return this.command.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendStringAndClose(new StringBuilder("FunctionRef(command="), this.command, ')');
    }
}
