/*
 * Reacts to push-SDK ids on behalf of a OneSignalManager, with classId choosing the behaviour.
 * Case 0 receives an external id, records the attempt time, sets the id on the SDK and syncs the
 * SDK user. Every other classId receives a push id and, when it is not blank, stores it on the
 * manager and runs the manager's ready listener. The manager's public fields are the only state
 * shared between this callback and the rest of the code.
 */
package net.sydalor.android.donation;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import net.sydalor.android.logging.LogTree;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.push.OneSignalSdk;
import net.sydalor.android.pushuser.OneSignalHandle;
import net.sydalor.android.strings.StringUtils;

public final class OneSignalIdCallback implements Function1 {
    public final int classId;
    public final OneSignalManager manager;

    public OneSignalIdCallback(OneSignalManager oneSignalManager, int i) {
        this.classId = i;
        this.manager = oneSignalManager;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                String externalId = (String) obj;
                Intrinsics.checkNotNullParameter(externalId, "externalId");
                try {
                    // The time is stamped before the SDK calls, so an attempt that throws still
                    // counts as the last sync.
                    this.manager.lastExternalIdSyncTime = System.currentTimeMillis();
                    OneSignalSdk.setExternalId(externalId);
                    LogTree logger = LogTree.logger;
                    ((OneSignalHandle) OneSignalSdk.getUser()).sync();
                    logger.getClass();
                    LogTree.debug(new Object[0]);
                } catch (Throwable th) {
                    LogTree logger2 = LogTree.logger;
                    "[OneSignal]::failed to set external id: ".concat(externalId);
                    logger2.getClass();
                    LogTree.error(new Object[0]);
                }
                return Unit.INSTANCE;
            }
            default: {
                String oneSignalId = (String) obj;
                Intrinsics.checkNotNullParameter(oneSignalId, "oneSignalId");
                LogTree logger = LogTree.logger;
                "[OneSignal]::onOneSignalIdReceived: ".concat(oneSignalId);
                logger.getClass();
                LogTree.debug(new Object[0]);
                // A blank id leaves oneSignalId untouched and does not run the listener.
                if (!StringUtils.isBlank(oneSignalId)) {
                    this.manager.oneSignalId = oneSignalId;
                    Function0 readyListener = this.manager.onReadyListener;
                    if (readyListener != null) {
                        readyListener.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
