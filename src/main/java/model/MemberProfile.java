/*
 * Holds a member's poi, id, email, birthdate and confirm flag, which Gson maps through each
 * annotated JSON key. Every value is stored as given, with birthdate kept as a plain string and no
 * parsing or checks.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class MemberProfile {

  @SerializedName("poi")
  public String poi;

  @SerializedName("member_id")
  public String member_id;

  @SerializedName("email")
  public String email;

  @SerializedName("birthdate")
  public String birthdate;

  @SerializedName("is_confirm")
  public boolean is_confirm;

  public MemberProfile(String poi, String member_id, String email,
      String birthdate, boolean is_confirm) {
    this.poi = poi;
    this.member_id = member_id;
    this.email = email;
    this.birthdate = birthdate;
    this.is_confirm = is_confirm;
  }
}
