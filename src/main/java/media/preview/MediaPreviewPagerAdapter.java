/*
 * Builds the pager's page list once, from a Project, and serves those same fragment instances by
 * position. A gallery page is always first. A camera page is added when project.enabled is set,
 * and a video-record page when project.locked is set, so there are one to three pages. The other
 * methods walk that list by index and send lifecycle calls to the pages: stopCamera and
 * showPreview to CameraFragment pages, and reloadMedia to the gallery at index 0.
 */
package media.preview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.camera.video.BaseFragment;
import app.camera.video.CameraFragment;
import app.camera.video.GalleryFragment;
import app.camera.video.VideoRecordFragment;
import app.util.EmptyUtils;
import media.MediaItem;
import media.Project;

import java.util.ArrayList;

public class MediaPreviewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Page order is fixed in the constructor and the list index is the pager position. Nothing is
     * added or removed afterwards.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    public MediaPreviewPagerAdapter(FragmentManager fragmentManager, Project project) {
        super(fragmentManager);

        // The gallery is the only page that gets the full flag bundle from configureFragment, and
        // it always sits at position 0.
        fragments.add(configureFragment(new GalleryFragment(), project));

        // The camera page gets only the accent colour, taken from project.rows. For example, with
        // enabled true and locked false there are two pages and the camera is at position 1.
        if (project.enabled) {
            BaseFragment cameraFragment = new CameraFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_COLOR_ACCENT", project.rows);
            cameraFragment.setArguments(bundle);

            fragments.add(cameraFragment);
        }

        // The video-record page follows the camera, so its position is 2 when enabled is also set
        // and 1 when it is not.
        if (project.locked) {
            BaseFragment videoRecordFragment = new VideoRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_COLOR_ACCENT", project.rows);
            videoRecordFragment.setArguments(bundle);

            fragments.add(videoRecordFragment);
        }
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from each BaseFragment's own getTitle, not from the adapter.
        return this.fragments.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance built in the constructor, so the same fragment object is handed out
        // for a given position every time.
        return this.fragments.get(position);
    }

    /**
     * Maps the project flags onto argument keys: enabled becomes EXTRA_SHOW_IMAGES, locked becomes
     * EXTRA_SHOW_VIDEO, checked becomes EXTRA_ALLOW_MULTIPLE and rows becomes EXTRA_COLOR_ACCENT.
     * Any arguments already on the fragment are replaced.
     */
    private BaseFragment configureFragment(BaseFragment fragment, Project project) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_SHOW_IMAGES", project.enabled);
        bundle.putBoolean("EXTRA_SHOW_VIDEO", project.locked);
        bundle.putBoolean("EXTRA_ALLOW_MULTIPLE", project.checked);
        bundle.putInt("EXTRA_COLOR_ACCENT", project.rows);
        fragment.setArguments(bundle);

        return fragment;
    }

    public void pauseVideoFragments() {
        if (EmptyUtils.isEmptyCollection(fragments)) {
            return;
        }

        // Starts at 1 because index 0 holds the gallery. Only pages that are CameraFragment
        // instances get stopCamera.
        for (int i = 1; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);

            if (fragment instanceof CameraFragment) {
                ((CameraFragment) fragment).stopCamera();
            }
        }
    }

    public ArrayList<MediaItem> getMediaList(int position) {
        if (EmptyUtils.isEmptyCollection(fragments)) {
            return null;
        } else {
            // A position outside the list makes ArrayList.get throw IndexOutOfBoundsException.
            // Null is returned only when the list is empty.
            return fragments.get(position).getSelectedMedia();
        }
    }

    public void selectPage(int position) {
        if (EmptyUtils.isEmptyCollection(fragments) || fragments.size() < position) {
            return;
        }

        // Stop the camera on every other page
        for (int i = 1; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);

            // The first pass stops every camera page except the selected one, and it runs before
            // the preview starts. Since the loop starts at 1, selecting the gallery at position 0
            // stops all camera pages.
            if (fragment instanceof CameraFragment && position != i) {
                ((CameraFragment) fragment).stopCamera();
            }
        }

        // Show the preview on the selected page
        for (int i = 1; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);

            // At most one index equals position, so showPreview is called at most once. For pages
            // [gallery, camera, video], selecting 1 previews the camera, while selecting 2 only
            // stops it.
            if (fragment instanceof CameraFragment && position == i) {
                ((CameraFragment) fragment).showPreview();
            }
        }
    }

    public boolean isVideoPlaying(int position) {
        if (!EmptyUtils.isEmptyCollection(fragments) && fragments.size() >= position) {
            BaseFragment fragment = fragments.get(position);

            if (fragment instanceof CameraFragment) {
                // The answer is whatever discardPhoto returns for a camera page. Any other page
                // type yields false.
                return ((CameraFragment) fragment).discardPhoto();
            }
        }

        return false;
    }

    /**
     * Update first fragment.
     */
    public void updateFirstFragment() {
        if (!EmptyUtils.isEmptyCollection(fragments) && fragments.size() >= 1) {
            BaseFragment fragment = fragments.get(0);

            // The type check guards the cast, although the constructor always puts a
            // GalleryFragment at index 0.
            if (fragment instanceof GalleryFragment) {
                ((GalleryFragment) fragment).reloadMedia();
            }
        }
    }
}
