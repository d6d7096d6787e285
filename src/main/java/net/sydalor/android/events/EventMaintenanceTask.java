/*
 * Bundles four unrelated single-argument actions in one Function1, picked by type, with value as
 * their only parameter. Type 0 deletes the value oldest events rows by time on the given
 * connection and returns the changed-row count. Type 1 hands value and a QueryState to
 * TriggersProviderImpl.s. Type 2 loads a run of ItemCursor entries starting at index value, and
 * any other type builds a FragmentContainerView whose id is value.
 */
package net.sydalor.android.events;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.welredor.android.TriggersProviderImpl;

import net.sydalor.android.cursors.ItemCursor;
import net.sydalor.android.dbutils.HtmlFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.sydalor.android.loading.LoaderOwner;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.snapshot.DispatchHelper;
import net.sydalor.android.snapshot.Dispatcher;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import net.sydalor.android.queryengine.QueryState;

public final class EventMaintenanceTask implements Function1 {
    /**
     * Selects the branch of invoke: 0, 1 and 2 are explicit, and every other value takes the
     * view-building branch.
     */
    public final int type;
    public final int value;

    public EventMaintenanceTask(int value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) obj;
                int limit = this.value;
                // Ascending time order makes LIMIT pick the earliest rows, so a limit of 3 removes
                // the three oldest events.
                SQLiteStatement statement = connection.prepare("\n        DELETE FROM events\n        WHERE id IN ( SELECT id\n                      FROM events\n                      ORDER BY time ASC\n                      LIMIT ?)\n    ");
                try {
                    statement.bindLong(1, limit);
                    statement.step();
                    return HtmlFormatter.changedRows(connection);
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    statement.close();
                }
            case 1:
                return TriggersProviderImpl.s(this.value, (QueryState) obj);
            case 2:
                ItemCursor items = (ItemCursor) obj;
                // Enter the unobserved state and leave it again right away.
                Dispatcher current = DispatchHelper.current();
                Function1 observer = current != null ? current.observer() : null;
                DispatchHelper.exitUnobserved(current, DispatchHelper.enterUnobserved(current), observer);
                int itemCount = items.batchSize;
                // A batchSize of -1 falls back to two loads, so value 10 loads indexes 10 and 11.
                if (itemCount == -1) {
                    itemCount = 2;
                }
                for (int i2 = 0; i2 < itemCount; i2++) {
                    items.load(this.value + i2);
                }
                return Unit.INSTANCE;
            default:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                LogTree logger = LogTree.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LogTree.e(args);

                View fragmentContainerView = new FragmentContainerView(context);
                fragmentContainerView.setId(this.value);
                // -1 for both sides is MATCH_PARENT, so the container fills its parent.
                fragmentContainerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return fragmentContainerView;
        }
    }

    /**
     * Always selects type 2, and owner is not kept.
     */
    public EventMaintenanceTask(LoaderOwner owner, int value) {
        this.type = 2;
        this.value = value;
    }
}
