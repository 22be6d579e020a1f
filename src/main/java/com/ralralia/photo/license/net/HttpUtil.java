package com.ralralia.photo.license.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts the report forms to the report hosts.
 */
public class HttpUtil {

  private static final int TIMEOUT_MS = 30000;

  /**
   * Posts the parameters as a form (UTF-8) and returns the answer's body. A status other than 200
   * throws, as a failed connection does.
   */
  public static String post(String url, Map<String, String> params) throws IOException {
    StringBuilder form = new StringBuilder();
    if (params != null) {
      for (Map.Entry<String, String> entry : params.entrySet()) {
        if (form.length() > 0) {
          form.append('&');
        }
        form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
            .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
      }
    }
    byte[] body = form.toString().getBytes("UTF-8");

    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
    try {
      conn.setConnectTimeout(TIMEOUT_MS);
      conn.setReadTimeout(TIMEOUT_MS);
      conn.setDoOutput(true);
      conn.setRequestMethod("POST");
      conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
      conn.setFixedLengthStreamingMode(body.length);
      OutputStream out = conn.getOutputStream();
      out.write(body);
      out.close();

      int status = conn.getResponseCode();
      if (status != HttpURLConnection.HTTP_OK) {
        throw new IOException("HTTP " + status + " from " + url);
      }
      InputStream in = conn.getInputStream();
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int n;
      while ((n = in.read(buffer)) > 0) {
        bytes.write(buffer, 0, n);
      }
      in.close();
      return bytes.toString("UTF-8");
    } finally {
      conn.disconnect();
    }
  }
}
