/*
 * Converts a team module GraphQL fragment into a TeamModuleModel by copying each field and turning
 * the team logo into a NewsImage. Unlike the poll row mapping, graphqlQueryType is kept as the raw
 * string rather than converted to GraphqlQueryType.
 */
package net.sydalor.android.mapping;

import com.torvalix.app.core.common.model.graphql.poll.TeamModuleModel;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.torvalix.app.fragment.ImageFragment;
import com.torvalix.app.fragment.TeamModuleFragment;

import net.sydalor.android.trending4.ImageFragmentMapperKt;
public abstract class TeamModuleMapperKt {
    /**
     * All string fields pass through unchanged, nulls included. The logo is the only value that is
     * transformed.
     */
    public static final TeamModuleModel toTeamModuleModel(TeamModuleFragment teamModuleFragment) {
        NewsImage newsImage;
        ImageFragment imageFragment;
        String __typename = teamModuleFragment.get__typename();
        String teamShortName = teamModuleFragment.getTeamShortName();
        String id = teamModuleFragment.getId();
        String typeId = teamModuleFragment.getTypeId();
        String conferenceRecord = teamModuleFragment.getConferenceRecord();
        String defaultPollUrl = teamModuleFragment.getDefaultPollUrl();
        String graphqlPath = teamModuleFragment.getGraphqlPath();
        String graphqlQueryType = teamModuleFragment.getGraphqlQueryType();
        String gtmModuleTopic = teamModuleFragment.getGtmModuleTopic();
        String gtmModuleStyle = teamModuleFragment.getGtmModuleStyle();
        String gtmModuleName = teamModuleFragment.getGtmModuleName();
        String gtmModuleHeadline = teamModuleFragment.getGtmModuleHeadline();
        String nextGameDate = teamModuleFragment.getNextGameDate();
        String nextOpponent = teamModuleFragment.getNextOpponent();
        String pollDate = teamModuleFragment.getPollDate();
        String pollRank = teamModuleFragment.getPollRank();
        String previousGameResult = teamModuleFragment.getPreviousGameResult();
        String sportType = teamModuleFragment.getSportType();
        String teamRecord = teamModuleFragment.getTeamRecord();
        TeamModuleFragment.TeamLogo teamLogo = teamModuleFragment.getTeamLogo();
        // The image is null when either the logo or its image fragment is missing. Otherwise
        // ImageFragmentMapperKt builds it from the fragment captured in the condition.
        if (teamLogo == null || (imageFragment = teamLogo.getImageFragment()) == null) {
            newsImage = null;
        } else {
            newsImage = ImageFragmentMapperKt.toNewsImage(imageFragment);
        }
        // Arguments must follow the constructor's parameter order. Nearly all are Strings, so two
        // swapped fields would compile without any error.
        return new TeamModuleModel(__typename, teamShortName, id, typeId, conferenceRecord, defaultPollUrl, graphqlPath, graphqlQueryType, gtmModuleTopic, gtmModuleStyle, gtmModuleName, gtmModuleHeadline, nextGameDate, nextOpponent, pollDate, pollRank, previousGameResult, sportType, teamRecord, newsImage);
    }
}
