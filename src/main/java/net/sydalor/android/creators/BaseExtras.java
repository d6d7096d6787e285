/*
 * Abstract base that gives each subclass its own empty Bundle of extras.
 */
package net.sydalor.android.creators;

import android.os.Bundle;

@SuppressWarnings("unused")
public abstract class BaseExtras {
    public final Bundle extras = new Bundle();
}
