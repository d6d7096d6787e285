/*
 * Builds two static int tables, filled once when the class is first initialized, that turn a
 * Language or StringKey constant's ordinal into a small case number. Each table is sized from its
 * enum's values() length, so every constant present at run time has a slot, and any slot that
 * receives no entry keeps Java's default int value of 0. Entries are written one at a time, each
 * inside its own try block, so a constant that the enum loaded at run time does not have is
 * skipped while the rest of the table still fills. A reader indexes a table with
 * constant.ordinal() and switches on the number stored there, treating 0 as no listed case.
 */
package net.sydalor.android.localization;

import com.dorvolia.src.services.translations.Language;
import com.dorvolia.src.services.translations.StringKey;

// Ordinal lookup tables used by switches over Language and StringKey.
public abstract class TranslationSwitchMaps {
    /**
     * Initialized at its declaration, which runs before the static block below because static
     * initializers run in textual order, so the Language writes in that block can use it directly.
     * The length comes from values() at run time, so index ordinal() is always in range for any
     * Language constant the enum actually has. For example, SPANISH reads back 1, and a Language
     * constant with no entry below reads back 0.
     */
    public static final int[] $SwitchMap$com$dorvolia$src$services$translations$Language = new int[Language.values().length];
    public static final int[] $SwitchMap$com$dorvolia$src$services$translations$StringKey;

