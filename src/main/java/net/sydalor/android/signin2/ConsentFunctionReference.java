/*
 * Binds calls from the sign-in screens to a RegistrationViewModel that is held as the reference's
 * receiver. invoke takes four untyped arguments, casts them to the types the chosen operation
 * expects and forwards them. switchId 0 goes to deleteAccount, and any other value goes to
 * completeAccount, which ConsentUiStateContent reaches with a url, a boolean and two callbacks.
 */
package net.sydalor.android.signin2;

import net.sydalor.android.otpflow.RegistrationViewModel;

public final class ConsentFunctionReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function4 {
    /**
     * Fixed at construction: 0 selects deleteAccount, and every other value selects
     * completeAccount.
     */
    public final int switchId;

    /**
     * The first six values go to the Kotlin reference base class unchanged; only switchId is kept
     * in this class.
     */
    public ConsentFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int switchId) {
        super(arity, receiver, owner, name, signature, flags);
        this.switchId = switchId;
    }

    /**
     * Both operations are the view model's: each publishes Loading and then starts the work in the
     * view model's scope, so observers see the loading state before any result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.switchId) {
            case 0: {
                String p0 = (String) obj;
                String p1 = (String) obj2;
                String p2 = (String) obj3;
                kotlin.jvm.functions.Function0 p3 = (kotlin.jvm.functions.Function0) obj4;
                // Every argument is null-checked before the view model is touched, so a null
                // throws NullPointerException first.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "p2");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p3, "p3");
                // receiver is the bound object given to the constructor; this cast throws
                // ClassCastException if it is not a RegistrationViewModel.
                RegistrationViewModel registrationViewModel = (RegistrationViewModel) this.receiver;
                registrationViewModel.getClass();
                registrationViewModel.deleteAccount(p0, p1, p2, p3);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String p0 = (String) obj;
                // Unboxing throws NullPointerException on a null Boolean, so p1 needs no named
                // check. A wrong argument type fails earlier, at the casts.
                boolean booleanValue = (Boolean) obj2;
                kotlin.jvm.functions.Function1 p2 = (kotlin.jvm.functions.Function1) obj3;
                kotlin.jvm.functions.Function0 p3 = (kotlin.jvm.functions.Function0) obj4;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "p2");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p3, "p3");
                RegistrationViewModel registrationViewModel = (RegistrationViewModel) this.receiver;
                registrationViewModel.getClass();
                // The view model keeps the screen active before its Loading for the coroutine.
                registrationViewModel.completeAccount(p0, booleanValue, p2, p3);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
