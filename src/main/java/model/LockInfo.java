package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A smart lock with the member's keys to it. The backend's answer has the same form: the member's
 * group and the locks, a list of locks or, after a key was assigned, the one lock with its keys.
 */
public class LockInfo {

  @SerializedName("lockId")
  public String lockId;

  @SerializedName("lockAlias")
  public String lockAlias;

  @SerializedName("keys")
  public List<KeyInfo> keys;

  @SerializedName("groupName")
  public String groupName;

  @SerializedName("locks")
  public List<LockInfo> locks;
}
