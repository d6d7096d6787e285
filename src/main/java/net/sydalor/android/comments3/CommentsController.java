/*
 * Runs a comments or reviews section. It loads the container for the site and section name, then
 * pages its comments into two cell lists: all comments, and featured or top comments. Network
 * answers come back through callback objects built with this controller, which call the static
 * handlers such as handleCommentPage, onCommentsLoaded and onContainerLoaded; these clear loading
 * flags, update the lists and call selectFilter to redraw. The live socket feeds onLiveEvent,
 * which patches comments in both lists in place or refetches them. Paging needs containerUuid,
 * which only onContainerLoaded sets, so loadContainer has to answer first; cleanUp closes the
 * socket and unregisters the receivers.
 */
package net.sydalor.android.comments3;

import android.app.Application;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorvolia.src.model.local.CommentNode$CommentNodeType;
import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.model.local.VFAuthPromptType;
import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.local.VFFilterType;
import com.dorvolia.src.model.local.VFNewCommentAction$VFNewCommentActionType;
import com.dorvolia.src.model.local.VFSortType;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.model.network.websocket.event.EventActionType;
import com.dorvolia.src.services.network.services.LiveCommentsApiService;
import com.dorvolia.src.services.network.services.LiveReviewsApiService;
import com.dorvolia.src.services.network.services.NotificationApiService;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.view.VFRatingSummaryView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

import net.sydalor.android.viafour.ActionData;
import net.sydalor.android.ads4.TypedHolder;
import net.sydalor.android.ui5.AppViewModel;
import net.sydalor.android.bootstrap.Bootstrap;
import net.sydalor.android.bridge.IndexedCallback;
import net.sydalor.android.bridge.ReviewContainerCallback;
import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.callbacks.CallbackAdapter;
import net.sydalor.android.calls.CallWrapper;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.comments5.CustomViewProvider;
import net.sydalor.android.comments7.CommentsAdapter;
import net.sydalor.android.comments8.CommentContainerByIdResponse;
import net.sydalor.android.comments9.CommentsListResponse;
import net.sydalor.android.common.ActionCallback;
import net.sydalor.android.common.IndexedRunnable;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.containers.CreateContainerRequest;
import net.sydalor.android.event.AnalyticsEvent;
import net.sydalor.android.event.SortChange;
import net.sydalor.android.event2.EventDetails;
import net.sydalor.android.event2.LiveEvent;
import net.sydalor.android.fetch.FetchCallback;
import net.sydalor.android.format.NumberFormats;
import net.sydalor.android.handlers.ResponseHandler;
import net.sydalor.android.handlers.ViewCallback;
import okhttp3.Call;
import net.sydalor.android.listeners.CommentsListener;
import net.sydalor.android.loaders.CommentsLoadedCallback;
import net.sydalor.android.rating.RatingRow;
import net.sydalor.android.ratingadapter.RatingAdapter;
import net.sydalor.android.refresh.Analytics;
import net.sydalor.android.requests.RequestCallback;
import net.sydalor.android.responses.ResponseCallback;
import net.sydalor.android.services.ServiceCallback;
import net.sydalor.android.socket.SocketConnection;
import net.sydalor.android.tasks.MultiTask;
import net.sydalor.android.user.UserResponse;
import net.sydalor.android.viafour.ArticleMetadata;
import net.sydalor.android.viafour.ColorProvider;
import net.sydalor.android.viafour.ColorSettings;
import net.sydalor.android.viafour.CommentListItem;
import net.sydalor.android.viafour.CommentItem;
import net.sydalor.android.viafour.FontSettings;
import net.sydalor.android.viafour.LayoutSettings;
import net.sydalor.android.viafour.NewCommentAction;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafoura.LiveSocketManager;

/**
 * Extends AppViewModel; the service fields further down are aliases of its tracker, config,
 * session, network, prefs, repository and logger services, and Params wraps its viewState.
 */
public final class CommentsController extends AppViewModel {

    public String containerName;
    public ArticleMetadata pageInfo;
    public ThemeState themeState;
    /**
     * Number of top-level comments asked for per page; sent as the count string by loadComments
     * and reported with each impression.
     */
    public int pageSize;
    public String authToken;
    /**
     * Replies asked for with each comment on non-featured pages; featured pages ask for 0 instead.
     */
    public int repliesPageSize;
    /**
     * Threshold for the one automatic switch to the featured or top tab: onCommentsLoaded switches
     * only when featuredCells holds more than this, so a value of 2 needs 3 featured cells.
     */
    public int minFeaturedCount;
    /**
     * Visible-content total from the last container answer, 0 when the answer has none; it feeds
     * the count label and every impression event.
     */
    public int totalComments;
    public Handler mainHandler;
    /**
     * Tab being shown; selectFilter stores it, and most handlers call selectFilter(selectedFilter)
     * to redraw whatever tab is current.
     */
    public VFFilterType selectedFilter;
    /**
     * Current sort; updateSortType reads the old value for its analytics event before replacing
     * it, and loadComments maps it to the API's sort string.
     */
    public VFSortType sortType;
    /**
     * Null until the first non-refresh run of onContainerLoaded; loadComments and updateSortType
     * return early while it is null, and the request builders use it without a check.
     */
    public UUID containerUuid;
    public CommentContainerByIdResponse.CommentContainerSettings settings;
    public CommentContainerByIdResponse.RatingsSummary ratingsSummary;
    /**
     * Raw list of CommentListItem cells for the all-comments tab, in display order. Threads,
     * write-reply cells and dividers sit side by side in it, and the live and delete handlers edit
     * it in place.
     */
    public ArrayList allCells;
    /**
     * Cells for the featured or top-comments tab; cellsFor returns this list for every filter
     * other than allComments.
     */
    public ArrayList featuredCells;
    public ActionCallback actionCallback;
    public CommentsListener listener;
    public VFCommentsContainerType containerType;
    /**
     * Passed unchanged as the order value of each impression event.
     */
    public int order;
    /**
     * Socket for container events. onContainerLoaded subscribes and connects it on first load;
     * cleanUp cancels its reconnect timer and its open call.
     */
    public LiveSocketManager liveSocket;
    /**
     * Paging state of the featured or top tab. The list fragment's hasMore flag is kept at true
     * for those filters, so this field holds the server's real answer.
     */
    public boolean featuredHasMore;
    /**
     * First-page and next-page loads in flight. An all-comments request is skipped while either is
     * set, and the page handlers clear the one that matches the request.
     */
    public boolean isLoading;
    public boolean isLoadingMore;
    /**
     * New comments from other users in this container; onLiveEvent raises it before posting the UI
     * update that reads it.
     */
    public int newCommentsCount = 0;
    /**
     * Views and presenters the controller drives. selectFilter, the page handlers and
     * onContainerLoaded use them without null checks, so they have to be set before any container
     * or page load answers.
     */
    public PreviewCommentsFragment composerFragment;
    public PreviewCommentsFragment footerView;
    public PreviewCommentsFragment featuredView;
    public PreviewCommentsFragment allCommentsView;
    public PreviewCommentsFragment summaryView;
    public PreviewCommentsFragment allCommentsPresenter;
    public PreviewCommentsFragment listFragment;
    public PreviewCommentsFragment containerFragment;
    public PreviewCommentsFragment topCommentsPresenter;
    public PreviewCommentsFragment filterFragment;
    /**
     * Comment the composer is replying to; in a conversation it is cleared, and the composer
     * rebound with no target, when that comment is deleted.
     */
    public CommentResponse replyingTo;
    // The signed-in user's own review (loadUserReview's answer) that the fragment's ratings prompt shows.
    public CommentResponse pendingReply;
    /**
     * Action a signed-out user started from writeNewComment or editComment, held while the auth
     * prompt is open.
     */
    public ActionData pendingActionData;
    public VFActionType pendingActionType;
    /**
     * Entries compared as strings against a user's id, e-mail and name in isRestrictedUser.
     */
    public ArrayList restrictedUsers;
    /**
     * Set after the one automatic tab switch, so later first-page loads never switch again.
     */
    public boolean autoSwitched;
    /**
     * One-shot request for selectFilter to reverse the order of the section views; selectFilter
     * clears it once done.
     */
    public boolean reorderSections;
    /**
     * Limits the container-load analytics event to one per controller.
     */
    public boolean loadTracked;
    /**
     * Site id; the comments and reviews request builders send it upper-cased, and the analytics
     * events carry it too.
     */
    public UUID appId;
    /**
     * Ids of cells trackImpression has already reported, so each cell is reported once.
     */
    public ArrayList trackedCellIds;
    public AuthStateReceiver loginReceiver;
    public AuthStateReceiver logoutReceiver;
    public AuthStateReceiver userUpdateReceiver;
    // The loader's receivers (ContainerReceiver kinds 0-2) under its names; they are also the
    // userUpdateReceiver/loginReceiver/logoutReceiver that cleanUp unregisters.
    public AuthStateReceiver commentCreatedListener;
    public AuthStateReceiver commentUpdatedListener;
    public AuthStateReceiver commentDeletedListener;
    public CustomViewProvider analyticsTracker;
    public TypedHolder actionListener;
    /** The comments socket CommentsLoader starts; liveSocket is this controller's hold on it. */
    public net.sydalor.android.viafoura.ChatWebSocketListener webSocketListener;


