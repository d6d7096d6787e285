/*
 * Stores downloaded images on disk through a FileCache, naming each file by the hex MD5 digest of
 * its key plus ".jpg". downloadImage adds size and crop query parameters, fetches the URL with a
 * new DefaultHttpClient, and on a 2xx response either writes the body into a cache or returns it
 * as bytes. getFullImagePath downloads into this cache on a miss and then returns the file's
 * absolute path. put, remove and getFullImagePath all map keys through getFileName, so the same
 * key reaches the same file.
 */
package com.garrotor.capi;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.ByteArrayBuffer;

public class ImageFileCache {
    
    private FileCache fileCache;
    
    public ImageFileCache(Context context, FileCache fileCache) {
        
        this.fileCache = fileCache;        
    }
    
    public boolean put(String key, InputStream is) throws IOException {
        
        String name = getFileName(key);        
        // A null stream from FileCache.put is reported as false. A non-null stream is closed here
        // because only the success flag is returned.
        InputStream retStream = fileCache.put(name, is);
        if (retStream == null)
            return false;
        else {
            retStream.close();
            return true;
        }

    }
    
    /**
     * Downloads an image, either into the given cache or into a byte array.
     * @param url address of the image; also used as the cache key
     * @return the image bytes, or null if the image was cached or not loaded
     * @throws IOException
     */
    public byte[] downloadImage(String url, int width, int height, 
                                boolean crop, ImageFileCache fileCache,
                                boolean putToCache) throws IOException, URISyntaxException{
        
        byte[] bytes = null;
        
        String downUrl = url;
        if(width > 0)
            downUrl += ((downUrl.contains("?")) ? "&" : "?") + "width=" +  String.valueOf(width);
        if(height > 0)
            downUrl += ((downUrl.contains("?")) ? "&" : "?") + "height=" + String.valueOf(height);
        if(crop)
            downUrl += ((downUrl.contains("?")) ? "&" : "?") + "crop=true";
        
        URI uri = new URI(downUrl);
        HttpGet request = new HttpGet(uri);
        DefaultHttpClient client = new DefaultHttpClient();
        HttpResponse response = client.execute(request);
        HttpEntity entity = response.getEntity();
        try {
            int status = response.getStatusLine().getStatusCode();
            if (status >= 200 && status < 300) {
                Logger.logDebug("Successfully dowloaded image from " + url);
                // The body is cached under the plain url rather than downUrl, so later lookups by
                // the plain url find it. In this case null is returned.
                if(putToCache) {
                    fileCache.put(url, entity.getContent());
                }
                else 
                {
                    bytes = getByteArray(entity.getContent());
                }
            }
            else {
                // For non-2xx statuses the method only logs and returns null, just as it does
                // after caching.
                Logger.logDebug("Image not loaded because the server returned status code:" + status  + ", url: " + url);
            }
        }
        finally {
            // consumeContent runs in finally so the response body is released even when reading or
            // caching throws.
            entity.consumeContent();
        }        
        
        return bytes;       
    }
    
    public byte[] getByteArray(InputStream is){
        
        byte[] bytes = null;
        
        try{

            // Reads one byte at a time through an 8 KB buffered stream into a growing buffer that
            // starts at 8 KB. Any IOException is rethrown as IllegalArgumentException.
            BufferedInputStream bis = new BufferedInputStream(is, 8 * 1024);
            ByteArrayBuffer barb = new ByteArrayBuffer(8 * 1024);
             
             int current = 0;
             while ((current = bis.read()) != -1) {
                    barb.append((byte) current);
             }   
             
             bytes = barb.toByteArray(); 
         }catch(IOException ioe){
             throw new IllegalArgumentException();
         }
        
        return bytes;
        
    }
    
    /**
     * Returns the local path of the full image, downloading it first if it is not cached.
     * @param key unique identifier of the image
     * @return the absolute path, or null if the image could not be obtained
     * @throws IOException
     */
    public String getFullImagePath(String key, int fullPixelsWidth) throws IOException {
        
        String name = getFileName(key);
        File mediaItemFile = fileCache.getFile(name);      
        String imagePath = null;
        
        // On a miss the image is downloaded at fullPixelsWidth, with no height and no crop, into
        // this cache under key. Any download error returns null at once.
        if (!mediaItemFile.exists()) {

                try{
                    downloadImage(key, fullPixelsWidth, 0, false, this, true);

                }catch(Exception e){
                    return imagePath;
                } 

            // The file is looked up again and checked with exists(), so a download that wrote no
            // file, such as one that got a non-2xx status, still yields null.
            mediaItemFile = fileCache.getFile(name);
            
             
        }
        if (mediaItemFile.exists()) {            
            imagePath = mediaItemFile.getAbsolutePath();
        }              
        
        return imagePath;
    }
    
    public boolean remove(String key) {
        
        String name = getFileName(key);        
        return fileCache.remove(name);

    }
    
    private String getFileName(String id) {
        MessageDigest m;
        try {
            m = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // MD5 must be available on every Java platform, so this branch is not expected to run.
            throw new IllegalStateException("WTF? No MD5", e);
        }
        final byte[] data = m.digest(id.getBytes());
        final int len = data.length;
        final StringBuilder buf = new StringBuilder(len * 2);
        for (int i = 0; i < len; ++i) {
            // Each byte is masked with 0xFF so that negative bytes print as 0 to 255 instead of as
            // sign-extended ints.
            buf.append(Integer.toHexString(data[i] & 0xFF));
        }
        buf.append(".jpg");
        return buf.toString();
    }

}
