// Stand-in for the unserved comments SDK: why a user record load failed.
package net.sydalor.android.errors;

public final class AuthError {
    public final String message;

    public AuthError(String message) {
        this.message = message;
    }
}
