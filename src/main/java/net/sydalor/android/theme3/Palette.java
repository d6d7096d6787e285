/*
 * Defines a fixed set of color constants as static final long fields, each filled once in the
 * static initializer. Most are filled by passing a long literal to ColorValues.ofLong. Three come
 * from ColorValues.ofInt and two from ColorFilter2. The Copy fields and a few others reuse a value
 * computed earlier, so fields built from the same literal or source end up with the same value.
 * Other code reads these fields directly, and nothing can change them after class initialization.
 */
package net.sydalor.android.theme3;

import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.graphics.ColorValues;

public abstract class Palette {

	/**
	 * These are blank finals: each must be assigned exactly once in the static block below.
	 */
	public static final long colorF4F4F4;
	public static final long colorF2F2F2;
	public static final long colorEFEFEF;
	public static final long colorE6E6E7;
	public static final long colorC4C4C4;
	public static final long colorA8A8A9;
	public static final long color666666;
	public static final long color515151;
	public static final long color3A3A3A;
	public static final long color191919;
	/**
	 * colorTransparent and colorNone are built the same way, from ofInt(0).
	 */
	public static final long colorTransparent;
	/**
	 * Taken from ColorFilter2 rather than built here, so these two follow whatever that class
	 * holds.
	 */
	public static final long colorFilterPrimary;
	public static final long colorFilterSecondary;
	public static final long colorCCFFFFFF;
	public static final long colorCC000000;
	public static final long colorDA1026;
	/**
	 * colorDA1026, its Second and Third variants, and colorDA1026Fourth through valueDA1026 are
	 * all built from the same literal.
	 */
	public static final long colorDA1026Second;
	public static final long colorDA1026Third;
	public static final long color0042A9;
	public static final long color00945A;
	public static final long colorFF5C58;
	public static final long colorFF5C58Second;
	public static final long color8BC4FA;
	public static final long colorDEFFC4;
	public static final long color191919Second;
	public static final long colorC4C4C4Second;
	public static final long colorE6E6E7Second;
	public static final long color515151Copy;
	public static final long colorFFFFFF;
	public static final long colorA8A8A9Second;
	public static final long color515151Second;
	public static final long colorF2F2F2Copy;
	public static final long colorDA1026Fourth;
	public static final long colorNone;
	/**
	 * colorShadow is the only field built with ofInt from a non-zero value.
	 */
	public static final long colorShadow;
	public static final long colorEA3A2D;
	public static final long colorCCCCCC;
	public static final long color333333;
	public static final long color333333Copy;
	public static final long colorCCCCCCCopy;
	public static final long color222222;
	public static final long color306CF6;
	public static final long colorFilterPrimaryCopy;
	public static final long color00E253;
	public static final long color666666Copy;
	public static final long colorAAAAAA;
	public static final long colorDDDDDD;
	public static final long color1D1D1D;

