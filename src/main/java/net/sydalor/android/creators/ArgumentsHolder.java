package net.sydalor.android.creators;

import android.os.Bundle;

/**
 * Holds a {@link Bundle} of extras.
 */
public final class ArgumentsHolder {
    // The bundle holding the extras, initialized with a new empty Bundle
    public final Bundle extras = new Bundle();

}
