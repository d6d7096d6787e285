/*
 * The four directions a gesture event can report to listeners.
 */
package com.ap.ui.gestures;

public enum GestureDirection {
    LEFT, RIGHT, FORWARD, BACKWARD
}
