/*
 * Empty interface: implementers gain this type but no required methods.
 */
package net.sydalor.android.billing;

public interface PurchaseSource {
}
