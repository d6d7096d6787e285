/*
 * Fetches content for several display blocks and combines it into one ContentResponse for the
 * listener. call() first tries stored content for each request. A request is served from storage
 * when it has a positive maxStale and its stored data is fresh enough, or when it is a saved
 * block. Every other request goes to the network: a GET for a single block, or one XML POST for
 * several. parse() files the downloaded items per block through the content model. join() then
 * merges network and stored results, dropping items whose titles repeat. canUpdateCache is set
 * during call()'s request loop and only read later by parse().
 */
package com.garrotor.capi;

import android.net.Uri;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Task to retrieve multiple modules worth of content for Android devices. 
 */
public class GetContentTask extends AbstractVerveTask<ContentResponse>{
    
    /**
     * Receives the final result or error; if it is a ContentListenerEx it may also get stored
     * content early, before the network request completes.
     */
    private final ContentListener listener;

    /**
     * Array of content requests that are to be loaded.
     */
    private final ContentRequest[] requests;
    
    /**
     * Starts true and is only ever cleared in call(), when a request is for local news or asks for
     * fewer than 20 items. Once false it stays false and is passed to every updateContentItems
     * call in parse().
     */
    private boolean canUpdateCache = true;
    
    private String baseUrl;

    /**
     * Creates a new GetContentTask for the supplied Content requests. 
     * @param listener The listener callbacks.
     * @param baseUrl The base url of the content service.
     * @param requests the criteria which will be used to request models from the API.
     */
    public GetContentTask(ContentListener listener, String baseUrl, ContentRequest[] requests) {
        this.listener = listener;
        this.requests = requests;
        this.baseUrl = baseUrl;
    }
    

    @Override
    public void finishedSuccessfully(final ContentResponse result) {
        listener.onContentRecieved(result);
    }

    @Override
    public void failed(Exception cause) {
        listener.onContentFailed(VerveError.createFromException(cause));
    }

    @Override
    public ContentResponse call() throws Exception {
        // The name list is built only when debug logging is on, so normal runs skip the string
        // work.
        if (Logger.isDebugEnabled()) {
            StringBuilder names = new StringBuilder("Getting content for ");
            for (ContentRequest req : requests) {
                names.append(req.getDisplayBlock().getName() + " [" + req.getDisplayBlock().getId() + " ][max: " + req.getItemCount() + "]");
            }
            Logger.logDebug(names.toString());
        }
        
        List <ContentRequest> networkRequests = new ArrayList<ContentRequest>();
        List<ContentResponse> staleData = new ArrayList<ContentResponse>();
        List<ContentResponse> cachedData = new ArrayList<ContentResponse>();
        
        final long start = System.currentTimeMillis();
        // Example: with maxStale 300 and a stored lastUpdate 200 seconds before start, age is
        // 200000 ms, which is below 300000, so the stored response is used and no network call is
        // made for this block. With a maxStale of 0 or less, the request always goes to the
        // network.
        for (final ContentRequest request : requests) {
            canUpdateCache = canUpdateCache && !DisplayBlock.LOCAL_NEWS_TYPE.equals(request.getDisplayBlock().getType())
                    && request.getItemCount() >= 20;
            long maxStale = request.getMaxStale();
            if (maxStale > 0) {
                ContentResponse response = processRequest(request);
                if (response != null) {
                	staleData.add(response);
                	// Saved blocks are always served from storage, whatever their age.
                	if (request.getDisplayBlock().getId() == DisplayBlock.SAVED_PICTURES_ID
                			|| request.getDisplayBlock().getId() == DisplayBlock.SAVED_STORIES_ID
                			|| request.getDisplayBlock().getId() == DisplayBlock.SAVED_VIDEOS_ID) {
                		cachedData.add(response);
                		continue;
                	}
	                Date lastUpdate = response.getLastUpdate();
					// Stored data without a last update time cannot be aged, so the request falls
					// through to the network.
					if (lastUpdate != null) {
	                    long age = start - response.getLastUpdate().getTime();
	                    
	                    if (age < TimeUnit.SECONDS.toMillis(request.getMaxStale())) {
	                        Logger.logDebug("It's ok to use " + request.getDisplayBlock().getName() + " with " + response.getItemCount());
	                        cachedData.add(response);
	                        continue;
	                    }
	                }
                }
            }
            networkRequests.add(request);
        }
        // Early stale delivery happens only when something must still be fetched and some stored
        // data exists. The callback is posted through the handler, so it runs there rather than on
        // the thread running call().
        if (listener instanceof ContentListenerEx && !networkRequests.isEmpty() && !staleData.isEmpty()) {
            final ContentResponse cr = join(staleData);
            cr.setCached(true);
            if (cr.getItemCount() > 0) {
            	getHandler().post(new Runnable() {
            		public void run() {
            			ContentListenerEx ex = (ContentListenerEx) listener;
            			ex.onStaleContent(cr);
            		}
            	});
            }
        }
        ContentResponse foo;
        // An empty network list means every request was served from storage, so staleData already
        // holds every response.
        if (networkRequests.isEmpty()) {
            foo = join(staleData);
            Logger.logDebug("All in cache " + foo.getItemCount());
        } else {
            List<ContentResponse> ret ;
            // Stored results are appended after the network results. Because join() keeps the
            // first item seen for each title, network items win on duplicates.
            if (networkRequests.size() == 1) {
                ret = parse(createSingleRequest(networkRequests.get(0)), networkRequests);
            } else {
                ret = parse(multipleFeedContentListing(networkRequests), networkRequests);
            }
            if (!cachedData.isEmpty()) {
                ret.addAll(cachedData);
            }
            foo = join(ret);
        } 
        return foo;
    }


