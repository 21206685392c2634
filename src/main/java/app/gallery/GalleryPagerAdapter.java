package app.gallery;

import app.util.AndroidUtils;
import app.util.EmptyUtils;

import android.app.Activity;
import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.model.ObjectType;
import app.promo.Banner;

import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.image.GalleryImageListener;
import de.lorletec.utils.ImageCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pager adapter for the gallery images, with extra banner pages placed between them.
 */
public class GalleryPagerAdapter extends FragmentPagerAdapter {
    private List<Banner> extraItems;
    private ArrayList<Image> images;
    private int screenWidth;
    private SparseIntArray gridPositions;
    private SparseIntArray pageIndexMap;
    private int selectedPosition;
    private GalleryImageListener actionListener;

    private final HashMap<Integer, ImageFragment> fragmentsByPosition = new HashMap<>(); // To keep track of fragments
    private boolean hasExtraItems = false;

    public GalleryPagerAdapter(Activity activity, FragmentManager supportFragmentManager,
                               GalleryImageListener actionListener, ArrayList<Image> images, List<Banner> mediaItems) {
        super(supportFragmentManager);


        this.screenWidth = AndroidUtils.getScreenWidth(activity);
        this.actionListener = actionListener;
        this.extraItems = mediaItems;

        this.images = images;
        // This flag is fixed at construction. When it is true, setGridPositions and
        // setPageIndexMap must be called before the pager asks for pages or a count.
        if (mediaItems != null && !mediaItems.isEmpty()) {
            this.hasExtraItems = true;
        }
    }

    @Override
    public Fragment getItem(int position) {
        int imgPosition = position;
        ImageFragment fragment = null;

        // Search in the extra items
        if (hasExtraItems) {
            // gridPositions maps a page position to an index in extraItems. A missing key reads as
            // -1, which marks the page as an image page.
            int pos = gridPositions.get(position, -1);
            if (pos != -1) {
                final Banner adMedia = extraItems.get(pos);
                // A banner without an image URL gets no banner page here. Its position falls
                // through to the image lookup below.
                if (adMedia != null && !EmptyUtils.isEmptyString(adMedia.imageUrl)) {
                    fragment = GalleryImageFragment.newUrlInstance(adMedia.imageUrl,
                            adMedia.url, position, true);
                    fragmentsByPosition.put(position, fragment);
                    return fragment;
                }
            }

            // pageIndexMap maps a page position to an image index. A missing key reads as 0, so a
            // page that is not mapped shows the first image.
            int mapV = pageIndexMap.get(position);
            imgPosition = mapV;

        }

        if (images != null) {
            // imgPosition must be below images.size(), so the maps and the list must agree.
            Image b = images.get(imgPosition);
            if (b != null && b.isVideo) {
                fragment = VideoPageFragment.newInstance(b, imgPosition, screenWidth);
            } else {
                fragment = GalleryImageFragment.newImageInstance(b, imgPosition, screenWidth);
            }
            fragment.setListener(actionListener);
            // A fragment created for the selected page starts read-only, as setSelectedPosition
            // applies to fragments that already exist.
            if(position == selectedPosition && fragment.image != null) {
                fragment.setReadOnly(true);
            }
        }

        if (fragment != null) {
            fragmentsByPosition.put(position, fragment);
        }

        // This is null when images is null and the page is not a banner.
        return fragment;

    }

    public void setGridPositions(SparseIntArray gridPositions) {
        this.gridPositions = gridPositions;
    }

    /**
     * Set selected position and take care of readonly fragment states
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Only fragments created so far are updated. Later ones get their state in u().
        for (Map.Entry<Integer, ImageFragment> e : fragmentsByPosition.entrySet()) {
            e.getValue().setReadOnly(e.getKey() == selectedPosition);
        }
    }

    public void setPageIndexMap(SparseIntArray pageIndexMap) {
        this.pageIndexMap = pageIndexMap;
    }

    /**
     * Maps a grid position to its 1-based page number, or -1 for an extra item.
     */
    public int mapGridToPage(int pos) {
        // Without banners, pages and images share indices, so page 0 is number 1. With banners, a
        // pageIndexMap entry 5 -> 3 gives 4.
        if (hasExtraItems) {
            if (gridPositions.get(pos, -1) == -1) {
                int mapV = pageIndexMap.get(pos);
                return mapV + 1;
            } else {
                return -1;
            }
        } else {
            return pos + 1;
        }
    }

