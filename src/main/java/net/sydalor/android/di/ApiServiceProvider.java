/*
 * Acts as a javax.inject Provider that turns one supplied Retrofit instance into one of four API
 * service interfaces, picked by the integer fixed at construction. Each get call pulls a Retrofit
 * from the supplier and asks it to create the chosen interface. Ids 0, 1 and 2 pick the errors,
 * event and identify APIs, and every other id falls to the query-state API.
 */
package net.sydalor.android.di;

import com.welredor.android.event.api.EventApi;
import com.welredor.android.identify.api.IdentifyApi;
import com.welredor.android.internal.errorreporting.api.ErrorsApi;
import com.welredor.android.state.api.QueryStateApi;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.supplier.Supplier2;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceProvider implements Provider {
    /**
     * Selects the branch in get. Values outside 0 to 2, negatives included, are not rejected and
     * all reach the default branch, so a mistyped id yields the query-state API without any error.
     */
    public final int serviceId;
    public final NetworkModule networkModule;
    public final Supplier2 retrofitSupplier;

    public ApiServiceProvider(NetworkModule networkModule, Supplier2 retrofitSupplier, int i) {
        this.serviceId = i;
        this.networkModule = networkModule;
        this.retrofitSupplier = retrofitSupplier;
    }

    @Override
    public final Object get() {
        switch (this.serviceId) {
            case 0:
                // The supplier is read on every get, not once at construction, so two calls can
                // see different Retrofit instances if the supplier does not cache.
                Retrofit errorsRetrofit = (Retrofit) this.retrofitSupplier.get();
                // The module adds no data to the result. This call only makes a null module throw
                // NullPointerException before the Retrofit is used.
                this.networkModule.getClass();
                // Throws if the supplier returned null, naming apiRetrofit in the message, before
                // create is reached; the same check repeats in each branch.
                Intrinsics.checkNotNullParameter(errorsRetrofit, "apiRetrofit");
                Object errorsApi = errorsRetrofit.create(ErrorsApi.class);
                Intrinsics.checkNotNullExpressionValue(errorsApi, "create(...)");
                return (ErrorsApi) errorsApi;
            case 1:
                Retrofit eventRetrofit = (Retrofit) this.retrofitSupplier.get();
                this.networkModule.getClass();
                Intrinsics.checkNotNullParameter(eventRetrofit, "apiRetrofit");
                Object eventApi = eventRetrofit.create(EventApi.class);
                Intrinsics.checkNotNullExpressionValue(eventApi, "create(...)");
                return (EventApi) eventApi;
            case 2:
                Retrofit identifyRetrofit = (Retrofit) this.retrofitSupplier.get();
                this.networkModule.getClass();
                Intrinsics.checkNotNullParameter(identifyRetrofit, "apiRetrofit");
                Object identifyApi = identifyRetrofit.create(IdentifyApi.class);
                Intrinsics.checkNotNullExpressionValue(identifyApi, "create(...)");
                return (IdentifyApi) identifyApi;
            default:
                Retrofit queryStateRetrofit = (Retrofit) this.retrofitSupplier.get();
                this.networkModule.getClass();
                Intrinsics.checkNotNullParameter(queryStateRetrofit, "apiRetrofit");
                Object queryStateApi = queryStateRetrofit.create(QueryStateApi.class);
                Intrinsics.checkNotNullExpressionValue(queryStateApi, "create(...)");
                return (QueryStateApi) queryStateApi;
        }
    }
}
