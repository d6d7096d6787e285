/*
 * Contract for a timer fed time values, with pause and resume.
 */
package net.sydalor.android.session;

public interface SessionTimer {
	void tick(long time);

	void pause();

	void resume();
}
