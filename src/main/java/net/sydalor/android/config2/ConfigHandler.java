/*
 * Supplies the two callbacks that CachedConfigApi attaches to a configuration request, chosen by
 * type. Type 0 saves a received configuration under the workspace id and returns Unit. Any other
 * type acts as an error handler: it returns a Single that either emits the stored configuration or
 * re-emits the original error.
 */
package net.sydalor.android.config2;

import com.welredor.android.config.api.model.SdkConfiguration;
import com.uber.rxdogtag.p;

import io.reactivex.Single;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.sydalor.android.option.None;
import net.sydalor.android.option.Option;
import net.sydalor.android.option.Some;

import retrofit2.HttpException;

public final class ConfigHandler implements Function1 {

    public final int type;

    public final CachedConfigApi api;

    public final String workspaceId;

    public ConfigHandler(CachedConfigApi cachedConfigApi, String str, int i) {
        this.type = i;
        this.api = cachedConfigApi;
        this.workspaceId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        String workspaceId = this.workspaceId;
        CachedConfigApi cachedConfigApi = this.api;
        switch (i) {
            // The save runs directly inside the callback, so a store that throws makes the
            // callback throw.
            case 0:
                SdkConfiguration config = (SdkConfiguration) obj;
                cachedConfigApi.repository.save(config, workspaceId);
                return Unit.INSTANCE;
            default:
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                new Some(throwable);
                // I/O failures and server errors fall back to the stored configuration.
                boolean isIoError = throwable instanceof IOException;
                Option option;
                if (!isIoError) {
                    if (!(throwable instanceof HttpException)) {
                        option = None.INSTANCE;
                    } else {
                        int code = ((HttpException) throwable).code();
                        // Only codes 500 to 599 qualify. For example, 503 gives Some, while 404 or
                        // 600 give None and skip the cache.
                        if (500 > code || code >= 600) {
                            option = None.INSTANCE;
                        } else {
                            option = new Some(throwable);
                        }
                    }
                } else {
                    option = new Some(throwable);
                }
                // A qualifying error replaces the option with what p.O returns for the stored
                // entry. From here on, option describes the cache, not the error.
                if (!(option instanceof None)) {
                    if (!(option instanceof Some)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Throwable error = (Throwable) ((Some) option).value;
                    option = p.O(cachedConfigApi.repository.get(workspaceId));
                }
                if (option instanceof None) {
                    // The original throwable is emitted rather than a cache-miss error, so callers
                    // see the real failure whether or not a lookup happened.
                    return Single.error(throwable);
                }
                if (!(option instanceof Some)) {
                    throw new NoWhenBranchMatchedException();
                }
                return Single.just((SdkConfiguration) ((Some) option).value);
        }
    }
}
