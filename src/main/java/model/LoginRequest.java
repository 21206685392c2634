/*
 * Bundles a token, a poi and a confirm flag for Gson under the annotated JSON keys; the
 * constructor boxes the flag, so it starts non-null.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

  @SerializedName("luci_token")
  public String luci_token;

  @SerializedName("poi")
  public String poi;

  @SerializedName("is_confirm")
  public Boolean is_confirm;

  public LoginRequest(String luci_token, String poi, boolean is_confirm) {
    this.luci_token = luci_token;
    this.poi = poi;
    this.is_confirm = is_confirm;
  }

}
