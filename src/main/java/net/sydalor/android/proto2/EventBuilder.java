/*
 * Builder over an EventMessage2 that forwards each call to the wrapped message, cast from the base
 * class's message field. Reads pass straight through, while every setter and add method calls
 * ensureMutable before it changes the message. Items can be added directly or from an item
 * builder, and start time, end time, count and label have setters.
 */
package net.sydalor.android.proto2;

import java.util.Collections;
import java.util.List;

public final class EventBuilder extends MessageBuilderBase {
    public EventBuilder(GeneratedMessage message) {
        super(message);
    }

    /**
     * Wraps the message's list in an unmodifiable view, so callers can read items but cannot add
     * or remove them through this list.
     */
    public final List getItemsList() {
        return Collections.unmodifiableList(((EventMessage2) this.message).getItemsList());
    }

    public final int getItemsCount() {
        return ((EventMessage2) this.message).getItemsCount();
    }

    /**
     * The range of valid indexes and what happens on a bad one are decided by
     * EventMessage2.getItem.
     */
    public final EventItem getItem(int index) {
        return ((EventMessage2) this.message).getItem(index);
    }

    public final void addItem(EventItem item) {
        // ensureMutable runs before each change made through this builder.
        ensureMutable();
        ((EventMessage2) this.message).addItem(item);
    }

    public final void addItemBuilder(EventItemBuilder builder) {
        // The builder is turned into an EventItem by build() at this moment, and that built item
        // is what gets added.
        ensureMutable();
        ((EventMessage2) this.message).addItem((EventItem) builder.build());
    }

    public final void setCount(int count) {
        ensureMutable();
        ((EventMessage2) this.message).setCount(count);
    }

    public final String getLabel() {
        return ((EventMessage2) this.message).getLabel();
    }

    public final void setLabel(String label) {
        ensureMutable();
        ((EventMessage2) this.message).setLabel(label);
    }

    public final long getStartTime() {
        return ((EventMessage2) this.message).getStartTime();
    }

    public final long getEndTime() {
        return ((EventMessage2) this.message).getEndTime();
    }

    public final void setStartTime(long value) {
        ensureMutable();
        ((EventMessage2) this.message).setStartTime(value);
    }

    /**
     * Pairs with getEndTime, reporting whether an end time is present and not just its value.
     */
    public final boolean hasEndTime() {
        return ((EventMessage2) this.message).hasEndTime();
    }

    public final void setEndTime(long value) {
        ensureMutable();
        ((EventMessage2) this.message).setEndTime(value);
    }

    public final boolean hasStartTime() {
        return ((EventMessage2) this.message).hasStartTime();
    }

    /**
     * The duration is read from the message and is not computed here from start and end times.
     */
    public final long getDuration() {
        return ((EventMessage2) this.message).getDuration();
    }
}
