package si.garratia.inuit.android.io;

import java.util.concurrent.atomic.AtomicBoolean;

import si.garratia.inuit.android.log.Logger;

/**
 * Gate that lets worker threads block while suspended; starts running.
 */
public class ThreadLatch {

	private AtomicBoolean running;

	public ThreadLatch() {
		running = new AtomicBoolean(true);
	}

	/**
	 * Checks the flag under the lock that resume() takes, so a resume cannot fall between the
	 * check and wait(); waits until the latch runs again.
	 */
	public void await() throws InterruptedException {
		synchronized (this) {
			if (!running.get()) {
				Logger.d("ThreadLatch - Waiting for the light");
				while (!running.get()) {
					this.wait();
				}
			}
		}
	}

	public boolean isSuspended() {
		return !running.get();
	}

	/**
	 * Wakes waiters only on a real transition from suspended to running; returns false if already
	 * running.
	 */
	public synchronized boolean resume() {
		if (running.compareAndSet(false, true)) {
			notifyAll();

			return true;
		}

		return false;
	}

	public void suspend() {
		running.set(false);
	}

	/**
	 * Same as await() but the wait ends after timeout ms even without resume.
	 */
	public void await(long timeout) throws InterruptedException {
		synchronized (this) {
			if (!running.get()) {
				Logger.d("ThreadLatch - Waiting for the light for " + timeout);
				this.wait(timeout);
			}
		}
	}

}
