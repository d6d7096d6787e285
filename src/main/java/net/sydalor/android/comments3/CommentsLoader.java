/*
 * Builds view models for a saved-state factory: kind 0 creates a CommentsController and any other
 * kind creates a TrendingViewModel. For both, create first sets defaults, then applies the values
 * given to the factory, then lets entries already in the model's params override them. It finally
 * writes every resolved value back into params, so a later create sees the same configuration. The
 * controller path then checks the container name, sets up the live socket, records analytics and
 * visit counts, registers broadcast receivers and starts loading. The trending path enqueues one
 * trending-list request, whose result goes to a TrendingStateHolder.
 */
package net.sydalor.android.comments3;

import android.app.Application;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.local.VFFilterType;
import com.dorvolia.src.model.local.VFSortType;
import com.dorvolia.src.model.local.VFTrendingSortType;
import com.dorvolia.src.services.network.services.LiveCommentsApiService;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.UUID;

import net.sydalor.android.viafoura3.DispatchHolder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import net.sydalor.android.callbacks.CallbackAdapter;
import androidx.savedstate.SavedStateRegistryOwner;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.trending2.TrendingStateHolder;
import net.sydalor.android.trending2.TrendingViewModel;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;
import net.sydalor.android.viafoura.ChatWebSocketListener;
import net.sydalor.android.viafour.ArticleMetadata;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;

/**
 * kind picks the model, and the other fields are read only by create. Their meaning depends on
 * kind: for kind 0, extra holds a VFCommentsContainerType and payload an ArticleMetadata;
 * otherwise extra holds the title String and payload an Integer trend window.
 */
public final class CommentsLoader extends AbstractSavedStateViewModelFactory {
    public final int kind;
    public Application application;

    public String containerId;
    public Enum sortType;
    public Object extra;

    public Serializable payload;

    public ThemeState settings;

    public int pageSize;

    /**
     * Leaves every field but kind unset, so the caller must fill them with values of the types
     * create casts them to, or create throws ClassCastException.
     */
    public CommentsLoader(SavedStateRegistryOwner config, int kind) {
        super(config, null);
        this.kind = kind;
    }

    /** The comments controller's loader (kind 0), as PreviewCommentsFragment builds it. */
    public CommentsLoader(SavedStateRegistryOwner owner, Application application, VFCommentsContainerType containerType,
            String containerId, ArticleMetadata articleMetadata, ThemeState settings, int pageSize, VFSortType sortType) {
        // Delegates with kind 0, so this constructor always yields a factory for
        // CommentsController.
        this(owner, 0);
        this.application = application;
        this.extra = containerType;
        this.containerId = containerId;
        this.payload = articleMetadata;
        this.settings = settings;
        this.pageSize = pageSize;
        this.sortType = sortType;
    }