    public CommentsController(Application application) {
        super(application);
    }

    // AppViewModel's services under the names the loader, the fragment and the list read them by.
    public final net.sydalor.android.comments.ApiClient apiClient = this.tracker;
    public final net.sydalor.android.comments.ApiClient commentsService = this.tracker;
    public final net.sydalor.android.viafoura3.TaskWrapper reviewsWrapper = this.config;
    public final net.sydalor.android.viafoura3.TaskWrapper reviewsService = this.config;
    public final net.sydalor.android.viafoura3.ConsentHandler notificationService = this.session;
    public final net.sydalor.android.viafoura3.ConsentHandler consent = this.session;
    public final net.sydalor.android.bridge.MainRepository usersService = this.network;
    public final net.sydalor.android.startup.Bootstrapper bootstrap = this.prefs;
    public final net.sydalor.android.startup.Bootstrapper bootstrapResponse = this.prefs;
    public final net.sydalor.android.viafoura3.SdkAnalytics analytics = this.repository;
    public final net.sydalor.android.viafoura3.DispatchHolder visitTracker = this.logger;

    /** The loader's view of AppViewModel.viewState: it hands a value before its key. */
    public final Params params = new Params();

    // The controller's methods under the names the fragment, its click listener and the list's
    // view holders call them by.
    public final void fetchCommentsPage(String offset, VFFilterType filter) {
        loadComments(offset, filter);
    }

    public final void setFilter(VFFilterType type) {
        selectFilter(type);
    }

    public final List itemsForFilter(VFFilterType filter) {
        return cellsFor(filter);
    }

    public final void notifyItemChanged(List items, CommentItem updated) {
        replaceComment(items, updated);
    }

    public final boolean isTopCommentsAvailable() {
        return useTopComments();
    }

    public final void setSort(VFSortType sortType) {
        updateSortType(sortType);
    }

    public final boolean isTopCommentsEnabled() {
        return useTopComments();
    }

    // The click listener's names: the user's picture or avatar (ids 0, 1) opens the profile, or
    // the auth prompt when signed out; the login, sign-up and "or" texts (12, 13, 15) open the auth
    // prompt; the write card (14) starts a new comment.
    public final void handlePrimaryAction() {
        openProfile();
    }

    public final void showNavTooltip() {
        promptAuth();
    }

    public final void handleSecondaryAction() {
        writeNewComment();
    }

    // The comment menu's names (r18-menus): a row's follow button and the menu's follow entry
    // subscribe to the comment's author; its analytics and the SDK's preferences file, where the
    // report sheet remembers a flagged comment.
    public final void showLoading(CommentItem item) {
        subscribeToUser(item);
    }

    public final void displayComment(CommentItem item) {
        subscribeToUser(item);
    }

    public final net.sydalor.android.viafoura3.SdkAnalytics commentAnalytics = this.repository;
    public final net.sydalor.android.storage.PreferencesHolder dispatchHolder = new net.sydalor.android.storage.PreferencesHolder(this.logger);

    public final net.sydalor.android.viafoura3.TaskWrapper taskWrapper = this.config;

    // The comment menu's tasks' names (r18-tasks): comments3 CommentActionTask and
    // CommentModerationTask send their moderation requests through the comments service as
    // updateCommentsList and the reviews service as resolveCommentHosts.
    public final net.sydalor.android.comments.ApiClient updateCommentsList = this.tracker;
    public final net.sydalor.android.viafoura3.TaskWrapper resolveCommentHosts = this.config;

    /**
     * The live updates of a signed-in user: the socket also subscribes to the site's notifications
     * (the bell's count follows them); the container's own events are subscribed to when it loads.
     */
    public final void startRealtime() {
        // Nothing is subscribed until the socket listener has been set.
        if (this.webSocketListener != null) {
            this.webSocketListener.subscribeNotifications(null);
        }
    }

    /** A live event from the socket (its reader thread): handled on the main thread. */
    public final void handleEvent(net.sydalor.android.event2.EventResponse event) {
        // Posting keeps list edits and the view updates that selectFilter makes on the main
        // thread, where Android views must be touched.
        this.mainHandler.post(() -> onLiveEvent(LiveEvent.of(event)));
    }

    /**
     * The comments SDK has started (DorvoLia.initialize ran): only then does the sheet show its
     * full layout and load the container.
     */
    public final boolean isReady() {
        return DorvoLia.initTime != null;
    }

    public final boolean isViewReady() {
        return isReady();
    }

    public final boolean canLoad() {
        return isReady();
    }

    public final class Params {
        public boolean contains(String key) {
            return viewState.contains(key);
        }

        public Object get(String key) {
            return viewState.get(key);
        }

        public void put(Object value, String key) {
            viewState.set(key, value);
        }
    }

    @Override
    public final void cleanUp() {
        // The close event names the component by container kind; the same two strings name it in
        // the load and impression events.
        String coll = this.containerType == VFCommentsContainerType.conversations ? "vf-conversations" : "vf-livereviews";
        this.analytics.trackClose(coll);
        LiveSocketManager socketManager = this.liveSocket;
        if (socketManager != null) {
            // A pending reconnect is stopped so the socket does not reopen after the controller is
            // finished.
            CountDownTimer countDownTimer = socketManager.reconnectTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            SocketConnection connection = socketManager.connection;
            if (connection != null) {
                Call call = connection.call;
                // checkNotNull throws a NullPointerException when a connection exists but holds no
                // call, so a live connection is expected to carry one.
                Intrinsics.checkNotNull(call);
                call.cancel();
            }
        }
        // Unregistering from the app's local broadcast manager stops the auth-state receivers
        // calling into this controller after it is cleared.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(DorvoLia.appContext).unregisterReceiver(this.userUpdateReceiver);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(DorvoLia.appContext).unregisterReceiver(this.loginReceiver);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(DorvoLia.appContext).unregisterReceiver(this.logoutReceiver);
    }


    /**
     * Asks the reviews API for the signed-in user's newest review in this container: no offset,
     * one item, zero replies, newest sort, and the user's id in the slot that loadComments leaves
     * null. It returns quietly when signed out or before the container id is known.
     * UUID.fromString throws on a malformed user id rather than returning null. RequestCallback
     * kind 13 receives the answer.
     */
    public final void loadUserReview() {
        UserSession userSession = this.userSession;
        if (!userSession.isLoggedIn()) {
            return;
        }
        UUID uuid = UUID.fromString(userSession.getUserId());
        if (uuid == null) {
            return;
        }
        UUID containerUuid = this.containerUuid;
        if (containerUuid == null) {
            return;
        }
        UUID siteUuid = this.appId;
        String bearer = this.authToken;
        RequestCallback reviewCallback = new RequestCallback(this, 13);
        reviewsService.service
                .reviewsList(siteUuid.toString().toUpperCase().toUpperCase(), containerUuid.toString(), null, "1", "0", VFSortType.newest.toString(), null, uuid.toString(), bearer)
                .enqueue(new ResponseCallback(reviewCallback, 27));
    }

