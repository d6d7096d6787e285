// Stand-in for the unserved player SDK's public API: the message keys of player errors.
package com.jwplayer.pub.api.errors;

public enum ExceptionKey {
    badConnection,
    cantLoadPlayer,
    cantPlayVideo,
    liveStreamDown,
    protectedContent,
    technicalError;
}
