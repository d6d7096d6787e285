/*
 * Declares an empty final class that has no fields or methods.
 */
package com.google.android.gms.identitycredentials;

public final class a {
}