    /**
     * Sends the delete for one review. CallbackAdapter kind 11 carries the comment so its handler
     * knows which one it was. contentUuid must be a valid UUID string, or UUID.fromString throws
     * before any request goes out.
     */
    public final void deleteReview(CommentResponse commentResponse) {
        UUID siteUuid = this.appId;
        UUID containerUuid = this.containerUuid;
        UUID commentUuid = UUID.fromString(commentResponse.contentUuid);
        String authorizationBearer = this.authToken;
        CallbackAdapter successOrFail = new CallbackAdapter(11, this, commentResponse);
        reviewsService.service.deleteReview(siteUuid.toString().toUpperCase(), containerUuid.toString(), commentUuid.toString(), authorizationBearer)
                .enqueue(new ResponseHandler(successOrFail, 25));
    }



    public final void updateSortType(VFSortType sortType) {

        String section = this.containerName;
        UUID site = this.appId;
        ArticleMetadata metadata = this.pageInfo;
        // Read before this.sortType is replaced below, so the event records the move itself, for
        // example from newest to oldest.
        String previousSort = this.sortType.toString();
        String newSort = sortType.toString();
        String sortLabel = sortType.toString();

        Analytics analytics = this.analytics;
        analytics.getClass();
        SortChange sortChange = new SortChange(0);
        sortChange.setFrom(previousSort);
        sortChange.setTo(newSort);
        sortChange.setLabel(sortLabel);
        AnalyticsEvent event = new AnalyticsEvent();
        event.setSessionId(analytics.sessionId.toString());
        event.setSortChange(sortChange);
        event.setName("analytics.sortComments");
        event.setPage(analytics.buildPage(section, site, metadata.title, metadata.url.toString()));
        event.setSource(analytics.buildSource(section));
        analytics.send(event);

        // The new sort is stored after the event. Once the container is known, the all-comments
        // list is emptied and refetched from its first page; the featured cells are left as they
        // are.
        this.sortType = sortType;
        if (containerUuid == null) return;
        // Set back to true so paging works again for the new order.
        listFragment.setHasMore(true);
        allCells = new ArrayList<>();
        loadComments(null, VFFilterType.allComments);
    }

    public final void selectFilter(VFFilterType type) {
        // The filter is stored first, so that the posted runnable (kind 26), which runs later on
        // the main thread, and the view code below both read the new value.
        this.selectedFilter = type;
        mainHandler.post(new IndexedRunnable(this, 26, type, false));

        PreviewCommentsFragment fragment = this.filterFragment;
        boolean viewReady = fragment.viewModel.isViewReady();
        boolean viewInitialized = fragment.rootView != null;
        // Until the fragment's view exists, only the stored filter and the posted runnable take
        // effect.
        if (!viewReady || !viewInitialized) return;

        // Featured and top comments share one tab view, with the write card hidden. On allComments
        // the card is shown only when the site flag writePromptEnabled is 1, and this branch never
        // hides it.
        switch (fragment.viewModel.selectedFilter) {
            case topComments:
            case featured:
                fragment.featuredView.setActive(true);
                fragment.allCommentsView.setActive(false);
                fragment.writeHolderCard.setVisibility(View.GONE);
                break;
            case allComments:
                fragment.allCommentsView.setActive(true);
                fragment.featuredView.setActive(false);
                Bootstrap.Settings siteSettings = fragment.viewModel.bootstrap.settings;
                if (siteSettings != null && siteSettings.flags.writePromptEnabled.intValue() == 1) {
                    fragment.writeHolderCard.setVisibility(View.VISIBLE);
                }
            default:
                break;

        }

        if (!fragment.viewModel.reorderSections) return;
        ViewGroup sectionsLayout = fragment.sectionsLayout;
        // re-add every section in reverse order
        for (int i = sectionsLayout.getChildCount() - 1; i >= 0; i--) {
            // A removed child has no parent, so every child is appended again. With children A, B,
            // C the passes give A,B,C, then A,C,B, then C,B,A: a full reversal.
            View child = sectionsLayout.getChildAt(i);
            sectionsLayout.removeViewAt(i);
            if (child.getParent() == null) {
                sectionsLayout.addView(child);
            }
        }
        // Cleared so the reversal runs once per request; a second run would restore the first
        // order.
        fragment.viewModel.reorderSections = false;
    }

    public final List cellsFor(VFFilterType filter) {
        // Every filter other than allComments, featured and topComments alike, maps to
        // featuredCells.
        if(filter == VFFilterType.allComments){
            return this.allCells;
        }else {
            return this.featuredCells;
        }
    }
    public final void loadComments(String offset, VFFilterType filter) {
        // Starts one page request. A null offset means the first page; otherwise it is the offset
        // the previous answer gave. Only the all-comments list is guarded against overlapping
        // loads. The answer goes to IndexedCallback kind 13 for conversations or MultiTask kind 14
        // for reviews; both carry the filter and offset so the handlers know which list and page
        // they serve.
        if(containerUuid == null) return;

        if (filter == VFFilterType.allComments) {
            if (this.isLoading || this.isLoadingMore) return;
        } else if (filter != VFFilterType.featured) {
            VFFilterType topComments = VFFilterType.topComments;
        }

        // A first page turns on listFragment's loading state and a next page containerFragment's
        // load-more state; the page handlers turn off the one that matches.
        if(offset == null){
            this.isLoading = true;
            this.listFragment.setLoading(true);
        } else {
            isLoadingMore = true;
            containerFragment.setLoadingMore(true);
        }

        if(containerType == VFCommentsContainerType.conversations){
            UUID site = appId;
            UUID containerUuid = this.containerUuid;
            int count = pageSize;
            // Featured pages carry no replies; every other filter, top comments included, gets
            // repliesPageSize replies per comment.
            int repliesCount = filter == VFFilterType.featured ? 0 : repliesPageSize;
            VFSortType sort = sortType;
            String additionalTypes = filter.toString();
            String authorizationBearer = authToken;
            IndexedCallback callback = new IndexedCallback(this, 13, filter, offset);

            LiveCommentsApiService apiProvider = commentsService.service;
            // The site id is sent upper-cased; the second toUpperCase changes nothing.
            String siteUuidString = site.toString().toUpperCase().toUpperCase();
            String containerUuidString = containerUuid.toString();
            String countString = String.valueOf(count);
            String repliesString = String.valueOf(repliesCount);
            String sortString = "";
            // mostLiked and mostReplies map to the API's descending counters; a sort outside these
            // four cases leaves the string empty.
            switch (sort) {
                case newest:
                    sortString = "newest";
                    break;
                case oldest:
                    sortString = "oldest";
                    break;
                case mostLiked:
                    sortString = "num_likes_desc";
                    break;
                case mostReplies:
                    sortString = "num_replies_desc";
                    break;
            }

            apiProvider.commentList(siteUuidString, containerUuidString, offset, countString, repliesString, sortString, additionalTypes, authorizationBearer)
                    .enqueue(new CallWrapper(callback, 14));

        } else {

            UUID site = appId;
            UUID containerUuid = this.containerUuid;
            int count = pageSize;
            int repliesCount = filter == VFFilterType.featured ? 0 : repliesPageSize;
            VFSortType sort = sortType;
            String additionalTypes = filter.toString();
            String authorizationBearer = authToken;
            MultiTask task = new MultiTask(14, this, filter, offset, false);
            LiveReviewsApiService apiProvider = reviewsService.service;
            String siteUuidString = site.toString().toUpperCase().toUpperCase();
            String containerUuidString = containerUuid.toString();
            String countString = String.valueOf(count);
            String repliesString = String.valueOf(repliesCount);
            String sortString = "";
            switch (sort){
                case newest:
                    sortString = "newest";
                    break;
                case oldest:
                    sortString = "oldest";
                    break;
                case mostLiked:
                    sortString = "num_likes_desc";
                    break;
                case mostReplies:
                    sortString = "num_replies_desc";
                    break;
            }



            // Reviews take the same arguments plus a null in the slot that loadUserReview fills
            // with a user id.
            apiProvider.reviewsList(siteUuidString, containerUuidString, offset, countString, repliesString, sortString, additionalTypes, null, authorizationBearer)
                    .enqueue(new CallWrapper(task, 22));
        }
    }

