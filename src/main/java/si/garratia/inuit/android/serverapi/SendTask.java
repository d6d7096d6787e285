package si.garratia.inuit.android.serverapi;

import android.text.TextUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Subclasses supply the method, content type and body; the body is written during setup, before
 * the response is read.
 */
public abstract class SendTask<T> extends Task<T> {

    public SendTask(Class<T> cls) {
        super(cls);
    }

    @Override
    protected void setupUrlConnection(HttpURLConnection urlConnection) throws Exception {
        super.setupUrlConnection(urlConnection);
        urlConnection.setDoInput(true);
        urlConnection.setRequestMethod(getRequestMethod());

        // Content-Type is omitted when getContentType returns null.
        if (getContentType() != null) {
            urlConnection.setRequestProperty("Content-Type", getContentType());
        }

        String body = getBody();

        // Null and empty bodies both skip output, so no request body is sent.
        if (!TextUtils.isEmpty(body)) {
            byte[] bytes = body.getBytes("UTF-8");

            urlConnection.setDoOutput(true);
            // Fixed length lets the connection stream the body without buffering; the length must
            // be the UTF-8 byte count, not the char count.
            urlConnection.setFixedLengthStreamingMode(bytes.length);

            OutputStream outputStream = null;
            try {
                outputStream = urlConnection.getOutputStream();
                outputStream.write(bytes);
                outputStream.flush();
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        }
    }

    /**
     * Request body to send. Nothing is sent if it is empty.
     *
     * @return string to send
     */
    protected abstract String getBody();

    /**
     * Content type value.
     *
     * @return type of content being send to server
     */
    protected abstract String getContentType();

    /**
     * Returns HTTP methods that connections supports.
     * <br/>
     *
     * @return valid HTTP method
     * @see HttpURLConnection
     */
    protected abstract String getRequestMethod();
}
