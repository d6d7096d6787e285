/*
 * Opens a WebSocket to the event feed, subscribes over it to comment and notification events, and
 * hands decoded events to the CommentsController. The constructor connects at once and starts a
 * ForwardingCountDownTimer, whose ticks send heartbeats through sendWithRetry. Each new
 * subscription is sent and also recorded as a PendingSubscription. After a close or an EOF
 * failure, connect runs again and replays the recorded list on the new socket, passing each
 * existing record along so it is not recorded twice. Every outgoing payload goes through
 * sendWithRetry, and incoming text is routed by its type field in onMessage.
 */
package net.sydalor.android.viafoura;

import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.network.websocket.event.EventMessageType;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.event2.EventResponse;
import net.sydalor.android.http.WebSocketHandle;
import net.sydalor.android.http.analyticsManager;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.Request.Builder;
import net.sydalor.android.http.videoState;
import net.sydalor.android.internal.Timeouts;
import net.sydalor.android.kind.SubscriptionKind;
import net.sydalor.android.logging.LogTree;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.viafoura3.ViafouraConstants;
import net.sydalor.android.viafoura3.DorvoLia;
import okhttp3.WebSocket;
import net.sydalor.android.subscription4.SubscriptionInfo;
import net.sydalor.android.subscription3.SubscribeRequest;
import net.sydalor.android.subscription3.SubscribeRequestFilter;
import net.sydalor.android.subscription3.SubscribeRequestRule;
import net.sydalor.android.subscription3.SubscribeResponse;
import net.sydalor.android.websocket.ResultChecks;

import org.json.JSONObject;

public final class ChatWebSocketListener extends ResultChecks {
    /**
     * Shared JsonCodec. Every request sent here is the result of gson.h, and every typed incoming
     * message goes through gson.b.
     */
    public final JsonCodec gson;
    /**
     * Replaced on each connect, so sends always go to the most recently opened socket.
     */
    public WebSocket webSocket;
    /**
     * Receives every message whose type is "event". It must be assigned before such a message
     * arrives, or the call throws and the catch in onMessage swallows it.
     */
    public CommentsController eventHandler;
    /**
     * Records that connect replays after a reconnect. Entries are only added when a subscribe
     * method is called with a null record.
     */
    public final ArrayList<PendingSubscription> pendingSubscriptions;
    public final ForwardingCountDownTimer heartbeatTimer;

    public ChatWebSocketListener() throws java.net.URISyntaxException, java.security.NoSuchAlgorithmException, java.security.KeyManagementException {
        gson = new JsonCodec();
        // This list must exist before connect, which iterates it. Here it is still empty, so the
        // first connect replays nothing.
        pendingSubscriptions = new ArrayList();

        connect();

        // Created after connect, so this.webSocket is already assigned when a heartbeat is sent.
        heartbeatTimer = new ForwardingCountDownTimer(this);
        heartbeatTimer.start();
    }

    @Override
    public void onClosed(WebSocket webSocket, String reason) {
        DorvoLia.logger.info("Closed WebSocket: ".concat(reason));
        // Reconnects after every close, including one acknowledged in onClosing.
        connect();
    }

    @Override
    public void onClosing(WebSocketHandle webSocketHandle, int code, String reason) {
        WebSocket webSocket = (WebSocket) webSocketHandle;
        int closeCode = 1000;

        String closeReason = null;
        // Answers the server's close with code 1000 and no reason; the server's own reason is only
        // logged.
        webSocket.close(closeCode, closeReason);
        DorvoLia.logger.info("Closing WebSocket:".concat(reason));

    }

    @Override
    public void onFailure(WebSocket webSocket, Exception t) {
        // Only an EOFException leads to a reconnect. Any other failure is neither logged nor
        // followed by a new connection.
        if (t instanceof EOFException) {
            if (DorvoLia.loggingEnabled)
                t.printStackTrace();
            DorvoLia.logger.info("WebSocket error: " + t.getMessage());
            connect();
        }
    }

    @Override
    public void onMessage(WebSocketHandle webSocket, String text) {
        try {

            JSONObject jSONObject = new JSONObject(text);
            // Text without a type field skips dispatch and is only logged. Types other than the
            // three handled here are also only logged.
            if (jSONObject.has("type")) {
                String type = jSONObject.getString("type");
                JsonCodec gson = this.gson;
                if (type.equals("subscribe")) {
                    SubscribeResponse subscribeResponse = gson.b(SubscribeResponse.class, text);
                } else if (type.equals("unsubscribe")) {
                    SubscriptionInfo subscriptionInfo = gson.b(SubscriptionInfo.class, text);
                } else if (type.equals("event")) {
                    EventResponse eventResponse = gson.b(EventResponse.class, text);
                    this.eventHandler.handleEvent(eventResponse);
                }
            }

            DorvoLia.logger.info("New WebSocket message");
            DorvoLia.logger.info(text);
        } catch (Exception e) {
            if (DorvoLia.loggingEnabled)
                e.printStackTrace();
        }
    }

