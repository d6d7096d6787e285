// Stand-in for the unserved comments SDK: the light and dark themes.
package com.dorvolia.src.model.local;

public enum VFTheme {
    dark,
    light
}
