/*
 * Carries one backlink string that Gson serializes under the JSON key backlink.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class BacklinkRequest {

  @SerializedName("backlink")
  public String backlink;

  public BacklinkRequest(String backlink) {
    this.backlink = backlink;
  }
}
