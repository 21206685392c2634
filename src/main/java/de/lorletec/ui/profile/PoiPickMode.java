package de.lorletec.ui.profile;

/**
 * Chooses what BaseSelectPoiActivity returns. pick_and_save_at_login also refreshes auth on "next".
 */
public enum PoiPickMode {
    pick,
    pick_detail_poi,
    pick_and_save,
    pick_and_save_at_login;
}
