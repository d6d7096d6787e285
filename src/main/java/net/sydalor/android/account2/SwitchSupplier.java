/*
 * Supplies values on demand from a single Function0 keyed by an integer. Some kinds create a new
 * object or a random value on every call, some return shared singletons, and many return constant
 * message strings. A few kinds only read a static field of a holder class and then return null, a
 * Boolean or Unit. Nothing is cached here, so a caller that needs one shared instance must keep
 * the first result itself.
 */
package net.sydalor.android.account2;

import com.torvalix.app.parselyapi.apiservice.ParselyApiService;

import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.WeakHashMap;

import net.sydalor.android.actions.ActionDefaults;
import net.sydalor.android.actions.ActionLocals;
import net.sydalor.android.dimens.Dimens;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import net.sydalor.android.display.DisplayScale;
import net.sydalor.android.environment.AppEnvironment;
import net.sydalor.android.flags.FlagValues;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient.Builder;
import net.sydalor.android.interceptors.RequestInterceptor;
import kotlin.Unit;
import net.sydalor.android.lists.ListItemLocals;
import net.sydalor.android.lists.ListLocals;
import net.sydalor.android.locals.PrimaryLocalHolder;
import net.sydalor.android.locals.SecondaryLocalHolder;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.videoplayer2.JwPlayerPoolView;
import net.sydalor.android.preferences.FontSize;
import kotlin.random.Random;
import net.sydalor.android.registry.MapRegistry;
import net.sydalor.android.registry.RegistryLocals;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import net.sydalor.android.scheduling.IoDispatcher;
import net.sydalor.android.scheduling.Resources2;
import net.sydalor.android.segments.SegmentsHolder;
import net.sydalor.android.go.ApTypographySm;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// Each kind selects the value this supplier produces.
public final class SwitchSupplier implements Function0 {
    /**
     * Set once by the constructor. Values 0 through 28 have their own case, and any other value,
     * including negatives, returns the default message.
     */
    public final int kind;

    public SwitchSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 2 both yield a fresh random UUID string on each call.
                return UUID.randomUUID().toString();
            case 1:
                return new ApTypographySm();
            case 2:
                return UUID.randomUUID().toString();
            case 3: {
                // Value is read and discarded.
                CompositionLocal local = PrimaryLocalHolder.LOCAL;
                return null;
            }
            case 4: {
                CompositionLocal local = SecondaryLocalHolder.LOCAL;
                return null;
            }
            case 5: {
                float value = Dimens.BASE_VALUE;
                return Boolean.TRUE;
            }
            case 6:
                // A new registry over an empty LinkedHashMap, which keeps entries in insertion
                // order.
                return new MapRegistry(new LinkedHashMap<>());
            case 7: {
                StaticProvidableCompositionLocal local = RegistryLocals.LOCAL;
                return null;
            }
            case 8: {
                int value = FlagValues.VALUE;
                return Boolean.TRUE;
            }
            case 9: {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Returns the shared Resources2 singleton rather than a new object.
                return Resources2.INSTANCE;
            }
            case 10: {
                CompositionLocal local = ActionLocals.LOCAL;
                return null;
            }
            case 11:
                return ActionDefaults.DEFAULT;
            case 12:
                // nextInt(2147418112) returns 0 to 2147418111, and adding 65536 shifts the range
                // to 65536 through 2147483647, which is Integer.MAX_VALUE. The sum therefore
                // cannot overflow and is never below 65536.
                return Random.Default.nextInt(2147418112) + 65536;
            case 13: {
                StaticProvidableCompositionLocal local = ListLocals.LOCAL;
                return null;
            }
            case 14: {
                StaticProvidableCompositionLocal local = ListItemLocals.LOCAL;
                return null;
            }
            case 15:
                // Kinds 15 to 21, 28 and the default return constant message strings rather than
                // objects.
                return "Failed to collect AAID identity";
            case 16:
                return "Failed to fetch AAID";
            case 17:
                return "Error while handling alias expiry";
            case 18:
                return "Error publishing alias";
            case 19:
                return "USER: not found, generating";
            case 20:
                return "USER: new user";
            case 21:
                return "Failed to collect IP identity";
            case 22: {
                WeakHashMap weakHashMap = JwPlayerPoolView.viewOwners;
                return Boolean.FALSE;
            }
            case 23: {
                WeakHashMap weakHashMap = JwPlayerPoolView.viewOwners;
                return Unit.INSTANCE;
            }
            case 24:
                // A new MutableStateFlow on each call, seeded with the small, default, large and
                // extra-large display scales in that order. Shared font-size state needs one
                // instance kept by the caller.
                return StateFlowKt.MutableStateFlow(new FontSize(Float.valueOf(DisplayScale.smallScale()),
                        Float.valueOf(DisplayScale.defaultScale()), Float.valueOf(DisplayScale.largeScale()),
                        Float.valueOf(DisplayScale.extraLargeScale())));
            case 25:
                return new SegmentsHolder();
            case 26: {
                // Builds a new Retrofit service on each call, with the base URL from
                // AppEnvironment, an OkHttp client carrying RequestInterceptor(1), and Gson for
                // JSON conversion. Retrofit rejects a base URL whose path does not end in a slash,
                // and every call also builds a separate HTTP client.
                Retrofit.Builder builderBaseUrl = new Retrofit.Builder().baseUrl(AppEnvironment.getWebBaseUrl());
                Builder clientBuilder = new Builder();
                clientBuilder.addInterceptor(new RequestInterceptor(1));
                return builderBaseUrl.client(new OkHttpClient(clientBuilder)).addConverterFactory(GsonConverterFactory.create()).build().create(ParselyApiService.class);
            }
            case 27:
                // Created with no initial value, so observers receive nothing until a value is
                // set.
                return new MutableLiveData();
            case 28:
                return "Starting Welredor v1.13.0";
            default:
                return "Error closing welredor";
        }
    }
}
