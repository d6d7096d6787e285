/*
 * Declares the contract for an ad-hosting web view. It merges click, event, JavaScript message,
 * viewability and view-callback roles with accessors for ad data, overlays, sessions, tracking,
 * named components and message handlers. Much of its state comes as getter and setter pairs, such
 * as session, tracker, overlay state, offset, index, mode and the suspended, pending and locked
 * flags, so collaborators share that state through the view. The trailing declarations match View
 * and WebView signatures, so an implementation that extends WebView satisfies them through
 * inherited methods.
 */
package net.sydalor.android.ads4;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

import net.sydalor.android.ads2.AdClickListener;

public interface AdWebView extends AdClickListener, AdEventSource, JsMessageReceiver, JsMessageSender, ViewabilityListener, net.sydalor.android.callbacks.AdViewCallbacks {

	Context getAdContext();

	/**
	 * Returns a raw ArrayList, so the compiler does not check element types and callers must cast
	 * what they read.
	 */
	ArrayList getEntries();

	ChainEntry getChainEntry();

	net.sydalor.android.bridge.BridgeHandle getBridgeHandle();

	String getRequestId();

	void setFinished(boolean finished);

	net.sydalor.android.overlay.AdOverlay getSecondaryOverlay();

	boolean isFinished();

	AdData2 getAdData();

	AdViewClient getAdViewClient();

	ClickUrlAppender getClickUrlAppender();

	AdItem getAdItem();

	NamedComponent getComponent(final String name);

	Fetcher getFetcher();

	/**
	 * Handlers are keyed by name, and unregisterHandler takes both the name and the handler
	 * instance to remove.
	 */
	void registerHandler(final String name, final MessageHandler handler);

	void setPending(final boolean pending);

	boolean isSuspended();

	String getAdUnitId();

	net.sydalor.android.adclient.AdClient getAdClient();

	boolean isPending();

	void setMeasurementState(final MeasurementState state);

	void handleAction(final boolean flag, final int code, final String first, final String second, final boolean lastFlag);

	void setLayoutSpec(final LayoutSpec spec);

	void setSuspended(final boolean suspended);

	SessionHandle getSession();

	void setSession(final SessionHandle session);

	RenderInfo getRenderInfo();

	void refresh();

	int getOffset();

	ViewTracker getTracker();

	void setTracker(final ViewTracker tracker);

	SessionState getSessionState();

	VersionInfoParcel getVersionInfo();

	void flush();

	/**
	 * The explicit public modifier changes nothing, because interface members are public either
	 * way.
	 */
	public void setAdContext(final Context context);

	public void setSessionState(final SessionState state);

	void setOverlayState(final OverlayState state);

	void dispatchPending();

	void setOffset(final int offset);

	void setMode(final int mode);

	void unregisterHandler(final String name, final MessageHandler handler);

	void setIndex(final int index);

	void putProperty(final String key, final String value);

	void applyMode(final int mode, final boolean b, final boolean b2);

	void applyIndex(int index, boolean flag);

	void scheduleUpdate(long delay, boolean flag);

	boolean isActive();

	void setActive(final boolean active);

	OverlayState getOverlayState();

	void addScriptListener(final String name, final ScriptListener listener);

	void setAdClient(final net.sydalor.android.adclient.AdClient client);

	net.sydalor.android.overlay.AdOverlay getOverlay();

	/**
	 * Returns a raw Guava ListenableFuture, so callers can attach listeners instead of blocking,
	 * but its value type is unchecked.
	 */
	ListenableFuture getReadyFuture();

	String getLabel();

	/**
	 * The item and its data are set together in one call, while getAdItem and getAdData read them
	 * back separately.
	 */
	void setAdItem(final AdItem item, final AdData2 data);

	void putComponent(final String name, final NamedComponent component);

	/**
	 * These declarations share View's signatures: getWidth, getContext, isAttachedToWindow,
	 * getParent, the two listener setters and getLayoutParams. A View subclass therefore inherits
	 * implementations for them.
	 */
	int getWidth();

	WebView getWebView();

	Context getContext();

	boolean isAttachedToWindow();

	ViewParent getParent();

	void setOnTouchListener(final View.OnTouchListener listener);

	void setOnClickListener(final View.OnClickListener listener);

	ViewGroup.LayoutParams getLayoutParams();

	void updateState(final int state);

	void handleUrl(final String url, final int code, final boolean b1, final boolean b2, final boolean b3);

	void showOverlay(final zzc overlayInfo, final boolean b1, final boolean b2, final String s);

	View getContentView();

	void prepare();

	void reset();

	void dispatchMessage(final String name, final String message);

	void release();

	void setOverlay(final net.sydalor.android.overlay.AdOverlay overlay);

	void setLocked(final boolean locked);

	boolean isLocked();

	void clearState();

	/**
	 * canGoBack, goBack, destroy, loadData, loadDataWithBaseURL, loadUrl, onPause, onResume,
	 * setBackgroundColor and the two client setters share WebView's signatures.
	 */
	boolean canGoBack();

	int getMode();

	void destroy();

	void setSecondaryOverlay(final net.sydalor.android.overlay.AdOverlay overlay);

	void goBack();

	net.sydalor.android.bridge.BridgeConfig getBridgeConfig();

	void loadData(final String data, final String mimeType, final String encoding);

	void loadDataWithBaseURL(final String baseUrl, final String data, final String mimeType, final String encoding, final String historyUrl);

	void loadUrl(final String url);

	void onPause();

	void onResume();

	boolean isMarked();

	void setBackgroundColor(final int color);

	void setWebChromeClient(final WebChromeClient client);

	void setWebViewClient(final WebViewClient client);

	int getIndex();

	LayoutSpec getLayoutSpec();

	Activity getHostActivity();

	void complete();
}
