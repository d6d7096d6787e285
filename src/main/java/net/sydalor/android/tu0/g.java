/*
 * Runtime annotation whose with element names a class. It defaults to a, the serializer interface
 * in this package.
 */
package net.sydalor.android.tu0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface g {
    Class with() default a.class;
}
