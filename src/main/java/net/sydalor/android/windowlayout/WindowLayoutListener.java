package net.sydalor.android.windowlayout;

import java.lang.reflect.Method;

/**
 * A window-layout listener that was added to the window extensions; [dispose] removes the same
 * consumer again through the extensions' remove method.
 */
public class WindowLayoutListener {
    public final Method removeMethod;
    public final Object extensions;
    public final Object consumer;

    public WindowLayoutListener(Method removeMethod, Object extensions, Object consumer) {
        this.removeMethod = removeMethod;
        this.extensions = extensions;
        this.consumer = consumer;
    }

    public void dispose() {
        try {
            removeMethod.invoke(extensions, consumer);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
