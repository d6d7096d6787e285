/*
 * Reports a push subscription change by passing the subscription id, opt-in flag, token, source
 * and a JSON object of the same three values to LogTree. It then reads the user's external id and
 * tags. Nothing is stored or returned. Any throwable, checked or not, is rethrown unchanged
 * through rethrow$.
 */
package net.sydalor.android.notification4;

import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import com.onesignal.OneSignal;
import com.onesignal.user.subscriptions.PushSubscriptionState;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class OneSignalStateObserver {
    public static final OneSignalStateObserver instance = new OneSignalStateObserver();

    /**
     * snapshot must be non-null because its getters are called directly. source is only placed in
     * the log arguments.
     */
    public static void onUserStateChanged(PushSubscriptionState snapshot, String source) {
        try {
            net.sydalor.android.logging.LogTree logger = net.sydalor.android.logging.LogTree.a;
            Object[] args = new Object[6];
            args[0] = "[OneSignal]";
            args[1] = source;
            String id = snapshot.getId();
            args[2] = id;
            boolean optedIn = snapshot.getOptedIn();
            args[3] = optedIn;
            String token = snapshot.getToken();
            args[4] = token;
            // JSONObject.put removes a key whose value is null, so a missing token leaves only id
            // and optedIn in the object.
            JSONObject state = new JSONObject().put("id", id).put("token", token).put("optedIn", optedIn);
            args[5] = state;
            Intrinsics.checkNotNullExpressionValue(state, "put(...)");
            logger.getClass();
            net.sydalor.android.logging.LogTree.e(args);
            // The message is built, but the logging call below receives no arguments.
            "[OneSignal]::OneSignalStateChangeObserver: User State Changed: OneSignal.User.externalId: "
                    .concat(OneSignal.getUser().getExternalId());
            net.sydalor.android.logging.LogTree.e();
            // toMap takes a copy of the tags, so changes to the user's tags during the loop do not
            // affect the iteration.
            Map tags = MapsKt.toMap(OneSignal.getUser().getTags());
            tags.isEmpty();
            net.sydalor.android.logging.LogTree.e();
            for (Map.Entry entry : (Set<Map.Entry>) tags.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                net.sydalor.android.logging.LogTree entryLogger = net.sydalor.android.logging.LogTree.a;
                Object[] entryArgs = new Object[0];
                entryLogger.getClass();
                net.sydalor.android.logging.LogTree.e(entryArgs);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
