/*
 * Empty base type that Idle and OtherFailure extend to describe a state.
 */
package net.sydalor.android.errors;

public abstract class DataState {
}
