/*
 * An AnnotationProvider that holds no annotations: every lookup returns null and size reports 0,
 * whatever class is asked for.
 */
package net.sydalor.android.viafour;

import java.io.Serializable;
import java.lang.annotation.Annotation;

import net.sydalor.android.annotations.AnnotationProvider;

public final class EmptyAnnotations implements Serializable, AnnotationProvider {
    @Override
    public Annotation getAnnotation(Class cls) {
        return null;
    }

    @Override
    public int size() {
        return 0;
    }
}
