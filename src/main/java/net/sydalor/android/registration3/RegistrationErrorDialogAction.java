/*
 * Renders a registration error message as a composable lambda. invoke receives the Composer and
 * the changed-flags int, picks a string resource from the error type, and draws it with the local
 * content color and the stored text color. The variant field picks the mapping: 0 recognizes only
 * INVALID_OTP, and any other value recognizes only INVALID_EMAIL_OR_PW. Every other error shows
 * the generic unknown-error text.
 */
package net.sydalor.android.registration3;

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import mnn.Android.R;

import net.sydalor.android.callbacks5.LocalColors;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.graphics.ColorFilter2;
import kotlin.Unit;
import net.sydalor.android.resources.Strings;
import androidx.compose.runtime.Composer;
import net.sydalor.android.widgets.CharUtils;

public final class RegistrationErrorDialogAction implements Function2 {
    // Selects which error message mapping is rendered.
    public final int variant;
    public final RegistrationError errorType;
    /**
     * Packed color value, wrapped in a ColorFilter2 at draw time and passed alongside the content
     * color read from LocalColors, not in place of it.
     */
    public final long textColor;

    public RegistrationErrorDialogAction(RegistrationError errorType, long textColor, int variant) {
        this.variant = variant;
        this.errorType = errorType;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The low two bits of the changed int decide skipping. For example, 2 or 6
                    // (low bits 10) give shouldRender false, so the body may be skipped if the
                    // composer agrees, while 0, 1 or 3 give true.
                    boolean shouldRender = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
                        int messageId;
                        // Switching on a null errorType throws NullPointerException, so the field
                        // must be set before the lambda runs.
                        switch (errorType) {
                            case INVALID_OTP:
                                messageId = R.string.otp_error_invalid_otp;
                                break;
                            default:
                                messageId = R.string.unknown_error;
                                break;
                        }
                        // The content color is read from the composition through LocalColors,
                        // while textColor is passed separately as a ColorFilter2.
                        CharUtils.text(null, Strings.stringResource(composerImpl, messageId), null, null,
                                ((ColorFilter2) composerImpl.consume(LocalColors.contentColor)).value, 0.0F, false,
                                null, false, new ColorFilter2(textColor), null, composerImpl, 0, 0, 3037);
                    } else {
                        // When the body is skipped, skipToGroupEnd keeps the composer's group
                        // position in step, so the output already emitted stays in place.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Reached for any variant other than 0, not only 1. It matches case 0 except that the
            // recognized error is INVALID_EMAIL_OR_PW and the message is the sign-in mismatch
            // text.
            default:
                {
                    Composer composer2 = (Composer) obj;
                    int intValue2 = (Integer) obj2;
                    boolean shouldRender2 = (intValue2 & 3) != 2;
                    int forceFlag2 = intValue2 & 1;
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.shouldExecute(shouldRender2, forceFlag2)) {
                        int messageId2;
                        switch (errorType) {
                            case INVALID_EMAIL_OR_PW:
                                messageId2 = R.string.sign_in_username_password_not_matched;
                                break;
                            default:
                                messageId2 = R.string.unknown_error;
                                break;
                        }
                        CharUtils.text(null, Strings.stringResource(composerImpl2, messageId2), null, null,
                                ((ColorFilter2) composerImpl2.consume(LocalColors.contentColor)).value, 0.0F, false,
                                null, false, new ColorFilter2(textColor), null, composerImpl2, 0, 0, 3037);
                    } else {
                        composerImpl2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
