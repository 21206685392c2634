/*
 * Presence states, each serialized by Gson under the same lowercase name as its constant.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public enum OnlineStatus
{
  @SerializedName("online")
  online,

  @SerializedName("offline")
  offline,

  @SerializedName("away")
  away,

  @SerializedName("dnd")
  dnd,

  @SerializedName("invisible")
  invisible
}
