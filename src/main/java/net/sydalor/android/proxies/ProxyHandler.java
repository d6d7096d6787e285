package net.sydalor.android.proxies;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function1;

/**
 * Backs a dynamic Consumer proxy: its accept(value) hands the value to [consumer]; equals,
 * hashCode and toString answer for the proxy itself.
 */
public class ProxyHandler implements InvocationHandler {
    public final Object clazz;
    public final Function1 consumer;

    public ProxyHandler(Object clazz, Function1 consumer) {
        this.clazz = clazz;
        this.consumer = consumer;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("accept") && args != null && args.length == 1) {
            consumer.invoke(args[0]);
            return null;
        }
        if (name.equals("equals") && args != null && args.length == 1) {
            return proxy == args[0];
        }
        if (name.equals("hashCode") && args == null) {
            return System.identityHashCode(proxy);
        }
        if (name.equals("toString") && args == null) {
            return "Consumer proxy for " + clazz;
        }
        throw new UnsupportedOperationException("Unexpected method call object:" + proxy + ", method: " + method + ", args: " + java.util.Arrays.toString(args));
    }
}