    /**
     * A signed-in user opens their own profile through the action callback, which is skipped when
     * no callback is set. A signed-out user gets the auth request instead.
     */
    public final void openProfile() {
        UserSession userSession = this.userSession;
        if (userSession.isLoggedIn()) { //user is logged in
            if (this.actionCallback != null && UUID.fromString(userSession.getUserId()) != null) {
                ActionData context = new ActionData();
                context.profileUuid = UUID.fromString(userSession.getUserId());
                this.actionCallback.onAction(VFActionType.openProfilePressed, context);
            }

            return;
        }

        //auth prompt
        if (this.actionCallback == null) return;
        ActionData context = new ActionData();
        ActionCallback callback = this.actionCallback;
        VFAuthPromptType type = VFAuthPromptType.dislike;
        callback.onAction(VFActionType.authPressed, context);
    }
    /**
     * Sends the same auth request that openProfile sends for a signed-out user, with empty action
     * data.
     */
    public final void promptAuth() {
        if (this.actionCallback == null) return;
        ActionData context = new ActionData();
        ActionCallback callback = this.actionCallback;
        VFAuthPromptType type = VFAuthPromptType.dislike;
        callback.onAction(VFActionType.authPressed, context);
    }

    /**
     * Builds a create action and hands it to the host whether or not the user is signed in. For a
     * signed-out user the auth-prompt analytics event is sent first, and the action and its type
     * are kept in the pending fields.
     */
    public final void writeNewComment() {
        if (this.actionCallback == null) return;
        VFNewCommentAction$VFNewCommentActionType type = VFNewCommentAction$VFNewCommentActionType.create;
        NewCommentAction payload = new NewCommentAction(type);
        ActionData context = new ActionData();
        context.newCommentAction = payload;

        if (!this.userSession.isLoggedIn()) {
            this.analytics.trackAuthPrompt("comment_post", this.containerName, this.appId, this.pageInfo);
            this.pendingActionData = context;
            this.pendingActionType = VFActionType.writeNewCommentPressed;
        }

        ActionCallback callback = this.actionCallback;
        callback.onAction(VFActionType.writeNewCommentPressed, context);
    }
    /**
     * Works like writeNewComment, but the action is an edit that carries the comment's UUID; a
     * contentUuid that does not parse throws before the host is called.
     */
    public final void editComment(CommentResponse comment) {
        if (this.actionCallback == null) return;
        VFNewCommentAction$VFNewCommentActionType type = VFNewCommentAction$VFNewCommentActionType.edit;
        UUID uuid = UUID.fromString(comment.contentUuid);
        NewCommentAction payload = new NewCommentAction(type, uuid);
        ActionData context = new ActionData();
        context.newCommentAction = payload;

        if (!this.userSession.isLoggedIn()) {
            this.pendingActionData = context;
        }

        ActionCallback callback2 = this.actionCallback;
        callback2.onAction(VFActionType.writeNewCommentPressed, context);
    }
    /**
     * Looks up the container for this section. Conversations go through
     * commentsService.fetchContainer; reviews post a CreateContainerRequest with the section name.
     * Both end in ContainerLoadedCallback, whose last argument, 0 or 1, tells which kind answered.
     * Inside this class, callers pass true from live updates and deletions, when the container is
     * already loaded.
     */
    public final void loadContainer(boolean reloadOnSubscribe) {
        if(this.containerType == VFCommentsContainerType.conversations){
            UUID site = this.appId;
            String section = this.containerName;
            String r = this.authToken;
            ContainerLoadedCallback callback = new ContainerLoadedCallback(this, reloadOnSubscribe, 0);
            commentsService.fetchContainer(site, section, r, callback);
        } else {
            UUID site = this.appId;
            String section = this.containerName;
            String r = this.authToken;
            ContainerLoadedCallback callback = new ContainerLoadedCallback(this, reloadOnSubscribe, 1);
            net.sydalor.android.viafoura3.TaskWrapper reviews = reviewsService;
            reviews.service
                    .createReviewContainer(site.toString().toUpperCase(), new CreateContainerRequest(section), r)
                    .enqueue(new ReviewContainerCallback(9, section, reviews, site, callback));
        }
    }

    public static void onRepliesLoaded(CommentsController controller, CommentsListResponse collection, CommentItem parent) {
        controller.getClass();
        // Handles a page of replies for parent. A null collection is ignored. An empty one marks
        // the parent as having no more replies and redraws. Otherwise each reply's author is
        // paired with the host of its origin URL, and the users are fetched before MultiTask kind
        // 13 receives the collection and parent.
        if(collection == null) return;
        if(collection.contents.isEmpty()){
            parent.hasMoreReplies = Boolean.FALSE;
            controller.selectFilter(controller.selectedFilter);
            return;
        }

        ArrayList<Pair> domainPairs = new ArrayList<>();
        for(CommentResponse comment : collection.contents){
            String commentActorUrl = comment.metadata.originUrl;
            try {
                URL urlDomain = new URL(commentActorUrl);
                String domain = urlDomain.getHost();
                domainPairs.add(new Pair(UUID.fromString(comment.actorUuid), domain));
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // When the origin URL does not parse, the SDK's own domain stands in as the
                // author's host, so every reply still gets a pair.
                domainPairs.add(new Pair(UUID.fromString(comment.actorUuid), DorvoLia.domain));

            }
        }

        controller.usersService.fetchUsers(domainPairs, new MultiTask(13, controller, collection, parent, false));
    }

    public static void onCommentsLoaded(CommentsController controller, int comments, boolean hasMorePages, boolean isLoadMore, VFFilterType subFilter) {
        //LOG EVENT
        if(!isLoadMore){
            if(!controller.loadTracked){
                Analytics analytics = controller.analytics;
                String section = controller.containerName;
                UUID site = controller.appId;
                UUID container = controller.containerUuid;
                ArticleMetadata metadata = controller.pageInfo;
                VFCommentsContainerType type = controller.containerType;
                VFCommentsContainerType conversations = VFCommentsContainerType.conversations;
                String component = type == conversations ? "vf-conversations" : "vf-livereviews";
                String view = type == conversations ? "vf-conversations" : "vf-livereviews";
                analytics.getClass();
                AnalyticsEvent event = new AnalyticsEvent();
                event.setSessionId(analytics.sessionId.toString());
                event.setName("analytics.container.load");
                event.setPage(analytics.buildPage(section, site, metadata.title, metadata.url.toString()));
                event.setCount(comments);
                event.setSource(analytics.buildSource(section));
                event.setComponent(component);
                event.setView(view);
                event.setContainerId(container.toString());
                analytics.send(event);
                controller.loadTracked = true;
            }
        }

        //HIDE LOADING
        if(!isLoadMore){
            controller.isLoading = false;
            controller.listFragment.setLoading(false);
        }else {
            controller.isLoadingMore = false;
            controller.containerFragment.setLoadingMore(false);
        }


        // One-time automatic switch on a first page. For example, with minFeaturedCount 2 and 3
        // featured cells, a featured page switches to featured, while any other subFilter,
        // allComments included, switches to topComments. reorderSections is set first so this
        // selectFilter call also reverses the sections.
        if(!isLoadMore && controller.featuredCells.size() > controller.minFeaturedCount && !controller.autoSwitched){
            controller.reorderSections = true;
            //auto switch to featured or top comments once enough of them are loaded
            controller.selectFilter(subFilter == VFFilterType.featured ? VFFilterType.featured : VFFilterType.topComments);
            controller.autoSwitched = true;
        }

        // For the featured or top tab only featuredHasMore follows the server; the list fragment
        // is kept able to page because it also pages the all-comments list.
        if(subFilter == VFFilterType.featured || subFilter == VFFilterType.topComments){
            controller.featuredHasMore = hasMorePages;
            controller.listFragment.setHasMore(true);
        }else {
            controller.listFragment.setHasMore(hasMorePages);
        }

        // Redraws the current tab, which may be the one just switched to.
        controller.selectFilter(controller.selectedFilter);
    }