	/**
	 * The merged response is always labelled with the first request's display block. lastUpdate
	 * ends as the latest non-null date among the responses. Titles are deduplicated across all
	 * responses. Sorting by publish date is done only within each response's newly added slice, so
	 * the order between responses is kept, and headline blocks keep the order they arrived in.
	 * Example: responses with titles [x, y] and [y, z] give x, y, z, and the second response
	 * contributes only z.
	 */
	private ContentResponse join(Collection<ContentResponse> responses) {
		Date lastUpdate = null;
		ContentRequest lead = requests[0];
		Set<String> duplicatesCheck = new TreeSet<String>();
		List<ContentItem> items = new ArrayList<ContentItem>();
		for (ContentResponse cr : responses) {
			Date update = cr.getLastUpdate();
			if ((lastUpdate == null) || ((update != null) && (lastUpdate.before(update)))) {
			    lastUpdate = update;
			}
			int startIndex = items.size();
			for (ContentItem item : cr.getItems()) {
				if (duplicatesCheck.add(item.getTitle())) {
					items.add(item);
				}
			}
			if (!cr.getDisplayBlock().isHeadline()) {
				Collections.sort(items.subList(startIndex, items.size()), new PublishDateComparator());
			}
		}
		return new ContentResponse(lead.getDisplayBlock(), items, lastUpdate);
	}

	/**
	 * Reads up to the request's item count from the content model for the current locale and marks
	 * the result as cached. call() uses this to tell whether stored data can stand in for a
	 * network fetch.
	 */
	private ContentResponse processRequest(final ContentRequest request) {
	    ContentResponse ret;
        ContentModel model = getContentModel();
        DisplayBlock block = request.getDisplayBlock();
	    Locale locale = api.getLocale();
	    if (block.getId() == DisplayBlock.SAVED_STORIES_ID || block.getId() == DisplayBlock.SAVED_VIDEOS_ID) {
            ret = model.getContentItems(locale, block, request.getItemCount());
            ret.setCached(true);
        } else {
	        ret = model.getContentItems(locale, block, request.getItemCount());
	        ret.setCached(true);
	    }
	    return ret;
	}

    /**
     * Example: block id 42, item count 20 and page -1 give baseUrl/contentlist/db_42?itemCount=20.
     * A negative count or page leaves its parameter out.
     */
    private HttpResponse createSingleRequest(ContentRequest request) throws IOException, XmlPullParserException {
        DisplayBlock block = request.getDisplayBlock();
        
        Uri.Builder urlBuilder = Uri.parse(baseUrl).buildUpon();
        urlBuilder.appendEncodedPath("contentlist/");
        urlBuilder.appendPath("db_" + block.getId());
        
        if (request.getItemCount() >= 0) {
            urlBuilder.appendQueryParameter("itemCount", String.valueOf(request.getItemCount()));
        }
        if (request.getPageNum() >= 0) {
            urlBuilder.appendQueryParameter("pageNum", String.valueOf(request.getPageNum()));
        }
        
        // The postal code is sent only for local news blocks, and only when VerveUtils accepts it
        // as valid.
        if (DisplayBlock.LOCAL_NEWS_TYPE.equals(block.getType())) {
            if (VerveUtils.isValid(request.getPostalCode())) {
                Logger.logDebug("Requesting local news for postal code:" + request.getPostalCode());
                urlBuilder.appendQueryParameter("postal_code", request.getPostalCode());
            }
        }
        HttpResponse ret = getRequestDisptacher().doGet(urlBuilder.toString(), request.getConnectionTimeout());
        return ret;
    }

