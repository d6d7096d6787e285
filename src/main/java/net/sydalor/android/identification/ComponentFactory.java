/*
 * Builds one of five component types on each get() call, with the type chosen by caseIndex. Every
 * call pulls fresh arguments from the three stored Supplier2 instances and the Provider, so each
 * call yields a new object. The first constructor takes the index explicitly. The other two
 * constructors fix it at 2 or 4, so callers need not pass a number. Which stored source feeds
 * which constructor parameter differs from case to case, so changing a component's constructor
 * means updating its branch here.
 */
package net.sydalor.android.identification;

import android.content.Context;

import com.welredor.android.internal.errorreporting.api.ErrorsApi;
import com.welredor.android.state.api.QueryStateApi;
import com.squareup.moshi.JsonAdapter;

import io.reactivex.subjects.BehaviorSubject;

import net.sydalor.android.bridge.ErrorSyncWorker;
import net.sydalor.android.coroutines.DispatcherProvider;
import net.sydalor.android.coroutines.DispatcherProviderSupplier;
import net.sydalor.android.coroutines.SingletonProvider;
import kotlin.jvm.functions.Function0;
import javax.inject.Provider;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.maintenance.ErrorRepository;
import net.sydalor.android.network2.ConnectivityProvider;
import net.sydalor.android.network2.HttpErrorReporter;
import net.sydalor.android.network2.NetworkSource;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.state2.LegacyStateMigrator;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.supplier.Supplier2;

public final class ComponentFactory implements Provider {
    // Selects which component get() builds
    public final int caseIndex;
    /**
     * First argument source. Which constructor parameter it fills depends on caseIndex.
     */
    public final Supplier2 supplier1;
    public final Supplier2 supplier2;
    public final Supplier2 supplier3;
    /**
     * Supplies the PreferenceSlot, ErrorsApi, BehaviorSubject, JsonAdapter or PreferenceSlot
     * argument, depending on the case.
     */
    public final Provider provider;

    /**
     * Parameter order differs from the order of the stored fields: the Provider comes second and
     * the index last.
     */
    public ComponentFactory(Supplier2 supplier1, Provider provider, Supplier2 supplier2, Supplier2 supplier3, int i) {
        this.caseIndex = i;
        this.supplier1 = supplier1;
        this.provider = provider;
        this.supplier2 = supplier2;
        this.supplier3 = supplier3;
    }

    @Override
    public final Object get() {
        // Each value is cast to the constructor's parameter type, so a source that yields the
        // wrong type fails with ClassCastException here, not at injection time.
        switch (this.caseIndex) {
            case 0:
                return new UserIdManager(
                        (UserIdProviderImpl) this.supplier1.get(),
                        (PreferenceSlot) this.provider.get(),
                        (Logger2) this.supplier2.get(),
                        (Function0) this.supplier3.get());
            case 1:
                return new ErrorSyncWorker(
                        (ErrorRepository) this.supplier1.get(),
                        (ErrorsApi) this.provider.get(),
                        (NetworkSource) this.supplier2.get(),
                        (Logger2) this.supplier3.get());
            case 2:
                return new ConnectivityProvider(
                        (Context) this.supplier1.get(),
                        (ErrorLogger) this.supplier2.get(),
                        (Function0) this.supplier3.get(),
                        (BehaviorSubject) this.provider.get());
            case 3:
                return new HttpErrorReporter(
                        (ConnectivityProvider) this.supplier1.get(),
                        (JsonAdapter) this.provider.get(),
                        (Logger2) this.supplier2.get(),
                        (ErrorLogger) this.supplier3.get());
            // Reached for every caseIndex other than 0 to 3, including 4 as set by the third
            // constructor.
            default:
                return new LegacyStateMigrator(
                        (PreferenceSlot) this.provider.get(),
                        (DispatcherProvider) this.supplier1.get(),
                        (QueryStateApi) this.supplier2.get(),
                        (NetworkSource) this.supplier3.get());
        }
    }

    /**
     * Fixes caseIndex at 2, so get() builds a ConnectivityProvider; the SingletonProvider fills
     * the Function0 slot through supplier3.
     */
    public ComponentFactory(Supplier2 supplier1, Supplier2 supplier2, SingletonProvider supplier3, Provider provider) {
        this.caseIndex = 2;
        this.supplier1 = supplier1;
        this.supplier2 = supplier2;
        this.supplier3 = supplier3;
        this.provider = provider;
    }

    /**
     * Fixes caseIndex at 4, which falls into the default branch and builds a LegacyStateMigrator
     * with the Provider's value as its PreferenceSlot.
     */
    public ComponentFactory(Provider provider, DispatcherProviderSupplier supplier1, Supplier2 supplier2, Supplier2 supplier3) {
        this.caseIndex = 4;
        this.provider = provider;
        this.supplier1 = supplier1;
        this.supplier2 = supplier2;
        this.supplier3 = supplier3;
    }
}