    public static void onContainerLoaded(CommentsController ctrl, CommentContainerByIdResponse commentResponse, boolean isRefresh) {
        LiveSocketManager socketManager = ctrl.liveSocket;
        // A null answer shows the container error and stops. Otherwise the settings and ratings
        // are stored every time. Only a first load (isRefresh false) takes the container id,
        // connects the socket, starts both first-page loads and sends the view event. The view
        // block runs only when the view is ready, and the user's own review is requested last in
        // every non-null case.
        if(commentResponse == null){
            ctrl.containerFragment.showError();
            return;
        }

        ctrl.settings = commentResponse.settings;
        ctrl.ratingsSummary = CommentContainerByIdResponse.RatingsSummary.of(commentResponse.ratingsSummary);
        if(!isRefresh){
            ctrl.containerUuid = UUID.fromString(commentResponse.contentContainerUUID);
            // containerUuid is set before either list is requested, since loadComments returns at
            // once while it is null.
            socketManager.subscribe(ctrl.containerUuid, ctrl.appId, ctrl.containerType, null);
            socketManager.connect(null);
            ctrl.loadComments(null, VFFilterType.allComments);
            // The second list is top comments when both the site and the container allow it,
            // featured otherwise.
            ctrl.loadComments(null, ctrl.useTopComments() ? VFFilterType.topComments : VFFilterType.featured);

            Analytics analytics = ctrl.analytics;
            String section = ctrl.containerName;
            UUID site = ctrl.appId;
            ArticleMetadata metadata = ctrl.pageInfo;
            analytics.setViewed(true);
            AnalyticsEvent event = new AnalyticsEvent();
            event.setSessionId(analytics.sessionId.toString());
            event.setName("analytics.view");
            event.setPage(analytics.buildPage(section, site, metadata.title, metadata.url.toString()));
            event.setSource(analytics.buildSource(section));
            analytics.send(event);
            // A fresh session id and start time follow the view event, so the view is reported
            // under the old session and later events under the new one.
            analytics.sessionId = UUID.randomUUID();
            analytics.sessionStart = new Date();
        }

        // A missing total counts as 0, which hides the filters and, on a first load, shows the
        // empty view below.
        int comments = commentResponse.total_visible_content == null ? 0 : commentResponse.total_visible_content;
        ctrl.totalComments = comments;
        PreviewCommentsFragment fragment = ctrl.containerFragment;
        if (fragment.viewModel.isViewReady() && fragment.rootView != null) {
            // A closed container disables the write holder and shows the closed text; an open one
            // re-enables it and refreshes the hint.
            boolean closed = fragment.viewModel.settings.isClosed();
            int shownVisibility = View.VISIBLE;
            if (closed) {
                fragment.rootView.findViewById(mnn.Android.R.id.preview_comments_write_holder).setEnabled(false);
                fragment.writePromptText.setText(DorvoLia.cacheStore.translate(StringKey.conversationclosed));
            } else {
                fragment.rootView.findViewById(mnn.Android.R.id.preview_comments_write_holder).setEnabled(true);
                fragment.updateWriteHint();
            }
            CommentsController owner = fragment.viewModel;
            // Rating rows are built only for reviews that have a summary; a star count that is
            // null gets no row.
            if (owner.containerType == VFCommentsContainerType.reviews && owner.ratingsSummary != null) {
                ArrayList rows = new ArrayList<>();
                CommentContainerByIdResponse.RatingsSummary.RatingCounts counts = fragment.viewModel.ratingsSummary.counts;
                if (counts != null) {
                    Double oneStar = counts.oneStar;
                    double none = 0.0;
                    if (oneStar != null) {
                        // Share of all reviews for this star value. For example, 3 one-star
                        // reviews out of totalReviews 12 give 3 * 100 / 12 = 25.0. A zero count
                        // gives 0.0 without dividing.
                        double percent = oneStar.doubleValue() == 0.0 ? 0.0
                                : fragment.viewModel.ratingsSummary.counts.oneStar.doubleValue() * 100.0
                                / fragment.viewModel.ratingsSummary.totalReviews.intValue();
                        Double rowCount = fragment.viewModel.ratingsSummary.counts.oneStar;
                        Double rowPercent = percent;
                        rows.add(new RatingRow("1", rowCount, rowPercent));
                    }
                    Double twoStars = fragment.viewModel.ratingsSummary.counts.twoStars;
                    if (twoStars != null) {
                        double percent = twoStars.doubleValue() == 0.0 ? 0.0
                                : fragment.viewModel.ratingsSummary.counts.twoStars.doubleValue() * 100.0
                                / fragment.viewModel.ratingsSummary.totalReviews.intValue();
                        Double rowCount = fragment.viewModel.ratingsSummary.counts.twoStars;
                        Double rowPercent = percent;
                        rows.add(new RatingRow("2", rowCount, rowPercent));
                    }
                    Double threeStars = fragment.viewModel.ratingsSummary.counts.threeStars;
                    if (threeStars != null) {
                        double percent = threeStars.doubleValue() == 0.0 ? 0.0
                                : fragment.viewModel.ratingsSummary.counts.threeStars.doubleValue() * 100.0
                                / fragment.viewModel.ratingsSummary.totalReviews.intValue();
                        Double rowCount = fragment.viewModel.ratingsSummary.counts.threeStars;
                        Double rowPercent = percent;
                        rows.add(new RatingRow("3", rowCount, rowPercent));
                    }
                    Double fourStars = fragment.viewModel.ratingsSummary.counts.fourStars;
                    if (fourStars != null) {
                        double percent = fourStars.doubleValue() == 0.0 ? 0.0
                                : fragment.viewModel.ratingsSummary.counts.fourStars.doubleValue() * 100.0
                                / fragment.viewModel.ratingsSummary.totalReviews.intValue();
                        Double rowCount = fragment.viewModel.ratingsSummary.counts.fourStars;
                        Double rowPercent = percent;
                        rows.add(new RatingRow("4", rowCount, rowPercent));
                    }
                    Double fiveStars = fragment.viewModel.ratingsSummary.counts.fiveStars;
                    if (fiveStars != null) {
                        // The same rule written the other way round: a nonzero count gives its
                        // share and zero gives 0.0.
                        double percent = fiveStars.doubleValue() != 0.0
                                ? fragment.viewModel.ratingsSummary.counts.fiveStars.doubleValue() * 100.0
                                / fragment.viewModel.ratingsSummary.totalReviews.intValue()
                                : none;
                        Double rowCount = fragment.viewModel.ratingsSummary.counts.fiveStars;
                        Double rowPercent = percent;
                        rows.add(new RatingRow("5", rowCount, rowPercent));
                    }
                }
                VFRatingSummaryView summaryView = fragment.summaryView;
                Double average = fragment.viewModel.ratingsSummary.averageRating;
                float floatValue;
                if (average != null) {
                    floatValue = average.floatValue();
                } else {
                    floatValue = 0.0F;
                }
                // A missing average shows as 0.0 stars.
                Float rating = floatValue;
                fragment.layoutSettings = new LayoutSettings(fragment.viewModel.themeState);
                LayoutSettings layout = fragment.layoutSettings;
                TextView summaryText = summaryView.title;
                RatingBar ratingBar = summaryView.ratingBar;
                ratingBar.setRating(floatValue);
                ratingBar.setIsIndicator(true);
                ratingBar.setNumStars(5);
                // The total in the text is the sum of the row counts, not totalReviews. With rows
                // of 3, 4 and 5 and an average of 4.2 it reads 4.2 based on 12 reviews.
                int reviewCount = 0;
                for (RatingRow row : (ArrayList<RatingRow>) rows) {
                    reviewCount += row.count.intValue();
                }
                summaryText.setText(rating.toString() + " based on " + reviewCount + " reviews");
                summaryText.setTextColor(ColorProvider.getInstance().resolve(((ColorSettings) layout.colors).textColor));
                summaryText.setTypeface(((FontSettings) layout.fonts).typeface);
                summaryView.getContext();
                RatingAdapter ratingAdapter = new RatingAdapter();
                ratingAdapter.rows = rows;
                ratingAdapter.layoutSettings = layout;
                summaryView.list.setAdapter(ratingAdapter);
            }
            // An empty, closed container hides the write card; otherwise the card follows the
            // site's writePromptEnabled flag.
            if (comments == 0 && fragment.viewModel.settings.isClosed()) {
                fragment.writeHolderCard.setVisibility(View.GONE);
            } else {
                View view = fragment.writeHolderCard;
                Bootstrap.Settings siteSettings = fragment.viewModel.bootstrap.settings;
                view.setVisibility(siteSettings != null && siteSettings.flags.writePromptEnabled.intValue() == 1
                        ? View.VISIBLE : View.GONE);
            }
            ((CommentsAdapter) fragment.commentsList.getAdapter()).profileSettings = fragment.viewModel.settings;
            // Only a first load sets the empty view; refreshes leave it as it was.
            if (!isRefresh) {
                fragment.emptyCommentsView.setVisibility(comments != 0 ? View.GONE : shownVisibility);
            }
            // Counts under 1000 print in full, so 999 gives (999), and 1500000 gives (1.50M).
            // String.format uses the default locale, so the decimal mark can differ between
            // devices.
            TextView countText = fragment.countText;
            StringBuilder builder = new StringBuilder("(");
            Pattern pattern = NumberFormats.pattern;
            // short count: 1234 -> 1.23k, 12345 -> 12.3k, 123456 -> 123k, millions -> M
            countText.setText(builder.append(comments < 1000 ? Integer.toString(comments)
                    : comments < 10000 ? String.format("%.2fk", Double.valueOf(comments / 1000.0))
                    : comments < 100000 ? String.format("%.1fk", Double.valueOf(comments / 1000.0))
                    : comments < 1000000 ? comments / 1000 + "k"
                    : String.format("%.2fM", Double.valueOf(comments / 1E06))).append(")").toString());
            // The filters are hidden when there are no comments; this block never makes them
            // visible again.
            if (comments == 0) {
                fragment.filtersHolder.setVisibility(View.GONE);
            }
            CommentsController subscriber = fragment.viewModel;
            // Asks whether the user follows this container. ViewCallback kind 16 on the fragment
            // receives the answer, and the bell button's click listener (kind 6) is attached after
            // the request is sent.
            ViewCallback subscriptionCallback = new ViewCallback(fragment, 16);
            net.sydalor.android.viafoura3.ConsentHandler notifications = subscriber.notificationService;
            UUID container = subscriber.containerUuid;
            notifications.service.contentContainerSubscription(DorvoLia.appKey, container.toString())
                    .enqueue(new ServiceCallback(subscriptionCallback, 15));
            fragment.bellButton.setOnClickListener(new FragmentClickListener(fragment, 6));
        }
        // Requested on refreshes too, and even when the view isn't ready; loadUserReview returns
        // early for a signed-out user.
        ctrl.loadUserReview();
    }

