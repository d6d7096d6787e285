package net.sydalor.android.http2;

import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.op0.b0;
import net.sydalor.android.op0.n0;
import net.sydalor.android.op0.z;
import kotlin.coroutines.CoroutineContext;
import net.sydalor.android.multimap.g;

/**
 * Narrows c() to return CoroutineContext; also exposes method, URL and attributes.
 */
public interface HttpRequest extends z, CoroutineScope {
    @Override
    CoroutineContext c();

    g getAttributes();

    b0 getMethod();

    n0 getUrl();
}
