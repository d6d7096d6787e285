/*
 * Calls AttemptEmailUpdater directly, with no Android runtime. It passes a sign-up screen state
 * and two OTP attempts and checks that the arrived code is filled in only when the attempt's email
 * matches the screen's.
 */
package net.sydalor.android.otpflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType;

import net.sydalor.android.ui.state.OtpUiState;
import net.sydalor.android.ui.state.SignUpOtp;

import org.junit.Test;

/** A code that arrives for the sign-up screen's email is filled in; one for another email is not. */
public class AttemptEmailUpdaterTest {
    @Test
    public void fillsTheArrivedCodeOnlyForTheScreensEmail() {
        // The screen's email has capitals where the attempt's does not, so a fill here shows the
        // match ignores case.
        SignUpOtp screen = new SignUpOtp(new OtpUiState("Reader@Example.com", "", "", null));
        OtpAttempt attempt = new OtpAttempt("1", "reader@example.com", OtpFlowType.SIGN_UP, true);
        SignUpOtp filled = (SignUpOtp) new AttemptEmailUpdater(4, null).invoke(screen, "482913", attempt, null);
        assertEquals("482913", filled.data.autoOtpCode);
        OtpAttempt other = new OtpAttempt("2", "someone@example.com", OtpFlowType.SIGN_UP, true);
        // assertSame requires the very same state object back for a non-matching attempt, not an
        // equal copy.
        assertSame(screen, new AttemptEmailUpdater(4, null).invoke(screen, "482913", other, null));
    }
}
