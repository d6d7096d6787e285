/*
 * Fetches local news for several locations at once and merges the results into one map keyed by
 * location and source name. onPreExecute marks the task pending and creates an empty map, and
 * doInBackground starts one asynchronous content request per location. Each reply, success or
 * failure, goes through a ContentHandler that updates the map and counts replies. When every
 * location has answered, the map is stored on the application and the listener is told once. A
 * missing local news block or an empty location list reports failure instead.
 */
package com.ap.service.tile;

import android.os.AsyncTask;

import com.ap.APApplication;
import com.ap.data.LocalInfo;
import com.ap.data.LocalSource;
import com.ap.ui.BaseActivity;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.ContentListener;
import com.garrotor.capi.ContentRequest;
import com.garrotor.capi.ContentResponse;
import com.garrotor.capi.DisplayBlock;
import com.garrotor.capi.VerveError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TileLocalRequest extends AsyncTask<Void, Boolean, Void>{
	TileLocalRequestListener listener;
    boolean pending;
	private List<LocalInfo> locals;
	private APApplication application;
	private int received = 0;
	private HashMap<LocalSource, List<ContentItem>> map;
	private HashMap<LocalSource, List<ContentItem>> oldMap;
	public TileLocalRequest(APApplication application, TileLocalRequestListener listener,List<LocalInfo> locals) {
		super();
		this.application = application;
		this.listener = listener;
		this.locals = locals;
		
		// Snapshot of the previous results, so later changes to the application's map do not
		// affect it. Only the map is copied; the lists inside it are shared.
		HashMap<LocalSource, List<ContentItem>> old = application.getLocalContentItems();
		if (old != null)
			oldMap = new HashMap<LocalSource, List<ContentItem>>(old);
		else
			oldMap = null;
	}
	
	/**
	 * Reply callbacks may run on other threads, so all map access and the reply counter are
	 * synchronized on the task.
	 */
	private synchronized HashMap<LocalSource, List<ContentItem>> getMap(){
		return map;
	}
	private synchronized List<ContentItem> mapGet(LocalSource key){
		return map.get(key);
	}
	private synchronized void mapPut(LocalSource key, List<ContentItem> value){
		map.put(key, value);
	}
	@Override
	protected Void doInBackground(Void... params) {
		int numOfLocals = locals.size();
		DisplayBlock block = BaseActivity.getCategoryByType("localNewsModule",
				application.getHierarchy());
		if (block != null && numOfLocals > 0) {
			for (int i=0;i<numOfLocals;i++) {
				LocalInfo local = locals.get(i);
				ContentRequest contentRequest = new ContentRequest(block, 60, 0);
				contentRequest.setPostalCode(local.getPostalCode());
				application.getApi().getContent(contentRequest, new ContentHandler(local));
			}
		}
		else {
			publishProgress(false);
		}
		
		return null;
	}
	
	
	public boolean isPending() {
        return pending;
    }

    /**
     * Completion is judged by count alone. With three locations, two successes and one failure
     * still reach 3 and publish success.
     */
    private synchronized void newsReceived() {
		received++;
		if (received == locals.size())
			publishProgress(true);
	}
	
	private synchronized void addContent(LocalInfo localInfo,ContentResponse resp) {
		for (int i=0;i<resp.getItemCount();i++) {
			// Items are grouped by this location plus each item's source name. A key equal to an
			// earlier one reuses its list, so items within a source keep the response's order.
			LocalSource temp = new LocalSource(localInfo, resp.getItemAt(i).getSourceName());
			List<ContentItem> list = mapGet(temp);
			if (list == null) {
				list = new ArrayList<ContentItem>();
				mapPut(temp, list);
			}
			list.add(resp.getItemAt(i));
		}
	}
	
	private synchronized void readFromOldData(LocalInfo local) {
		if (oldMap != null) {
			Iterator<LocalSource> it = oldMap.keySet().iterator();
			while (it.hasNext()) {
				LocalSource key = it.next();
				// A failed location falls back to every old entry whose location equals it, so its
				// previous stories stay in the new map.
				if (key.getLocalInfo().equals(local))
					mapPut(key,oldMap.get(key));
			}
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
        pending = true;
        map = new HashMap<LocalSource, List<ContentItem>>();
	}
	
	@Override
	protected void onProgressUpdate(Boolean... values) {
		super.onProgressUpdate(values);
		if (listener != null) {
			if (values[0]) {
				application.setLocalContentItems(getMap());
				listener.tileLocalRequestFinished();
			}
			else
				listener.tileLocalRequestFailed();
			// Clearing the listener makes any later progress update skip notification, so the
			// listener hears at most once.
			listener = null;
		}
        pending = false;
	}
	
	private class ContentHandler implements ContentListener {
		private LocalInfo local;
		public ContentHandler(LocalInfo local) {
			this.local = local;
		}
		@Override
		public void onContentFailed(VerveError error) {
			readFromOldData(local);
			newsReceived();
		}
	

		@Override
		public void onContentRecieved(ContentResponse resp) {
			addContent(local, resp);
			newsReceived();
		}
	
	}
	
	public interface TileLocalRequestListener{
		public void tileLocalRequestFinished();
		public void tileLocalRequestFailed();
	}
	
}
