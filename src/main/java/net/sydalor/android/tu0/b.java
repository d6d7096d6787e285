/*
 * Declares an empty annotation that stays readable through reflection at run time.
 */
package net.sydalor.android.tu0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface b {
}
