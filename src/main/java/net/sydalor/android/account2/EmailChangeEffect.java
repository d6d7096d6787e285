package net.sydalor.android.account2;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;

/**
 * The sign-up code screen's disposable effect (kind 1), keyed on its session key: when the screen
 * leaves (or the key changes) the code flow of that key is reported exited.
 */
public final class EmailChangeEffect implements Function1 {
    public final Function1 onOtpScreenExited;
    public final String sessionKey;
    public final int kind;

    public EmailChangeEffect(Function1 onOtpScreenExited, String sessionKey, int kind) {
        this.onOtpScreenExited = onOtpScreenExited;
        this.sessionKey = sessionKey;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        final Function1 onExited = onOtpScreenExited;
        final String key = sessionKey;
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                onExited.invoke(key);
            }
        };
    }
}
