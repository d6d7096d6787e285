/*
 * Contract for permission checks and version lookups by name against a Context.
 */
package net.sydalor.android.e20;

import android.content.Context;

public interface ProviderQuery {
    int checkPermission(Context context, String name, boolean hasPermission);

    int getVersion(Context context, String name);
}
