/*
 * Gives each key its own fair single-permit semaphore, so callers holding the same key run one at
 * a time while different keys don't block each other. Each entry counts its current users and is
 * dropped once all of them have released.
 */
package si.garratia.inuit.android.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class LockMap<T> {
	private static class LockEntry {
		private int count = 0;
		private Semaphore semaphore = new Semaphore(1, true);

		public void increment() {
			count++;
		}

		public void unlock() {
			semaphore.release();
		}

		public void lock() throws InterruptedException {
			semaphore.acquire();
		}

		public int decrement() {
			count--;
			return count;
		}
	}

	private Map<T, LockEntry> locks = new HashMap<T, LockEntry>();

	public void acquire(T key) throws InterruptedException {
		LockEntry entry;
		// Counting happens under the map lock, but the wait happens outside it, so a blocked
		// caller doesn't stall other keys.
		synchronized (locks) {
			entry = locks.get(key);
			if (entry == null) {
				entry = new LockEntry();
				locks.put(key, entry);
			}
			entry.increment();
		}
		entry.lock();
	}

	public void release(T key) {
		LockEntry entry;
		synchronized (locks) {
			entry = locks.get(key);
			if (entry == null) {
				throw new IllegalStateException("The lock was never acquired. Dev error? Key: " + key);
			}
			// When the count reaches zero the entry is removed, and the next acquire creates a
			// fresh one.
			if (entry.decrement() == 0) {
				// No more references to the key, it can be removed from the set
				locks.remove(key);
			}
		}
		entry.unlock();
	}
}
