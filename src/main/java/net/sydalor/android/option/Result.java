package net.sydalor.android.option;

/**
 * An empty abstract base that Failure extends.
 */
public abstract class Result<T extends Object> {

}
