/*
 * Handles work-info updates in one of two modes, set by the constructors. In mode 0 it watches one
 * unit of work: a finished state calls j on the live data with this observer and then runs the
 * callback, while an unfinished state only logs. In mode 1 it forwards each update to the owner's
 * n, wrapped in an r built from 10, itself and the value.
 */
package com.lansano.otpublishers.headless.cmp.api;

import android.content.Context;

import androidx.work.WorkInfo;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.v9.g0;
import net.sydalor.android.v9.i0;
import net.sydalor.android.v9.v0;
import net.sydalor.android.xe.e0;
import kotlin.jvm.functions.Function0;

public final class WorkInfoObserver implements i0 {

    public final int mode;

    /**
     * Holds the Context in mode 0 and the hf.a receiver in mode 1; profileName and preferences
     * also change type with the mode.
     */
    public final Object owner;

    public final g0 liveData;

    public WorkInfoObserver(g0 liveData, Function0 callback, com.lansano.otpublishers.headless.UI.UIProperty.d uiProperty, Context context, String profileName, com.lansano.otpublishers.headless.Internal.Preferences.d preferences) {
        this.mode = 0;
        this.liveData = liveData;
        // The callback must be a Kotlin Lambda, or this cast throws ClassCastException.
        this.callback = (Lambda) callback;
        this.owner = context;
        this.profileName = profileName;
        this.preferences = preferences;
    }

    @Override
    public final void a(Object obj) {
        switch (mode) {
            case 0:
                Lambda callback = (Lambda) this.callback;
                e0 workInfo = (e0) obj;
                // The update must be a non-null e0; its b field gives the WorkInfo state.
                Intrinsics.checkNotNullParameter(workInfo, "workInfo");
                WorkInfo.State state = workInfo.b;
                boolean isFinished = state.isFinished();
                g0 liveData = this.liveData;
                if (state == WorkInfo.State.SUCCEEDED) {
                    liveData.j(this);
                    ((Function0) callback).invoke();
                } else if (!isFinished) {
                    OTLogger.d("CPWorker", 3, "Work is still running");
                } else {
                    // Failed or cancelled work cleans up profile data first,
                    // then stops observing and reports completion.
                    com.lansano.otpublishers.headless.UI.UIProperty.d.b((Context) this.owner, (String) this.profileName,
                            (com.lansano.otpublishers.headless.Internal.Preferences.d) this.preferences);
                    liveData.j(this);
                    ((Function0) callback).invoke();
                }
                return;
            default:
                ((net.sydalor.android.hf.a) owner).n(new net.sydalor.android.dv.r(10, this, obj));
                return;
        }
    }
    public Object callback;
    public final Object preferences;
    public final Object profileName;

    public WorkInfoObserver(net.sydalor.android.hf.a owner, Object profileName, v0 preferences, g0 liveData) {
        this.mode = 1;
        this.owner = owner;
        this.profileName = profileName;
        this.preferences = preferences;
        this.liveData = liveData;
        // Mode 1 has no callback and never reads one.
        this.callback = null;
    }
}
