/*
 * Serves file requests from the local cache when the stored file is complete, otherwise downloads
 * it, resuming a partial file with a Range header and its stored ETag. The response is accepted
 * only if it matches the resume offset; otherwise the cached file is removed, the request is
 * flagged for redownload and null is returned, which FileService uses to requeue it once. Accepted
 * bodies are written through FileStorage and returned as a descriptor carrying both stored and
 * response headers.
 */
package si.garratia.inuit.android.io;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import si.garratia.inuit.android.log.Logger;
import si.garratia.inuit.android.util.Descriptor;
import si.garratia.inuit.android.util.DescriptorBuilder;
import si.garratia.inuit.android.util.RequestUtil;

/**
 * A request handler which downloads a file with a HTTP GET request. Supports caching of files if
 * a {@link FileStorage} is set
 */
public class FileRequestHandler extends BaseRequestHandler<FileRequest, FileRequestOptions, File> {
    protected static final String LOG_TAG = "FileRequestHandler";

    public FileRequestHandler(FileStorage fileStorage) {
        super(fileStorage);
    }

    public FileRequestHandler(FileStorage fileCache, int recoveryWaitTimeMillis) {
        super(fileCache, recoveryWaitTimeMillis);
    }

    /**
     * Returns the first value under the exact header name, or null if none.
     */
    private String getHeaderValue(Map<String, List<String>> headers, String name) {
        if (headers == null) {
            return null;
        }

        List<String> values = headers.get(name);
        if (values != null && values.size() > 0) {
            return values.get(0);
        }

        return null;
    }

    /**
     * Decides whether the response continues the partial file. A fresh download (offset 0) always
     * passes; differing ETags fail, though a missing ETag on either side skips that check; then
     * Content-Range must be present and accepted by RequestUtil, so a server that ignores Range
     * and sends the whole body fails.
     */
    private boolean isDownloadComplete(Map<String, List<String>> headers, FileRequestOptions options) {
        if (options.resumeOffset <= 0) {
            return true;
        }

        if (options.eTag != null) {
            String eTag = getHeaderValue(headers, "ETag");
            if (eTag != null) {
                if (!options.eTag.equals(eTag)) {
                    return false;
                }
            }
        }

        String contentRangeLine = getHeaderValue(headers, "Content-Range");
        if (contentRangeLine != null) {
            return RequestUtil.isValidContentRange(options.resumeOffset, contentRangeLine);
        }

        return false;
    }


    /**
     * Takes the full size from the total after the last slash in Content-Range, or else from
     * Content-Length, and compares it with the local length. Example: "bytes 500-999/2000" gives
     * 2000; a 1000-byte file is incomplete and outVals becomes {2000, 1000}. An unparsable total
     * such as "*" leaves the size 0, so only an empty file counts as complete; outVals is
     * untouched when the file is missing.
     */
    protected boolean isFullyDownloaded(Descriptor<File> file, long[] outVals) {
        boolean fullyDownloaded = false;
        if (file != null && file.getValue().exists()) {
            long completeSize = 0L;
            String contentRangeValue = file.getHeader("Content-Range");
            if (!TextUtils.isEmpty(contentRangeValue)) {
                int index = contentRangeValue.lastIndexOf("/") + 1;
                if (index > 0 && index < contentRangeValue.length()) {
                    String contentRangeSize = contentRangeValue.substring(index);
                    if (TextUtils.isDigitsOnly(contentRangeSize)) {
                        completeSize = Long.parseLong(contentRangeSize);
                    }
                }
            } else {
                String contentLength = file.getHeader("Content-Length");
                if (!TextUtils.isEmpty(contentLength) && TextUtils.isDigitsOnly(contentLength)) {
                    completeSize = Long.parseLong(contentLength);
                }
            }
            long localLength = file.getValue().length();
            if (outVals != null) {
                outVals[0] = completeSize;
                outVals[1] = localLength;
            }
            if (completeSize == localLength) {
                fullyDownloaded = true;
            }
        }
        return fullyDownloaded;
    }

    @Override
    protected void finalizeDownload(FileRequest request, Descriptor<File> descriptor) {
        if (descriptor.getValue() == null) {
            throw new IllegalArgumentException("Could not decode: url");
        }
    }

    @Override
    protected Descriptor<File> handleDownload(FileRequest request, FileRequestOptions options, InputStream inputStream, Map<String,
            List<String>> headers) throws IOException {
        boolean downloadComplete = isDownloadComplete(headers, options);

        if (!downloadComplete) {
            // Stale partial data is discarded so the requeued attempt starts from offset 0 and is
            // accepted.
            fileStorage.remove(request.getFileCacheKey());
            request.setAttribute("InuitFRequestRedownload", Boolean.TRUE.toString());
            return null;
        }

        DescriptorBuilder<File> result = new DescriptorBuilder<>();

        File cachedFile = null;
        if (fileStorage != null) {
            DescriptorBuilder<InputStream> descBuilder = new DescriptorBuilder<>();

            descBuilder.addHttpHeaders(headers);
            descBuilder.setValue(inputStream);

            Descriptor<File> file = fileStorage.put(request.getFileCacheKey(), descBuilder.build(), false, request);
            result.addHeaders(file);

            cachedFile = file.getValue();
        }

        result.setValue(cachedFile);
        result.addHttpHeaders(headers);

        Descriptor<File> descriptor = result.build();
        // Without FileStorage the value stays null, and a request whose owner is gone gets null
        // even though the file was stored.
        if (descriptor.getValue() != null && request.isValid()) {
            return descriptor;
        }

        return null;
    }

    @Override
    protected boolean isRequestValid(FileRequest request) {
        // Also treats a canceled request as invalid, so download skips the body of a canceled
        // request that closes its connection on cancel.
        return request.isValid() && !request.wasCanceled();
    }

    @Override
    protected void onProcessCanceled(FileRequest request) {
        super.onProcessCanceled(request);

        // Runs after every processRequest, canceled or not; the file is deleted only when
        // cancelAndRemove set this attribute.
        boolean removeFile = Boolean.parseBoolean(request.getAttribute("FileRequest.attr.removeFileAfterCancel"));
        if (removeFile) {
            try {
                fileStorage.remove(request.getFileCacheKey());
            } catch (IOException e) {
                Logger.d("Couldnt remove file cache for request " + request.getUrl());
            }
        }
    }

    @Override
    protected FileRequestOptions onProcessRequestCreateOptions() {
        return new FileRequestOptions();
    }

    @Override
    protected Descriptor<File> processRequest(FileRequest request, FileRequestOptions options) throws Exception {
        Descriptor<File> baseLocalFile = getLocalCache(request.getFileCacheKey());
        long[] outVals = new long[2];
        boolean fullyDownloaded = isFullyDownloaded(baseLocalFile, outVals);

        if (fullyDownloaded) {
            return baseLocalFile;
        } else {
            if (baseLocalFile != null && baseLocalFile.getValue().exists()) {
                // The local length becomes the resume offset, e.g. a 1000-byte partial file
                // requests bytes=1000-.
                if (outVals[1] > 0L) {
                    options.resumeOffset = outVals[1];
                }
                options.eTag = baseLocalFile.getHeader("ETag");
            }
        }

        return download(request, options);

    }

    @Override
    protected void setupConnectionParameters(HttpURLConnection conn, FileRequestOptions options) {

        if (options.resumeOffset > 0) {
            // Sent open-ended on every connection attempt, including each redirect target, since
            // the base class calls this before each connect.
            conn.setRequestProperty("Range", "bytes=" + options.resumeOffset + "-");
        }

        super.setupConnectionParameters(conn, options);
    }

}
