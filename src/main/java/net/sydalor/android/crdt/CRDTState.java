/*
 * Wraps one Result as an immutable CRDT state, serialized through CRDTStateSerializer. Each
 * constructor ends in the Result constructor: a StateNode becomes a ValueResult, and a command
 * list with a Tuple, or a bare Payload, first becomes a StateNode. A map becomes a StringGroup
 * over an UnboundedLimit. The getters read the payload of the held StateNode and return a typed
 * Limit or null, while withCommands swaps the command list and keeps the payload. Equality and
 * hashing rest only on the wrapped Result.
 */
package net.sydalor.android.crdt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable(with = CRDTStateSerializer.class)
public final class CRDTState {

    public static final LimitCompanion Companion = new LimitCompanion();

    /**
     * EMPTY holds EmptyResult, whose value() is null, so both getters return null for it.
     */
    public static final CRDTState EMPTY = new CRDTState(EmptyResult.INSTANCE);

    public final Result state;

    public CRDTState(StateNode stateNode) {
        this(new ValueResult(stateNode));
    }

    public CRDTState(List<Operation> list, Tuple tuple) {
        this(new StateNode(list, tuple));
    }

    public CRDTState(Payload payload) {
        // A payload-only state gets a null command list, which StateNode treats as different from
        // an empty list.
        this(new StateNode(null, payload));
    }

    public CRDTState(Result state) {
        this.state = state;
    }

    public CRDTState(Map<String, ? extends CRDTState> value) {
        this(new StringGroup(new UnboundedLimit(value)));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CRDTState)) {
            return false;
        }
        CRDTState cRDTState = (CRDTState) obj;
        return Intrinsics.areEqual(this.state, cRDTState.state);
    }

    public final CountLimit getGroupValue() {
        Payload payload;
        // The cast expects any non-null value() to be a StateNode; EmptyResult and ErrorResult
        // give null and end in the null return.
        StateNode stateNode = (StateNode) this.state.value();
        if (stateNode != null) {
            payload = stateNode.payload;
        } else {
            payload = null;
        }
        // Only a ValueGroup whose Limit is a CountLimit is returned; any other Limit kind, or a
        // Tuple payload, gives null.
        if (payload instanceof ValueGroup) {
            Limit value = ((ValueGroup) payload).getValue();
            if (value instanceof CountLimit) {
                return (CountLimit) value;
            }
            return null;
        }
        return null;
    }

    public final UnboundedLimit getMapValue() {
        Payload payload;
        StateNode stateNode = (StateNode) this.state.value();
        Limit limit = null;
        if (stateNode != null) {
            payload = stateNode.payload;
        } else {
            payload = null;
        }
        // A StringGroup and a NumberGroup both qualify, as long as their Limit is an
        // UnboundedLimit; otherwise the cast of the still-null limit returns null.
        if (payload instanceof StringGroup) {
            Limit value = ((StringGroup) payload).value;
            if (value instanceof UnboundedLimit) {
                limit = value;
            }
            return (UnboundedLimit) limit;
        } else if (payload instanceof NumberGroup) {
            Limit value2 = ((NumberGroup) payload).value;
            if (value2 instanceof UnboundedLimit) {
                limit = value2;
            }
            return (UnboundedLimit) limit;
        } else {
            return null;
        }
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    public final CRDTState withCommands(List commands) {
        // ListMapper kind 0 rebuilds the StateNode with the given commands and the old payload;
        // how a non-value Result is treated is left to Result.map.
        return new CRDTState(this.state.map(new ListMapper(commands, 0)));
    }

    @Override
    public String toString() {
        return "CRDTState(state=" + this.state + ")";
    }
}
