package com.longtailvideo.jwplayer.h;

/**
 * Declares no members.
 */
public final class b {
}
