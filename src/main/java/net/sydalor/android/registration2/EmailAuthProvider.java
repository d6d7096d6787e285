/*
 * Abstract email-based AuthProvider subtype that declares a kind constant of 0.
 */
package net.sydalor.android.registration2;

public abstract class EmailAuthProvider extends AuthProvider {
    public static final int KIND = 0;
}
