/*
 * Immutable price of one product: its sku, ISO currency code and amount as a BigDecimal. The
 * constructor takes them in that order and throws on a null for any of them.
 */
package net.sydalor.android.billing;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class Price {
    public final BigDecimal amount;
    public final String currencyCode;
    public final String sku;

    public Price(String sku, String iso, BigDecimal amount) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(iso, "iso");
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.sku = sku;
        this.currencyCode = iso;
        this.amount = amount;
    }
}