    @Override
    public final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle params) {
        switch (kind) {
            case 0: {
                VFCommentsContainerType containerType = (VFCommentsContainerType) extra;
                ArticleMetadata pageInfo = (ArticleMetadata) payload;
                VFSortType selectedSort = (VFSortType) sortType;
                // The defaults set here are overwritten below in order, first by the constructor
                // arguments and then by stored params entries, so the last source that supplies a
                // value wins.
                CommentsController controller = new CommentsController(application);
                controller.pageSize = 10;
                controller.totalComments = 0;
                controller.mainHandler = new Handler(Looper.getMainLooper());
                controller.selectedFilter = VFFilterType.allComments;
                controller.sortType = VFSortType.newest;
                controller.allCells = new ArrayList<>();
                controller.featuredCells = new ArrayList<>();
                controller.order = 3;
                controller.featuredHasMore = true;
                controller.isLoading = false;
                controller.isLoadingMore = false;
                controller.newCommentsCount = 0;
                controller.restrictedUsers = new ArrayList<>();
                controller.trackedCellIds = new ArrayList<>();
                controller.commentCreatedListener = new ContainerReceiver(controller, 0);
                controller.commentUpdatedListener = new ContainerReceiver(controller, 1);
                controller.commentDeletedListener = new ContainerReceiver(controller, 2);
                controller.userUpdateReceiver = controller.commentCreatedListener;
                controller.loginReceiver = controller.commentUpdatedListener;
                controller.logoutReceiver = controller.commentDeletedListener;
                controller.containerName = containerId;
                controller.containerType = containerType;
                controller.viewState = params;
                controller.pageInfo = pageInfo;
                controller.themeState = settings;
                // A pageSize of 0 means not given and keeps the default of 10; for example, 0
                // gives 10 and 25 gives 25.
                int v1 = pageSize == 0 ? controller.pageSize : pageSize;
                controller.pageSize = v1;
                // A null sort keeps the newest default.
                controller.sortType = selectedSort == null ? controller.sortType : selectedSort;
                controller.minFeaturedCount = 0;
                controller.repliesPageSize = 0;
                controller.authToken = null;
                // Throws IllegalArgumentException if DorvoLia.appKey is not a well-formed UUID,
                // before any params entry is read.
                controller.appId = UUID.fromString(DorvoLia.appKey);
                // Entries found in params replace what the constructor passed, so a recreated
                // controller keeps its earlier configuration; each value is cast to the type it
                // was written with below.
                if (controller.params.contains("containerId")) {
                    controller.containerName = (String) controller.params.get("containerId");
                }
                if (controller.params.contains("syndicationKey")) {
                    controller.authToken = (String) controller.params.get("syndicationKey");
                }
                if (controller.params.contains("sectionUUID")) {
                    controller.appId = (UUID) controller.params.get("sectionUUID");
                }
                if (controller.params.contains("articleMetadata")) {
                    controller.pageInfo = (ArticleMetadata) controller.params.get("articleMetadata");
                }
                if (controller.params.contains("settings")) {
                    // The entry is cast to ThemeColors and wrapped in a new ThemeState, matching
                    // the themeState.source value that is written back below.
                    ThemeColors colors = (ThemeColors) controller.params.get("settings");
                    controller.themeState = new ThemeState(colors);
                }
                if (controller.params.contains("paginationSize")) {
                    controller.pageSize = (Integer) controller.params.get("paginationSize");
                }
                if (controller.params.contains("selectedSort")) {
                    controller.sortType = (VFSortType) controller.params.get("selectedSort");
                }
                if (controller.params.contains("repliesSize")) {
                    controller.repliesPageSize = (Integer) controller.params.get("repliesSize");
                }
                if (controller.params.contains("featuredTabThreshold")) {
                    controller.minFeaturedCount = (Integer) controller.params.get("featuredTabThreshold");
                }
                if (controller.params.contains("containerType")) {
                    controller.containerType = (VFCommentsContainerType) controller.params.get("containerType");
                }

                // Writes every resolved value back, including nulls such as an absent authToken,
                // so the next create restores them through the checks above; put takes the value
                // first and the key second.
                controller.params.put(controller.authToken, "syndicationKey");
                controller.params.put(controller.containerName, "containerId");
                controller.params.put(controller.appId, "sectionUUID");
                controller.params.put(controller.pageInfo, "articleMetadata");
                controller.params.put(controller.pageSize, "paginationSize");
                controller.params.put(controller.repliesPageSize, "repliesSize");
                // Throws NullPointerException when themeState is null, which happens when
                // neither settings nor a "settings" entry was given.
                controller.params.put(controller.themeState.source, "settings");
                controller.params.put(controller.sortType, "selectedSort");
                controller.params.put(controller.containerType, "containerType");
                controller.params.put(controller.minFeaturedCount, "featuredTabThreshold");
                // Runs after params are written, so a null or blank name, for example "  ", which
                // trims to empty, throws IllegalArgumentException with the resolved values already
                // stored.
                if (controller.containerName != null && !controller.containerName.trim().isEmpty()) {
                    // When canLoad returns false, the controller is returned with no socket,
                    // analytics event, visit record, receivers or load.
                    if (controller.canLoad()) {
                        try {
                            // The listener's constructor can throw the caught checked exceptions.
                            // The catch only prints when logging is enabled, and setup continues
                            // below with whatever webSocketListener then holds.
                            controller.webSocketListener = new ChatWebSocketListener();
                            controller.webSocketListener.eventHandler = controller;
                        } catch (URISyntaxException | NoSuchAlgorithmException | KeyManagementException e) {
                            if (DorvoLia.loggingEnabled) {
                                e.printStackTrace();
                            }
                        }
                        controller.liveSocket = new net.sydalor.android.viafoura.LiveSocketManager(controller.webSocketListener);
                        // Uses the containerType constructor argument, not
                        // controller.containerType, so a type restored from params does not change
                        // the event name; any type other than conversations gets the live-reviews
                        // name.
                        String eventName = containerType == VFCommentsContainerType.conversations ? "vf-conversations" : "vf-livereviews";
                        controller.analytics.track(eventName);
                        // Record first visit, visit count and last visit for this container
                        String containerId = controller.containerName;
                        // Visit data is read through primary and written through secondary, under
                        // keys built from the container name: containerId + "firstVisit",
                        // "-numberVisits" and "-lastVisit".
                        DispatchHolder loader = controller.visitTracker;
                        long currentTime = System.currentTimeMillis();
                        // firstVisit is written only while its stored value is 0, so it keeps the
                        // time of the first create for this container.
                        if (loader.primary.getLong(containerId + "firstVisit", 0L) == 0L) {
                            loader.secondary.putLong(containerId + "firstVisit", currentTime).apply();
                        }
                        long numberOfVisits = loader.primary.getLong(containerId + "-numberVisits", 0L);
                        // Both branches store the old count plus one: 0 becomes 1 and 3 becomes 4.
                        if (numberOfVisits == 0L) {
                            loader.secondary.putLong(containerId + "-numberVisits", 1L).apply();
                        } else {
                            loader.secondary
                                    .putLong(containerId + "-numberVisits",
                                    numberOfVisits + 1L).apply();
                        }

                        // lastVisit is overwritten on every create, using the same timestamp as
                        // the firstVisit check.
                        loader.secondary.putLong(containerId + "-lastVisit", currentTime).apply();
                        // Each receiver is registered with the application-wide
                        // LocalBroadcastManager. commentCreatedListener is registered twice, for
                        // USER_MUTED and for USER_UNMUTED, so one receiver handles both actions.
                        LocalBroadcastManager.getInstance(DorvoLia.appContext)
                                .registerReceiver(controller.commentDeletedListener, new IntentFilter("USER_AUTH_CHANGE"));
                        LocalBroadcastManager.getInstance(DorvoLia.appContext)
                                .registerReceiver(controller.commentUpdatedListener, new IntentFilter("REFRESH_NOTIFICATIONS"));
                        LocalBroadcastManager.getInstance(DorvoLia.appContext)
                                .registerReceiver(controller.commentCreatedListener, new IntentFilter("USER_MUTED"));
                        LocalBroadcastManager.getInstance(DorvoLia.appContext)
                                .registerReceiver(controller.commentCreatedListener, new IntentFilter("USER_UNMUTED"));
                        // Loading starts for every visitor, while realtime updates start only when
                        // the user session is logged in.
                        controller.loadContainer(false);
                        if (controller.userSession.isLoggedIn()) {
                            controller.startRealtime();
                        }
                    }

                } else {
                    throw new IllegalArgumentException("containerId is invalid");
                }
                return (T) controller;
            }
            default: {
                // Reached for any kind other than 0. The casts require extra to be a String,
                // payload an Integer and sortType a VFTrendingSortType, or else null.
                String title = (String) extra;
                Integer trendWindow = (Integer) payload;
                VFTrendingSortType sortedBy = (VFTrendingSortType) sortType;
                ThemeState settings = this.settings;
                TrendingViewModel viewModel = new TrendingViewModel(application);
                viewModel.recirculatedIds = new ArrayList<>();
                viewModel.items = new ArrayList<>();
                viewModel.seeMoreHidden = false;
                viewModel.hasData = false;
                // Fixed at 2 here; neither the factory nor params override pageSize.
                viewModel.pageSize = 2;
                viewModel.viewState = params;
                viewModel.sessionId = UUID.fromString(DorvoLia.appKey);
                viewModel.articleKey = containerId;
                viewModel.title = title;
                // The factory's pageSize becomes pageIndex, which is stored under "limit" and sent
                // as the third trending-list argument.
                viewModel.pageIndex = pageSize;
                // Stays null unless params holds "daysPublished"; a null value is sent as a null
                // argument rather than as a string.
                viewModel.limit = null;
                // A null trend window with no stored "trendWindow" entry throws
                // NullPointerException when it is unboxed to an int for the request.
                viewModel.offset = trendWindow;
                viewModel.sortType = sortedBy;
                viewModel.theme = settings;
                viewModel.analytics.track("vf-content-recirculation");
                if (viewModel.params.contains("containerId")) {
                    viewModel.articleKey = (String) viewModel.params.get("containerId");
                }
                if (viewModel.params.contains("sectionUUID")) {
                    viewModel.sessionId = (UUID) viewModel.params.get("sectionUUID");
                }
                if (viewModel.params.contains("limit")) {
                    viewModel.pageIndex = (Integer) viewModel.params.get("limit");
                }
                if (viewModel.params.contains("trendWindow")) {
                    viewModel.offset = (Integer) viewModel.params.get("trendWindow");
                }
                if (viewModel.params.contains("sortedBy")) {
                    viewModel.sortType = (VFTrendingSortType) viewModel.params.get("sortedBy");
                }
                if (viewModel.params.contains("daysPublished")) {
                    viewModel.limit = (Integer) viewModel.params.get("daysPublished");
                }
                if (viewModel.params.contains("settings")) {
                    ThemeColors colors = (ThemeColors) viewModel.params.get("settings");
                    viewModel.theme = new ThemeState(colors);
                }
                if (viewModel.params.contains("title")) {
                    viewModel.title = (String) viewModel.params.get("title");
                }
                viewModel.params.put(viewModel.articleKey, "containerId");
                viewModel.params.put(viewModel.sessionId, "sectionUUID");
                viewModel.params.put(viewModel.pageIndex, "limit");
                viewModel.params.put(viewModel.offset, "trendWindow");
                viewModel.params.put(viewModel.sortType, "sortedBy");
                viewModel.params.put(viewModel.limit, "daysPublished");
                // Throws NullPointerException when theme is null, that is, when neither the
                // factory's settings nor a stored "settings" entry supplied one.
                viewModel.params.put(viewModel.theme.source, "settings");
                viewModel.params.put(viewModel.title, "title");
                UUID sessionId = viewModel.sessionId;
                int pageIndex = viewModel.pageIndex;
                Integer daysPublished = viewModel.limit;
                int trendWindowValue = viewModel.offset;
                VFTrendingSortType trendingSort = viewModel.sortType;
                TrendingStateHolder stateHolder = new TrendingStateHolder(viewModel);
                LiveCommentsApiService service = viewModel.apiClient.service;
                // Only the comments sort maps to a field name, "total_visible_contents"; any other
                // sort, or a null one, sends an empty string.
                String sortField = "";
                if (trendingSort != null) {
                    switch (trendingSort) {
                        case comments:
                            sortField = "total_visible_contents";
                            break;
                        default:
                            break;
                    }
                }
                // Arguments are the upper-cased session UUID, days published, pageIndex, trend
                // window and sort field, all as strings; the response goes to the
                // TrendingStateHolder that wraps this view model.
                service.trendingList(
                        sessionId.toString().toUpperCase(),
                        daysPublished != null ? String.valueOf(daysPublished) : null,
                        String.valueOf(pageIndex),
                        String.valueOf(trendWindowValue),
                        sortField)
                        .enqueue(new CallbackAdapter(stateHolder, 17));
                // The model is returned while the trending request is still in flight, with items
                // empty and hasData false.
                return (T) viewModel;
            }
        }
    }
}