    public static void addWriteReplyCell(CommentsController controller, VFFilterType filter, CommentItem parent) {
        // Inserts a write-reply cell right after the parent's cell in the filter's list. Nothing
        // is added when the container is closed, when a write-reply cell for that parent already
        // exists, or when the parent has no cell. If the parent appears at several indexes the
        // last one wins: matches at 2 and 5 put the new cell at 6.
        if(controller.settings.isClosed()) return;
        List<CommentListItem> cells = (ArrayList<CommentListItem>) controller.cellsFor(filter);
        for (CommentListItem cell : cells) {//skip adding the reply cell if already added
            if(cell.type == CommentNode$CommentNodeType.WRITE_REPLY && cell.item.comment.contentUuid.equals(parent.comment.contentUuid)){
                return;
            }
        }

        Integer indexOfCell = null;
        for (int i = 0; i < cells.size(); i++) {
            // Cells without an item are skipped before their comment is read.
            if(cells.get(i).item == null) continue;
            if(cells.get(i).item.comment.contentUuid.equals(parent.comment.contentUuid)){
                indexOfCell = i;
            }
        }

        if(indexOfCell == null) return;
        indexOfCell += 1;
        CommentListItem replyCell = new CommentListItem();
        replyCell.id = UUID.randomUUID();
        replyCell.type = CommentNode$CommentNodeType.WRITE_REPLY;
        replyCell.item = parent;
        cells.add(indexOfCell, replyCell);
    }

    public final void subscribeToUser(CommentItem comment) {
        // A signed-out user is shown the auth prompt when a callback is set; the follow request
        // for the author is then sent, with UserFollowedCallback holding the author's id.
        if(!this.userSession.isLoggedIn()) {
            ActionCallback callback = this.actionCallback;
            if(callback != null) {
                ActionData context = new ActionData();
                VFAuthPromptType type = VFAuthPromptType.dislike;
                callback.onAction(VFActionType.authPressed, context);
            }
        }

        UUID actorUuid = UUID.fromString(comment.user.uuid);
        UserFollowedCallback subCallback = new UserFollowedCallback(this, actorUuid);


        net.sydalor.android.viafoura3.ConsentHandler notifications = this.notificationService;
        notifications.service.userSubscribe(DorvoLia.appKey, actorUuid.toString())
                .enqueue(new CallbackAdapter(12, notifications, subCallback));
    }

    public final void loadNotifications() {
        // Refetches the user's notifications for the site key; live notified events call this.
        NotificationsCallback callback = new NotificationsCallback(this);
        notificationService.service.userNotifications(DorvoLia.appKey)
                .enqueue(new RequestCallback(callback, 15));
    }

    public final String getSortLabel() {
        // Returns the translated label for the current sort. mostLiked reads as most likes for
        // conversations and as most helpful for reviews. The empty string comes back only when no
        // case matches.
        switch(sortType){
            case newest:
                return DorvoLia.cacheStore.translate(StringKey.newest);
            case oldest:
                return DorvoLia.cacheStore.translate(StringKey.oldest);
            case mostLiked:
                return containerType == VFCommentsContainerType.conversations ? DorvoLia.cacheStore.translate(StringKey.mostLikes) : DorvoLia.cacheStore.translate(StringKey.mostHelpful);
            case mostReplies:
                return DorvoLia.cacheStore.translate(StringKey.mostReplies);
        }
        return "";
    }

    public final boolean useTopComments() {
        // True only when the site flags have topCommentsEnabled at 1 and the container's
        // isTopCommentsFilteringEnabled is true; missing bootstrap settings, flags or container
        // settings give false.
        Bootstrap.Settings siteSettings = this.bootstrap.settings;
        if(siteSettings != null){
            Bootstrap.Settings.Flags flags = siteSettings.flags;
            if(flags != null){
                CommentContainerByIdResponse.CommentContainerSettings settings = this.settings;
                if(settings != null && settings.isTopCommentsFilteringEnabled != null && flags.topCommentsEnabled.intValue() == 1 && this.settings.isTopCommentsFilteringEnabled){
                    return true;
                }
            }
        }

        return false;
    }

