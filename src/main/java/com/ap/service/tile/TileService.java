/*
 * Caches the parsed tile feed and decides when to serve that cache and when to fetch a fresh feed
 * through TileLoader, reporting to the one listener set through setListener. The constructor
 * parses any raw feed the application has stored, and load either serves the cache or starts a
 * refresh. The loader's callbacks parse the new body, store it when valid and report the best
 * available response. The pending flag blocks overlapping loads until a callback clears it.
 */
package com.ap.service.tile;

import com.ap.APApplication;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Date;

public class TileService implements TileLoader.TileLoaderListener{


    // 5 minutes
    private static final long __C_REFRESH_TIMEOUT_MS = 5*60*1000;

    public interface TileServiceListener{
		public void tileResponseReceived(TileResponse response);
		public void tileResponseFailed();
	}
	
	private TileServiceListener listener;
	private TileResponse cachedTileResponse = null;
	private Date lastLoad = null;
    private long lastCall = 0;
    private boolean pending = false;
	
	private APApplication application;

    public TileService(APApplication application) {
		this.application = application;
		String cachedTileContent = this.application.getTileFeed();
		if (cachedTileContent != null)
			try {
        		InputStream inStream = new ByteArrayInputStream(cachedTileContent.getBytes());
        		BufferedInputStream inputStream = new BufferedInputStream(inStream);
				cachedTileResponse = TileParser.parse(inputStream);
			} catch (Exception e) {
				cachedTileResponse = null;
			}
	}
    
	public void removeListener(){
		listener = null;
	}
	
	public void setListener(TileServiceListener listener) {
		this.listener = listener;
	}
	
	public TileServiceListener getListener() {
		return listener;
	}
	
	public long getLastCallTime() {
	    return lastCall;
    }
	
    public void load(String hierarchyType, boolean isTablet, boolean tilesNotLoaded) {
	    // While a fetch is pending the call is ignored entirely, including the hierarchy type
	    // check and the lastCall update.
	    if (!pending) {
            if (hierarchyType == null || hierarchyType.length() == 0) {
                throw new IllegalArgumentException("illegal hierarchyType value: " + hierarchyType);
            }
            lastCall = new Date().getTime();
            if (!(cachedTileResponse == null)) {
                // With tilesNotLoaded true, the cache is delivered at once even when a refresh
                // follows. Otherwise the cache is delivered only when no refresh starts, and a
                // refresh reports its own result later.
                if (tilesNotLoaded) {
                    if (listener != null) {
                        listener.tileResponseReceived(cachedTileResponse);
                    }
                }
                Date newDate = new Date();
                // lastLoad is set only by a successful fetch, so the first load after construction
                // always refreshes, even with a stored feed.
                if (lastLoad == null)
                    lastLoad = new Date(0);
                // For example, a last load 4 minutes ago gives 240000 ms, under the 300000 ms
                // limit, so no fetch starts. At 6 minutes one does.
                if (newDate.getTime() - lastLoad.getTime() > __C_REFRESH_TIMEOUT_MS) {
                    pending = true;
                    TileLoader tileLoader = new TileLoader(this, application.getApplicationContext(), hierarchyType, isTablet);
                    tileLoader.execute();
                } else {
                    if (!tilesNotLoaded) {
                        if (listener != null) {
                            listener.tileResponseReceived(cachedTileResponse);
                        }
                    }
                }
            } else {
                pending = true;
                TileLoader tileLoader = new TileLoader(this, application.getApplicationContext(), hierarchyType, isTablet);
                tileLoader.execute();
            }
        }
	}

    @Override
    public void tileResponseReceived(String stringResponse) {
        TileResponse response = null;
        if (!(stringResponse == null)) {
            try {
                InputStream inStream = new ByteArrayInputStream(stringResponse.getBytes());
                BufferedInputStream inputStream = new BufferedInputStream(inStream);
                response = TileParser.parse(inputStream);
            } catch (Exception e) {
                response = null;
            } finally {
                // The raw body is stored only when it parses, so a bad body leaves the good cache
                // in place.
                if (response != null) {
                    application.setTileFeed(stringResponse);
                    cachedTileResponse = response;
                    lastLoad = new Date();
                }
            }
        }
        // A failed or unparsable fetch still reports success with the older cache when one exists.
        // Failure is reported only when nothing is cached.
        if (listener!=null) {
            if (cachedTileResponse != null) {
                listener.tileResponseReceived(cachedTileResponse);
            } else {
                listener.tileResponseFailed();
            }
        }
        pending = false;
    }

    @Override
    public void tileResponseFailed() {
        pending = false;
        if (listener!=null) {
            listener.tileResponseFailed();
        }

    }

}