    /**
     * Map to the key by index.
     *
     * @param keyIndex index in #pageIndexMap
     * @return the key at that index, or the index itself when there are no extra items
     */
    public int keyToPosition(int keyIndex) {
        // With banners, keyIndex must be below pageIndexMap.size().
        return hasExtraItems ? pageIndexMap.keyAt(keyIndex) : keyIndex;
    }

    /**
     * Whether the image at the page index may get liked
     *
     * @param pageIndex
     * @return boolean
     */
    public boolean isLikeEnabled(int pageIndex) {
        ImageFragment frag = fragmentsByPosition.get(pageIndex);
        if (frag != null && frag.getImage() != null) {
            return !frag.getImage().disableLike;
        }
        // Liking is allowed when no fragment or image is tracked for that page.
        return true;
    }

    /**
     * Whether the fragment at the page index is an ad
     *
     * @param pageIndex
     * @return boolean
     */
    public boolean isFragmentPlaying(int pageIndex) {
        ImageFragment frag = fragmentsByPosition.get(pageIndex);
        if (frag == null) {
            return false;
        }
        // This is false when no fragment was created for the page.
        return frag.isAd();
    }

    public void onMediaUpdated(Media m) {
    }

    private void updateFragment(Object data, int pageIndex) {
        notifyDataSetChanged();

        ImageFragment f = fragmentsByPosition.get(pageIndex);
        if (f != null) {
            f.setImage(data);
        }
    }

    private void replaceImage(final UserActivity ua) {

        Image i = new ImageCompat(ua);

        for (int n = 0; n < images.size(); n++) {
            final Image img_ = images.get(n);
            // The match ignores case, and only the first match is replaced. n is an image index
            // and is mapped to its page key.
            if (img_.id.equalsIgnoreCase(i.id)) {
                // Removing and then inserting at n keeps the list's order and size.
                images.remove(n);
                images.add(n, i);
                updateFragment(i, pageForImageIndex(n));
                break;
            }
        }
    }

    private int pageForImageIndex(int index) {
        if (!hasExtraItems) {
            return index;
        }
        int k = pageIndexMap.indexOfValue(index);
        return k >= 0 ? pageIndexMap.keyAt(k) : -1;
    }

    /**
     * Apply action change on the fragment data
     */
    public void applyImageAction(ObjectType objectType, boolean flag, int pageIndex) {
        if (images == null) {
            return;
        }
        ImageFragment f = fragmentsByPosition.get(pageIndex);
        if (f == null) {
            return;
        }
        Image i = f.getImage();

        switch (objectType) {
            case LIKE:
                i.isLiked = flag;
                if (flag) {
                    // Each call moves the count by exactly one, so send a change only when the
                    // flag flips.
                    i.likeCount++;
                } else {
                    i.likeCount--;
                }
                break;
            case RATE:
                i.isRated = flag;
                if (flag) {
                    i.rateCount++;
                } else {
                    i.rateCount--;
                }
                break;
            case SHARE:
                // SHARE ignores the flag and always counts up.
                i.shareCount++;
                i.isShared = true;
                break;
            default:
                break;
        }

        updateFragment(i, pageIndex);
    }


    public void onActivityUpdated(final UserActivity ua) {

        if (!EmptyUtils.isEmptyCollection(images)) {
            replaceImage(ua);
        }
    }

    @Override
    public int getCount() {
        int size = images != null ? images.size() : 0;
        if (hasExtraItems) {
            // The page count is the images plus the banner slots. For example, 10 images and 2
            // gridPositions entries give 12 pages. gridPositions must be set before this runs when
            // banners exist.
            size = size + gridPositions.size();
        }
        return size;
    }

    public ImageFragment getFragment(int pagePosition) {
        return fragmentsByPosition.get(pagePosition);
    }

    public ArrayList<Image> getImages() {
        return images;
    }

}
