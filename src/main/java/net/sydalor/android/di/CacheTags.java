/*
 * Holds eight shared SingletonProvider instances, created once when the class loads. They carry
 * the tags 7 through 11 and 18 through 20, so every reference to one field sees the same instance,
 * and what each tag selects is decided inside SingletonProvider.
 */
package net.sydalor.android.di;

import net.sydalor.android.coroutines.SingletonProvider;

public abstract class CacheTags {
    public static final SingletonProvider tagSeven = new SingletonProvider(7);
    public static final SingletonProvider tagEight = new SingletonProvider(8);
    public static final SingletonProvider tagNine = new SingletonProvider(9);
    public static final SingletonProvider tagTen = new SingletonProvider(10);
    public static final SingletonProvider tagEleven = new SingletonProvider(11);
    public static final SingletonProvider tagEighteen = new SingletonProvider(18);
    public static final SingletonProvider tagNineteen = new SingletonProvider(19);
    public static final SingletonProvider tagTwenty = new SingletonProvider(20);
}
