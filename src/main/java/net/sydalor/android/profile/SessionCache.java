/*
 * Serializable map of session ids keyed by domain-group URL. The changed flag is not saved.
 */
package net.sydalor.android.profile;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionCache implements Serializable {
    public transient boolean changed;
    public final ConcurrentHashMap sessionIds = new ConcurrentHashMap();
}
