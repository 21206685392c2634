/*
 * Sends one HTTPS GET request and returns its status code and body. The constructor fixes the base
 * URL and parameters, and addHeader calls, which chain because it returns this, fill a header map
 * before execute. execute builds the query through buildQuery and appendQuery, logs the final URL,
 * and opens the connection with 10-second timeouts. It then reads the body as UTF-8 with
 * readStream.
 */
package network;

import logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetClient {
  private final String url;
  private final Map<String, String> params;
  private final Map<String, String> headers;

  /**
   * Create a new instance of HttpGetClient.
   *
   * @param url the url of the web service.
   * @param params the parameters of the request in "name"="value" map data type.
   */
  public HttpGetClient(String url, Map<String, String> params) {
    this.url = url;
    this.params = params;
    // Starts empty; addHeader fills it, and execute copies each entry onto the connection.
    this.headers = new HashMap();
  }

  /**
   * Joins entries as key=value, separated by &, in the map's iteration order. Values are
   * URL-encoded as UTF-8 and a null value becomes empty, while keys are not encoded. For a map
   * iterating q="a b" then p=null, the result is q=a+b&p=.
   */
  private String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
    StringBuilder query = new StringBuilder();
    Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
    // An empty map yields an empty string, which appendQuery treats as nothing to add.
    if (!iterator.hasNext()) {
      return "";
    }
    Map.Entry<String, String> param = iterator.next();
    query.append(param.getKey()).append("=")
        .append(param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : "");

    while (iterator.hasNext()) {
      param = iterator.next();
      query.append("&")
          .append(param.getKey()).append("=")
          .append(param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : "");
    }
    return query.toString();
  }

  private String appendQuery(String baseUrl, Map<String, String> params)
      throws UnsupportedEncodingException {
    String query = buildQuery(params);
    if (query.isEmpty()) {
      return baseUrl;
    }
    // If the base already has a query, the new one is joined with &, and no extra & is added when
    // the base already ends in one; otherwise ? starts the query.
    if (baseUrl.contains("?")) {
      baseUrl += baseUrl.endsWith("&") ? query : "&" + query;
    } else {
      baseUrl += "?" + query;
    }
    return baseUrl;
  }

  private String readStream(InputStream stream) throws IOException {
    Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
    // Reads 8192-char chunks until read returns -1, appending only the count actually read each
    // time.
    char[] data = new char[8192];
    int length;

    StringBuilder response = new StringBuilder();
    while ((length = reader.read(data)) != -1) {
      response.append(data, 0, length);
    }
    return response.toString();
  }

  /**
   * Execute a request.
   *
   * @return an http response
   * @throws IOException if failed to connect to the web service.
   */
  public HttpResponse execute() throws IOException {
    HttpsURLConnection connection = null;
    InputStream inputStream = null;

    int responseCode;
    String responseBody = null;
    try {
      String urlWithParams = appendQuery(url, params);

      Logger.log("GET Request URL: " + urlWithParams);
      // The cast means the URL must use https; any other scheme fails here with
      // ClassCastException.
      connection = (HttpsURLConnection) new URL(urlWithParams).openConnection();
      connection.setReadTimeout(10000);
      connection.setConnectTimeout(10000);
      connection.setRequestMethod("GET");

      for (Map.Entry<String, String> header : headers.entrySet()) {
        connection.addRequestProperty(header.getKey(), header.getValue());
      }

      connection.connect();
      responseCode = connection.getResponseCode();
      // For status codes of 400 and above getInputStream throws, so execute throws IOException
      // instead of returning that code.
      inputStream = connection.getInputStream();

      if (inputStream != null) {
        responseBody = readStream(inputStream);
      }
    } finally {
      // Closes the stream and disconnects even when an earlier step throws, before the response
      // object is built.
      if (inputStream != null) {
        inputStream.close();
      }
      if (connection != null) {
        connection.disconnect();
      }
    }
    return new HttpResponse(responseCode, responseBody);
  }

  /**
   * Add header to the request.
   *
   * @param key the header key
   * @param value the header value
   */
  public HttpGetClient addHeader(String key, String value) {
    headers.put(key, value);
    return this;
  }

}
