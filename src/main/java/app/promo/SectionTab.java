/*
 * Sections where a banner can show; Gson maps each JSON string, such as "Shout Outs", to its
 * constant.
 */
package app.promo;

import com.google.gson.annotations.SerializedName;

public enum SectionTab {

    @SerializedName("Home")
    Home,
    @SerializedName("Events")
    Events,
    @SerializedName("Magazin")
    Magazin,
    @SerializedName("Locations")
    Locations,
    @SerializedName("Shout Outs")
    ShoutOuts,
    @SerializedName("Community")
    Community,
    @SerializedName("Fotostream")
    Fotostream

}
