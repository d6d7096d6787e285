/*
 * Returns one value per call, chosen by kind. Most kinds build a text message around the stored
 * string, kind 0 builds a DeepLink using it as a URI pattern, and kind 8 removes it from the
 * session registry. The work happens inside invoke, so the message is built only when a caller
 * asks for it.
 */
package net.sydalor.android.ad;

import com.welredor.android.TriggersProviderImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.jvm.TypeCasts;
import net.sydalor.android.navigation.DeepLink;
import net.sydalor.android.session.SessionRegistry;
import net.sydalor.android.tagged.StringUtils;

public final class MessageSupplier implements Function0 {
    public final int kind;
    public final String value;
    public MessageSupplier(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 12 each have a branch. Any other value, negative ones included, yields the
        // Operation message.
        switch (this.kind) {
            case 0:
                String uriPattern = this.value;
                Intrinsics.checkNotNullParameter(uriPattern, "uriPattern");
                return new DeepLink(uriPattern, null, null);
            case 1:
                return StringUtils.concat("Unable to enrich from source ", this.value);
            case 2:
                return com.lansano.otpublishers.headless.Internal.Helper.a.j("SegmentEventProcessor::initialiseWithUser(", this.value, ")");
            case 3:
                return StringUtils.concat("SESSION: session id is: ", this.value);
            case 4:
                return TriggersProviderImpl.q(this.value);
            case 5:
                return TriggersProviderImpl.j(this.value);
            case 6:
                return StringUtils.concat("Deleted identity for ", this.value);
            case 7:
                return StringUtils.concat("USER: update to: ", this.value);
            case 8:
                // The registry is treated as a mutable collection and the string is removed from
                // it. This kind returns Unit, not text.
                TypeCasts.asMutable(SessionRegistry.entries).remove(this.value);
                return Unit.INSTANCE;
            case 9:
                return com.lansano.otpublishers.headless.Internal.Helper.a.j("Error ", this.value, " - unable to reach servers");
            case 10:
                return com.lansano.otpublishers.headless.Internal.Helper.a.j("Error ", this.value, " - unknown");
            case 11:
                return com.lansano.otpublishers.headless.Internal.Helper.a.i(this.value, ":");
            case 12:
                // Returns the stored string unchanged.
                return this.value;
            default:
                return StringUtils.concat("Operation: ", this.value);
        }
    }
}
