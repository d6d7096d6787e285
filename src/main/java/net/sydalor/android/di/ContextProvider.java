/*
 * Returns one of nine values keyed by a fixed id. Ids 2, 6 and 7 read the package name, identifier
 * and Context held by the PresenterHost. Ids 0, 1, 3 and 5 build a new object on every call, id 4
 * returns a constant version string, and any other id returns null.
 */
package net.sydalor.android.di;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.registration2.LazyValueProvider;
import net.sydalor.android.v1.PresenterHost;
import javax.inject.Provider;

public final class ContextProvider implements Provider {
    public final int providerId;
    public final PresenterHost contextHolder;

    public ContextProvider(PresenterHost presenterHost, int i) {
        this.providerId = i;
        this.contextHolder = presenterHost;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                // getClass only makes a null host throw NullPointerException; the branches that
                // use it read none of the host's data.
                this.contextHolder.getClass();
                return new LazyValueProvider(15);
            case 1:
                this.contextHolder.getClass();
                // A new result of d(1000L) is produced on each call, so separate callers do not
                // share it.
                return io.reactivex.subjects.BehaviorSubject.d(1000L);
            case 2:
                // The host's context field is cast to Context, so it must hold one or this branch
                // throws ClassCastException.
                String packageName = ((Context) this.contextHolder.context).getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                return packageName;
            case 3:
                this.contextHolder.getClass();
                return new io.reactivex.subjects.BehaviorSubject();
            case 4:
                this.contextHolder.getClass();
                return "1.13.0";
            case 5:
                this.contextHolder.getClass();
                return new LazyValueProvider(16);
            case 6:
                return (String) this.contextHolder.identifier;
            case 7:
                return (Context) this.contextHolder.context;
            default:
                this.contextHolder.getClass();
                // Unknown ids yield null rather than an error, so a wrong id shows up later as a
                // null dependency.
                return null;
        }
    }
}
