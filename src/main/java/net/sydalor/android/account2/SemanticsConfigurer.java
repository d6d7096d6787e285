package net.sydalor.android.account2;

import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The semantics of the sign-up code field (kind 3): it is marked as a one-time code, so autofill
 * services may offer a code received by SMS.
 */
public final class SemanticsConfigurer implements Function1 {
    public final int kind;

    public SemanticsConfigurer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertiesKt.setContentType((SemanticsPropertyReceiver) receiver, ContentType.Companion.getSmsOtpCode());
        return Unit.INSTANCE;
    }
}
