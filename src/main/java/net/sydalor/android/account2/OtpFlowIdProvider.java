package net.sydalor.android.account2;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/**
 * The initial value of the reset-password form's saved OTP flow id (ad/ValueProvider's default
 * case, id 29): a new random UUID string.
 */
public final class OtpFlowIdProvider implements Function0 {
    public final int id;

    public OtpFlowIdProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        return UUID.randomUUID().toString();
    }
}
