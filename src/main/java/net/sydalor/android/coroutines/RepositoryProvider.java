/*
 * Builds one of six repository, subscriber or debug objects from three injected suppliers, with
 * caseIndex choosing which object is built and how the suppliers' values are read. One constructor
 * takes the index as an argument, and the other three fix it at 4, 5 or 3. Every case except 3
 * constructs a new object on each call. Case 3 returns whatever the chosen supplier gives.
 */
package net.sydalor.android.coroutines;

import android.content.Context;

import com.welredor.android.config.api.model.SdkConfiguration;

import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.daggermodule.DaggerModule;
import net.sydalor.android.errors.ErrorPurger;
import net.sydalor.android.eventqueue.DebugAction;
import net.sydalor.android.events.EventUpdateCallback;
import kotlin.jvm.functions.Function0;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.maintenance.ErrorRepository;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.storage.JsonPreferenceStore;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.storage.SharedPreferencesRepository;
import net.sydalor.android.supplier.Supplier2;
import net.sydalor.android.tracking.EventSubscriber;

public final class RepositoryProvider implements Provider {
    /**
     * 0 builds MigrationDependencies, 1 EventSubscriber, 2 ErrorPurger, 3 a DebugAction choice, 4
     * SharedPreferencesRepository, and 5 or any other value JsonPreferenceStore.
     */
    public final int caseIndex;
    public final Supplier2 firstProvider;
    public final Supplier2 thirdProvider;
    public final Provider nestedProvider;

    /**
     * General constructor; the caller must give the index of the case that reads the three
     * suppliers in this role order.
     */
    public RepositoryProvider(Supplier2 firstProvider, Provider nestedProvider, Supplier2 thirdProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.nestedProvider = nestedProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0: {
                PreferenceSlot exportedUserStateRepository = (PreferenceSlot) this.firstProvider.get();
                // Both slots share one type, so passing firstProvider and nestedProvider in the
                // wrong order swaps the two repositories without any cast error.
                PreferenceSlot internalQueryStatesRepository = (PreferenceSlot) this.nestedProvider.get();
                Logger2 logger = (Logger2) this.thirdProvider.get();
                return new MigrationDependencies(exportedUserStateRepository, internalQueryStatesRepository, logger);
            }
            case 1: {
                Logger2 logger = (Logger2) this.firstProvider.get();
                io.reactivex.Observable observable = (io.reactivex.Observable) this.nestedProvider.get();
                EventUpdateCallback eventUpdateCallback = (EventUpdateCallback) this.thirdProvider.get();
                return new EventSubscriber(logger, observable, eventUpdateCallback);
            }
            case 2: {
                ErrorRepository errorRepository = (ErrorRepository) this.firstProvider.get();
                ConfigProvider configProvider = (ConfigProvider) this.nestedProvider.get();
                Function0 function = (Function0) this.thirdProvider.get();
                return new ErrorPurger(errorRepository, configProvider, function);
            }
            case 3: {
                // The flag is unboxed from nestedProvider's value, so a null there throws
                // NullPointerException before either action is touched.
                boolean useQueueing = (Boolean) this.nestedProvider.get();
                Supplier2 queueingDebugAction = this.firstProvider;
                Intrinsics.checkNotNullParameter(queueingDebugAction, "queueingDebugAction");
                Supplier2 noOpDebugAction = this.thirdProvider;
                Intrinsics.checkNotNullParameter(noOpDebugAction, "noOpDebugAction");
                DebugAction debugAction;
                // Only the chosen supplier is asked for a value: true builds the queueing action,
                // false builds the no-op one, and the other is never created.
                if (useQueueing) {
                    Object action = queueingDebugAction.get();
                    Intrinsics.checkNotNull(action);
                    debugAction = (DebugAction) action;
                } else {
                    Object action = noOpDebugAction.get();
                    Intrinsics.checkNotNull(action);
                    debugAction = (DebugAction) action;
                }
                return debugAction;
            }
            case 4: {
                String organisationId = (String) this.nestedProvider.get();
                Context context = (Context) this.firstProvider.get();
                com.squareup.moshi.d moshi = (com.squareup.moshi.d) this.thirdProvider.get();
                // All three suppliers are read before any check, so a null is reported only after
                // every get has run.
                Intrinsics.checkNotNullParameter(organisationId, "organisationId");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(moshi, "moshi");
                return new SharedPreferencesRepository(organisationId, context, moshi);
            }
            default: {
                com.squareup.moshi.d moshi = (com.squareup.moshi.d) this.firstProvider.get();
                ErrorLogger errorLogger = (ErrorLogger) this.thirdProvider.get();
                SharedPreferencesRepository sharedPreferencesRepository = (SharedPreferencesRepository) this.nestedProvider.get();
                Intrinsics.checkNotNullParameter(moshi, "moshi");
                // The error logger is checked under the name errorReporter, so that is the name a
                // null failure reports.
                Intrinsics.checkNotNullParameter(errorLogger, "errorReporter");
                Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "repositoryImpl");
                // The store is typed to SdkConfiguration and built over the
                // SharedPreferencesRepository from nestedProvider, the same type that case 4
                // produces.
                return new JsonPreferenceStore(sharedPreferencesRepository, SdkConfiguration.class, moshi, errorLogger);
            }
        }
    }

    /**
     * Fixes case 4, where nestedProvider supplies the organisation id string.
     */
    public RepositoryProvider(Provider nestedProvider, Supplier2 firstProvider, Supplier2 thirdProvider) {
        this.caseIndex = 4;
        this.nestedProvider = nestedProvider;
        this.firstProvider = firstProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Fixes case 5, the JsonPreferenceStore case, where nestedProvider gives its
     * SharedPreferencesRepository.
     */
    public RepositoryProvider(Supplier2 firstProvider, Supplier2 thirdProvider, Provider nestedProvider) {
        this.caseIndex = 5;
        this.firstProvider = firstProvider;
        this.thirdProvider = thirdProvider;
        this.nestedProvider = nestedProvider;
    }

    /**
     * The module argument is not stored; this constructor fixes case 3 and reorders the suppliers
     * into the general constructor's order.
     */
    public RepositoryProvider(DaggerModule daggerModule, Supplier2 firstProvider, Supplier2 thirdProvider, Provider nestedProvider) {
        this(firstProvider, nestedProvider, thirdProvider, 3);
    }
}