    public final void onLiveEvent(LiveEvent notification) {
        List<CommentListItem> rootCells = this.featuredCells;
        Handler mainHandler = this.mainHandler;

        // Typing posts UiRunnable kind 0. An update refetches the changed comment, or reloads the
        // container when commentUuid equals contentUuid. Reaction and moderation events patch
        // comments in place. A created event refetches the user's own comment or counts other
        // users' comments. Notified refreshes notifications, and any other action is ignored.
        EventActionType action = notification.payload.action;
        if (action == EventActionType.started_typing) {
            mainHandler.post(new UiRunnable(this, 0));
            return;
        } else if (action == EventActionType.updated) {
            if (!notification.payload.commentUuid.equals(notification.payload.contentUuid)) {
                UUID commentUuid = UUID.fromString(notification.payload.commentUuid);
                fetchComment(commentUuid, notification.payload.action, notification.payload.actorUuid);
            } else {
                loadContainer(true);
            }
            return;
        }

        EventActionType actionType = notification.payload.action;
        UserSession userController = this.userSession;

        if (actionType == EventActionType.liked ||
                actionType == EventActionType.disliked ||
                actionType == EventActionType.unliked ||
                actionType == EventActionType.undisliked ||
                actionType == EventActionType.disabled ||
                actionType == EventActionType.visible ||
                actionType == EventActionType.spammed ||
                actionType == EventActionType.pinned ||
                actionType == EventActionType.unpinned ||
                actionType == EventActionType.picked ||
                actionType == EventActionType.unpicked ||
                actionType == EventActionType.flagged ||
                actionType == EventActionType.flags_cleared)
        {
            UUID parentUuid = UUID.fromString(notification.payload.commentUuid);

            // In each list, finds the top-level item whose thread contains the comment, so an
            // event on a reply is matched through its thread's root item.
            CommentItem featuredParent = null;
            for (CommentListItem cell : rootCells) {
                if (cell.item != null) {
                    if (cell.item.findById(parentUuid) != null) {
                        featuredParent = cell.item;
                        break;
                    }
                }
            }

            UUID commentUuid = UUID.fromString(notification.payload.commentUuid);

            CommentItem allParent = null;
            for (CommentListItem cell : (ArrayList<CommentListItem>) this.allCells) {
                if (cell.item != null) {
                    if (cell.item.findById(commentUuid) != null) {
                        allParent = cell.item;
                        break;
                    }
                }
            }

            List<CommentItem> parents = new ArrayList<>();
            parents.add(featuredParent);
            parents.add(allParent);

            // Either parent may be null. Each one found has the comment it holds patched, and the
            // same comment may be found in both lists.
            for (CommentItem parent : parents) {
                if (parent != null) {
                    CommentResponse updatedComment = parent.comment;

                    // Check if the notification actor is the current user
                    String notificationActorUuid = notification.payload.actorUuid;
                    if (notificationActorUuid != null &&
                            notificationActorUuid.equals(userController.getUserId())) {

                        // Only the current user's own actions change the actions list; other
                        // users' actions change only the counts below.
                        EventActionType liked = EventActionType.liked;
                        EventActionType undisliked = EventActionType.undisliked;
                        EventActionType disliked = EventActionType.disliked;
                        EventActionType unliked = EventActionType.unliked;
                        EventActionType flagged = EventActionType.flagged;

                        EventActionType notifyAction = notification.payload.action;

                        if (notifyAction == liked) {
                            // Removing every like before adding one leaves exactly one entry; for
                            // example, [like, flag] becomes [flag, like]. The list is assigned
                            // before the add, and the add still lands because it is the same
                            // object.
                            ArrayList<CommentResponse.CommentAction> newActions = new ArrayList<>();
                            for (CommentResponse.CommentAction commentAction : updatedComment.actions) {
                                if (commentAction != CommentResponse.CommentAction.like) {
                                    newActions.add(commentAction);
                                }
                            }
                            updatedComment.actions = newActions;
                            newActions.add(CommentResponse.CommentAction.like);

                        } else if (notifyAction == undisliked) {
                            ArrayList<CommentResponse.CommentAction> newActions = new ArrayList<>();
                            for (CommentResponse.CommentAction commentAction : updatedComment.actions) {
                                if (commentAction != CommentResponse.CommentAction.dislike) {
                                    newActions.add(commentAction);
                                }
                            }
                            updatedComment.actions = newActions;

                        } else if (notifyAction == disliked) {
                            ArrayList<CommentResponse.CommentAction> newActions = new ArrayList<>();
                            for (CommentResponse.CommentAction commentAction : updatedComment.actions) {
                                if (commentAction != CommentResponse.CommentAction.dislike) {
                                    newActions.add(commentAction);
                                }
                            }
                            updatedComment.actions = newActions;
                            newActions.add(CommentResponse.CommentAction.dislike);

                        } else if (notifyAction == unliked) {
                            ArrayList<CommentResponse.CommentAction> newActions = new ArrayList<>();
                            for (CommentResponse.CommentAction commentAction : updatedComment.actions) {
                                if (commentAction != CommentResponse.CommentAction.like) {
                                    newActions.add(commentAction);
                                }
                            }
                            updatedComment.actions = newActions;

                        } else if (notifyAction == flagged) {
                            // flag is added only when missing, into the comment's existing list.
                            List<CommentResponse.CommentAction> actions = updatedComment.actions;
                            CommentResponse.CommentAction flag = CommentResponse.CommentAction.flag;
                            if (!actions.contains(flag)) {
                                updatedComment.actions.add(flag);
                            }
                        }

                        if (notification.payload.action == EventActionType.liked) {
                            if (!parent.isLikeShown()) {
                                parent.likePending = true;
                            }
                        }
                    }

                    // Update comment properties based on notification details
                    EventDetails details = notification.payload.details;

                    if (details.totalLikes != null) {
                        updatedComment.totalLikes = details.totalLikes;
                    }
                    if (details.totalDislikes != null) {
                        updatedComment.totalDislikes = details.totalDislikes;
                    }
                    if (details.totalFlags != null) {
                        updatedComment.totalFlags = details.totalFlags;
                    }
                    if (details.picked != null) {
                        updatedComment.isPicked = details.picked;
                    }
                    if (details.pinned != null) {
                        updatedComment.isPinned = details.pinned;
                    }
                    if (details.state != null) {
                        updatedComment.state = CommentResponse.CommentState.valueOf(details.state);
                    }
                }
            }

            // replaceComment puts each patched item back into its list and redraws.
            if (featuredParent != null) {
                replaceComment(rootCells, featuredParent);
            }
            if (allParent != null) {
                replaceComment(this.allCells, allParent);
            }
            return;

        } else if (actionType == EventActionType.created) {
            UserResponse myUser = userController.user;
            // The user's own new comment is fetched in full, with its action and actor. For other
            // users only the counter rises, and only when the event's container matches this one.
            if (myUser != null && notification.payload.actorUuid.equals(myUser.uuid)) {
                UUID uuid = UUID.fromString(notification.payload.commentUuid);
                fetchComment(uuid, notification.payload.action, notification.payload.actorUuid);
            } else {
                EventDetails details = notification.payload.details;

                if (details != null && details.containerUuid != null) {
                    String notificationContainerId = details.containerUuid;
                    String selfContainerId = containerUuid.toString();

                    if (notificationContainerId.equals(selfContainerId)) {
                        // Raised before the UI runnable (kind 1) is posted, so the runnable reads
                        // the new total.
                        newCommentsCount = newCommentsCount + 1;
                        mainHandler.post(new UiRunnable(this, 1));
                    }
                }
            }
        } else if (actionType == EventActionType.notified) {
            loadNotifications();
        }
    }
    public final void replaceComment(List items, CommentItem updatedParent) {
        // Puts an updated comment into items. If it is a top-level cell's comment, the old replies
        // move to the update and are re-pointed to it. Otherwise it is looked up by parentUuid
        // inside each thread; there it takes the depth one below its parent (a parent at depth 1
        // gives 2), inherits the old child's replies and replaces that child. Each replacement
        // redraws the current tab.
        for (int i = 0; i < items.size(); i++) {
            CommentListItem item = (CommentListItem) items.get(i);
            if (item.item != null) {
                String itemComment = item.item.comment.contentUuid;
                if (itemComment.equals(updatedParent.comment.contentUuid)) {
                    Iterator iterator = updatedParent.takeReplies(item.item.replies).iterator();
                    while (iterator.hasNext()) {
                        ((CommentItem) iterator.next()).parent = updatedParent;
                    }
                    ((CommentListItem) items.get(i)).item = updatedParent;
                    selectFilter(selectedFilter);
                } else {
                    // Parsed for every cell that isn't this comment, so parentUuid must be a valid
                    // UUID string whenever items holds other threads.
                    UUID lookingFor = UUID.fromString(updatedParent.comment.parentUuid);
                    CommentItem lookedFor = item.item.findById(lookingFor);
                    if (lookedFor != null) {
                        updatedParent.parent = lookedFor;
                        updatedParent.depth = lookedFor.depth.intValue() + 1;
                        for (int j = 0; j < lookedFor.replies.size(); j++) {
                            CommentItem childItem = lookedFor.replies.get(j);
                            if (childItem.comment.contentUuid.equals(updatedParent.comment.contentUuid)) {
                                // The old child's replies are re-pointed to the update before
                                // takeReplies hands them over.
                                Iterator iterator = childItem.replies.iterator();
                                while (iterator.hasNext()) {
                                    ((CommentItem) iterator.next()).parent = updatedParent;
                                }
                                updatedParent.takeReplies(childItem.replies);
                                lookedFor.replies.set(j, updatedParent);
                            }
                        }
                        selectFilter(selectedFilter);

                    }
                }
            }
        }
    }
    public final void fetchComment(UUID commentUuid, EventActionType action, String actor) {
        // Fetches one comment from the API that matches this container's kind;
        // CommentFetchedCallback keeps the live action and actor so the answer can be handled as
        // that event.
        if (containerType == VFCommentsContainerType.conversations) {
            UUID site = appId;
            UUID id = containerUuid;
            String r = authToken;
            CommentFetchedCallback block = new CommentFetchedCallback(this, action, actor, 0);
            commentsService.service
                    .fetchComment(site.toString().toUpperCase(), id.toString(), commentUuid.toString(), r)
                    .enqueue(new FetchCallback(block, 11));
        } else {
            UUID site = appId;
            UUID id = containerUuid;
            String r = authToken;
            CommentFetchedCallback block = new CommentFetchedCallback(this, action, actor, 1);
            reviewsService.service
                    .fetchReview(site.toString().toUpperCase(), id.toString(), commentUuid.toString(), r)
                    .enqueue(new FetchCallback(block, 19));
        }
    }

