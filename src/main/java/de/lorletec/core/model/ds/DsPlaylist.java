package de.lorletec.core.model.ds;

import java.util.ArrayList;

/**
 * The stations of a group playlist, one class item each.
 */
public class DsPlaylist {
    public ArrayList<DsPlaylistClassItem> class_items;
}
