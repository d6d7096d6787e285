/*
 * Handles a push notification click by converting the notification into NotificationData. Only
 * when isFromCMS holds does it build an Article from the title, URL and image URL and publish it
 * as AppUtils.currentArticle. Notifications that cannot be converted, or that fail the check,
 * return early and leave currentArticle untouched.
 */
package net.sydalor.android.notification4;

import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.notification.NotificationData;

import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.mappers.ArticleMappers;
import com.onesignal.notifications.INotificationClickEvent;
import com.torvalix.app.libs.onesignal.utils.NotificationPayloads;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.session.AppUtils;

public final class CmsNotificationHandler {
    public static final CmsNotificationHandler instance = new CmsNotificationHandler();

    public final void handleCmsNotification(INotificationClickEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        net.sydalor.android.logging.LogTree logger = net.sydalor.android.logging.LogTree.a;
        Object[] args = new Object[0];
        logger.getClass();
        net.sydalor.android.logging.LogTree.e(args);
        NotificationData data = NotificationPayloads.toNotificationData(event.getNotification());
        if (data == null || !data.isFromCMS()) {
            return;
        }
        data.toString();
        net.sydalor.android.logging.LogTree.e();
        Article article = new Article();
        article.setTitle(data.getTitle());
        article.setUrl(data.getUrl());
        article.setImageUrl(data.getImageUrl());
        // The bookmark flag is looked up by URL at click time, so it reflects the bookmark store
        // at that moment.
        article.setBookmarked(ArticleMappers.mapper.isBookmarked(data.getUrl()));
        // The payload's query-type value goes through ResultChecks.toGraphqlQueryType before it is
        // set.
        article.setGraphqlQueryType(ResultChecks.toGraphqlQueryType(data.getGraphqlQueryType()));
        AppUtils.currentArticle = article;
    }
}
