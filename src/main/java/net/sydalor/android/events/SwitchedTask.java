/*
 * Packs four actions into one Function1, chosen by type, each using value and a target whose class
 * depends on the branch. Type 0 caps the events table: it reads a count inside one database
 * transaction and, when that count exceeds value, runs EventMaintenanceTask type 0 in another
 * transaction to delete the surplus oldest rows. Type 1 passes value, the target collection and
 * the argument list to SnapshotStateList.b. Type 2 repeats the batched item loading of
 * EventMaintenanceTask, and the default scales a WebView's text zoom by the chosen font size.
 */
package net.sydalor.android.events;

import android.webkit.WebSettings;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.welredor.android.common.room.WelredorDb_Impl;

import java.util.Collection;
import java.util.List;

import net.sydalor.android.viewbinding.ArticleHtmlStringBinding;
import net.sydalor.android.batching.BatchLoader;
import net.sydalor.android.cursors.ItemCursor;
import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.preferences.FontSize;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.sydalor.android.loading.LoaderState;
import net.sydalor.android.account2.QueryDispatcher;
import net.sydalor.android.snapshot.DispatchHelper;
import net.sydalor.android.snapshot.Dispatcher;
import net.sydalor.android.interop2.InteropUtils;

public final class SwitchedTask implements Function1 {
    public final int type;
    public final int value;
    public final Object target;

    /**
     * Fixes type 1, so elements must be the collection that SnapshotStateList.b receives.
     */
    public SwitchedTask(int value, Collection elements) {
        this.type = 1;
        this.value = value;
        this.target = elements;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                WelredorDb_Impl database = ((TimedEntryDao) this.target).__db;
                int intValue = (Integer) InteropUtils.performTransaction(database, true, false, new QueryDispatcher(16));
                int limit = this.value;
                // With a count of 120 and value 100, 20 rows are deleted; at or below the limit
                // nothing runs.
                if (intValue > limit) {
                    ((Integer) InteropUtils.performTransaction(database, false, true, new EventMaintenanceTask(intValue - limit, 0))).intValue();
                }
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                return SnapshotStateList.b(this.value, (Collection) this.target, list);
            case 2:
                BatchLoader loader = (BatchLoader) this.target;
                ItemCursor items = (ItemCursor) obj;
                LoaderState stateHolder = loader.stateHolder;
                // Enter the unobserved state and leave it again right away.
                Dispatcher current = DispatchHelper.current();
                Function1 observer = current != null ? current.observer() : null;
                DispatchHelper.exitUnobserved(current, DispatchHelper.enterUnobserved(current), observer);
                stateHolder.getClass();
                int itemCount = items.batchSize;
                // A batchSize of -1 means two loads, as in EventMaintenanceTask.
                if (itemCount == -1) {
                    itemCount = 2;
                }
                for (int i2 = 0; i2 < itemCount; i2++) {
                    items.load(this.value + i2);
                }
                return Unit.INSTANCE;
            default:
                ArticleHtmlStringBinding binding = (ArticleHtmlStringBinding) this.target;
                FontSize settings = (FontSize) obj;
                Intrinsics.checkNotNullParameter(settings, "settings");
                WebSettings webSettings = binding.webView.getSettings();
                // Text zoom is value times the body scale, rounded: value 100 with body 1.25 gives
                // 125, and a null body keeps 100.
                float zoom = this.value;
                Float body = settings.body;
                float scale;
                if (body != null) {
                    scale = body.floatValue();
                } else {
                    scale = 1.0f;
                }
                webSettings.setTextZoom(DisplayUtils.round(zoom * scale));
                return Unit.INSTANCE;
        }
    }

    /**
     * target must match the branch cast: TimedEntryDao for 0, BatchLoader for 2, and
     * ArticleHtmlStringBinding for any type other than 0, 1 and 2, or invoke throws
     * ClassCastException.
     */
    public SwitchedTask(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }
}
