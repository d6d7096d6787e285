/*
 * Abstract base for ad components, registered as a binder stub with a null string.
 */
package net.sydalor.android.ads4;

public abstract class BaseAdComponent extends BinderStub implements IAdComponent {
    public static final int DEFAULT_FLAG = 0;

    protected BaseAdComponent() {
        super(null);
    }
}