    @Override
    public void onOpen(WebSocketHandle webSocket, Response response) {
        DorvoLia.logger.info("Opened websocket");
    }

    /**
     * Attempt counts start at 0 and stop after the attempt numbered 3. If every send throws, the
     * sends happen at 0, 1, 2 and 3, four in all, the last failure is swallowed, and the caller is
     * never told. The payload is logged again before each attempt.
     */
    public void sendWithRetry(int numberOfTries, String payload) {

        DorvoLia.logger.info(payload);


        try {
            this.webSocket.send(payload);
            return;
        } catch (Exception e) {
            if (DorvoLia.loggingEnabled)
                e.printStackTrace();

            // retries up to three more times on failure
            if (numberOfTries != 3) {
                sendWithRetry(numberOfTries + 1, payload);
            }
        }
    }

    public void subscribeContainer(UUID uuid, UUID threadUuid, VFCommentsContainerType type, PendingSubscription pendingSubscription) {

        UUID requestId = UUID.randomUUID();

        ArrayList<String> containerValues = new ArrayList();
        // The container id is sent lowercased.
        containerValues.add(uuid.toString().toLowerCase());

        SubscribeRequestRule containerRule = new SubscribeRequestRule("container_uuid", containerValues);

        // These are the 17 actions this subscription asks for.
        ArrayList<String> actionValues = new ArrayList();
        actionValues.add("created");
        actionValues.add("updated");
        actionValues.add("visible");
        actionValues.add("spammed");
        actionValues.add("disabled");
        actionValues.add("flagged");
        actionValues.add("flags_cleared");
        actionValues.add("deleted");
        actionValues.add("liked");
        actionValues.add("unliked");
        actionValues.add("disliked");
        actionValues.add("undisliked");
        actionValues.add("started_typing");
        actionValues.add("picked");
        actionValues.add("unpicked");
        actionValues.add("pinned");
        actionValues.add("unpinned");


        SubscribeRequestRule actionRule = new SubscribeRequestRule("action", actionValues);


        ArrayList<String> messageTypeValues = new ArrayList();

        // Conversations get the three livecomment types. Any other value, null included, gets the
        // three livereview types.
        if (type == VFCommentsContainerType.conversations) {
            messageTypeValues.add(EventMessageType.livecomment.toString());
            messageTypeValues.add(EventMessageType.livecomment_post.toString());
            messageTypeValues.add(EventMessageType.reply_to_livecomment_post.toString());
        } else {
            messageTypeValues.add(EventMessageType.livereview.toString());
            messageTypeValues.add(EventMessageType.livereview_post.toString());
            messageTypeValues.add(EventMessageType.reply_to_livereview_post.toString());
        }

        // interaction is added for both container types.
        messageTypeValues.add(EventMessageType.interaction.toString());

        SubscribeRequestRule messageTypeRule = new SubscribeRequestRule("message_type", messageTypeValues);

        ArrayList rules = new ArrayList();
        rules.add(containerRule);
        rules.add(actionRule);
        rules.add(messageTypeRule);

        SubscribeRequestFilter filter = new SubscribeRequestFilter(rules);
        // A fresh random request id is used on every call, so a replay sends a different id than
        // the original request.
        SubscribeRequest request = new SubscribeRequest(requestId.toString(), filter);

        String serialized = this.gson.h(request);

        // The request is sent before it is recorded, so a subscription is recorded even when all
        // send attempts fail.
        sendWithRetry(0, serialized);

        // A null record marks a new request. connect passes the existing record, which keeps the
        // list from growing and avoids the ConcurrentModificationException that adding inside its
        // for-each would raise.
        if (pendingSubscription == null) {

            VFCommentsContainerType conversations = VFCommentsContainerType.conversations;
            // Conversations are stored as type 2 and everything else as 1. connect maps 2 back to
            // conversations and any other type to reviews.
            int subType = (type == conversations) ? 2 : 1;

            pendingSubscriptions.add(new PendingSubscription(subType, uuid, threadUuid));
        }


    }

