/*
 * Maps each EngineType ordinal to a small switch index (Core to 1, Legacy to 2, any other constant
 * 0). A constant missing at run time is skipped through the NoSuchFieldError catches.
 */
package net.sydalor.android.coroutines;

import com.welredor.android.engine.EngineType;

public abstract class EngineTypeMap {
	public static final int[] $SwitchMap$com$welredor$android$engine$EngineType;

	static {
		int[] table = new int[EngineType.values().length];
		try {
			table[EngineType.Core.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			table[EngineType.Legacy.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$welredor$android$engine$EngineType = table;
	}
}
