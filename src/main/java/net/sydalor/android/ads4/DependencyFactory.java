/*
 * Hands out context-derived dependencies from one AdContextHolder, with the kind fixed at
 * construction selecting what get builds or returns. Kinds 0, 3 and 4 create a new wrapper object
 * on each call. Kinds 1, 2 and 5 return a holder value or a derived string after a not-null check,
 * and any other kind, including negatives, returns the holder's stored value.
 */
package net.sydalor.android.ads4;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import net.sydalor.android.core.AdContext;
import net.sydalor.android.core.AdServices;
import net.sydalor.android.util.SystemInfo;

import java.lang.ref.WeakReference;

public final class DependencyFactory implements ValueHolder {
    public final int kind;
    public final AdContextHolder holder;

    public DependencyFactory(AdContextHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new VersionedContext(this.holder.context, this.holder.versionInfo);
            case 1:
                Context context = this.holder.context;
                Preconditions2.checkNotNull(context);
                return context;
            case 2:
                WeakReference weakReference = this.holder.weakReference;
                Preconditions2.checkNotNull(weakReference);
                return weakReference;
            case 3:
                return new ContextBoundService(this.holder.context);
            case 4:
                return new AdContext(this.holder.context, this.holder.versionInfo);
            case 5:
                SystemInfo systemInfo = AdServices.instance.systemInfo;
                VersionInfoParcel versionInfoParcel = this.holder.versionInfo;
                // The process-wide SystemInfo from AdServices builds the string from the holder's
                // context and the afma version in its VersionInfoParcel, so versionInfo must be
                // non-null here.
                String clientString = systemInfo.buildClientString(this.holder.context, versionInfoParcel.afmaVersion);
                Preconditions2.checkNotNull(clientString);
                return clientString;
            default:
                return this.holder.value;
        }
    }
}
