/*
 * Acts as one of several unrelated callbacks, chosen by constructor: first and second hold
 * whatever that role needs, and each method casts them back, so a method called on an instance
 * built for another role fails with a ClassCastException or NullPointerException. create builds a
 * Repository from a context holder and a mapper provider. stopWork queues a StopWorkRunnable on a
 * task executor. lookup memoizes serializer results per class and type-argument list. onSuccess
 * and onFailure react to consent SDK responses by logging and refreshing the stored consent
 * string.
 */
package net.sydalor.android.adshield;

import android.content.Context;

import com.torvalix.app.application.MyApplication;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;

public final class ConsentHandler implements net.sydalor.android.inject.Factory, net.sydalor.android.serialization.SerializerCache, net.sydalor.android.work.WorkStopper, OTCallback {
    public final Object first;
    public final Object second;
    /**
     * Used for the consent callback role, where onSuccess expects first to be the MyApplication
     * and second the headless SDK.
     */
    public ConsentHandler(Object provider, Object delegate){
        this.first = provider;
        this.second = delegate;
    }
    public ConsentHandler(ProfileProvider provider) {
        this.first = provider;
        this.second = null;
    }
    public ConsentHandler(com.lansano.otpublishers.headless.gpp.templates.a contextHolder, javax.inject.Provider mapperProvider, net.sydalor.android.scheduling.Scheduler schedulerModule) {
        this.first = contextHolder;
        this.second = mapperProvider;
    }
    public ConsentHandler(DefaultProfileUseCase getDefaultProfileUseCase) {
        this.first = null;
        this.second = getDefaultProfileUseCase;
    }
    public ConsentHandler(androidx.work.impl.Processor processor, androidx.work.impl.utils.taskexecutor.TaskExecutor workTaskExecutor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(processor, "processor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workTaskExecutor, "workTaskExecutor");
        this.first = processor;
        this.second = workTaskExecutor;
    }
    /**
     * Pairs the serializer factory with an empty concurrent map from Java class to cache entry,
     * which is the state lookup depends on.
     */
    public ConsentHandler(kotlin.jvm.functions.Function2 mapper) {
        this.first = mapper;
        this.second = new ConcurrentHashMap<>();
    }

    @Override
    public Object create() {
        // Takes the context from the holder, asks the provider for a mapper on each call, and
        // gives the repository a new Scheduler every time.
        Context applicationContext = ((com.lansano.otpublishers.headless.gpp.templates.a) this.first).context;
        net.sydalor.android.inject.Mapper mapper = (net.sydalor.android.inject.Mapper) ((javax.inject.Provider) this.second).get();
        net.sydalor.android.scheduling.Scheduler callback = new net.sydalor.android.scheduling.Scheduler();
        return new net.sydalor.android.repository.Repository(applicationContext, mapper, callback);
    }

    public void stopWork(androidx.work.impl.StartStopToken workSpecId, int i) {
        // The stop runs on the executor's task thread instead of the caller's, with the processor,
        // the token, false and i passed to StopWorkRunnable.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        ((androidx.work.impl.utils.taskexecutor.TaskExecutor) second).executeOnTaskThread(
                new androidx.work.impl.utils.StopWorkRunnable((androidx.work.impl.Processor) first, workSpecId, false, i));
    }

    /**
     * Returns the cached serializer result for the given class and type arguments,
     * computing and storing it on the first request.
     */
    @Override
    public Object lookup(kotlin.reflect.KClass context, ArrayList args) {
        ConcurrentHashMap typeSafeMap = (ConcurrentHashMap) this.second;
        Class kClass = kotlin.jvm.JvmClassMappingKt.getJavaClass(context);
        Object cache = typeSafeMap.get(kClass);
        // The get followed by putIfAbsent keeps one entry per class even when threads race: the
        // thread that loses adopts the entry already stored.
        if (cache == null) {
            cache = new net.sydalor.android.serialization.SerializerCacheEntry();
            Object existing = typeSafeMap.putIfAbsent(kClass, cache);
            if (existing != null) {
                cache = existing;
            }
        }
        net.sydalor.android.serialization.SerializerCacheEntry entry = (net.sydalor.android.serialization.SerializerCacheEntry) cache;
        // The list of TypeKey wrappers, in argument order, is the key in the per-class serializer
        // map.
        ArrayList valueBoxes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(args, 10));
        for (kotlin.reflect.KType element : (ArrayList<kotlin.reflect.KType>) args) {
            valueBoxes.add(new net.sydalor.android.serialization.TypeKey(element));
        }
        ConcurrentHashMap cache$iv = entry.serializers;
        Object valueProducer = cache$iv.get(valueBoxes);
        if (valueProducer == null) {
            Object value;
            // A thrown error is stored as a failure result instead of propagating, so a failing
            // factory is cached too and later calls with the same key return that failure without
            // invoking the function again.
            try {
                value = (kotlinx.serialization.KSerializer) ((kotlin.jvm.functions.Function2) first).invoke(context, args);
            } catch (Throwable throwable) {
                value = kotlin.ResultKt.createFailure(throwable);
            }
            net.sydalor.android.outcome.Outcome producer = new net.sydalor.android.outcome.Outcome(value);
            // If another thread stored a result first, that result wins and this one is dropped,
            // so every caller sees the same value.
            valueProducer = cache$iv.putIfAbsent(valueBoxes, producer);
            if (valueProducer == null) {
                valueProducer = producer;
            }
        }
        // The returned value can be a serializer or a failure object, so callers must handle both.
        return ((net.sydalor.android.outcome.Outcome) valueProducer).value;
    }

    @Override
    public void onFailure(OTResponse otErrorResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otErrorResponse, "otErrorResponse");
        // Tags the logger with MyApplication before logging the failure.
        net.sydalor.android.logging.LogTree.logger.tag("MyApplication");
        otErrorResponse.toString();
        net.sydalor.android.logging.LogTree.log();
    }

    @Override
    public void onSuccess(OTResponse otSuccessResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otSuccessResponse, "otSuccessResponse");
        otSuccessResponse.getResponseData();
        net.sydalor.android.consent.ConsentStringStore consentStringStore = ((MyApplication) first).consentStringStore;
        // A store that was never set makes the helper throw UninitializedPropertyAccessException,
        // so the line that follows is never reached.
        if (consentStringStore == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("consentStringStore");
            throw null;
        }
        // Refreshes current from read() after each successful response.
        consentStringStore.current = consentStringStore.read();

        net.sydalor.android.logging.LogTree logger = net.sydalor.android.logging.LogTree.logger;
        logger.tag("MyApplication");
        net.sydalor.android.logging.LogTree.log();
        logger.tag("MyApplication");
        ((OTPublishersHeadlessSDK) second).getCurrentActiveProfile();
        net.sydalor.android.logging.LogTree.log();
    }
}
