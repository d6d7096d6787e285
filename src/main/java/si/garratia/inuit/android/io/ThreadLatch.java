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
	 * Checks the flag before taking the lock, so a resume between the check and wait() can be
	 * missed and the thread then waits until the next notify.
	 */
	public void await() throws InterruptedException {
		if (!running.get()) {
			synchronized (this) {
				Logger.d("ThreadLatch - Waiting for the light");
				this.wait();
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
		if (!running.get()) {
			synchronized (this) {
				Logger.d("ThreadLatch - Waiting for the light for " + timeout);
				this.wait(timeout);
			}
		}
	}

}
