/*
 * Keeps two lists of mission page fragments, open and closed, and exposes one of them as
 * currentPages according to showOpen. The add methods build fragments with newInstance, passing
 * the matching open flag and skipping null missions. They notify the pager only when the list that
 * grew is the one shown. currentPages starts as its own empty list until the first refresh.
 */
package avatars;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.util.EmptyUtils;

import de.lorletec.core.model.Photomission;

import java.util.ArrayList;
import java.util.List;

public class PhotomissionPagerAdapter extends FragmentStatePagerAdapter {

    private boolean showOpen = true;
    private ArrayList<PhotomissionPageFragment> openPages = new ArrayList<>();
    private ArrayList<PhotomissionPageFragment> closedPages = new ArrayList<>();
    private ArrayList<PhotomissionPageFragment> currentPages = new ArrayList<>();

    public PhotomissionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * currentPages is assigned the open or closed list itself, not a copy, so later additions to
     * the shown list count at once.
     */
    private void refreshPages() {

        if (showOpen) {
            currentPages = openPages;
        } else {
            currentPages = closedPages;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return currentPages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return currentPages.get(position);
    }

    /**
     * POSITION_NONE makes the pager re-create every page on notifyDataSetChanged, which a switch
     * between the open and closed lists needs.
     */
    @Override
    public int getItemPosition(Object object) {
        // Seiten können sich ändern -> Position neu setzen
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return String.valueOf(position);
    }

    /**
     * Searches only the shown list by mission _id and returns -1 when the id is absent.
     */
    public int indexOfPhotomission(String id) {

        for (int i = 0; i < currentPages.size(); i++) {
            PhotomissionPageFragment p = currentPages.get(i);
            if (p.photomission._id.equals(id)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Switching always refreshes, even when the value does not change.
     */
    public void setShowOpen(boolean showOpen) {
        this.showOpen = showOpen;
        refreshPages();
    }

    /**
     * Fügt Seiten hinzu
     */
    public void addOpenPhotomissions(List<Photomission> list) {

        if (EmptyUtils.isEmptyCollection(list)) {
            return;
        }

        for (Photomission p : list) {

            if (p == null) {
                continue;
            }

            PhotomissionPageFragment pf = PhotomissionPageFragment.newInstance(p, true);
            openPages.add(pf);
        }

        if (showOpen) {
            refreshPages();
        }
    }

    /**
     * Fügt Seiten hinzu
     */
    public void addClosedPhotomissions(List<Photomission> list) {

        if (EmptyUtils.isEmptyCollection(list)) {
            return;
        }

        for (Photomission p : list) {

            if (p == null) {
                continue;
            }

            PhotomissionPageFragment pf = PhotomissionPageFragment.newInstance(p, false);
            closedPages.add(pf);
        }

        if (!showOpen) {
            refreshPages();
        }
    }
}