    public static void onCommentDeleted(CommentsController controller, CommentResponse comment) {
        // Removes or hides the comment in both lists, reloads the container as a refresh so the
        // settings and total are refetched, and redraws.
        removeComment(comment, controller.featuredCells);
        removeComment(comment, controller.allCells);

        controller.loadContainer(true);

        controller.selectFilter(controller.selectedFilter);

        if (controller.containerType == VFCommentsContainerType.conversations) {
            // clear the reply target if it was the deleted comment
            if (controller.replyingTo != null) {
                if (Objects.equals(comment.contentUuid, controller.replyingTo.contentUuid)) {
                    controller.replyingTo = null;
                    PreviewCommentsFragment composer = controller.composerFragment;
                    composer.writeView.bind(composer.viewModel.userSession.user, null);
                }
            }
        }
    }

    // Removes the comment from the cells, or marks it deleted while it still has visible replies
    public static void removeComment(CommentResponse push, ArrayList list) {
        // Walks backwards so that a removal at i never shifts a cell not yet visited. A matching
        // top-level cell is removed, along with a divider right after it, unless one of its
        // replies is not deleted; then it stays, marked deleted. Otherwise the comment is looked
        // for among the direct replies of its parent inside this thread.
        for (int i = list.size() - 1; i >= 0; i--) {
            CommentListItem item = (CommentListItem)list.get(i);

            if (item.item != null) { // If item has payload
                CommentItem comment = item.item;
                CommentResponse response = comment.comment;

                if (response.contentUuid.equals(push.contentUuid)) { // If this is the comment
                    int visibleReplies = 0;
                    for (int ci = 0; ci < comment.replies.size(); ci++) {
                        CommentItem child = comment.replies.get(ci);
                        if (child.comment.state != CommentResponse.CommentState.deleted) {
                            visibleReplies++;
                        }
                    }

                    if (visibleReplies > 0) { // Make comment deleted
                        response.state = CommentResponse.CommentState.deleted;
                        response.simplifiedState = response.state.toString();
                        continue;
                    }

                    list.remove(i); // remove comment

                    // If the removed comment was followed by a divider, remove it too
                    if (list.size() > i && ((CommentListItem)list.get(i)).type == CommentNode$CommentNodeType.DIVIDER) {
                        list.remove(i);
                    }
                    continue;
                }
            }

            // push.parentUuid must parse as a UUID for every cell that reaches this check.
            if (item.item != null && item.item.findById(UUID.fromString(push.parentUuid)) != null) { // The pushed comment is a reply inside this thread
                CommentItem comment = item.item.findById(UUID.fromString(push.parentUuid));

                for (int ci = 0; ci < comment.replies.size(); ci++) {
                    CommentItem child = comment.replies.get(ci);
                    if (push.contentUuid.equals(child.comment.contentUuid)) { // If it's already exists - hide/remove it
                        int visibleReplies = 0;
                        for (int gi = 0; gi < child.replies.size(); gi++) {
                            CommentItem grandChild = child.replies.get(gi);
                            if (grandChild.comment.state != CommentResponse.CommentState.deleted) {
                                visibleReplies++;
                            }
                        }
                        // A reply that still has visible children stays as a deleted placeholder.
                        // One without them is dropped and its parent's direct-reply count lowered
                        // by one, for example from 3 to 2.
                        if (visibleReplies > 0) { // Make comment deleted
                            CommentResponse res = child.comment;
                            res.state = CommentResponse.CommentState.deleted;
                            res.simplifiedState = res.state.toString();
                        } else {
                            comment.replies.remove(child);// remove old comment if has any
                            comment.comment.totalDirectReplies = comment.comment.totalDirectReplies - 1L; // update replies count
                            // When the parent has no replies left, the first write-reply cell for
                            // that parent is removed from the list.
                            if (comment.replies.isEmpty()) {
                                int gi = 0;
                                Integer removedIndex = null;
                                while (gi < list.size()) {
                                    if ((removedIndex == null) && ((CommentListItem)list.get(gi)).type == CommentNode$CommentNodeType.WRITE_REPLY && ((CommentListItem)list.get(gi)).item.comment.contentUuid.equals(comment.comment.contentUuid)) {
                                        removedIndex = gi;
                                    }
                                    gi++;
                                }
                                if (removedIndex != null) {
                                    list.remove(removedIndex.intValue());
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    public static void handleCommentPage(CommentsController controller, CommentsListResponse collection, VFFilterType filter, String offset) {

        // A null or empty page ends paging for its list and clears the loading flags set for it,
        // then returns. Otherwise each author is paired with the host of its origin URL, and after
        // the users are fetched CommentsLoadedCallback gets the comments, the filter,
        // moreAvailable and whether this was a next page.
        if(collection == null || (collection.contents == null || collection.contents.isEmpty())){
            if(filter == VFFilterType.allComments){
                controller.listFragment.setHasMore(false);
            }else {
                controller.featuredHasMore = false;
            }
            // For a first page only the all-comments flags are cleared here; a next page clears
            // isLoadingMore for each of the three filters.
            if(offset == null){
                if(filter == VFFilterType.allComments){
                    controller.isLoading = false;
                    controller.listFragment.setLoading(false);
                }
            }else {
                if(filter == VFFilterType.allComments){
                    controller.isLoadingMore = false;
                    controller.containerFragment.setLoadingMore(false);
                }else if(filter == VFFilterType.featured || filter == VFFilterType.topComments){
                    controller.isLoadingMore = false;
                    controller.containerFragment.setLoadingMore(false);
                }
            }
            return;
        }

        List<CommentResponse> comments = collection.contents;
        boolean hasMorePages = collection.moreAvailable;
        boolean isLoadMore = offset != null;
        ArrayList<Pair> domainPairs = new ArrayList<>();

        for (int i = 0; i < comments.size(); i++) {
            String actorUrlString = comments.get(i).metadata.originUrl;
            try {
                URL actorUrl = new URL(actorUrlString);
                String domain = actorUrl.getHost();
                domainPairs.add(new Pair(UUID.fromString(comments.get(i).actorUuid), domain));
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // The SDK's domain stands in when an origin URL does not parse, so every author
                // keeps a pair.
                domainPairs.add(new Pair(UUID.fromString(comments.get(i).actorUuid), DorvoLia.domain));
            }
        }

        controller.usersService.fetchUsers(domainPairs, new CommentsLoadedCallback(controller, comments, filter, hasMorePages, isLoadMore));
    }

    public static boolean isRestrictedUser(CommentsController controller, UserResponse user) {
        // The numeric id is compared as a string, so id 42 matches an entry 42. E-mail and name
        // must match exactly, and a null user is never restricted.
        if (user != null) {
            // check the user's id, e-mail and username against the restricted list
            if (controller.restrictedUsers.contains(String.valueOf(user.id))) {
                return true;
            }

            String userEmail = user.email;
            if (userEmail != null) {
                if (controller.restrictedUsers.contains(userEmail)) {
                    return true;
                }
            }

            String userUsername = user.name;
            if (userUsername != null) {
                if (controller.restrictedUsers.contains(userUsername)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final void trackImpression(int indexPath, CommentListItem comment) {
        // skip cells that were already tracked
        if (trackedCellIds.contains(comment.id)) {
            return;
        }
        trackedCellIds.add(comment.id);
        String containerId = this.containerName;
        UUID siteUuid = this.appId;
        ArticleMetadata metadata = this.pageInfo;
        String viewPrefix;
        if (containerType == VFCommentsContainerType.conversations) {
            viewPrefix = "vf-conversations";
        } else {
            viewPrefix = "vf-livereviews";
        }
        VFCommentsContainerType type = containerType;
        String view;
        if (type == VFCommentsContainerType.conversations) {
            view = "vf-conversations";
        } else {
            view = "vf-livereviews";
        }

        UUID containerUuid = this.containerUuid;
        int position = indexPath;
        int order = this.order;

        int pageSize = this.pageSize;
        int repliesSize = repliesPageSize;
        int total = totalComments;
        int reserved = 0;

        analytics.trackImpression(containerId, siteUuid, metadata, viewPrefix, view, containerUuid, position, order, pageSize, repliesSize, total, reserved);
    }
}
