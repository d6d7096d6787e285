package net.sydalor.android.article4;

import android.view.View;

import com.torvalix.app.core.common.model.article.ArticlePromo;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.graphql.poll.PollModuleRow;
import com.torvalix.app.core.common.model.video.VideoModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The taps on a HubRowItem's rows, kind picks the row: 0 a promo (its click callback gets the
 * promo's URL), 1 a video of a playlist carousel (the callback gets the video and its position),
 * 2 a sports poll row (the callback gets a KitchenSinkData naming the team page). The obfuscated
 * build kept these in merged listeners (article4/ViewClickListener case 0, listitems/
 * ItemClickListener's other action, syncnotif/SyncNotifActionClickListener case 26).
 */
public final class HubRowClickListener implements View.OnClickListener {
    public final HubRowItem target;
    public final Object argument;
    public final int kind;

    public HubRowClickListener(HubRowItem target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HubRowItem hubRowItem = this.target;
                ((Function1) hubRowItem.extra).invoke(((ArticlePromo) hubRowItem.content).getUrl());
                return;
            case 1:
                // Requires the extra to be a two-argument callback and the content a VideoModel;
                // the position is the one captured when the row was bound.
                HubRowItem videoRow = this.target;
                ((Function2) videoRow.extra).invoke((VideoModel) videoRow.content, this.argument);
                return;
            default:
                HubRowItem pollItem = this.target;
                PollModuleRow this_with2 = (PollModuleRow) argument;
                Function1 onRowClick = (Function1) pollItem.extra;
                String title = ((KitchenSinkData) pollItem.content).getTitle();
                String typeId = this_with2.getTypeId();
                // Missing ids and URLs become empty strings so the new data object never gets null
                // there.
                if (typeId == null) {
                    typeId = "";
                }
                String teamPageUrl = this_with2.getTeamPageUrl();
                if (teamPageUrl == null) {
                    teamPageUrl = "";
                }
                // Only the title, the team page URL (as url) and the type id (as type) are set;
                // every other field keeps its default.
                KitchenSinkData teamPage = new KitchenSinkData();
                teamPage.setTitle(title);
                teamPage.setUrl(teamPageUrl);
                teamPage.setType(typeId);
                onRowClick.invoke(teamPage);
                return;
        }
    }
}
