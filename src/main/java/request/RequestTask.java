/*
 * Performs one HTTP request on whatever thread runs it. It opens a connection to param.url, waits
 * up to 10 seconds each to connect and to read, and passes the status and body text to
 * callback.onResponse. An IOException or RuntimeException from any of these steps goes to
 * callback.onFailure instead, and the connection is disconnected in both cases.
 */
package request;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.ResponseCallback;

/** Sends one GET request for param.url and hands the status and body to callback. */
public final class RequestTask implements Runnable {

    public int id;
    public int mode;
    public Context context;
    public ParamDTO param;
    public ResponseCallback callback;

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(param.url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // getResponseCode sends the request, a GET since no method is set, and blocks until
            // the status arrives.
            int code = conn.getResponseCode();
            // error statuses carry their body in the error stream, which may be absent
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            callback.onResponse(code, in == null ? "" : read(in));
        } catch (IOException | RuntimeException e) {
            callback.onFailure(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = s.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // Decoded as UTF-8, whatever charset the response declares.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
