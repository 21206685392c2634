package app.promo;

import B5.c_2;

public enum SectionTab {

    @c_2("Home")
    Home,
    @c_2("Events")
    Events,
    @c_2("Magazin")
    Magazin,
    @c_2("Locations")
    Locations,
    /**
     * The annotation value has a space, unlike the constant name ShoutOuts.
     */
    @c_2("Shout Outs")
    ShoutOuts,
    @c_2("Community")
    Community,
    @c_2("Fotostream")
    Fotostream

}
