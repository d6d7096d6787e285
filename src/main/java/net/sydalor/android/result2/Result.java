/*
 * Empty base type that ErrorResult, Loading and SuccessResult extend.
 */
package net.sydalor.android.result2;

public abstract class Result {
}