    static {
        // Each entry has its own try so a failure on one constant cannot stop the others.
        // NoSuchFieldError is thrown when the referenced enum constant is absent from the Language
        // class loaded at run time; catching it leaves that slot at 0 instead of letting the error
        // escape and fail class initialization, which would make the whole class unusable.
        try {
            // The stored number is a case label, not the ordinal: SPANISH.ordinal() only selects
            // the slot. If SPANISH were the enum's third constant, with ordinal 2, the table would
            // hold 1 at index 2, so a switch over table[SPANISH.ordinal()] sees case 1 whatever
            // order the enum declares its constants in.
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.SPANISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.DUTCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.FRENCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The Language numbers run 1 through 10 without gaps, in the order these entries are
        // listed, and each constant appears once; if one constant were listed twice, the later
        // write would overwrite the earlier number, and the earlier case number would never be
        // produced.
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.KOREAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.DANISH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.PORTUGUESE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.ENGLISH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.ITALIAN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.GERMAN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // GERMAN_INFORMAL has its own entry and number, separate from GERMAN at 9, so a switch can
        // tell the two apart; without this entry its slot would stay 0 and it would reach whatever
        // default branch the reader has.
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.GERMAN_INFORMAL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorvolia$src$services$translations$StringKey = new int[StringKey.values().length];
        // StringKey numbers start again at 1 because this table is separate from the Language one,
        // and they run from 1 to 161 without gaps in the order listed. A constant the enum has but
        // this list omits reads 0.
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.activeConversations.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.addReply.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.allComments.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.allReviews.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // activity gets 5 after allReviews at 4, so numbers follow this listing rather than
            // alphabetical or ordinal order. Since a switch depends on the exact pairing of
            // constant and number, moving or inserting an entry here means renumbering the entries
            // after it and matching that in any switch that reads these numbers.
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.activity.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.area.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.author.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.awaitingModeration.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // bannedPostingUntil (9), bannedPostingPermanently (10) and bannedMessageModerator
            // (11) each get their own number, so a reader can branch on all three separately
            // rather than grouping them.
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.bannedPostingUntil.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.bannedPostingPermanently.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.bannedMessageModerator.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.beTheFirst.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.camera.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.cancel.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.chatSettingsClose.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.chatSettingsDisplayName.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.chatSettingsStart.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.comment.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.commentFlagged.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.commentSettings.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.commentSettingsClose.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        // commentSettingsClosenot is a distinct constant from commentSettingsClose at 21, so the
        // two get different numbers (22 and 21); the name is used exactly as the enum declares it,
        // and a different spelling would not compile.
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.commentSettingsClosenot.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.commentSettingsHide.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.commentSettingsPremoderate.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.commented.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.commentedOn.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.commentingOn.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.commentingNotAvailable.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        // commentingNotAvailable at 28 comes after commentingOn at 27, not next to other
        // availability keys, which again shows that position in this list, not meaning or
        // spelling, decides the number.
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.comments.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.commentsTitle.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.community.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.contentEdited.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.contentDisabled.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.contentRemoved.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.conversationclosed.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.copyLinkConsole.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.disable.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.disabled.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.editAction.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.editorPicks.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.editorPick.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.enable.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            // loadReplies takes 43 between enable and feedbackOne, and loadMore later takes 97
            // between profile and removeAction; when tidying the order of these entries, keep each
            // constant's number unchanged or update every reader of the table along with it.
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.loadReplies.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.feedbackOne.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.feedbackTwo.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.featured.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.feed.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.flagActionPast.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.flagAction.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.flagSingle.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.flags.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.follow.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.followed.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.follower.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.followers.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.followersTitle.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.following.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.gallery.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.greeting.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.helpful.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            // like, likes and likesComment take 61, 62 and 63; because a switch compares the whole
            // stored number, a similar name never shares a case, and each key needs its own entry
            // to be reachable.
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.like.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.likes.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.likesComment.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.liveChat.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.loadMoreComments.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.loadMoreReviews.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.login.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.logoutAction.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.moderation.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.moderationEmpty.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.moderator.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.mostLikes.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.mostHelpful.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.mostReplies.ordinal()] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.muteAction.ordinal()] = 75;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.mutes.ordinal()] = 76;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.newComment.ordinal()] = 77;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.newComments.ordinal()] = 78;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.newest.ordinal()] = 79;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.noComments.ordinal()] = 80;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.noFollowers.ordinal()] = 81;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.noFollowing.ordinal()] = 82;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.noMutes.ordinal()] = 83;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.noNotifications.ordinal()] = 84;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.nothingTrending.ordinal()] = 85;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.older.ordinal()] = 86;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.oldest.ordinal()] = 87;
        } catch (NoSuchFieldError e) {}
        // A short key such as or still needs its own entry; missing it, or.ordinal() would index a
        // slot holding 0 and fall through to the reader's default branch.
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.or.ordinal()] = 88;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.pin.ordinal()] = 89;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.pinned.ordinal()] = 90;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.postAction.ordinal()] = 91;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.postPrompt.ordinal()] = 92;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.postedComment.ordinal()] = 93;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.poweredBy.ordinal()] = 94;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.privacy.ordinal()] = 95;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.profile.ordinal()] = 96;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.loadMore.ordinal()] = 97;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.removeAction.ordinal()] = 98;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.removeChatAction.ordinal()] = 99;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.removeEditorPick.ordinal()] = 100;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.repliedComment.ordinal()] = 101;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.replyAction.ordinal()] = 102;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.replyingTo.ordinal()] = 103;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportClose.ordinal()] = 104;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportCancel.ordinal()] = 105;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportSubmit.ordinal()] = 106;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportThanks.ordinal()] = 107;
        } catch (NoSuchFieldError e) {}
        // Here the Desc key comes before its Title: reportSpamDesc is 108 and reportSpamTitle 109,
        // then reportPrivateDesc 110 and reportPrivateTitle 111. This is the reverse of the report
        // pairs further down, so no odd or even rule about Title and Desc holds across the whole
        // table.
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportSpamDesc.ordinal()] = 108;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportSpamTitle.ordinal()] = 109;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportPrivateDesc.ordinal()] = 110;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportPrivateTitle.ordinal()] = 111;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportReasonTitle.ordinal()] = 112;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reviewsFeatured.ordinal()] = 113;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reviewsTitle.ordinal()] = 114;
        } catch (NoSuchFieldError e) {}
        // The startReportTitle keys take 115 through 121, with the four startReportTitle2 variants
        // at 116 to 119 between Title1 and Title3; they are consecutive only because they are
        // listed together here, so inserting a key among them would shift Title3, Title4 and
        // everything after them.
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.startReportTitle1.ordinal()] = 115;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.startReportTitle2First.ordinal()] = 116;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.startReportTitle2Second.ordinal()] = 117;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.startReportTitle2Third.ordinal()] = 118;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.startReportTitle2Fourth.ordinal()] = 119;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.startReportTitle3.ordinal()] = 120;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.startReportTitle4.ordinal()] = 121;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.startReportAction.ordinal()] = 122;
        } catch (NoSuchFieldError e) {}
        // From 123 to 132 each Title is followed by its Desc: Impersonation 123 and 124,
        // Inappropiate 125 and 126, Threatening 127 and 128, Harassment 129 and 130, Disagree 131
        // and 132. Each Title therefore gets an odd number and its Desc the next even one within
        // this run only.
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportImpersonationTitle.ordinal()] = 123;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportImpersonationDesc.ordinal()] = 124;
        } catch (NoSuchFieldError e) {}
        // The Inappropiate spelling matches the StringKey constant names; using any other spelling
        // would reference a different field, which would not compile while no such constant
        // exists.
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportInappropiateTitle.ordinal()] = 125;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportInappropiateDesc.ordinal()] = 126;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportThreateningTitle.ordinal()] = 127;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportThreateningDesc.ordinal()] = 128;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportHarassmentTitle.ordinal()] = 129;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportHarassmentDesc.ordinal()] = 130;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportDisagreeTitle.ordinal()] = 131;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.reportDisagreeDesc.ordinal()] = 132;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.selectPicture.ordinal()] = 133;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.showReportedContent.ordinal()] = 134;
        } catch (NoSuchFieldError e) {}
        // showReportedContent at 134 and hideReportedContent at 135 are a pair of opposites with
        // adjacent numbers, but nothing here enforces that adjacency; it holds only while the two
        // entries stay next to each other.
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.hideReportedContent.ordinal()] = 135;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.shareAction.ordinal()] = 136;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.signUp.ordinal()] = 137;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.someoneTyping.ordinal()] = 138;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.sortBy.ordinal()] = 139;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.spam.ordinal()] = 140;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.spamContent.ordinal()] = 141;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.startedFollowing.ordinal()] = 142;
        } catch (NoSuchFieldError e) {}
        // today at 143 and yesterday at 160 are far apart, so a reader cannot test a range of
        // numbers to find date words; each key must be matched by its own case.
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.today.ordinal()] = 143;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.topCommentsAdd.ordinal()] = 144;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.topCommentsFiltering.ordinal()] = 145;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.topCommentsDisclaimer.ordinal()] = 146;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.topComments.ordinal()] = 147;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.topCommentsExclude.ordinal()] = 148;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.topic.ordinal()] = 149;
        } catch (NoSuchFieldError e) {}
        // unflag, unmuteAction, unpin and unspam take 150 to 153, separate from the flag,
        // muteAction, pin and spam keys numbered much earlier, so each undo key has its own case
        // rather than one derived from its counterpart.
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.unflag.ordinal()] = 150;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.unmuteAction.ordinal()] = 151;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.unpin.ordinal()] = 152;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.unspam.ordinal()] = 153;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.updateAction.ordinal()] = 154;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.viewMore.ordinal()] = 155;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.viewAllComments.ordinal()] = 156;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.viewAllReviews.ordinal()] = 157;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.writeMessage.ordinal()] = 158;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.writeReview.ordinal()] = 159;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.yesterday.ordinal()] = 160;
        } catch (NoSuchFieldError e) {}
        // youPostedComment takes 161, the highest StringKey number; a new entry added after it
        // would take 162 and keep the numbers free of gaps. As with every entry, if the enum
        // loaded at run time lacks this constant, the catch below leaves its slot unwritten and
        // initialization still completes.
        try {
            $SwitchMap$com$dorvolia$src$services$translations$StringKey[StringKey.youPostedComment.ordinal()] = 161;
        } catch (NoSuchFieldError e) {}
    }
}
