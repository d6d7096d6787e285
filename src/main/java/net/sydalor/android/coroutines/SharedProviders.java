/*
 * Holds one SingletonProvider for case 0, whose get creates a new SubjectHolder on each call.
 */
package net.sydalor.android.coroutines;

public abstract class SharedProviders {
    public static final SingletonProvider subjectHolderProvider = new SingletonProvider(0);
}
