package com.ap.service;

import com.ap.utils.App;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * General I/O helper methods.
 */
public class IOUtility {

    @SuppressWarnings("unused")
    private static final Logger logger = new Logger(IOUtility.class);

    private static final int BUFFER_SIZE = 256;

    /**
     * Safely closes the given stream (swallows any exceptions)
     * 
     * @param p_stream The stream to close
     */
    public static void safeClose(final InputStream p_stream) {
        // A null stream throws a NullPointerException, which is also swallowed.
        try {
            p_stream.close();
        } catch (Throwable t) {
            // ignore
        }
    }

    /**
     * Reads an InputStream line by line into a String as UTF-8, dropping the line breaks. The streams are closed
     * afterwards.
     * 
     * @param p_inputStream the InputStream to be converted to a String
     * @return the text read from the stream, or null if the stream is null
     */
    public static String toString(InputStream p_inputStream) {
        // Stays null only for a null stream. A read failure still yields whatever was read before
        // it, possibly "".
        String content = null;
        if (p_inputStream != null) {
            final StringBuilder sb = new StringBuilder();
            BufferedReader reader = null;
            try {
                try {
                    // Line breaks are lost: lines "a" and "b" become "ab".
                    reader = new BufferedReader(new InputStreamReader(p_inputStream, "UTF-8"));
                    String text = null;
                    while ((text = reader.readLine()) != null) {
                        sb.append(text);
                    }
                } finally {
                    // Closing the reader also closes the wrapped stream. The explicit close covers
                    // a failure while the reader is being built.
                    if (reader != null) {
                        reader.close();
                    }
                    p_inputStream.close();
                }
            } catch (Throwable t) {
                App.e(IOUtility.class, "Unable to convert the InputStream to a String.", t);
            }

            content = sb.toString();
        }

        return content;
    }

}
