/*
 * Lists invitation states and converts stored names back to constants.
 */
package app.model3;

import app.util.EmptyUtils;

public enum InvitationStatus {
  not_invited,

  invited,

  accepted,

  declined,

  kicked,

  left;

  /**
   * Empty names, unknown names and case mismatches, since valueOf is case-sensitive, return null
   * instead of throwing.
   */
  public static InvitationStatus fromName(String name) {
    if (EmptyUtils.isEmptyString(name)) {
      return null;
    } else {
      try {
        return InvitationStatus.valueOf(name);
      } catch (IllegalArgumentException e) {
        return null;
      }
    }
  }
}
