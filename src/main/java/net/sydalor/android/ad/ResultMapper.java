/*
 * Packs many unrelated one-argument Kotlin functions into one class. The id fixed at construction
 * picks a branch of invoke, which casts its argument to the type that branch expects and returns
 * the mapped value. Most branches first run Kotlin's null check on the argument, so a null input
 * throws instead of passing through. An argument of the wrong type throws ClassCastException, so
 * each caller must pair the id with the matching input. Branch 0 is the initializer that
 * ValueProvider registers for HandleHolder, and the other branches cover navigation lookups,
 * configuration reads, connectivity tests, alias filtering, timing metrics and throwable handling.
 */
package net.sydalor.android.ad;

import android.database.sqlite.SQLiteBlobTooBigException;

import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.core.ExportedUserState;
import com.welredor.android.network.NetworkConnectivityProvider;
import com.welredor.android.thirdparty.ThirdPartyDataProvider;
import com.welredor.android.thirdparty.api.model.AudienceMatchingResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tracking.UserIdAndSessionId;
import net.sydalor.android.queryengine.QueryState;
import net.sydalor.android.queryengine.QueryStatesBase;
import net.sydalor.android.queryengine.ErrorsState;
import net.sydalor.android.queryengine.PredicateFunction;
import net.sydalor.android.tuples.Observer;
import kotlin.Pair;
import androidx.lifecycle.SavedStateHandle;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.creationextras.CreationExtras;
import net.sydalor.android.events2.EventEntity;
import net.sydalor.android.alias.AliasEntity;
import net.sydalor.android.metrics.Metric;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavDestination;
import net.sydalor.android.navigation.ParentDestination;
import net.sydalor.android.text.StringUtils;
import net.sydalor.android.colors.ColorOps;
import net.sydalor.android.mapping.UserStateMapper;
import net.sydalor.android.sequences.FilteredIterator;
import net.sydalor.android.sequences.FilteredSequence;
import kotlin.sequences.SequencesKt;

/** Several one-argument mappings in one class; {@link #id} selects which one runs. */
public final class ResultMapper implements Function1 {
    /**
     * Selects the branch of invoke and never changes after construction; ids 0 to 28 have their
     * own branch and any other value falls to the default branch.
     */
    public final int id;