    /**
     * The combined request carries only each block's id and non-negative item count. Page numbers
     * and postal codes are not sent this way. The XML is posted to baseUrl/multilist as
     * application/xml.
     */
    public HttpResponse multipleFeedContentListing(List<ContentRequest> requests) throws IOException {
        XmlSerializer requestBuilder = Xml.newSerializer();

        StringWriter writer = new StringWriter();
        requestBuilder.setOutput(writer);
        requestBuilder.startDocument(null, true);
        String namespace = null;
        requestBuilder.startTag(namespace, "multipleFeedRequest").attribute(namespace, "version", "1.0");
        requestBuilder.startTag(namespace, "feedCategories");
        for (ContentRequest cr : requests) {
            DisplayBlock dp = cr.getDisplayBlock();
            int count = cr.getItemCount();
            requestBuilder.startTag(namespace, "feedCategory");
            requestBuilder.attribute(namespace, "type", "displayBlock");
            requestBuilder.attribute(namespace, "id", String.valueOf(dp.getId()));

            if (count >= 0) {
                requestBuilder.attribute(namespace, "itemCount", String.valueOf(count));
            }
            requestBuilder.endTag(namespace, "feedCategory");
        }
        requestBuilder.endTag(namespace, "feedCategories");
        requestBuilder.endTag(namespace, "multipleFeedRequest");
        requestBuilder.endDocument();
        requestBuilder.flush();

        Uri.Builder urlBuilder = Uri.parse(baseUrl).buildUpon();
        urlBuilder.appendPath("multilist");
        String url = urlBuilder.build().toString();
        // The timeout of the first request is used for the combined request.
        VerveHttpPost request = new VerveHttpPost(url);
        request.setTimeout(requests.get(0).getConnectionTimeout());
        StringEntity entity = new StringEntity(writer.toString());
        request.setEntity(entity);
        request.setHeader("Content-Type" ,  "application/xml");
        HttpResponse response = getRequestDisptacher().doPost(request);
        return response;
    }


    /**
     * Parses the content response and stores the items for each requested display block.
     * @param response the HTTP response to parse.
     * @param networkRequests the requests the response was made for.
     * @throws XmlPullParserException if the response can not be parsed.
     * @throws IOException if the request failed or the response can not be read.
     */
    private List<ContentResponse> parse(HttpResponse response, List<ContentRequest> networkRequests) throws IOException, XmlPullParserException {
        // A non-200 status dumps the body for debugging and then throws IOException. The finally
        // block releases the response whether parsing succeeds or fails. The returned list follows
        // the order of networkRequests, and each entry is the response returned by the content
        // model after it stored the items.
        ContentModel model = getContentModel();
        List<ContentResponse> ret = new ArrayList<ContentResponse> (networkRequests.size());
        try {
            StatusLine status = response.getStatusLine();
            int statusCode = status.getStatusCode();
            if (statusCode != HttpStatus.SC_OK) {
            	Logger.debugDump("Failed",getStream(response));
                throw new IOException("Request failed with " + status.getStatusCode());
            }
            long time = System.currentTimeMillis(); 
            InputStream stream = Logger.debugDump("Content response ", getStream(response));
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, null);
            VerveUtils.skipToTag(parser, "channel");
            Channel channel = new Channel();
            channel.parse(parser);
            long parseTime = System.currentTimeMillis() - time;
            time = System.currentTimeMillis();
            List<ContentItem> items = channel.getItems();
            // With a single display block all items belong to it.
            if (networkRequests.size() == 1) {
                ContentResponse fromDB = model.updateContentItems(getApi().getLocale(), networkRequests.get(0).getDisplayBlock(), items, canUpdateCache);
                ret.add(fromDB);
            } else {
                for (ContentRequest cr : networkRequests) {
					// Math.max guards against the -1 item count, since ArrayList rejects a
					// negative initial capacity.
					List<ContentItem> blockItems = new ArrayList<ContentItem>(Math.max(0, cr.getItemCount()));
                    // Items are matched to blocks by their display block id. Items whose id
                    // matches no request are dropped, and a block with no matching items still
                    // gets an update, with an empty list.
                    for (ContentItem ci : items) {
                        if (ci.getDisplayBlockId() == cr.getDisplayBlock().getId()) {
                        	blockItems.add(ci);
                        }
                    }
					ContentResponse fromDB = model.updateContentItems(getApi().getLocale(), cr.getDisplayBlock(), blockItems, canUpdateCache);
                    ret.add(fromDB);
                }
            }
            long dbTime = System.currentTimeMillis() - time;
            // The API status from the channel is reported only after every block has been stored.
            reportApiStatus(channel.getApiStatus());
        } finally {
            VerveUtils.finished(response);
        }
        return ret;
    }
}
