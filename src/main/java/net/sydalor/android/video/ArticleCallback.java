/*
 * Binds one NewsItemData and an index to a Function1 callback, so the item can be delivered later
 * through a no-argument invoke. The index, chosen at construction, decides whether the callback
 * receives the raw item or an Article built from it. Either way invoke discards the callback's
 * result and returns Unit.
 */
package net.sydalor.android.video;

import com.torvalix.app.core.common.model.article.Article;

import net.sydalor.android.content.NewsItemData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import net.sydalor.android.mappers.ArticleMappers;

public final class ArticleCallback implements Function0 {
        /**
         * Selects the delivery form in invoke; every value other than 0, including negatives and
         * values above 8, delivers the raw item.
         */
        public final int caseIndex;
        public final Function1 callback;
        public final NewsItemData source;

        /**
         * Arguments come callback, item, index, which differs from the field order.
         */
        public ArticleCallback(Function1 function1, NewsItemData item, int caseIndex) {
            this.caseIndex = caseIndex;
            this.callback = function1;
            this.source = item;
        }

        @Override
        public final Object invoke() {
            // Case 0 maps the item to an Article first; the other cases pass it through.
            switch (caseIndex) {
                case 0: {
                    // The conversion runs before the call, so for index 0 the callback only ever
                    // sees the Article from ArticleMappers.toArticle and never the NewsItemData
                    // itself.
                    Article article = ArticleMappers.toArticle(source);
                    callback.invoke(article);
                    break;
                }
                case 1: {
                    callback.invoke(source);
                    break;
                }
                case 2: {
                    callback.invoke(source);
                    break;
                }
                case 3: {
                    callback.invoke(source);
                    break;
                }
                case 4: {
                    callback.invoke(source);
                    break;
                }
                case 5: {
                    callback.invoke(source);
                    break;
                }
                case 6: {
                    callback.invoke(source);
                    break;
                }
                case 7: {
                    callback.invoke(source);
                    break;
                }
                case 8: {
                    callback.invoke(source);
                    break;
                }
                default: {
                    callback.invoke(source);
                    break;
                }
            }
            return Unit.INSTANCE;
        }
    }
