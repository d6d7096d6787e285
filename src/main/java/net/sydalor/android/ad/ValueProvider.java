/*
 * Packs many no-argument Kotlin factories into one class. The id set at construction picks the
 * branch of invoke, which returns a new object, a shared static instance, a fixed message string,
 * a Compose state holder or null. Some branches create a fresh instance on every call, such as the
 * model store, the HTTP client and the Compose states. Others hand back the same static value each
 * time. Branch 1 registers ResultMapper branch 0 as the initializer for HandleHolder, which links
 * the two classes.
 */
package net.sydalor.android.ad;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import androidx.compose.runtime.CompositionLocal;
import net.sydalor.android.compose.componentContext;
import net.sydalor.android.coroutines.DefaultDispatcher;
import net.sydalor.android.coroutines.DispatcherPair;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient.Builder;
import net.sydalor.android.httputil.Durations;
import net.sydalor.android.jvm.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.layout.LayoutDefault;
import net.sydalor.android.layout.LayoutHolder;
import net.sydalor.android.layout.LayoutLocal;
import net.sydalor.android.layout.LayoutScope;
import net.sydalor.android.lifecycle.ModelStore;
import net.sydalor.android.locals.LocalDefault;
import net.sydalor.android.locals.LocalHolder;
import net.sydalor.android.screen.ScreenLocals;
import net.sydalor.android.viewmodel.FactoryBuilder;

/** Several no-argument factories in one class; {@link #id} selects which one runs. */
public final class ValueProvider implements Function0 {
    /**
     * Picks the branch of invoke; ids 0 to 28 have their own branch, and any other value,
     * negatives included, yields a random UUID string.
     */
    public final int id;

    public ValueProvider(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return new ModelStore();
            case 1:
                FactoryBuilder builder = new FactoryBuilder(1);
                ResultMapper initializer = new ResultMapper(0);
                // Registers HandleHolder's Kotlin class with ResultMapper branch 0, so the built
                // factory creates it from creation extras by way of a SavedStateHandle.
                builder.addInitializer(ClassReference.factory.getOrCreateKotlinClass(HandleHolder.class), initializer);
                return builder.build();
            case 2:
                return "Error retrieving script";
            case 3:
                return "Migration from internalQueryStatesRepository complete";
            case 4:
                return "No data to migrate for CoreEngine";
            case 5:
                return "Migration from exportedUserStateRepository complete";
            case 6:
                return "No data to migrate for NativeStateSyncEngine";
            case 7:
                return "StateSyncManager - update user";
            case 8:
                return "StateSyncManager - update session";
            case 9:
                return "Initialized engine...";
            case 10:
                return "Created engine...";
            case 11:
                // Reading the field makes sure its holder class is initialized first.
                componentContext layoutLocal = LayoutLocal.LOCAL;
                return LayoutDefault.INSTANCE;
            case 12:
                return new LayoutHolder();
            case 13:
                return new LayoutScope(0);
            case 14:
                return new com.google.gson.Gson();
            case 15:
                Builder clientBuilder = new Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                // Sets a connect timeout of 20 seconds, read and write timeouts of 25 seconds, and
                // a 30-second limit on the whole call. Each value goes through
                // Durations.checkDuration with the unit before it is set on the builder.
                clientBuilder.connectTimeout = Durations.checkDuration(20L, unit);
                clientBuilder.readTimeout = Durations.checkDuration(25L, unit);
                clientBuilder.writeTimeout = Durations.checkDuration(25L, unit);
                clientBuilder.callTimeout = Durations.checkDuration(30L, unit);
                // Builds a new client on every call from the configured builder.
                return new OkHttpClient(clientBuilder);
            case 16:
                // Starts at -1; every call returns a separate state object.
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(-1);
            case 17:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(-1);
            case 18:
                // Under structural equality, writing a value equal to the current one does not
                // count as a change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                // Same equality policy, starting from null.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 20:
                // Puts the default dispatcher in both slots.
                return new DispatcherPair(DefaultDispatcher.INSTANCE, DefaultDispatcher.INSTANCE, 1);
            case 21:
                return null;
            case 22:
                // Reading the field makes sure its holder class is initialized first.
                CompositionLocal compositionLocal = LocalHolder.LOCAL;
                return LocalDefault.DEFAULT;
            case 23:
                return "Error tracking events";
            case 24:
                return "Exception while processing events";
            case 25:
                return "SESSION: Refresh session id - user change";
            case 26:
                return "SESSION: Refresh session id - activity timeout";
            case 27:
                return "SESSION: Refresh session id - expired";
            case 28:
                // Reading the field makes sure its holder class is initialized first.
                componentContext screenLocal = ScreenLocals.LOCAL;
                // Returns null after the initialization read above.
                return null;
            default:
                // Generates a new random UUID string on every call.
                return UUID.randomUUID().toString();
        }
    }
}