    public ResultMapper(int i) {
        id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (id) {
            case 0:
                CreationExtras extras = (CreationExtras) obj;
                Intrinsics.checkNotNullParameter(extras, "$this$initializer");
                // Derives the handle from the extras supplied when the ViewModel is created, then
                // wraps it in a new HandleHolder on every call.
                SavedStateHandle handle = LifecycleOwners.createSavedStateHandle(extras);
                return new HandleHolder(handle);
            case 1:
                ParentDestination result = null;
                NavDestination destination = (NavDestination) obj;
                Intrinsics.checkNotNullParameter(destination, "destination");
                ParentDestination parent = destination.parent;
                // Yields the parent only when this destination is the parent's start destination.
                // With a start id of 5, a destination with id 5 returns the parent and one with id
                // 7 returns null; a destination without a parent also returns null.
                if (parent != null && parent.start.destinationId == destination.info.id) {
                    result = parent;
                }
                return result;
            case 2:
                // Same rule as branch 1: the parent when the destination is its start destination,
                // otherwise null.
                ParentDestination result2 = null;
                NavDestination destination2 = (NavDestination) obj;
                Intrinsics.checkNotNullParameter(destination2, "destination");
                ParentDestination parent2 = destination2.parent;
                if (parent2 != null && parent2.start.destinationId == destination2.info.id) {
                    result2 = parent2;
                }
                return result2;
            case 3:
                NavDestination destination3 = (NavDestination) obj;
                Intrinsics.checkNotNullParameter(destination3, "it");
                // Returns the destination's own id, boxed because invoke returns Object.
                return destination3.info.id;
            case 4:
                SdkConfiguration configuration = (SdkConfiguration) obj;
                Intrinsics.checkNotNullParameter(configuration, "it");
                return configuration.e;
            case 5:
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                return StringUtils.trim(text).toString();
            case 6:
                String value = (String) obj;
                return "Fetched segment information";
            case 7:
                List<EventEntity> events = (List) obj;
                Intrinsics.checkNotNullParameter(events, "events");
                Iterable<EventEntity> iterable = events;
                // Presizes the output to the list's size, or to 10 if the iterable were not a
                // Collection. It then converts each event in order, so the result holds one entry
                // per input event.
                int i = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                ArrayList arrayList = new ArrayList(i);
                for (EventEntity event : iterable) {
                    arrayList.add(ColorOps.toEvent(event));
                }
                return arrayList;
            case 8:
                // Divides the Long by 1000.0 in double arithmetic so fractions survive: 2500
                // becomes 2.5 for the seconds-named metric.
                double doubleValue = ((Long) obj).longValue() / 1000.0d;
                // Every metric from this branch carries the single sdk_version label with the
                // fixed value shown.
                Map labels = MapsKt.mapOf(new Pair("sdk_version", "1.13.0"));
                return new Metric("sdk_initialisation_task_duration_seconds", doubleValue, labels);
            case 9:
                // Same metric as branch 8, built the same way; branch 15 repeats it again.
                double doubleValue2 = ((Long) obj).longValue() / 1000.0d;
                Map labels2 = MapsKt.mapOf(new Pair("sdk_version", "1.13.0"));
                return new Metric("sdk_initialisation_task_duration_seconds", doubleValue2, labels2);
            case 10:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                String str = (String) pair.getFirst();
                // Keeps the string key and replaces the exported user state with the ErrorsState
                // that UserStateMapper derives from it.
                ErrorsState errorsState = UserStateMapper.toErrorsState((ExportedUserState) pair.getSecond());
                return new Pair(str, errorsState);
            case 11:
                Pair userPair = (Pair) obj;
                Intrinsics.checkNotNullParameter(userPair, "<destruct>");
                UserIdAndSessionId userIdAndSessionId = (UserIdAndSessionId) userPair.getFirst();
                UserIdAndSessionId newUserIdAndSessionId = (UserIdAndSessionId) userPair.getSecond();
                // Pairs the new ids with true only when the user id differs. areEqual treats two
                // null ids as equal, so a new session for the same user gives false, and a switch
                // from user A to user B gives true.
                return new Pair(newUserIdAndSessionId, Boolean.valueOf(!Intrinsics.areEqual(newUserIdAndSessionId.userId, userIdAndSessionId.userId)));
            case 12:
                NetworkConnectivityProvider.Status status = (NetworkConnectivityProvider.Status) obj;
                Intrinsics.checkNotNullParameter(status, "it");
                // Every constant other than NOT_CONNECTED counts as connected and yields true.
                return Boolean.valueOf(status != NetworkConnectivityProvider.Status.NOT_CONNECTED);
            case 13:
                NetworkConnectivityProvider.Status status2 = (NetworkConnectivityProvider.Status) obj;
                Intrinsics.checkNotNullParameter(status2, "it");
                // Same test as branch 12; branches 14 and 25 repeat it.
                return Boolean.valueOf(status2 != NetworkConnectivityProvider.Status.NOT_CONNECTED);
            case 14:
                NetworkConnectivityProvider.Status status3 = (NetworkConnectivityProvider.Status) obj;
                Intrinsics.checkNotNullParameter(status3, "it");
                return Boolean.valueOf(status3 != NetworkConnectivityProvider.Status.NOT_CONNECTED);
            case 15:
                double doubleValue3 = ((Long) obj).longValue() / 1000.0d;
                Map labels3 = MapsKt.mapOf(new Pair("sdk_version", "1.13.0"));
                return new Metric("sdk_initialisation_task_duration_seconds", doubleValue3, labels3);
            case 16:
                SdkConfiguration configuration2 = (SdkConfiguration) obj;
                Intrinsics.checkNotNullParameter(configuration2, "it");
                return configuration2.g;
            case 17:
                Pair pair2 = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair2, "<destruct>");
                String str2 = (String) pair2.getFirst();
                // Same mapping as branch 10.
                ErrorsState errorsState2 = UserStateMapper.toErrorsState((ExportedUserState) pair2.getSecond());
                return new Pair(str2, errorsState2);
            case 18:
                Pair listPair = (Pair) obj;
                Intrinsics.checkNotNullParameter(listPair, "it");
                // Returns only the second element of the pair, cast to List, and drops the first.
                return (List) listPair.getSecond();
            case 19:
                SdkConfiguration configuration3 = (SdkConfiguration) obj;
                Intrinsics.checkNotNullParameter(configuration3, "it");
                return configuration3.g;
            case 20:
                Pair aliasPair = (Pair) obj;
                Intrinsics.checkNotNullParameter(aliasPair, "<destruct>");
                List list = (List) aliasPair.getFirst();
                SdkConfiguration config = (SdkConfiguration) aliasPair.getSecond();
                // Throws if the alias list is null. A null configuration fails only once the first
                // alias is checked, so an empty list with a null configuration still returns.
                Intrinsics.checkNotNull(list);
                Iterable aliases = list;
                Collection matching = new ArrayList();
                for (Object element : aliases) {
                    AliasEntity alias = (AliasEntity) element;
                    // Keeps an alias only when its tag is in the configuration's r collection,
                    // preserving input order. An empty list gives an empty result.
                    if (config.r.contains(alias.tag)) {
                        matching.add(element);
                    }
                }
                return (List) matching;
            case 21:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "list");
                Iterable<AliasEntity> aliasList = list2;
                int i2 = CollectionsKt.collectionSizeOrDefault(aliasList, 10);
                Collection tagPairs = new ArrayList(i2);
                for (AliasEntity aliasEntity : aliasList) {
                    // Each alias becomes one tag-to-name pair.
                    tagPairs.add(new Pair(aliasEntity.tag, aliasEntity.name));
                }
                // toMap keeps the last name when two aliases share a tag, so tag a with name x
                // followed by tag a with name y gives a mapped to y.
                return MapsKt.toMap((List) tagPairs);
            case 22:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "it");
                ThirdPartyDataProvider.Source thirdPartyDataProvider$Source = ThirdPartyDataProvider.Source.CACHE;
                // Tags the map with the CACHE source so that it can be told apart from branch 24's
                // result, which carries API.
                return new Pair(map, thirdPartyDataProvider$Source);
            case 23:
                AudienceMatchingResponse response = (AudienceMatchingResponse) obj;
                Intrinsics.checkNotNullParameter(response, "it");
                return response.a;
            case 24:
                Map apiMap = (Map) obj;
                Intrinsics.checkNotNullParameter(apiMap, "it");
                ThirdPartyDataProvider.Source thirdPartyDataProvider$Source2 = ThirdPartyDataProvider.Source.API;
                return new Pair(apiMap, thirdPartyDataProvider$Source2);
            case 25:
                NetworkConnectivityProvider.Status status4 = (NetworkConnectivityProvider.Status) obj;
                Intrinsics.checkNotNullParameter(status4, "it");
                return Boolean.valueOf(status4 != NetworkConnectivityProvider.Status.NOT_CONNECTED);
            case 26:
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "e");
                // Only SQLiteBlobTooBigException and its subclasses take this path and get the
                // fixed field c of n. Every other throwable is passed to f.a.
                if (e instanceof SQLiteBlobTooBigException) {
                    // Reading the field makes sure its holder class is initialized first.
                    int ignored = io.reactivex.f.b;
                    return io.reactivex.internal.operators.flowable.n.c;
                }
                return io.reactivex.f.a(e);
            case 27:
                List items = (List) obj;
                Intrinsics.checkNotNullParameter(items, "it");
                // True when the list has at least one item; an empty list gives false.
                return Boolean.valueOf(!((Collection) items).isEmpty());
            case 28:
                Pair statesPair = (Pair) obj;
                Intrinsics.checkNotNullParameter(statesPair, "<destruct>");
                Pair userStates = (Pair) statesPair.getFirst();
                SdkConfiguration sdkConfig = (SdkConfiguration) statesPair.getSecond();
                // The inner pair holds the user id and a states object that must be an
                // ErrorsState, or the cast below throws.
                String userId = (String) userStates.getFirst();
                // Lazily filters the state entries with ENTRY_VALUE_NOT_EMPTY; no entry is tested
                // until the iterator below pulls it.
                FilteredSequence filtered = SequencesKt.filter(CollectionsKt.asSequence((Iterable) ((ErrorsState) (QueryStatesBase) userStates.getSecond()).queryStates.entrySet()), PredicateFunction.ENTRY_VALUE_NOT_EMPTY);
                // LinkedHashMap keeps entries in the order the filtered sequence yields them.
                Map linkedHashMap = new LinkedHashMap();
                FilteredIterator iterator = new FilteredIterator(filtered);
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // Stores only each state's activations under its key.
                    linkedHashMap.put((String) entry.getKey(), ((QueryState) entry.getValue()).activations);
                }
                // Bundles the user id, the activations for each key and the configuration into one
                // result.
                return new Observer(userId, linkedHashMap, sdkConfig);
            default:
                // Any id outside 0 to 28 lands here. It checks that the throwable is non-null and
                // returns the same field c of f whichever throwable arrived.
                Intrinsics.checkNotNullParameter((Throwable) obj, "<unused var>");
                return io.reactivex.internal.operators.completable.f.c;
        }
    }
}
