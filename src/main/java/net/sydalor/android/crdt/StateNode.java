/*
 * Immutable pair of an optional command list and a payload, the value that a CRDTState's Result
 * holds. A null command list is distinct from an empty one in equals, hashCode and toString.
 * MergeFunction merges two nodes only when both lists are null or both have the same length.
 */
package net.sydalor.android.crdt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StateNode {

    public final List<Operation> commands;

    public final Payload payload;

    public StateNode(List<Operation> list, Payload payload) {
        this.commands = list;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object obj) {
        // Commands match only when both are null, or both are non-null and equal, so null against
        // an empty list is unequal; the payloads must also be equal.
        if (this != obj) {
            boolean commandsEqual = false;
            if (!(obj instanceof StateNode)) {
                return false;
            }
            StateNode stateNode = (StateNode) obj;
            List<Operation> otherCommands = stateNode.commands;
            List<Operation> ownCommands = this.commands;
            if (ownCommands == null) {
                if (otherCommands == null) {
                    commandsEqual = true;
                }
            } else if (otherCommands != null) {
                commandsEqual = Intrinsics.areEqual(ownCommands, otherCommands);
            }
            if (!commandsEqual || !Intrinsics.areEqual(this.payload, stateNode.payload)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Operation> list = this.commands;
        int i = 0;
        if (list != null) {
            i = list.hashCode();
        }
        // A null list adds 0 while an empty list hashes to 1, so the two hash differently; a null
        // payload throws here.
        return (i * 31) + this.payload.hashCode();
    }

    @Override
    public String toString() {
        String str;
        StringBuilder sb = new StringBuilder("StateNode(commands=");
        List<Operation> list = this.commands;
        if (list == null) {
            str = "null";
        } else {
            // Non-null commands print wrapped as PrimitiveCommands(commands=[...]), and null
            // prints as null.
            str = "PrimitiveCommands(commands=" + list + ")";
        }
        sb.append(str);
        sb.append(", payload=");
        sb.append(this.payload);
        sb.append(')');
        return sb.toString();
    }
}
