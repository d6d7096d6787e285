/*
 * Holds many unrelated single-argument callbacks behind one Function1, with caseIndex, fixed at
 * construction, choosing which body invoke runs. The bodies include argument checks that do
 * nothing else, small Compose helpers that build layout or semantics values, SQLite statements
 * over the tpd_usage table, a scan for ad items, a fallback for a corrupted DataStore, and
 * accessors that pull a single field out of SDK configuration, geo/ISP and Watson models. Each
 * call casts its argument to the type its case expects, and any Throwable raised inside is
 * rethrown unchanged.
 */
package net.sydalor.android.callbacks;

import android.content.Context;
import android.util.Log;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.datastore.core.CorruptionException;

import com.torvalix.app.core.common.model.article.Article;
import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.event.api.model.GeoIspInformation;
import com.welredor.android.event.api.model.WatsonInformation;
import com.welredor.android.event.api.model.WatsonTR;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sydalor.android.listitems.AdListItem;
import net.sydalor.android.bounds.BoundsHolder;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.coroutines.CoroutineElement;
import net.sydalor.android.usage.ThirdPartyDataUsageEntity;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.handles.CancelHandle;
import net.sydalor.android.items.ListItemBase;
import net.sydalor.android.properties.FlattenedMapJson;
import net.sydalor.android.layout.LayoutBuilder;
import net.sydalor.android.layout.LayoutConfig;
import net.sydalor.android.layout.LayoutConfigKey;
import net.sydalor.android.layout.LayoutConstants;
import net.sydalor.android.layout.LayoutScope;
import androidx.compose.ui.platform.CompositionLocalsKt;
import net.sydalor.android.markers.Marker;
import net.sydalor.android.measure.Measured;
import net.sydalor.android.resources.Releasable;
import net.sydalor.android.runtime.Observer;
import kotlin.Unit;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import net.sydalor.android.semantics.SemanticsHolder;
import net.sydalor.android.semantics.SemanticsKey;
import net.sydalor.android.sessions.SessionDefaults;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.compose.ui.unit.Density;
import net.sydalor.android.helpers2.CommonUtils;

// Unrelated one-argument lambdas merged into one class; caseIndex picks the body.
public final class FunctionDispatcher implements Function1 {
    /**
     * Values 0 through 28 select a case; any other value falls to the final WatsonInformation
     * accessor.
     */
    public final int caseIndex;

