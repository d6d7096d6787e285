/*
 * Bridges a Play services binder callback to a task: code waiting on the completer's task resumes
 * when onGetCredential arrives.
 */
package net.sydalor.android.identity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle;
import com.google.android.gms.identitycredentials.internal.IdentityCredentialBaseCallbacks;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The binder callback of a credential request: completes [completer] with the answer or its error. */
public class CompleterStub extends IdentityCredentialBaseCallbacks {
    public final TaskCompletionSource completer;

    public CompleterStub(TaskCompletionSource completer) {
        this.completer = completer;
    }

    @Override
    public void onGetCredential(Status status, PendingGetCredentialHandle handle) {
        // A success status sets the handle as the task's result; any other status fails the task
        // with an ApiException built from it.
        TaskUtil.setResultOrApiException(status, handle, completer);
    }
}
