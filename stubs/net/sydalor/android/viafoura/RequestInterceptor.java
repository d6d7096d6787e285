// Stand-in for the unserved comments SDK: the interceptor it adds after its header interceptor,
// logging each request and its answer through the SDK's logger.
package net.sydalor.android.viafoura;

import java.io.IOException;

import net.sydalor.android.viafoura3.DorvoLia;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestInterceptor implements Interceptor {
    /** The SDK's code for this interceptor. */
    public final int kind;

    public RequestInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        DorvoLia.logger.info(request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
