/*
 * Pairs one map cluster item with the icon looked up for it.
 */
package app.map;

import de.lorletec.core.model.GymMapClusterItem;
import de.lorletec.core.model.poi.MapIcon;

public class ClusterEntry {
    public GymMapClusterItem item;
    public MapIcon icon;

    public ClusterEntry(GymMapClusterItem item, MapIcon icon) {
        this.item = item;
        this.icon = icon;
    }
}
