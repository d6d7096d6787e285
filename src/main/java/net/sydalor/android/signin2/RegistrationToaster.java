/*
 * Shows a long toast for each emitted registration error that carries a string resource id, and
 * shows nothing for errors without one. Each emitted value is cast to RegistrationError, so the
 * upstream flow must emit only that type. Both switch branches do the same work, so the variant
 * value does not change what is shown.
 */
package net.sydalor.android.signin2;

import android.content.Context;
import android.widget.Toast;

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/*
 * A simple collector that shows a toast if a registration-related error occurs
 */
public final class RegistrationToaster implements FlowCollector {
    /**
     * Value 0 takes the first branch; any other value takes the default branch, which behaves the
     * same.
     */
    public final int variant;
    public final Context context;

    public RegistrationToaster(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (variant) {
            case 0:
                {
                    // A null id means the error has no message to show, so the toast is skipped.
                    Number stringRes = ((RegistrationError) value).getStringRes();
                    if (stringRes != null) {
                        int intValue = stringRes.intValue();
                        // The int overload treats the value as a
                        // string resource id.
                        Toast.makeText(context, intValue, Toast.LENGTH_LONG).show();
                    }
                    // Returning Unit directly, never COROUTINE_SUSPENDED, means each emit
                    // completes without suspending.
                    return Unit.INSTANCE;
                }
            default:
                {
                    Number stringRes = ((RegistrationError) value).getStringRes();
                    if (stringRes != null) {
                        int intValue = stringRes.intValue();
                        Toast.makeText(context, intValue, Toast.LENGTH_LONG).show();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
