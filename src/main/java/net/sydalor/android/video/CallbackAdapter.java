/*
 * Adapts a Function1 callback to a different argument shape, with caseIndex choosing the
 * adaptation each time invoke runs. Depending on the index, the argument is mapped to an Article,
 * wrapped in a TextIntent, reduced to a focus flag or forwarded after a null check. One index
 * opens a snapshot and records its id in a shared registry. Most branches return Unit; the
 * snapshot branch and the fallback return what the callback produced.
 */
package net.sydalor.android.video;

import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.article.ArticleAuthor;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CallbackAdapter implements Function1 {
        public final int caseIndex;
        public final Function1 callback;

        /**
         * Arguments are stored unchecked; a null callback is tolerated only by indexes 5 to 9, and
         * every other index calls it directly and throws NullPointerException.
         */
        public CallbackAdapter(int caseIndex, Function1 function1) {
            this.caseIndex = caseIndex;
            this.callback = function1;
        }

        @Override
        public final Object invoke(Object obj) {
            // Each case casts obj to the type it expects, so passing another type for the chosen
            // index throws ClassCastException before the callback runs.
            switch (this.caseIndex) {
                case 0:
                    net.sydalor.android.content.NewsItemData newsItemData = (net.sydalor.android.content.NewsItemData) obj;
                    // Rejects a null item before mapping, so ArticleMappers.toArticle never
                    // receives null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsItemData, "it");
                    callback.invoke(net.sydalor.android.mappers.ArticleMappers.toArticle(newsItemData));
                    return Unit.INSTANCE;
                case 1:
                    String str = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "text");
                    // Indexes 1, 2 and 3 behave the same: a non-null string such as "hi" is
                    // delivered as new TextIntent("hi").
                    callback.invoke(new net.sydalor.android.intents.TextIntent(str));
                    return Unit.INSTANCE;
                case 2:
                    String str2 = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "text");
                    callback.invoke(new net.sydalor.android.intents.TextIntent(str2));
                    return Unit.INSTANCE;
                case 3:
                    String str3 = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "text");
                    callback.invoke(new net.sydalor.android.intents.TextIntent(str3));
                    return Unit.INSTANCE;
                case 5:
                    Article article = (Article) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(article, "bookmark");
                    Function1 function1 = callback;
                    // Cases 5 to 9 first require a non-null argument, then skip the call without
                    // error when no callback was given.
                    if (function1 != null) {
                        function1.invoke(article);
                    }
                    return Unit.INSTANCE;
                case 6:
                    String str5 = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str5, "anchorId");
                    Function1 function12 = callback;
                    if (function12 != null) {
                        function12.invoke(str5);
                    }
                    return Unit.INSTANCE;
                case 7:
                    Article article2 = (Article) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(article2, "bookmark");
                    Function1 function13 = callback;
                    if (function13 != null) {
                        function13.invoke(article2);
                    }
                    return Unit.INSTANCE;
                case 8:
                    String str6 = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str6, "anchorId");
                    Function1 function14 = callback;
                    if (function14 != null) {
                        function14.invoke(str6);
                    }
                    return Unit.INSTANCE;
                case 9:
                    ArticleAuthor articleAuthor = (ArticleAuthor) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articleAuthor, "author");
                    Function1 function15 = callback;
                    if (function15 != null) {
                        function15.invoke(articleAuthor);
                    }
                    return Unit.INSTANCE;
                case 10:
                    net.sydalor.android.dispatch5.SnapshotIdSet idSet = (net.sydalor.android.dispatch5.SnapshotIdSet) obj;
                    // Here the callback acts as a factory: it receives the id set, and its result
                    // is cast to Snapshot and later returned from invoke.
                    net.sydalor.android.dispatch5.Snapshot snapshot = (net.sydalor.android.dispatch5.Snapshot) callback.invoke(idSet);
                    // Register the new snapshot's id as open.
                    synchronized (net.sydalor.android.dispatch5.SnapshotRegistry.lock) {
                        // set returns a set that is stored back into the shared field, so the read
                        // and the write both sit inside one lock; otherwise an id added by another
                        // thread between them could be lost.
                        net.sydalor.android.dispatch5.SnapshotRegistry.openSnapshots = net.sydalor.android.dispatch5.SnapshotRegistry.openSnapshots.set(snapshot.getId());
                    }
                    return snapshot;
                case 12:
                    net.sydalor.android.focus.FocusState focusState = (net.sydalor.android.focus.FocusState) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState, "it");
                    // Only the focused flag of the FocusState reaches the callback, boxed as a
                    // Boolean.
                    callback.invoke(focusState.isFocused());
                    return Unit.INSTANCE;
                case 13:
                    Boolean bool = (Boolean) obj;
                    // Unboxing throws NullPointerException for a null Boolean, so the callback
                    // never receives null here.
                    bool.booleanValue();
                    callback.invoke(bool);
                    return Unit.INSTANCE;
            }
            // Indexes with no case, such as 4 and 11, reach here and must carry a Long; unlike
            // most branches, the callback's own result is returned.
            Long value = (Long) obj;
            value.longValue();
            return callback.invoke(value);
        }
    }
