package net.sydalor.android.user2;

import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.donation.OneSignalIdCallback;
import kotlin.Unit;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.notification4.SharedState;
import net.sydalor.android.properties2.PropertiesModel;
import net.sydalor.android.sdk.SdkAccess;
import net.sydalor.android.onesignal2.CurrentIdentity;
import net.sydalor.android.onesignal2.OneSignalIdentity;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

/**
 * One-argument listener, as super(1) declares, run when the shared user state changes.
 */
public final class UserStateObserver extends Lambda implements Function1 {
    public final OneSignalIdentity userState;

    public UserStateObserver(OneSignalIdentity userState) {
        super(1);
        this.userState = userState;
    }

    @Override
    public final Object invoke(Object state) {
        try {
            Intrinsics.checkNotNullParameter((SharedState) state, "it");
            Object[] args = new Object[4];
            args[0] = "[OneSignal]";
            OneSignalIdentity current = new CurrentIdentity(this.userState).current;
            String onesignalId = current.onesignalId;
            args[1] = onesignalId;
            String externalId = current.externalId;
            args[2] = externalId;
            // JSONObject.put declares a checked JSONException. The catch below passes it on
            // without wrapping.
            args[3] = new JSONObject().put("onesignalId", onesignalId).put("externalId", externalId);
            LogTree.e(args);
            // The static field is read once, so the null test and the call use the same callback.
            OneSignalIdCallback onSignalIdCallBack = SharedState.onSignalIdCallBack;
            if (onSignalIdCallBack != null) {
                onSignalIdCallBack.invoke(onesignalId);
            }

            "[OneSignal]::UserStateObserver: User State Changed: OneSignal.User.externalId: "
                    .concat(((UserDetails) SdkAccess.getUserManager()).getExternalId());
            LogTree.e();
            // Tags are copied with toMap, so the loop walks a snapshot rather than the live model
            // map.
            Map tags = MapsKt.toMap(((PropertiesModel) ((UserDetails) SdkAccess.getUserManager()).properties.getModel()).getTags());
            tags.isEmpty();
            LogTree.e();
            for (Map.Entry entry : (Set<Map.Entry>) tags.entrySet()) {
                String key = (String) entry.getKey();
                // Each key and value is cast to String. A non-string tag throws
                // ClassCastException.
                String value = (String) entry.getValue();
                LogTree.e(new Object[0]);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrow never returns. Writing throw here only makes this path end in a throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast leaves the original throwable untouched, so its type and stack trace
        // are preserved.
        throw (T) thrown;
    }
}