    public FunctionDispatcher(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object it) {
        // The catch hands every Throwable to rethrow, which throws it as is, so checked exceptions
        // from the bodies escape without being wrapped or declared.
        try {
            switch (this.caseIndex) {
                case 0:
                    // Cases 0, 1 and 16 only reject null, and a wrong type through the cast, and
                    // then return Unit.
                    Intrinsics.checkNotNullParameter((Article) it, "it");
                    return Unit.INSTANCE;
                case 1:
                    Intrinsics.checkNotNullParameter((NewsItemData) it, "it");
                    return Unit.INSTANCE;
                case 2:
                    {
                        CoroutineContext context = (CoroutineContext) it;
                        // Returns the context itself when it is a CoroutineElement, else null; no
                        // element lookup inside the context is done.
                        return context instanceof CoroutineElement ? (CoroutineElement) context : null;
                    }
                case 3:
                    {
                        Releasable releasable = (Releasable) it;
                        // Releases the given resource; nothing else is done with it.
                        releasable.release();
                        return Unit.INSTANCE;
                    }
                case 4:
                    {
                        BoundsHolder boundsHolder = (BoundsHolder) it;
                        return Unit.INSTANCE;
                    }
                case 5:
                    ((Long) it).longValue();
                    return Unit.INSTANCE;
                case 6:
                    {
                        CompositionLocalMap composerState = (CompositionLocalMap) it;
                        int layoutDefault = LayoutConstants.DEFAULT;
                        // All three values come from the composition's local map; the value stored
                        // under AndroidCompositionLocals_androidKt.b is cast to Context.
                        Context context = (Context) ComposerUtils.read(composerState, AndroidCompositionLocals_androidKt.b);
                        Density density = (Density) ComposerUtils.read(composerState, CompositionLocalsKt.getLocalDensity());
                        LayoutConfig layoutConfig = (LayoutConfig) ComposerUtils.read(composerState, LayoutConfigKey.KEY);
                        // Without a LayoutConfig under LayoutConfigKey.KEY the result is null even
                        // though Context and Density were read; width and height come only from
                        // that config.
                        if (layoutConfig != null) {
                            return new LayoutBuilder(context, density, layoutConfig.widthPx, layoutConfig.heightPx);
                        }
                        return null;
                    }
                case 7:
                    {
                        SemanticsPropertyReceiver layoutNode = (SemanticsPropertyReceiver) it;
                        // Marks the node by setting SemanticsKey.DEFAULT to the shared
                        // SemanticsHolder instance.
                        layoutNode.set(SemanticsKey.DEFAULT, SemanticsHolder.INSTANCE);
                        return Unit.INSTANCE;
                    }
                case 8:
                    {
                        int value = (Integer) it;
                        // Unboxing the Integer means a null argument throws NullPointerException
                        // before any LayoutScope is built.
                        return new LayoutScope(value);
                    }
                case 9:
                    {
                        SQLiteConnection connection = (SQLiteConnection) it;
                        // Deletes every row of tpd_usage; a single step runs the statement.
                        SQLiteStatement statement = connection.prepare("\n        DELETE FROM tpd_usage\n    ");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        // Returns null rather than a count of deleted rows.
                        return null;
                    }
                case 10:
                    {
                        SQLiteConnection connection = (SQLiteConnection) it;
                        SQLiteStatement statement = connection.prepare("\n        SELECT * from tpd_usage \n        ORDER BY time ASC\n        ");
                        try {
                            // Column positions are resolved once, before the loop;
                            // getColumnIndexOrThrow throws if a named column is absent from the
                            // result.
                            int idIndex = CommonUtils.getColumnIndexOrThrow(statement, "id");
                            int timeIndex = CommonUtils.getColumnIndexOrThrow(statement, "time");
                            int userIdIndex = CommonUtils.getColumnIndexOrThrow(statement, "userId");
                            int tpdSegmentsIndex = CommonUtils.getColumnIndexOrThrow(statement, "tpdSegments");
                            ArrayList entities = new ArrayList();
                            // Each step advances to the next row, oldest time first; an empty
                            // table returns an empty list.
                            while (statement.step()) {
                                long id = statement.getLong(idIndex);
                                // time, userId and tpdSegments are checked with isNull before
                                // reading, so SQL NULLs reach the converters and the entity as
                                // Java null; id is read without such a check.
                                Long timeMillis = statement.isNull(timeIndex) ? null : Long.valueOf(statement.getLong(timeIndex));
                                Date time = CommonUtils.longToDate(timeMillis);
                                String userId = statement.isNull(userIdIndex) ? null : statement.getText(userIdIndex);
                                String segmentsJson = statement.isNull(tpdSegmentsIndex) ? null : statement.getText(tpdSegmentsIndex);
                                // Segments are stored as text and turned into a Map by
                                // FlattenedMapJson before the entity is built.
                                Map tpdSegments = FlattenedMapJson.parseFlattenedMap(segmentsJson);
                                ThirdPartyDataUsageEntity entity = new ThirdPartyDataUsageEntity(id, time, userId, tpdSegments);
                                entities.add(entity);
                            }
                            return entities;
                        } finally {
                            statement.close();
                        }
                    }
                case 11:
                    {
                        SQLiteConnection connection = (SQLiteConnection) it;
                        SQLiteStatement statement = connection.prepare("\n        SELECT COUNT(*) from tpd_usage \n        ");
                        try {
                            // COUNT(*) without grouping yields one row, so the 0 fallback applies
                            // only if step reports no row; the long is narrowed to int, e.g. a
                            // table of 3 rows gives 3.
                            return statement.step() ? (int) statement.getLong(0) : 0;
                        } finally {
                            statement.close();
                        }
                    }
                case 12:
                    {
                        CancelHandle handle = (CancelHandle) it;
                        // Cancels with a null cause.
                        handle.cancel(null);
                        return Unit.INSTANCE;
                    }
                case 13:
                    {
                        List list = (List) it;
                        return Unit.INSTANCE;
                    }
                case 14:
                    {
                        Measured measured = (Measured) it;
                        return Unit.INSTANCE;
                    }
                case 15:
                    {
                        Map.Entry entry = (Map.Entry) it;
                        Intrinsics.checkNotNullParameter(entry, "entry");
                        // The entry's value is cast to Observer, and its items field is read as an
                        // Iterable of ListItemBase.
                        Iterable listItems = (Iterable) ((Observer) entry.getValue()).items;
                        boolean hasAd = false;
                        // An empty Collection skips iteration and gives false; an Iterable that is
                        // not a Collection is always iterated.
                        if (!(listItems instanceof Collection) || !((Collection) listItems).isEmpty()) {
                            Iterator iterator = listItems.iterator();
                            while (iterator.hasNext()) {
                                ListItemBase listItem = (ListItemBase) iterator.next();
                                // Stops at the first AdListItem: for items [article, ad, article]
                                // the loop ends on the second element and returns true.
                                if (listItem instanceof AdListItem) {
                                    hasAd = true;
                                    break;
                                }
                            }
                        }
                        return Boolean.valueOf(hasAd);
                    }
                case 16:
                    Intrinsics.checkNotNullParameter((String) it, "it");
                    return Unit.INSTANCE;
                case 17:
                    // True only when the argument is null; any non-null Marker gives false.
                    return Boolean.valueOf(((Marker) it) == null);
                case 18:
                    {
                        CorruptionException ex = (CorruptionException) it;
                        Intrinsics.checkNotNullParameter(ex, "ex");
                        // The CorruptionException is not rethrown: it is logged as a warning, and
                        // SessionDefaults.DEFAULT_VALUE is returned in place of the unreadable
                        // data.
                        Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex);
                        return SessionDefaults.DEFAULT_VALUE;
                    }
                case 19:
                    {
                        // Cases 19 to 29, other than 22 and 24, each return one field of the typed
                        // argument after a null check, without transforming it.
                        SdkConfiguration configuration = (SdkConfiguration) it;
                        Intrinsics.checkNotNullParameter(configuration, "it");
                        return configuration.t;
                    }
                case 20:
                    {
                        SdkConfiguration configuration = (SdkConfiguration) it;
                        Intrinsics.checkNotNullParameter(configuration, "it");
                        return configuration.u;
                    }
                case 21:
                    {
                        SdkConfiguration configuration = (SdkConfiguration) it;
                        Intrinsics.checkNotNullParameter(configuration, "it");
                        return configuration.t;
                    }
                case 22:
                    {
                        Boolean hasUnprocessedEvents = (Boolean) it;
                        Intrinsics.checkNotNullParameter(hasUnprocessedEvents, "hasUnprocessedEvents");
                        // Passes the flag through unchanged after the null check.
                        return hasUnprocessedEvents;
                    }
                case 23:
                    {
                        GeoIspInformation information = (GeoIspInformation) it;
                        Intrinsics.checkNotNullParameter(information, "it");
                        return information.b;
                    }
                case 24:
                    {
                        WatsonInformation information = (WatsonInformation) it;
                        Intrinsics.checkNotNullParameter(information, "it");
                        List entries = information.a;
                        // A null list gives null, but a list whose entries all have null text
                        // gives an empty list; e.g. texts "x", null, "y" yield ["x", "y"].
                        if (entries != null) {
                            ArrayList texts = new ArrayList();
                            for (WatsonTR tr : (Iterable<WatsonTR>) entries) {
                                String text = tr.a;
                                if (text != null) {
                                    texts.add(text);
                                }
                            }
                            return texts;
                        }
                        return null;
                    }
                case 25:
                    {
                        GeoIspInformation information = (GeoIspInformation) it;
                        Intrinsics.checkNotNullParameter(information, "it");
                        return information.a;
                    }
                case 26:
                    {
                        GeoIspInformation information = (GeoIspInformation) it;
                        Intrinsics.checkNotNullParameter(information, "it");
                        return information.c;
                    }
                case 27:
                    {
                        WatsonInformation information = (WatsonInformation) it;
                        Intrinsics.checkNotNullParameter(information, "it");
                        return information.c;
                    }
                case 28:
                    {
                        WatsonInformation information = (WatsonInformation) it;
                        Intrinsics.checkNotNullParameter(information, "it");
                        return information.a;
                    }
                default:
                    {
                        WatsonInformation information = (WatsonInformation) it;
                        Intrinsics.checkNotNullParameter(information, "it");
                        return information.b;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged;
        // the method never returns, and its RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