	static {
		colorF4F4F4 = ColorValues.ofLong(4294243572L);
		colorF2F2F2 = ColorValues.ofLong(4294111986L);
		colorEFEFEF = ColorValues.ofLong(4293914607L);
		colorE6E6E7 = ColorValues.ofLong(4293322471L);
		colorC4C4C4 = ColorValues.ofLong(4291085508L);
		colorA8A8A9 = ColorValues.ofLong(4289243305L);
		color666666 = ColorValues.ofLong(4284900966L);
		color515151 = ColorValues.ofLong(4283519313L);
		color3A3A3A = ColorValues.ofLong(4282006074L);
		color191919 = ColorValues.ofLong(4279834905L);
		colorTransparent = ColorValues.ofInt(0);
		// Reading ColorFilter2's fields here makes that class initialize first if it has not
		// already.
		colorFilterPrimary = ColorFilter2.colorFilterPrimary;
		colorFilterSecondary = ColorFilter2.colorFilterSecondary;
		colorCCFFFFFF = ColorValues.ofLong(3439329279L);
		colorCC000000 = ColorValues.ofLong(3422552064L);
		colorDA1026 = ColorValues.ofLong(4292481062L);
		colorDA1026Second = ColorValues.ofLong(4292481062L);
		colorDA1026Third = ColorValues.ofLong(4292481062L);

		// Several values are computed here without being kept.
		ColorValues.ofLong(4284900966L);
		ColorValues.ofLong(4294111986L);
		color0042A9 = ColorValues.ofLong(4278207145L);
		ColorValues.ofLong(4294967295L);
		ColorValues.ofLong(4294111986L);
		ColorValues.ofLong(4279834905L);
		ColorValues.ofLong(4289243305L);
		ColorValues.ofLong(4284900966L);
		ColorValues.ofLong(4293914607L);
		color00945A = ColorValues.ofLong(4278228058L);
		ColorValues.ofLong(4288692236L);
		colorFF5C58 = ColorValues.ofLong(4294925400L);
		colorFF5C58Second = ColorValues.ofLong(4294925400L);
		ColorValues.ofLong(4294925400L);
		ColorValues.ofLong(4293914607L);
		ColorValues.ofLong(4294111986L);
		color8BC4FA = ColorValues.ofLong(4287350010L);
		ColorValues.ofLong(4294967295L);
		ColorValues.ofLong(4294111986L);
		ColorValues.ofLong(4294967295L);
		ColorValues.ofLong(4291085508L);
		ColorValues.ofLong(4294111986L);
		ColorValues.ofLong(4293914607L);
		colorDEFFC4 = ColorValues.ofLong(4292804548L);
		ColorValues.ofLong(4294945836L);
		ColorValues.ofLong(4294964464L);
		// Kept in a local and assigned to colorDA1026Fourth near the end of the block.
		long valueDA1026 = ColorValues.ofLong(4292481062L);
		ColorValues.ofLong(4292481062L);
		ColorValues.ofLong(4294953670L);
		ColorValues.ofLong(4292931839L);
		ColorValues.ofLong(4278223329L);
		ColorValues.ofLong(4278207145L);
		ColorValues.ofLong(4292931839L);
		ColorValues.ofLong(4294245870L);
		ColorValues.ofLong(4278228058L);
		ColorValues.ofLong(4278212412L);
		ColorValues.ofLong(4294245870L);
		ColorValues.ofLong(4292804548L);
		ColorValues.ofLong(4294966506L);
		ColorValues.ofLong(4294693382L);
		ColorValues.ofLong(4291663872L);
		ColorValues.ofLong(4294835688L);
		ColorValues.ofLong(4294907928L);
		color191919Second = ColorValues.ofLong(4279834905L);
		colorC4C4C4Second = ColorValues.ofLong(4291085508L);
		ColorValues.ofLong(4293322471L);
		ColorValues.ofLong(4293914607L);
		colorE6E6E7Second = ColorValues.ofLong(4293322471L);
		ColorValues.ofLong(4294907928L);
		ColorValues.ofLong(4279834905L);
		ColorValues.ofLong(4294967295L);
		ColorValues.ofLong(4294111986L);
		ColorValues.ofLong(4279834905L);
		ColorValues.ofLong(4282006074L);
		ColorValues.ofLong(4294907928L);
		ColorValues.ofLong(4283519313L);
		ColorValues.ofLong(4294111986L);
		ColorValues.ofLong(4279834905L);
		ColorValues.ofLong(4289243305L);
		// Copy fields are plain assignments of a field set earlier in this block, so each must
		// stay below the field it copies. Moving one above would read an unassigned final and fail
		// to compile.
		color515151Copy = color515151;
		ColorValues.ofLong(4294111986L);
		ColorValues.ofLong(4294907928L);
		colorFFFFFF = ColorValues.ofLong(4294967295L);
		colorA8A8A9Second = ColorValues.ofLong(4289243305L);
		ColorValues.ofLong(4283519313L);
		ColorValues.ofLong(4282006074L);
		color515151Second = ColorValues.ofLong(4283519313L);
		ColorValues.ofLong(4294907928L);
		ColorValues.ofLong(4294111986L);
		ColorValues.ofLong(4279834905L);
		ColorValues.ofLong(4279834905L);
		ColorValues.ofLong(4279834905L);
		ColorValues.ofLong(4282006074L);
		ColorValues.ofLong(4294907928L);
		ColorValues.ofLong(4293914607L);
		ColorValues.ofLong(4294111986L);
		ColorValues.ofLong(4294111986L);
		ColorValues.ofLong(4293322471L);
		colorF2F2F2Copy = colorF2F2F2;
		ColorValues.ofLong(4294111986L);
		ColorValues.ofLong(4294907928L);
		colorDA1026Fourth = valueDA1026;
		colorNone = ColorValues.ofInt(0);
		colorShadow = ColorValues.ofInt(855638016);
		ColorValues.ofLong(4288124823L);
		ColorValues.ofLong(4291559424L);
		// These three are computed into locals first and assigned to their fields only after
		// colorEA3A2D. The Copy fields that follow depend on those assignments having run.
		long valueCCCCCC = ColorValues.ofLong(4291611852L);
		long value333333 = ColorValues.ofLong(4281545523L);
		long value222222 = ColorValues.ofLong(4280427042L);
		colorEA3A2D = ColorValues.ofLong(4293540397L);
		colorCCCCCC = valueCCCCCC;
		color333333 = value333333;
		color333333Copy = color333333;
		colorCCCCCCCopy = colorCCCCCC;
		color222222 = value222222;
		ColorValues.ofLong(4294914606L);
		color306CF6 = ColorValues.ofLong(4281363702L);
		// Reuses the value already taken from ColorFilter2 instead of reading that class again.
		colorFilterPrimaryCopy = colorFilterPrimary;
		color00E253 = ColorValues.ofLong(4278248019L);
		color666666Copy = color666666;
		colorAAAAAA = ColorValues.ofLong(4289374890L);
		colorDDDDDD = ColorValues.ofLong(4292730333L);
		// Last field assigned; once this block finishes, every field above holds its value.
		color1D1D1D = ColorValues.ofLong(4280098077L);
	}
}
