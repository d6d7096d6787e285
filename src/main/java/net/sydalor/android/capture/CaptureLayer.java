package net.sydalor.android.capture;

import android.graphics.Rect;
import java.util.LinkedHashMap;

/**
 * Where each card variant lies on screen, as its pager page last laid it out: the share action
 * crops the picture of the card shown from the root view with it.
 */
public final class CaptureLayer extends LinkedHashMap<Object, Rect> {
}
