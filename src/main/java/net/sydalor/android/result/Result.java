/*
 * Abstract base with no members, extended here by SuccessResult.
 */
package net.sydalor.android.result;

public abstract class Result {
}
