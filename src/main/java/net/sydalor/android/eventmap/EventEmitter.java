package net.sydalor.android.eventmap;

import android.os.Handler;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import net.sydalor.android.enummaps.EventParser;
import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.requests2.TypeDescriptor;

/**
 * The player's event emitter: listeners kept per event key, events posted to them on the
 * emitter's handler (split out of the shared base class EventBase, its Handler constructor).
 */
public abstract class EventEmitter
{
	public Object extra;
	public Object payload;

	/**
	 * Stores the handler used to post events and creates the listener sets,
	 * keyed by the ordinal of the event key.
	 * @param dispatchQueue
	 */
	public EventEmitter(Handler dispatchQueue)
	{
		payload = dispatchQueue;
		// Listener sets are keyed by enum ordinal, so keys from different enum types with the same
		// ordinal share one set. CopyOnWriteArraySet lets a set be iterated while listeners are
		// added or removed.
		extra = new HashMap<Integer, CopyOnWriteArraySet<ListenerMarker>>();
	}

	public static void checkListenerType(Enum key, ListenerMarker listener)
	{
		// The key must also implement TypeDescriptor; any other enum fails here with
		// ClassCastException before the listener is checked.
		TypeDescriptor typeDescriptor = (TypeDescriptor)key;
		Class listenerType = typeDescriptor.getType();
		if (!listenerType.isInstance(listener)) {
			throw new RuntimeException(listener.getClass().getSimpleName() + " must implement the " + listenerType.getSimpleName() + " interface!");
		}
	}

	/**
	 * Posts an event to all listeners for a given key.
	 */
	public void dispatchEvent(Enum key, final EventParser parser)
	{
		final HashMap<Integer, CopyOnWriteArraySet<ListenerMarker>> listeners;
		final Set<ListenerMarker> asSet;
		final Handler loop;

		listeners = ((HashMap<Integer, CopyOnWriteArraySet<ListenerMarker>>)extra);
		asSet = (listeners.get(key.ordinal()));
		// Nothing is posted when no listener was ever added for the key or all were removed.
		if (asSet == null || asSet.size() == 0) {
			return;
		}
		loop = ((Handler)payload);

		// Delivery happens later on the handler's thread, not inside this call.
		loop.post(() -> notifyListeners(key, asSet, parser));
	}

	public abstract void notifyListeners(
		Enum key,
		Set listeners,
		EventParser parser
	);

	/**
	 * Adds a listener to respond to an event (defined by an EventKey).
	 */
	public boolean addListener(Enum key, ListenerMarker listener)
	{
		final int index;
		final HashMap<Integer, CopyOnWriteArraySet<ListenerMarker>> listeners;
		CopyOnWriteArraySet<ListenerMarker> listenerSet;

		checkListenerType(key, listener);

		index = key.ordinal();
		listeners = ((HashMap<Integer, CopyOnWriteArraySet<ListenerMarker>>)extra);

		if (listeners.get(index) == null)
		{
			listeners.put(
				index,
				(listenerSet = new CopyOnWriteArraySet<ListenerMarker>())
			);
		}
		else {
			listenerSet = (listeners.get(index));
		}
		// Returns false when the same listener is already registered for this key.
		return listenerSet.add(listener);
	}

	/** Removes an existing listener. */
	public boolean removeListener(Enum key, ListenerMarker listener)
	{
		final int index;
		final HashMap<Integer, CopyOnWriteArraySet<ListenerMarker>> listeners;
		CopyOnWriteArraySet<ListenerMarker> listenerSet;

		checkListenerType(key, listener);
		index = key.ordinal();
		listeners = ((HashMap<Integer, CopyOnWriteArraySet<ListenerMarker>>)extra);

		// A missing key gets an empty set here, so the removal then returns false.
		if (listeners.get(index) == null) {
			listeners.put(
				index,
				(listenerSet = new CopyOnWriteArraySet<ListenerMarker>())
			);
		}
		else {
			listenerSet = (listeners.get(index));
		}
		return listenerSet.remove(listener);
	}
}
