package app.model3;

/**
 * Each annotation string equals its constant name; keep both in step when renaming.
 */
public enum OnlineStatus
{
  @B5.c_2("online")
  online,

  @B5.c_2("offline")
  offline,

  @B5.c_2("away")
  away,

  @B5.c_2("dnd")
  dnd,

  @B5.c_2("invisible")
  invisible
}
