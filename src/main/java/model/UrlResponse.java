/*
 * Receives a single url string that Gson fills from the JSON key url.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class UrlResponse {

  @SerializedName("url")
  public String url;
}
