/*
 * Result of ClusterLoader: the icon cache, one map item per location, and item–icon pairs.
 */
package app.map;

import de.lorletec.core.model.GymMapClusterItem;
import de.lorletec.core.model.poi.MapIcon;

import java.util.ArrayList;
import java.util.HashMap;

public class ClusterData {
    public HashMap<String, MapIcon> iconCache;
    public ArrayList<GymMapClusterItem> items;
    public ArrayList<ClusterEntry> entries;
}
