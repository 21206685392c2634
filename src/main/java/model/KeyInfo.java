package model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A member's key to a smart lock, as the backend lists it under its lock: the lock's data and
 * Bluetooth address that the lock SDK needs to open or close it, the key's kind and its validity.
 */
public class KeyInfo {

  @SerializedName("keyId")
  public String keyId;

  @SerializedName("lockData")
  public String lockData;

  @SerializedName("lockMac")
  public String lockMac;

  /**
   * The key's kind, e.g. "admin"; empty for a plain key.
   */
  @SerializedName("type")
  public String type;

  /**
   * How long it holds, e.g. "period" or "permanent".
   */
  @SerializedName("mode")
  public String mode;

  /**
   * Start and end of the validity in milliseconds.
   */
  @SerializedName("startDate")
  public long startDate;

  @SerializedName("endDate")
  public long endDate;

  /**
   * " (type)" after the key's id, or nothing for a plain key.
   */
  public String typeLabel() {
    return type == null || type.isEmpty() ? "" : " (" + type + ")";
  }

  public String modeLabel() {
    return mode == null || mode.isEmpty() ? "" : " [" + mode + "]";
  }

  public Date validFrom() {
    return new Date(startDate);
  }

  public Date validTo() {
    return new Date(endDate);
  }
}
