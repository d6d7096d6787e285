package net.sydalor.android.interpreter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import net.sydalor.android.tagged.StringUtils;

/**
 * A QValue naming a command with a list of QValue arguments, e.g. {"c":"x","i":[1]} decodes to
 * command "x" with params [QLong(1)].
 */
@Serializable
public final class FunctionCall implements QValue {
    public static final FunctionCallCompanion Companion = new FunctionCallCompanion();
    public final String command;
    public final List params;

    public FunctionCall(String command, ArrayList params) {
        this.command = command;
        this.params = params;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionCall)) {
            return false;
        }
        FunctionCall functionCall = (FunctionCall) obj;
        if (!Intrinsics.areEqual(this.command, functionCall.command)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, functionCall.params)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences command and params, so either being null throws here.
        return this.params.hashCode() + (this.command.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FunctionCall(command=");
        sb.append(this.command);
        sb.append(", params=");
        return StringUtils.appendAndClose(sb, this.params, ')');
    }

    // Used by the generated serializer; bits 0 and 1 of seenFields must both be set.
    public FunctionCall(List params, int seenFields, String command) {
        // With seenFields = 1 (only "c" read), 1 & 3 = 1, which is not 3, so PluginExceptionsKt reports
        // "i". The throw null line is never reached; it tells the compiler this branch does not
        // fall through.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, FunctionCallSerializer.shared.getDescriptor());
            throw null;
        }
        this.command = command;
        this.params = params;
    }
}
