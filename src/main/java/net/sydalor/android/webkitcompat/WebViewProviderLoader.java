/*
 * Picks the process-wide provider factory once, during class initialization. It uses a proxied
 * boundary factory when the handler loads, or IncompatibleWebViewProvider when the class is not
 * found.
 */
package net.sydalor.android.webkitcompat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import net.sydalor.android.bootstrap.InitError;
import net.sydalor.android.providers.ActionData;
import net.sydalor.android.util2.CharUtils;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {
    public static final WebViewProviderFactory factory;

    static {
        WebViewProviderFactory actionData;
        try {
            InvocationHandler delegate = InitError.loadFactoryHandler();
            actionData = new ActionData((WebViewProviderFactoryBoundaryInterface) CharUtils.newProxy(WebViewProviderFactoryBoundaryInterface.class, delegate));
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // Reflection errors fail class initialization, so later uses of this class throw
            // NoClassDefFoundError; only ClassNotFoundException selects the fallback.
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            actionData = new IncompatibleWebViewProvider();
        }
        factory = actionData;
    }
}
