/*
 * Binder stub for an upload-batches callback that runs a TaskRunner when it receives transaction
 * code 2.
 */
package net.sydalor.android.proto2;

import android.os.Parcel;

import net.sydalor.android.ads4.TaskRunner;

public final class UploadBatchesCallback extends BinderStub implements IUploadCallback {
    public final TaskRunner callback;

    /**
     * The transport argument is not stored; only the descriptor is passed up to BinderStub.
     */
    public UploadBatchesCallback(BinderTransport transport, TaskRunner taskRunner) {
        super("com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback");
        this.callback = taskRunner;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Any code other than 2 returns false, reporting the transaction as not handled here, and
        // nothing runs.
        if (code != 2) return false;
        onComplete();
        return true;
    }

    @Override
    public final void onComplete() {
        this.callback.run();
    }
}
