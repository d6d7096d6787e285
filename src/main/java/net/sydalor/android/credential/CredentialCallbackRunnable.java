/*
 * Runs one of several actions on a stored callback, chosen by an integer kind when the runnable
 * executes. Kind 0 and every kind outside 0–7 build a GetCredentialUnknownException with a fixed
 * message and pass it to the callback's M method. Kinds 1 to 7 hand the callback to a matching
 * static method on CredentialProviderPlayServicesImpl.
 */
package net.sydalor.android.credential;

import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import net.sydalor.android.i60.l;
import net.sydalor.android.n7.c;

public final class CredentialCallbackRunnable implements Runnable {
    /**
     * Picks the branch in run(); only 0 to 7 have their own case, and any other value, including a
     * negative one, reaches the default branch.
     */
    public final int kind;
    public final c continuation;

    public CredentialCallbackRunnable(c callback, int i) {
        this.kind = i;
        this.continuation = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        c credentialRequest = continuation;
        switch (kind) {
            case 0:
                // The cast assumes the callback is also an l; any other c throws
                // ClassCastException here.
                l notifyApiNotAvailable = (l) credentialRequest;
                GetCredentialUnknownException getCredentialUnknownException = new GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.");
                notifyApiNotAvailable.M(getCredentialUnknownException);
                return;
            case 1:
                CredentialProviderPlayServicesImpl.$r8$lambda$33t67ADGbdHQ3I8DmDG2pssxk8c(credentialRequest);
                return;
            case 2:
                CredentialProviderPlayServicesImpl.$r8$lambda$AHEPAGD45_gIS5fVQxoF8ULId_Y(credentialRequest);
                return;
            case 3:
                CredentialProviderPlayServicesImpl.$r8$lambda$CzTvhVIglA1BRk85Mc5RmIPn_9A(credentialRequest);
                return;
            case 4:
                CredentialProviderPlayServicesImpl.$r8$lambda$5b_NZniORttBMkbFQZx_nT7Z9tM(credentialRequest);
                return;
            case 5:
                CredentialProviderPlayServicesImpl.$r8$lambda$VaWGKHMq8i7_ItapkC_lFK107fk(credentialRequest);
                return;
            case 6:
                CredentialProviderPlayServicesImpl.$r8$lambda$DfT1zIu2fR0eiSNwtnuBSJy7kq8(credentialRequest);
                return;
            case 7:
                CredentialProviderPlayServicesImpl.$r8$lambda$4jXvrTRoERmCISXRfwXYkLdVeEA(credentialRequest);
                return;
            // Any kind without its own case reports that no provider data came back, as an
            // exception passed to the callback.
            default:
                l notifyApiNotAvailable2 = (l) credentialRequest;
                GetCredentialUnknownException getCredentialUnknownException2 = new GetCredentialUnknownException("No provider data returned.");
                notifyApiNotAvailable2.M(getCredentialUnknownException2);
                return;
        }
    }
}
