/*
 * Kotlin function object with two shared instances chosen by variant. Variant 0 expects an
 * HttpURLConnection, and variant 1 (or any non-zero value) expects an HttpsURLConnection. Each one
 * only casts the argument and checks that it is non-null, so the wrong type or a null throws.
 * Otherwise it does nothing with the connection and returns Unit.
 */
package net.sydalor.android.http;

import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectionCheck extends Lambda implements Function1 {
    public static final ConnectionCheck httpInstance = new ConnectionCheck(1, 0);
    public static final ConnectionCheck httpsInstance = new ConnectionCheck(1, 1);
    public final int variant;

    public ConnectionCheck(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter((HttpURLConnection) obj, "$this$null");
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((HttpsURLConnection) obj, "it");
                return Unit.INSTANCE;
        }
    }
}
