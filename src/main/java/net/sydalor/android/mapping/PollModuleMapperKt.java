/*
 * Turns GraphQL poll module fragments into the app's poll models. toPollModuleModel copies the
 * module's scalar fields, then builds three persistent lists: pollster dropdown entries, ranking
 * rows and weekly dropdown entries. It skips null entries and leaves a list null when the
 * fragment's list is null. Each ranking row may carry a Google DfP ad, a Nativo ad and a team row,
 * and each is mapped on its own. Team rows go through toPollModuleRow, which also converts the
 * team logo into a NewsImage.
 */
package net.sydalor.android.mapping;

import com.torvalix.app.core.common.model.ads.NativoAdModel;
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.graphql.poll.PollDropDown;
import com.torvalix.app.core.common.model.graphql.poll.PollModuleModel;
import com.torvalix.app.core.common.model.graphql.poll.PollModuleRow;
import com.torvalix.app.core.common.model.graphql.poll.PollRow;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.torvalix.app.fragment.GoogleDfPAdModuleFragment;
import com.torvalix.app.fragment.ImageFragment;
import com.torvalix.app.fragment.NativoAdFragment;
import com.torvalix.app.fragment.PollModuleDropDownFragment;
import com.torvalix.app.fragment.PollModuleFragment;
import com.torvalix.app.fragment.PollModuleRowFragment;

import java.util.ArrayList;
import java.util.List;

import net.sydalor.android.adsignals.NativoViewSignals;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.trending4.ImageFragmentMapperKt;
public abstract class PollModuleMapperKt {
    /**
     * Copies each string field of a ranking row unchanged, converts the query type string through
     * ResultChecks, and maps the team logo. The row fragment itself is dereferenced without a
     * check, so it must not be null.
     */
    public static final PollModuleRow toPollModuleRow(PollModuleRowFragment pollModuleRowFragment) {
        NewsImage newsImage;
        ImageFragment imageFragment;
        String __typename = pollModuleRowFragment.get__typename();
        String id = pollModuleRowFragment.getId();
        String typeId = pollModuleRowFragment.getTypeId();
        String conferenceAlias = pollModuleRowFragment.getConferenceAlias();
        String firstPlaceVotes = pollModuleRowFragment.getFirstPlaceVotes();
        String graphqlPath = pollModuleRowFragment.getGraphqlPath();
        GraphqlQueryType graphqlQueryType = ResultChecks.toGraphqlQueryType(pollModuleRowFragment.getGraphqlQueryType());
        String pointsTotalFormatted = pollModuleRowFragment.getPointsTotalFormatted();
        String previousRank = pollModuleRowFragment.getPreviousRank();
        String rank = pollModuleRowFragment.getRank();
        String teamPageUrl = pollModuleRowFragment.getTeamPageUrl();
        String teamRecord = pollModuleRowFragment.getTeamRecord();
        String teamShortName = pollModuleRowFragment.getTeamShortName();
        String trendDirection = pollModuleRowFragment.getTrendDirection();
        String trendNumber = pollModuleRowFragment.getTrendNumber();
        String twitterShareText = pollModuleRowFragment.getTwitterShareText();
        PollModuleRowFragment.TeamLogo teamLogo = pollModuleRowFragment.getTeamLogo();
        // A missing logo and a logo without an image fragment both give a null image. The
        // assignment inside the condition keeps the fragment for the mapper call in the else
        // branch.
        if (teamLogo == null || (imageFragment = teamLogo.getImageFragment()) == null) {
            newsImage = null;
        } else {
            newsImage = ImageFragmentMapperKt.toNewsImage(imageFragment);
        }
        return new PollModuleRow(__typename, id, typeId, conferenceAlias, firstPlaceVotes, graphqlPath, graphqlQueryType, pointsTotalFormatted, previousRank, rank, teamPageUrl, teamRecord, teamShortName, trendDirection, trendNumber, twitterShareText, newsImage);
    }

