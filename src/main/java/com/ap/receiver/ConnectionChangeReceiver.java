/*
 * Turns connectivity broadcasts into a three-state connection status held in static fields, so
 * every receiver instance shares it. Each broadcast stores on the application whether Wi-Fi is
 * connected, then reduces the network state to CONNECTED or OFFLINE. The one listener registered
 * through listen is told only when that status changes after the first reading.
 */
package com.ap.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ap.APApplication;

import java.lang.ref.WeakReference;

public class ConnectionChangeReceiver extends BroadcastReceiver{

	public enum ConnectionStatus{
		UNDEFINED , CONNECTED , OFFLINE
	}
	
	
	/**
	 * Held weakly, so registering does not keep the listener alive. A collected listener silently
	 * misses notifications, and each listen call replaces the previous listener.
	 */
	private static WeakReference<ConnectionChangeListener> listener = new WeakReference<ConnectionChangeListener>(null);
	private static ConnectionStatus connectionStatus = ConnectionStatus.UNDEFINED;
	
	public static void listen(ConnectionChangeListener listener){
		ConnectionChangeReceiver.listener = new WeakReference<ConnectionChangeListener>(listener);
	}
	

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm =
		        (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		
		boolean isWifi = false;
		
		if (wifi != null)
			isWifi = wifi.isConnected();
		
		APApplication.getInstance().setWifiConnected(isWifi);

		// Connected when the active network or the mobile network reports connected. The separate
		// Wi-Fi check above feeds only the application flag, not this decision.
		if (activeNetwork != null && activeNetwork.isConnected() ||
				mobile != null && mobile.isConnected()){
			connectionChanged_internal(ConnectionStatus.CONNECTED);
		}else{
			connectionChanged_internal(ConnectionStatus.OFFLINE);
		}
	}
	
	private static void connectionChanged_internal(ConnectionStatus status) {
		// The first reading only sets the baseline and fires no callback. For example, UNDEFINED
		// then CONNECTED is silent, a repeated CONNECTED is ignored, and a following OFFLINE
		// notifies the listener.
		if (connectionStatus == ConnectionStatus.UNDEFINED){
			connectionStatus = status;
		}else{
			if (connectionStatus != status){
				connectionStatus = status;
				ConnectionChangeListener lst = listener.get();
				if (lst != null)
					lst.connectionStatusChanged(connectionStatus);
			}
		}
		
	}

	public interface ConnectionChangeListener{
		public void connectionStatusChanged(ConnectionStatus status);
	}
}
