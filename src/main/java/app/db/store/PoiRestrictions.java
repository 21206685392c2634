package app.db.store;

import app.util.EmptyUtils;

import java.util.Set;

/**
 * The gyms that a custom app limits its members to (ThemeManager.selectedLocations).
 */
public class PoiRestrictions {

    private final Set<String> selectedPois;

    public PoiRestrictions(Set<String> selectedPois) {
        this.selectedPois = selectedPois;
    }

    /**
     * Null when the app selects no gyms, so the restrictions do not cover any; otherwise whether
     * the gym is one of the selected ones.
     */
    public Boolean isPoiAllowed(String poiId) {
        if (EmptyUtils.isEmptyCollection(selectedPois)) {
            return null;
        }
        return selectedPois.contains(poiId);
    }
}
