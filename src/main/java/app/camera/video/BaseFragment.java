package app.camera.video;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import media.MediaItem;

/**
 * A page of the media picker (gallery, camera, video): it names its tab and hands over what was
 * picked or taken on it.
 */
public abstract class BaseFragment extends Fragment
{
    /**
     * The items to return from the picker, or null when there is nothing to return.
     */
    public abstract ArrayList<MediaItem> getSelectedMedia();

    public abstract String getTitle();
}
