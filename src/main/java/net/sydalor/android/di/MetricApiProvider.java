/*
 * Supplies one of three objects by a fixed id, all taken from one supplier whose type must match
 * that id. Id 1 treats the supplier as a Retrofit and creates the metrics API. Every other id
 * treats it as a PreferenceAdapterFactory and wraps a new PreferencesStore in a StoredValue keyed
 * deviceId (id 0) or userId. A provider built with the wrong supplier for its id fails with
 * ClassCastException in get.
 */
package net.sydalor.android.di;

import com.welredor.android.metrics.api.MetricApi;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.coroutine2.StoredValue;
import net.sydalor.android.storage.PreferenceAdapterFactory;
import net.sydalor.android.storage.PreferencesStore;
import net.sydalor.android.supplier.Supplier2;
import net.sydalor.android.v1.PresenterHost;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class MetricApiProvider implements Provider {
    public final int providerId;
    public final PresenterHost presenterHost;
    public final Supplier2 supplier;

    public MetricApiProvider(PresenterHost presenterHost, Supplier2 supplier, int i) {
        this.providerId = i;
        this.presenterHost = presenterHost;
        this.supplier = supplier;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                PreferenceAdapterFactory deviceIdFactory = (PreferenceAdapterFactory) this.supplier.get();
                this.presenterHost.getClass();
                Intrinsics.checkNotNullParameter(deviceIdFactory, "factory");
                // A new PreferencesStore and StoredValue are built on each call. The key string is
                // the only thing that differs from the userId branch.
                return new StoredValue("deviceId", new PreferencesStore(deviceIdFactory));
            case 1:
                Retrofit retrofit = (Retrofit) this.supplier.get();
                this.presenterHost.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "apiRetrofit");
                // Retrofit.create builds a new proxy on every call, so repeated get calls return
                // distinct but equivalent API objects.
                Object metricApi = retrofit.create(MetricApi.class);
                Intrinsics.checkNotNullExpressionValue(metricApi, "create(...)");
                return (MetricApi) metricApi;
            default:
                PreferenceAdapterFactory userIdFactory = (PreferenceAdapterFactory) this.supplier.get();
                this.presenterHost.getClass();
                Intrinsics.checkNotNullParameter(userIdFactory, "factory");
                return new StoredValue("userId", new PreferencesStore(userIdFactory));
        }
    }
}