    /**
     * Scalar fields are copied straight across. The three lists are the only derived values, and
     * each is built the same way: a fresh ArrayList, nulls skipped, then toPersistentList.
     */
    public static final PollModuleModel toPollModuleModel(PollModuleFragment pollModuleFragment) {
        kotlinx.collections.immutable.PersistentList pollsterDropDown;
        kotlinx.collections.immutable.PersistentList pollRows;
        kotlinx.collections.immutable.PersistentList weeklyDropDown;
        String __typename = pollModuleFragment.get__typename();
        String id = pollModuleFragment.getId();
        String pollTitle = pollModuleFragment.getPollTitle();
        String pollSubtitle = pollModuleFragment.getPollSubtitle();
        String typeId = pollModuleFragment.getTypeId();
        String gtmModuleTopic = pollModuleFragment.getGtmModuleTopic();
        String gtmModuleStyle = pollModuleFragment.getGtmModuleStyle();
        String gtmModuleName = pollModuleFragment.getGtmModuleName();
        String gtmModuleHeadline = pollModuleFragment.getGtmModuleHeadline();
        String mostRecentWeek = pollModuleFragment.getMostRecentWeek();
        String organizationName = pollModuleFragment.getOrganizationName();
        String othersReceivingVotesValues = pollModuleFragment.getOthersReceivingVotesValues();
        String pollReleaseDate = pollModuleFragment.getPollReleaseDate();
        List<PollModuleFragment.PollsterDropDown> pollsterDropDownList = pollModuleFragment.getPollsterDropDown();
        // A null source list stays null in the model, while an empty list becomes an empty
        // persistent list, so the two cases stay distinguishable to consumers.
        if (pollsterDropDownList != null) {
            ArrayList arrayList = new ArrayList();
            for (PollModuleFragment.PollsterDropDown dropDown : pollsterDropDownList) {
                PollDropDown pollDropDown = null;
                if (dropDown != null) {
                    // Unlike the weekly loop below, this loop uses the nested dropdown fragment
                    // without a null check, so every non-null pollster entry must carry it.
                    PollModuleDropDownFragment pollModuleDropDownFragment = dropDown.getPollModuleDropDownFragment();
                    pollDropDown = new PollDropDown(pollModuleDropDownFragment.getDisplayText(), pollModuleDropDownFragment.getId(), pollModuleDropDownFragment.getOrganizationName(), pollModuleDropDownFragment.getParameter(), pollModuleDropDownFragment.getParameterValue(), pollModuleDropDownFragment.getPollReleaseDate(), pollModuleDropDownFragment.getTypeId());
                }
                // pollDropDown is null here only when the entry itself was null, so each non-null
                // pollster entry adds exactly one model, in source order.
                if (pollDropDown != null) {
                    arrayList.add(pollDropDown);
                }
            }
            // toPersistentList turns the collected entries into the persistent list type the model
            // constructor takes.
            pollsterDropDown = kotlinx.collections.immutable.ExtensionsKt.toPersistentList(arrayList);
        } else {
            pollsterDropDown = null;
        }
        List<PollModuleFragment.Row> rows = pollModuleFragment.getRows();
        if (rows != null) {
            ArrayList arrayList = new ArrayList();
            for (PollModuleFragment.Row row : rows) {
                PollRow pollRow = null;
                // A non-null row always yields a PollRow, even when its ad and team fragments are
                // all null, so such rows still hold a position in the list.
                if (row != null) {
                    String rowTypename = row.get__typename();
                    GoogleDfPAdModuleFragment googleDfPAdModuleFragment = row.getGoogleDfPAdModuleFragment();
                    GoogleDfPAdModel googleDfPAdModel;
                    if (googleDfPAdModuleFragment != null) {
                        // Only the ad fragment is passed, and the other six builder arguments stay
                        // null, the same as in the list-injected ad mapping.
                        googleDfPAdModel = GoogleDfPAdModelMapper.buildGoogleDfPAdModel(googleDfPAdModuleFragment, null, null, null, null, null, null);
                    } else {
                        googleDfPAdModel = null;
                    }
                    NativoAdFragment nativoAdFragment = row.getNativoAdFragment();
                    NativoAdModel nativoAdModel;
                    if (nativoAdFragment != null) {
                        nativoAdModel = NativoViewSignals.toAdModel(nativoAdFragment);
                    } else {
                        nativoAdModel = null;
                    }
                    // The team part is optional per row. An ad-only row ends up with a null
                    // PollModuleRow beside its ad model.
                    PollModuleRowFragment pollModuleRowFragment = row.getPollModuleRowFragment();
                    PollModuleRow pollModuleRow;
                    if (pollModuleRowFragment != null) {
                        pollModuleRow = toPollModuleRow(pollModuleRowFragment);
                    } else {
                        pollModuleRow = null;
                    }
                    pollRow = new PollRow(rowTypename, googleDfPAdModel, nativoAdModel, pollModuleRow);
                }
                if (pollRow != null) {
                    arrayList.add(pollRow);
                }
            }
            pollRows = kotlinx.collections.immutable.ExtensionsKt.toPersistentList(arrayList);
        } else {
            pollRows = null;
        }
        // Weekly entries are filtered twice: null entries and entries lacking their dropdown
        // fragment are both dropped. Example: [A, null, entry-without-fragment, B] becomes [A, B].
        List<PollModuleFragment.WeeklyDropDown> weeklyDropDownList = pollModuleFragment.getWeeklyDropDown();
        if (weeklyDropDownList != null) {
            ArrayList arrayList = new ArrayList();
            for (PollModuleFragment.WeeklyDropDown dropDown : weeklyDropDownList) {
                PollDropDown pollDropDown = null;
                PollModuleDropDownFragment pollModuleDropDownFragment;
                if (dropDown != null) {
                    pollModuleDropDownFragment = dropDown.getPollModuleDropDownFragment();
                } else {
                    pollModuleDropDownFragment = null;
                }
                if (pollModuleDropDownFragment != null) {
                    pollDropDown = new PollDropDown(pollModuleDropDownFragment.getDisplayText(), pollModuleDropDownFragment.getId(), pollModuleDropDownFragment.getOrganizationName(), pollModuleDropDownFragment.getParameter(), pollModuleDropDownFragment.getParameterValue(), pollModuleDropDownFragment.getPollReleaseDate(), pollModuleDropDownFragment.getTypeId());
                }
                if (pollDropDown != null) {
                    arrayList.add(pollDropDown);
                }
            }
            weeklyDropDown = kotlinx.collections.immutable.ExtensionsKt.toPersistentList(arrayList);
        } else {
            weeklyDropDown = null;
        }
        // The three lists go in after the scalar fields in the order pollster, rows, weekly. Most
        // parameters are Strings, so a swap would still compile.
        return new PollModuleModel(__typename, id, pollTitle, pollSubtitle, typeId, gtmModuleTopic, gtmModuleStyle, gtmModuleName, gtmModuleHeadline, mostRecentWeek, organizationName, othersReceivingVotesValues, pollReleaseDate, pollsterDropDown, pollRows, weeklyDropDown);
    }
}