    public void connect() {
        // The site is selected by appending DorvoLia.appKey as the site_uuid query parameter.
        String url = ViafouraConstants.EVENT_FEED_URL + "?site_uuid=" + DorvoLia.appKey;

        analyticsManager clientBuilder = new analyticsManager();

        long timeout = 0L;
        TimeUnit unit = TimeUnit.MILLISECONDS;

        Intrinsics.checkNotNullParameter(unit, "unit");
        // The connect timeout is set to 0 milliseconds after Timeouts.checkDuration.
        clientBuilder.connectTimeout = Timeouts.checkDuration(timeout, unit);
        videoState client = new videoState(clientBuilder);
        Builder requestBuilder = new Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();

        // Passing this registers the listener for the open, message, closing, closed and failure
        // callbacks of the new socket.
        this.webSocket = client.newWebSocket(request, this);

        ThreadPoolExecutor pool = (ThreadPoolExecutor) client.dispatcher.executorService();
        pool.shutdown();

        // re-sends every remembered subscription on the new connection
        for (PendingSubscription pendingSubscription : pendingSubscriptions) {

            int subscriptionType = pendingSubscription.subscriptionType;
            UUID containerUuid = pendingSubscription.containerUuid;

            // Kinds 0 and 1 go straight to the container check below, kind 2 may add a chat
            // subscription, kinds 2 and 3 resend notifications, and any other kind is skipped. For
            // example, a kind-3 record with null ids sends only the notification subscription,
            // while a kind-0 record with both ids and subscriptionType 2 sends only
            // subscribeContainer for conversations.
            int kind = SubscriptionKind.kindOf(subscriptionType);
            if (kind != 0 && kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        continue;
                    }
                } else if (containerUuid != null) {

                    // Subscribes to chat and reply-to-chat messages for the container, using these
                    // 11 actions.
                    UUID requestId = UUID.randomUUID();

                    ArrayList<String> typeValues = new ArrayList();
                    typeValues.add(EventMessageType.reply_to_chat_message.toString());
                    typeValues.add(EventMessageType.chat_message.toString());
                    SubscribeRequestRule messageTypeRule = new SubscribeRequestRule("message_type", typeValues);


                    ArrayList<String> containerValues = new ArrayList();
                    String containerUuidString = containerUuid.toString().toLowerCase();
                    containerValues.add(containerUuidString);
                    SubscribeRequestRule containerRule = new SubscribeRequestRule("container_uuid", containerValues);

                    ArrayList<String> actionValues = new ArrayList();
                    actionValues.add("created");
                    actionValues.add("visible");
                    actionValues.add("spammed");
                    actionValues.add("disabled");
                    actionValues.add("flagged");
                    actionValues.add("flags_cleared");
                    actionValues.add("deleted");
                    actionValues.add("liked");
                    actionValues.add("unliked");
                    actionValues.add("disliked");
                    actionValues.add("undisliked");
                    SubscribeRequestRule actionRule = new SubscribeRequestRule("action", actionValues);

                    ArrayList rules = new ArrayList();
                    rules.add(containerRule);
                    rules.add(actionRule);
                    rules.add(messageTypeRule);

                    SubscribeRequestFilter filter = new SubscribeRequestFilter(rules);

                    String requestIdString = requestId.toString();
                    SubscribeRequest request2 = new SubscribeRequest(requestIdString, filter);

                    String serialized = this.gson.h(request2);

                    sendWithRetry(0, serialized);
                }
                // The existing record is passed along, so subscribeNotifications does not add a
                // duplicate.
                subscribeNotifications(pendingSubscription);
            }

            // This runs for kinds 0 to 3 and needs both the container and thread ids. The
            // container type comes from the raw subscriptionType, not from kind.
            if (containerUuid != null) {

                UUID threadUuid = pendingSubscription.threadUuid;

                if (threadUuid != null) {

                    VFCommentsContainerType containerType = (pendingSubscription.subscriptionType == 2 ? VFCommentsContainerType.conversations : VFCommentsContainerType.reviews);
                    subscribeContainer(containerUuid, threadUuid, containerType, pendingSubscription);
                }

            }
        }


    }

    public void subscribeNotifications(PendingSubscription pendingSubscription) {
        // Builds a three-rule filter: the lowercased appKey as section_uuid, the notified action,
        // and broadcast_notification under event_type rather than message_type.
        UUID requestId = UUID.randomUUID();

        ArrayList<String> sectionValues = new ArrayList();
        String lowerCaseApiKey = DorvoLia.appKey.toLowerCase();
        sectionValues.add(lowerCaseApiKey);
        SubscribeRequestRule sectionRule = new SubscribeRequestRule("section_uuid", sectionValues);


        ArrayList<String> actionValues = new ArrayList();
        actionValues.add("notified");

        SubscribeRequestRule actionRule = new SubscribeRequestRule("action", actionValues);

        ArrayList<String> eventTypeValues = new ArrayList();
        eventTypeValues.add(EventMessageType.broadcast_notification.toString());
        SubscribeRequestRule eventTypeRule = new SubscribeRequestRule("event_type", eventTypeValues);


        ArrayList rules = new ArrayList();
        rules.add(sectionRule);
        rules.add(actionRule);
        rules.add(eventTypeRule);

        SubscribeRequestFilter filter = new SubscribeRequestFilter(rules);
        SubscribeRequest request2 = new SubscribeRequest(requestId.toString(), filter);


        String serialized = this.gson.h(request2);

        sendWithRetry(0, serialized);

        // Recorded as type 4 with no ids, and only when called with null.
        if (pendingSubscription == null) {
            pendingSubscriptions.add(new PendingSubscription(4, null, null));
        }

    }

}
