/*
 * Contract for reading the current user id and observing its changes.
 */
package net.sydalor.android.identification;

import io.reactivex.Observable;

public interface UserIdProvider {
    Observable observeUserId();
    String getUserId();
}
