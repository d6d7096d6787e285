package net.sydalor.android.webkitcompat;

import net.sydalor.android.logging.Logger2;

public abstract class WebkitConverterHolder {
    /**
     * Built on first access to this class, which forces WebViewProviderLoader to initialize first.
     */
    public static final Logger2 converter = new Logger2(WebViewProviderLoader.factory.getWebkitToCompatConverter(), 15);
}
