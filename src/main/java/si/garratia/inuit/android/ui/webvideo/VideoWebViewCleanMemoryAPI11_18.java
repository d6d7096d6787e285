package si.garratia.inuit.android.ui.webvideo;

import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class VideoWebViewCleanMemoryAPI11_18 implements VideoWebViewTask {
	
	private Class<?> htmlVideoViewProxyClass;
	private Field webViewField;
	private Method getWebViewMethod;
	
	public VideoWebViewCleanMemoryAPI11_18() {
		try {
			// Lookup failures leave these fields null; isCurrentWebView then throws, catches the
			// error and returns false, so process does nothing.
			htmlVideoViewProxyClass = Class
					.forName("android.webkit.HTML5VideoViewProxy");
			webViewField = htmlVideoViewProxyClass.getDeclaredField("mWebView");
			webViewField.setAccessible(true);
			getWebViewMethod = Class
					.forName("android.webkit.WebViewClassic")
					.getDeclaredMethod("getWebView");
			
		} catch (Exception e) {
			// remaining fields stay null
		}
	}
	
	@Override
	public void process(VideoWebView webView) {
		try {
			// video objects
			Class<?> htmlVideoViewClass = Class.forName("android.webkit.HTML5VideoView");
			Class<?> videoPlayerClass = Class.forName("android.webkit.HTML5VideoViewProxy$VideoPlayer");
			
			// current proxy object (VideoPlayer mCurrentProxy)
			Field currentProxyField = videoPlayerClass.getDeclaredField("mCurrentProxy");
			currentProxyField.setAccessible(true);
			// Static field, so it is read with a null instance.
			Object currentProxy = currentProxyField.get(null);
			if (currentProxy == null) {
				// stop immediately if no proxy
				return;
			}
			
			// The player is static and shared, so only the web view that owns it may be released.
			if (!isCurrentWebView(currentProxy, webView)) {
				// stop immediately if not the WebView used for playing video
				return;
			}
			
			// html video view (HTML5VideoView mHTML5VideoView)
			Field htmlVideoViewField = videoPlayerClass.getDeclaredField("mHTML5VideoView");
			htmlVideoViewField.setAccessible(true);
			Object htmlVideoView = htmlVideoViewField.get(null);
			if (htmlVideoView != null) {
				try {
					// pause and dispatch
					Method pauseMethod = htmlVideoViewClass.getDeclaredMethod("pauseAndDispatch", htmlVideoViewProxyClass);
					pauseMethod.invoke(htmlVideoView, currentProxy);
				} catch (NoSuchMethodException ignore) {
					// skipped if the method is missing
				}
				
				try {
					// reset
					Method resetMethod = htmlVideoViewClass.getDeclaredMethod("reset");
					resetMethod.invoke(htmlVideoView);
				} catch (NoSuchMethodException ignore) {
					// skipped if the method is missing
				}
				
				try {
					// release
					Method releaseMethod = htmlVideoViewClass.getDeclaredMethod("release");
					releaseMethod.invoke(htmlVideoView);
				} catch (NoSuchMethodException ignore) {
					// skipped if the method is missing
				}
			}
			
			// release current proxy object
			currentProxyField.set(null, null);
			
		} catch (Exception ignore) {
		}
	}
	
	private boolean isCurrentWebView(Object proxy, WebView webView) {
		try {
			// getting the proxy's mWebView
			Object classicWebView = webViewField.get(proxy);
			if (classicWebView == null) {
				return false;
			}
			
			// A WebViewClassic proxy is unwrapped to its WebView before the two are compared.
			if (classicWebView.getClass().getName().equals("android.webkit.WebViewClassic")) {
				classicWebView = getWebViewMethod.invoke(classicWebView); // WebViewClassic.getWebView()
			}
			
			// we got instance of WebView (not WebViewClassic)
			return classicWebView.hashCode() == webView.hashCode();
			
		} catch (Exception ignore) {
		}
		
		return false;
	}
	
}
