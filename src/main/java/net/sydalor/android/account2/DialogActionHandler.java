/*
 * Packs three dialog callbacks into one Function0 object, and switchIndex chooses which of them
 * invoke runs. Branch 2 closes a phone-entry dialog and sends an OtpFlowEvent through a
 * CallbackDispatcher. Branch 4 builds and returns an lk0.j from tracking data. Every other index
 * checks a String held in Compose state. invoke reads the five Object slots back with the casts
 * its branch expects, so each constructor must fill the slots that its branch reads.
 */
package net.sydalor.android.account2;

import android.net.Uri;

import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpEntryReason;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType;
import com.welredor.android.EventProperties;

import net.sydalor.android.coroutines.SwitchLambda;
import net.sydalor.android.au0.CallbackDispatcher;
import kotlin.Unit;
import net.sydalor.android.otp.OtpFlowEvent;
import net.sydalor.android.ui.state.CreatePasswordUiState;
import net.sydalor.android.ui.state.OtpUiState;
import net.sydalor.android.ui.state.ResetPasswordUiState;
import net.sydalor.android.ui.state.UserNameUiState;
import net.sydalor.android.dao.Preconditions2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogActionHandler implements Function0 {
    /**
     * The typed constructors fix this at 5 or 4, and the generic constructor takes it from the
     * caller.
     */
    public final int switchIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * function0 goes into fifth and the state into fourth, which are the slots the default branch
     * reads them from.
     */
    public DialogActionHandler(net.sydalor.android.n4.k modalController, Function1 function1, Function1 function12, Function0 function0, androidx.compose.runtime.MutableState mutableState) {
        this.switchIndex = 5;
        this.first = modalController;
        this.second = function1;
        this.third = function12;
        this.fifth = function0;
        this.fourth = mutableState;
    }

    /**
     * This constructor serves any index, including 2. The caller must pass objects that match the
     * casts of the branch the index reaches, or invoke throws ClassCastException.
     */
    public DialogActionHandler(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.switchIndex = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * The screen name goes into third and the page Uri into second. Branch 4 reads them back in
     * the same crossed order, so both places must change together.
     */
    public DialogActionHandler(net.sydalor.android.lk0.n0 tracker, String str, Uri uri, Uri uri2, EventProperties eventProperties) {
        this.switchIndex = 4;
        this.first = tracker;
        this.third = str;
        this.second = uri;
        this.fourth = uri2;
        this.fifth = eventProperties;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switchIndex) {
            case 2:
                CallbackDispatcher sharedFlow2 = (CallbackDispatcher) this.first;
                OtpUiState otpState = (OtpUiState) this.second;
                String phoneInput2 = (String) this.third;
                androidx.compose.runtime.MutableState enterPhoneDialog2 = (androidx.compose.runtime.MutableState) this.fourth;
                androidx.compose.runtime.State smsPermissionGranted$delegate2 = (androidx.compose.runtime.MutableState) this.fifth;
                // The dialog flag is cleared before the event is sent.
                enterPhoneDialog2.setValue(Boolean.FALSE);
                // The permission value comes from the Boolean in fifth: true gives GRANTED and
                // false gives DENIED. The flow type and entry reason are fixed.
                sharedFlow2.invoke(new OtpFlowEvent(OtpFlowType.SIGN_UP, otpState.email, ((Boolean) smsPermissionGranted$delegate2.getValue()).booleanValue() ? PermissionState.GRANTED : PermissionState.DENIED, OtpEntryReason.DIALOG_DISMISSED, phoneInput2));
                break;
            case 4:
                net.sydalor.android.lk0.n0 tracker = (net.sydalor.android.lk0.n0) this.first;
                String screenName = (String) this.third;
                Uri pageUrl = (Uri) this.second;
                Uri previousPageUrl = (Uri) this.fourth;
                EventProperties eventProperties = (EventProperties) this.fifth;
                // Only this branch returns something other than Unit.
                return new net.sydalor.android.lk0.j(tracker, screenName, pageUrl, previousPageUrl, eventProperties);
            default:
                net.sydalor.android.n4.k modalController = (net.sydalor.android.n4.k) this.first;
                Function1 onClick = (Function1) this.second;
                Function1 onDone3 = (Function1) this.third;
                Function0 onErrorCallback = (Function0) this.fifth;
                androidx.compose.runtime.State passwordError$delegate = (androidx.compose.runtime.MutableState) this.fourth;
                net.sydalor.android.n4.k.a(modalController);
                // An empty string goes to onErrorCallback. A value such as "abc" is passed first
                // to onClick and then to onDone3, after modalController has been passed to n4.k.a.
                if (((String) passwordError$delegate.getValue()).length() > 0) {
                    onClick.invoke((String) passwordError$delegate.getValue());
                    onDone3.invoke((String) passwordError$delegate.getValue());
                    break;
                } else {
                    onErrorCallback.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
