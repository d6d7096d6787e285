/*
 * Declares an unchecked exception with only a no-argument constructor and no message.
 */
package com.longtailvideo.jwplayer.a;

public final class c extends RuntimeException {
    public c() {}
}
