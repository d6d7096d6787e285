/*
 * Holds four Provider factories in one class, selected by kind. Kind 0 builds a CoreEngine from a
 * Moshi supplier and the ContextHolder produced by another CoreEngineProvider. Kind 1 builds that
 * ContextHolder, wiring in Moshi adapters, Gson, the request factory and the logger. Kind 2 builds
 * a SharedPreferencesRepository. Any other kind asks an AbTestGate whether to delegate to a
 * CoreEngine provider or to an AudienceSyncProvider. The three fields play different roles per
 * kind, so the casts in get only hold when an instance comes from the constructor that matches its
 * kind.
 */
package net.sydalor.android.engine;

import android.content.Context;

import com.google.gson.Gson;
import com.welredor.android.core.ExportedQueryState;
import com.welredor.android.core.ExportedUserState;
import com.welredor.android.engine.model.Event;
import com.welredor.android.rhinoengine.data.Effects;
import com.squareup.moshi.Moshi;

import java.util.List;
import java.util.Map;

import net.sydalor.android.audiencesync.AudienceSyncProvider;
import net.sydalor.android.coroutines.AbTestGate;
import net.sydalor.android.coroutines.SessionRepository;
import javax.inject.Provider;
import net.sydalor.android.di.NetworkModule;
import net.sydalor.android.parsing.CookieParser;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.proto.ContextHolder;
import net.sydalor.android.queryengine.QueryState;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.segmentation.RequestFactory;
import net.sydalor.android.storage.SharedPreferencesRepository;
import net.sydalor.android.supplier.Supplier2;
import net.sydalor.android.tracking.DependencyProvider;

public final class CoreEngineProvider implements Provider {
    /**
     * Selects the branch in get. It is fixed at construction.
     */
    public final int kind;
    public final Object thirdProvider;
    public final Supplier2 firstProvider;
    public final Supplier2 secondProvider;

    /**
     * Kind 0 layout. adapterProvider is expected to be a kind 1 instance, whose get returns the
     * ContextHolder the engine needs.
     */
    public CoreEngineProvider(Supplier2 moshiSupplier, Supplier2 emptySupplier, CoreEngineProvider adapterProvider) {

        this.kind = 0;
        this.firstProvider = moshiSupplier;
        this.secondProvider = emptySupplier;
        this.thirdProvider = adapterProvider;
    }

    /**
     * Used for kind 1 and for the default branch. For kind 1, provider supplies Moshi,
     * otherProvider supplies the RequestFactory and supplier supplies the logger. For the default
     * branch, they are the engine provider, the AudienceSyncProvider and the AbTestGate supplier.
     * n must not be 0 or 2, whose branches expect the field layout of the other constructors.
     */
    public CoreEngineProvider(Provider provider, Provider otherProvider, Supplier2 supplier, int n) {

        this.kind = n;
        this.secondProvider = provider;
        this.thirdProvider = otherProvider;
        this.firstProvider = supplier;
    }

    /**
     * Kind 2 layout: the module supplies the preferences name, and the two suppliers give the
     * Context and Moshi.
     */
    public CoreEngineProvider(NetworkModule networkModule, Supplier2 contextSupplier, Supplier2 moshiSupplier) {

        this.kind = 2;
        this.thirdProvider = networkModule;
        this.firstProvider = contextSupplier;
        this.secondProvider = moshiSupplier;
    }


    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Moshi moshi = (Moshi) this.firstProvider.get();
                // the second dependency must supply null here
                if (this.secondProvider.get() != null) {
                    throw new ClassCastException();
                }
                // Each call builds a new ContextHolder as well, so two engines never share one.
                ContextHolder contextHolder = (ContextHolder) ((CoreEngineProvider) this.thirdProvider).get();
                return new CoreEngine(moshi, contextHolder);
            }
            case 1: {

                Moshi moshi = (Moshi) ((Provider) this.secondProvider).get();

                RequestFactory segmentationResultHelper = (RequestFactory) ((DependencyProvider)this.thirdProvider).get();

                Logger2 logger2 = (Logger2) firstProvider.get();

                Intrinsics.checkNotNullParameter(moshi, "moshi");
                Intrinsics.checkNotNullParameter(segmentationResultHelper, "segmentationResultHelper");
                Intrinsics.checkNotNullParameter(logger2, "logger");

                // CoreEngine casts requestFactory, logger, thirdPartyAdapter, gson and
                // effectsAdapter from this holder, so all of them have to be filled before it is
                // returned.
                ContextHolder contextAdapter = new ContextHolder(0);
                contextAdapter.requestFactory = segmentationResultHelper;
                contextAdapter.logger = logger2;
                // Map<String, List> matches the map that CoreEngine.updateThirdPartyData
                // serializes.
                contextAdapter.thirdPartyAdapter = moshi.adapter(
                    CookieParser.parameterizedType(
                        Map.class,
                        String.class,
                        List.class
                    ));
                contextAdapter.gson = new Gson();
                contextAdapter.effectsAdapter = moshi.adapter(Effects.class);
                contextAdapter.eventAdapter = moshi.adapter(Event.class);
                contextAdapter.queryStatesAdapter = moshi.adapter(
                    CookieParser.parameterizedType(
                        Map.class,
                        String.class,
                        ExportedQueryState.class
                    ));
                contextAdapter.userStateAdapter = moshi.adapter(ExportedUserState.class);
                contextAdapter.errorsStateAdapter = moshi.adapter(
                    CookieParser.parameterizedType(
                        Map.class,
                        String.class,
                        QueryState.class
                    ));
                return contextAdapter;
            }
            case 2: {
                NetworkModule provideSharedPreferencesRepository = (NetworkModule) this.thirdProvider;
                Context context = (Context) this.firstProvider.get();
                Moshi moshi = (Moshi) this.secondProvider.get();

                provideSharedPreferencesRepository.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(moshi, "moshi");

                String preferencesName = provideSharedPreferencesRepository.preferencesName;

                return new SharedPreferencesRepository(preferencesName, context, moshi);
            }
            default: {
                CoreEngineProvider coreEngineProvider = (CoreEngineProvider) this.secondProvider;
                AudienceSyncProvider audienceSyncProvider = (AudienceSyncProvider) this.thirdProvider;

                // The gate is read on every get, so repeated calls can return different
                // implementations if isEnabled changes.
                AbTestGate coreEngineAbTestGenerator = (AbTestGate) this.firstProvider.get();
                Intrinsics.checkNotNullParameter(coreEngineAbTestGenerator, "coreEngineAbTestGenerator");


                return coreEngineAbTestGenerator.isEnabled()
                    ? (SessionRepository) coreEngineProvider.get()
                    : (SessionRepository) audienceSyncProvider.get();
            }
        }

    }
}
