/*
 * Final holder with one Bundle of extras, created empty for each instance.
 */
package net.sydalor.android.creators;

import android.os.Bundle;

public final class ExtrasHolder {
    public final Bundle extras = new Bundle();
}
