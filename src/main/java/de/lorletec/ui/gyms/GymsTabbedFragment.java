package de.lorletec.ui.gyms;

import app.image.MapCamera;
import core.ads.PopupManager;
import app.prefs.PreferenceStore;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.R;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;

/**
 * Base class for tabbed gym and location listing screens with a TabLayout and a ViewPager.
 */
public class GymsTabbedFragment<B extends ViewBinding> extends BaseFragment<B> {
    /**
     * Injected from outside through GymsTabbedFragmentSetter. It is null until that setter runs.
     */
    protected PreferenceStore settings;

    protected PopupManager presenter;

    protected TabLayout tabLayout;

    protected ViewPager viewPager;

    protected MapCamera.CameraState cameraState;

    protected boolean resultsLoaded;

    /**
     * A new random value is made for each fragment instance. It is not restored from
     * savedInstanceState.
     */
    protected String uuid = UUID.randomUUID().toString();

    /** POIs from the most recent request that reset the seen IDs, used by {@link #filterNewResults} */
    protected ArrayList<SearchResultPoi> results;

    /** IDs of all POIs seen so far for client-side de-duplication */
    protected HashSet<String> seenIds;

    /**
     * When true, {@link #filterNewResults} removes POIs whose IDs were already seen.
     */
    protected boolean dedupeEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both fields stay null when the layout has no view with these ids.
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
    }

    /**
     * With de-duplication on and IDs already known, returns only POIs not seen before and
     * remembers their IDs. Otherwise stores the list as {@link #results} and restarts
     * {@link #seenIds} from it.
     */
    protected ArrayList<SearchResultPoi> filterNewResults(ArrayList<SearchResultPoi> list) {
        // A null seenIds always takes the reset path. After one reset the set is non-null, even
        // for an empty list, so later calls de-duplicate.
        if (dedupeEnabled && seenIds != null) {
            ArrayList<SearchResultPoi> deduped = new ArrayList<>();
            for (SearchResultPoi p : list) {
                // Adding the ID right away also drops repeats within the same list. With seen
                // {a,b} and list [b,c,c], the result is [c].
                if (!seenIds.contains(p.id)) {
                    deduped.add(p);
                    seenIds.add(p.id);
                }
            }
            // results is left unchanged here. It holds only the list from the last reset.
            return deduped;
        }
        // On the reset path every POI is returned, including repeats within the list.
        results = list;
        seenIds = new HashSet<>();
        for (SearchResultPoi p : results) seenIds.add(p.id);
        return results;
    }

    public void onLoadStateChanged(boolean reload, int pageToLoad) {
        // implemented by subclasses
    }

    /**
     * Stores the camera state and, when it changed, triggers a page-1 reload.
     * Also triggers the initial load when no results have arrived yet.
     * Called when the map fragment reports a camera change.
     */
    public void setCameraStateAndLoad(MapCamera.CameraState state, boolean changed) {
        // The new state is stored before any load is triggered, so the subclass reads the updated
        // camera.
        cameraState = state;
        // results is set only by the reset path of filterNewResults. Until then every camera
        // report triggers a reload, whatever changed says.
        if (results == null) {
            onLoadStateChanged(true, 1);
        } else if (changed) {
            onLoadStateChanged(false, 1);
        }
    }
}
