/*
 * Implements many small single-argument functions in one class, picking the branch by the lambdaId
 * fixed at construction. Each branch casts its argument to the type it expects, so pairing an id
 * with the wrong input fails with a ClassCastException. The branches read fields of Watson
 * analysis results, build a query-time metric, turn segment entry and exit events into (number,
 * isEntry) pairs, pull parts out of pairs, scale a configured value to milliseconds, and build
 * short labels.
 */
package net.sydalor.android.tracking;

import com.torvalix.app.core.common.model.video.VideoModel;
import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.event.api.model.WatsonEmotion;
import com.welredor.android.event.api.model.WatsonInformation;
import com.welredor.android.event.api.model.WatsonLC;
import com.welredor.android.event.api.model.WatsonSentiment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.sydalor.android.display.LabeledItem;
import net.sydalor.android.events2.EventEntity;
import net.sydalor.android.metrics.Metric;
import net.sydalor.android.tagged.StringUtils;

public final class SegmentEventMapper2 implements kotlin.jvm.functions.Function1 {
    public final int lambdaId;

    public SegmentEventMapper2(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        WatsonEmotion.Document document;
        switch (this.lambdaId) {
            // Id 0 returns the d list as is; id 3 below turns the same list into strings.
            case 0:
                WatsonInformation it = (WatsonInformation) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return it.d;
            // Returns null when either the emotion or its document is missing instead of failing.
            case 1:
                WatsonInformation it2 = (WatsonInformation) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                WatsonEmotion watsonEmotion = it2.e;
                if (watsonEmotion == null || (document = watsonEmotion.a) == null) {
                    return null;
                }
                return document.a;
            case 2:
                WatsonInformation it3 = (WatsonInformation) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                WatsonSentiment watsonSentiment = it3.f;
                if (watsonSentiment != null) {
                    return watsonSentiment.a;
                }
                return null;
            // Collects the non-null a strings of the list elements in order; a missing list gives
            // null, not an empty list.
            case 3:
                WatsonInformation it4 = (WatsonInformation) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it4, "it");
                List<WatsonLC> list = it4.d;
                ArrayList arrayList = null;
                if (list != null) {
                    ArrayList arrayList2 = new ArrayList();
                    for (WatsonLC watsonLC : list) {
                        String str = watsonLC.a;
                        if (str != null) {
                            arrayList2.add(str);
                        }
                    }
                    arrayList = arrayList2;
                }
                return arrayList;
            // Turns milliseconds into seconds for the metric, e.g. 2500 becomes 2.5.
            case 4:
                long millis = (Long) obj;
                return new Metric("sdk_events_querylanguage_seconds", millis / 1000.0d);
            // True only when the list has at least one element.
            case 5:
                List it5 = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it5, "it");
                return Boolean.valueOf(!it5.isEmpty());
            // Ignores the error and returns the constant maybe.c.b in its place.
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) obj, "<unused var>");
                return io.reactivex.internal.operators.maybe.c.b;
            // Picks a delay in seconds from a (count, config) pair: 0 once the count reaches
            // config.i, else config.k. With i = 5, a count of 5 or more gives 0 and a count of 3
            // gives k.
            case 7:
                kotlin.Pair maximumAndConfig = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maximumAndConfig, "<destruct>");
                int intValue = ((Number) maximumAndConfig.b).intValue();
                SdkConfiguration sdkConfiguration = (SdkConfiguration) maximumAndConfig.c;
                return io.reactivex.f.h(intValue >= sdkConfiguration.i ? 0L : sdkConfiguration.k, TimeUnit.SECONDS);
            // True only for a positive first value; 0 and negatives give false.
            case 8:
                kotlin.Pair it6 = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it6, "it");
                return Boolean.valueOf(((Number) it6.b).intValue() > 0);
            case 9:
                kotlin.Pair it7 = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it7, "it");
                return (String) it7.b;
            // Ids 10 and 11 each read a single field: an event's name, or the configuration's g
            // value.
            case 10:
                EventEntity it8 = (EventEntity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it8, "it");
                return it8.name;
            case 11:
                SdkConfiguration it9 = (SdkConfiguration) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it9, "it");
                return it9.g;
            // True when the userId in the p value's b part equals the first element of the pair in
            // its c part; Intrinsics.areEqual also treats two nulls as equal.
            case 12:
                net.sydalor.android.lq0.p it10 = (net.sydalor.android.lq0.p) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it10, "it");
                return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(((UserIdAndSessionId) it10.b).userId,
                        ((kotlin.Pair) it10.c).b));
            // Builds a new p value keeping the b and d parts but replacing the c pair with that
            // pair's own second element.
            case 13:
                net.sydalor.android.lq0.p destructured = (net.sydalor.android.lq0.p) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destructured, "<destruct>");
                Object component1 = destructured.b;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(component1, "component1(...)");
                UserIdAndSessionId userIdAndSessionId = (UserIdAndSessionId) component1;
                Object component2 = destructured.c;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(component2, "component2(...)");
                kotlin.Pair configAndInitialSegment = (kotlin.Pair) component2;
                kotlin.Pair thirdPair = (kotlin.Pair) destructured.d;
                return new net.sydalor.android.lq0.p(userIdAndSessionId, configAndInitialSegment.c, thirdPair);
            // Ids 14 and 15 tag a segment number with the event names that id 16 later matches,
            // e.g. 4 becomes ("SegmentEntry", 4).
            case 14:
                Integer it11 = (Integer) obj;
                int intValue2 = it11.intValue();
                return new kotlin.Pair("SegmentEntry", Integer.valueOf(intValue2));
            case 15:
                Integer it12 = (Integer) obj;
                int intValue3 = it12.intValue();
                return new kotlin.Pair("SegmentExit", Integer.valueOf(intValue3));
            // Only events named exactly SegmentEntry or SegmentExit become (segment number,
            // isEntry) pairs via toSegmentEvent; any other name, or a segment number it cannot
            // use, gives null.
            case 16:
                EventEntity event = (EventEntity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
                String str2 = event.name;
                if (kotlin.jvm.internal.Intrinsics.areEqual(str2, "SegmentEntry")) {
                    return SegmentEventTracker.toSegmentEvent(event, true);
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(str2, "SegmentExit")) {
                    return SegmentEventTracker.toSegmentEvent(event, false);
                }
                return null;
            // Ids 17 to 22 pull one side out of a pair: 17 and 19 read the second as a Boolean, 18
            // and 20 the first as an Int, 21 and 22 the second as an Int; a null second value in
            // 17 or 19 fails on unboxing.
            case 17:
                kotlin.Pair it13 = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it13, "it");
                Object obj2 = it13.c;
                return Boolean.valueOf(((Boolean) obj2).booleanValue());
            case 18:
                kotlin.Pair it14 = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it14, "it");
                return Integer.valueOf(((Number) it14.b).intValue());
            case 19:
                kotlin.Pair it15 = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it15, "it");
                Object obj3 = it15.c;
                return Boolean.valueOf(((Boolean) obj3).booleanValue());
            case 20:
                kotlin.Pair it16 = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it16, "it");
                return Integer.valueOf(((Number) it16.b).intValue());
            case 21:
                kotlin.Pair it17 = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it17, "it");
                return Integer.valueOf(((Number) it17.c).intValue());
            case 22:
                kotlin.Pair it18 = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it18, "it");
                return Integer.valueOf(((Number) it18.c).intValue());
            // Scales config.l by 1000; SessionTimerMapper uses the result as a session timeout in
            // milliseconds, so l = 30 gives 30000.
            case 23:
                SdkConfiguration it19 = (SdkConfiguration) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it19, "it");
                return Long.valueOf(it19.l * 1000L);
            // Ids 24 and 25 only reject a null argument and return Unit.
            case 24:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((VideoModel) obj, "it");
                return kotlin.Unit.INSTANCE;
            case 25:
                ((Boolean) obj).getClass();
                return kotlin.Unit.INSTANCE;
            // Produces text starting with the label and " (", then lets appendWithSuffix add the
            // detail and ')'.
            case 26:
                LabeledItem item = (LabeledItem) obj;
                StringBuilder sb = new StringBuilder();
                sb.append(item.label);
                sb.append(" (");
                return StringUtils.appendWithSuffix(sb, item.detail, ')');
            // Id 27 and every id above it differ only in the j4.m constant handed to q5.x.f for
            // the semantics receiver.
            case 27:
                net.sydalor.android.q5.z receiver = (net.sydalor.android.q5.z) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                net.sydalor.android.q5.x.f(receiver, net.sydalor.android.j4.m.e_3);
                return kotlin.Unit.INSTANCE;
            default:
                net.sydalor.android.q5.z receiver2 = (net.sydalor.android.q5.z) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver2, "$this$semantics");
                net.sydalor.android.q5.x.f(receiver2, net.sydalor.android.j4.m.f);
                return kotlin.Unit.INSTANCE;
        }
    }
}
