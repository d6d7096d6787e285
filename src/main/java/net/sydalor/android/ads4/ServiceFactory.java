/*
 * Builds one of four objects from two provider values, chosen by kind. Each get call reads the
 * providers' current values and returns a new instance.
 */
package net.sydalor.android.ads4;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.ExecutorService;

import net.sydalor.android.ads5.AppPreferences;
import net.sydalor.android.util.StringUtils;

public final class ServiceFactory implements ValueHolder {
    public final int kind;
    public final OptionalValue firstProvider;
    public final OptionalValue secondProvider;

    public ServiceFactory(OptionalValue optionalValue, OptionalValue optionalValue2, int i) {
        this.kind = i;
        this.secondProvider = optionalValue2;
        this.firstProvider = optionalValue;
    }

    @Override
    public final Object get() {
        // Any kind other than 0, 1 or 2 falls to the default branch.
        switch (this.kind) {
            case 0:
                return new ContextPreferencesProvider((Context) this.firstProvider.value, (AppPreferences) this.secondProvider.value);
            case 1:
                ExecutorService executor = (ExecutorService) this.firstProvider.value;
                SdkSettings clock = (SdkSettings) this.secondProvider.value;
                String RELEASE = Build.VERSION.RELEASE;
                String str = Build.MODEL;
                // Capacity is the two build strings plus 30 for the fixed prefix and the "; "
                // separator, plus 1 for the closing parenthesis. With release "13" and model "AB"
                // that is 2 + 30 + 2 + 1 = 35, exactly the length of the result.
                StringBuilder sb = new StringBuilder(String.valueOf(RELEASE).length() + 30 + String.valueOf(str).length() + 1);
                StringUtils.appendAll(sb, "Mozilla/5.0 (Linux; Android ", RELEASE, "; ", str);
                sb.append(")");
                return new UserAgentClient(executor, sb.toString(), clock.getRequestOptions());
            case 2:
                return new ContextExecutorTask((Context) this.firstProvider.value, (ExecutorService) this.secondProvider.value);
            default:
                return new ContextExecutorJob((Context) this.firstProvider.value, (ExecutorService) this.secondProvider.value);
        }
    }
}
