package net.sydalor.android.di;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Adds a scalars converter to the CDN builder and builds a Retrofit instance.
 */
public final class CdnRetrofitProvider implements Provider {
    public final Provider builderProvider;

    /**
     * The networkModule argument is accepted but not kept.
     */
    public CdnRetrofitProvider(NetworkModule networkModule, Provider builderProvider) {
        this.builderProvider = builderProvider;
    }

    @Override
    public final Object get() {
        Retrofit.Builder builder = (Retrofit.Builder) this.builderProvider.get();
        Intrinsics.checkNotNullParameter(builder, "cdnRetrofitBuilder");
        // Each get adds the converter to whatever builder the provider returns. A builder that is
        // reused across calls would collect duplicate converters.
        Retrofit retrofit = builder.addConverterFactory(ScalarsConverterFactory.create()).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
        return retrofit;
    }
}
