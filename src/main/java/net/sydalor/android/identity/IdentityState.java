/*
 * Empty base for the alias states; AliasManager tells them apart by instanceof and by reference.
 */
package net.sydalor.android.identity;

public abstract class IdentityState {
}
