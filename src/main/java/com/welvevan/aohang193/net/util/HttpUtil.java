/*
 * Performs one blocking HTTP exchange over HttpURLConnection and returns the response body decoded
 * as UTF-8. getJson is a plain GET through request, which sets timeouts and headers, writes an
 * optional JSON body, then reads either the normal stream or the error stream. disconnect runs in
 * finally, even when writing or reading throws.
 */
package com.welvevan.aohang193.net.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 同步 HTTP 请求，须在子线程调用
 */
public class HttpUtil {
    /**
     * Milliseconds, applied separately to connecting and to reading.
     */
    private static final int TIMEOUT = 15000;

    /**
     * GET 请求
     */
    public static String getJson(String url) throws IOException {
        return request("GET", url, null, null);
    }

    /**
     * 发送请求并返回响应正文；body 不为空时以 JSON 发送
     */
    public static String request(String method, String url, String body, Map<String, String> headers) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestProperty("Accept", "application/json");
            // Caller headers are set after Accept, so they can replace it, while Content-Type is
            // set later and replaces any Content-Type the caller gave.
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(bytes);
                }
            }
            int status = conn.getResponseCode();
            // A status of 400 or above is read from the error stream and returned as text, not
            // thrown, and since the status is not returned the caller must parse the body to
            // detect failure.
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            // When the error has no body the stream is null, which becomes an IOException naming
            // the status, such as "HTTP 404".
            if (in == null) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream is = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = is.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
