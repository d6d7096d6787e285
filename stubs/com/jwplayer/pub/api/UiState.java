// Stand-in for the unserved player SDK's public API: the state shown by a control group.
package com.jwplayer.pub.api;

public enum UiState {
    UNSET,
    HIDDEN,
    IDLE,
    LOADING,
    PLAYING;
}
