/*
 * Manages two kinds of promotions for screens: banner images and one-time offer popups. Banners
 * come from updateOffers or, lazily, from PreferenceStore; they are filtered by section tab and
 * date, sorted, and drawn as clickable images in a LinearLayout. Offer records are read from the
 * database per section tab or per project key and cached in concurrent maps. Each record is
 * checked against its dates and an interval in days, then queued and shown one at a time as a
 * BannerPopupFragment once Glide has preloaded its image. The enabled flag, set by whichever of
 * configure or applySettings ran last, gates popups by tab and the database sync.
 */
package core.ads;

import app.contract.FeatureFlags;
import app.core.intro.Promotion;
import app.db.adapter.OfferRecord;
import app.db.store.DatabaseStore;
import app.image2.ImageLoader;
import app.prefs.PreferenceStore;
import app.promo.Banner;
import app.promo.SectionTab;
import app.util.BitmapLoadListener;
import app.util.CloudinaryUrls;
import app.util.EmptyUtils;
import app.util.EqualityUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import de.lorletec.BaseApp;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Interval;

public class PopupManager {
    private final PreferenceStore controller;
    private List<Banner> offers;
    /**
     * Last synced offer records; each new sync is compared with them to decide whether the caches
     * must be reset.
     */
    private List<OfferRecord> currentOffers;
    private ConcurrentHashMap<SectionTab, List<OfferRecord>> offersByLocation;
    private ConcurrentHashMap<String, List<OfferRecord>> offersByProject;
    /**
     * Popups waiting to be shown; the head stays in the queue until its dialog is shown or
     * dropped.
     */
    private ConcurrentLinkedQueue<OfferRecord> popupQueue;
    /**
     * Set while the head of the queue is being loaded or shown, so only one popup is in progress
     * at a time.
     */
    private AtomicBoolean popupShown;
    private boolean enabled;

    public PopupManager(PreferenceStore controller) {
        this.controller = controller;
    }

    private void enqueuePopup(OfferRecord popup, Activity activity, Fragment fragment, FragmentManager fragmentManager) {
        // The queue and its flag are created together on first use. A popup already queued, by
        // equals, is ignored; otherwise showing starts right away.
        if (popup == null) {
            return;
        }

        if (popupQueue == null) {
            popupQueue = new ConcurrentLinkedQueue<>();
            popupShown = new AtomicBoolean(false);
        }

        if (popupQueue.contains(popup)) {
            return;
        }

        popupQueue.add(popup);
        showNextPopupInternal(activity, fragment, fragmentManager);
    }

    private ArrayList<Banner> filterByDate(ArrayList<Banner> filtered) {
        // Keeps a banner when today lies in its start-to-end interval, after its start if it has
        // only a start, before its end if it has only an end, or when it has no dates. Joda's
        // Interval includes the start and excludes the end.
        ArrayList<Banner> banners = new ArrayList<>();
        //filter by date
        DateTime todayDate = new DateTime();
        for (Banner banner : filtered) {
            if (banner.start != null && banner.end != null) {
                if (new Interval(banner.start.getTime(), banner.end.getTime()).contains(todayDate)) {
                    banners.add(banner);
                }
            } else if (banner.start != null) {
                if (new DateTime(banner.start).isBefore(todayDate)) {
                    banners.add(banner);
                }
            } else if (banner.end != null) {
                if (new DateTime(banner.end).isAfter(todayDate)) {
                    banners.add(banner);
                }
            } else {
                banners.add(banner);
            }
        }

        //sort based on order, descending
        Collections.sort(banners, new Comparator<Banner>() {
            @Override
            public int compare(Banner lhs, Banner rhs) {
                // Equal order numbers compare as equal, and Collections.sort is stable, so ties
                // keep their input order. For example, order numbers 5, 2, 9 come out as 9, 5, 2.
                if (lhs.order_number == rhs.order_number) {
                    return 0;
                }
                return lhs.order_number > rhs.order_number ? -1 : 1;
            }
        });
        return banners;
    }

    public static boolean openUrl(Activity a, Banner b) {
        // Returns true only when there is an activity and a non-empty banner URL, so a view intent
        // could be started.
        if (a != null && !EmptyUtils.isEmptyString(b.url)) {
            a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(b.url)));
            return true;
        }
        return false;
    }

    private void showImages(final Fragment fragment, LinearLayout container, List<Banner> offers) {
        if (container == null) {
            return;
        }

        if (EmptyUtils.isEmptyCollection(offers)) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        } else {
            // The container is rebuilt only when its child count differs from the banner count, or
            // when a child's tag (its image URL) fails equalNonEmpty against the banner at the
            // same index. An identical list keeps the existing views and does not reload images.
            boolean add = (container.getChildCount() != offers.size());
            if (!add) {
                for (int i = 0; i < offers.size(); i++) {
                    View child = container.getChildAt(i);
                    if (!EqualityUtils.equalNonEmpty((String) child.getTag(), offers.get(i).imageUrl)) {
                        add = true;
                        break;
                    }
                }
            }

            if (add) {
                container.removeAllViews();

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);

                for (final Banner banner : offers) {
                    ImageView imageView = new ImageView(fragment.getContext());
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setId(View.generateViewId());
                    imageView.setTag(banner.imageUrl);
                    container.addView(imageView, params);

                    ImageLoader.loadImageForFragment(fragment, banner.imageUrl, imageView, true);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each listener holds its own banner, so a tap opens that banner's URL
                            // through the fragment's current activity.
                            openUrl(fragment.getActivity(), banner);
                        }
                    });
                }

                container.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showPopup(Activity activity, Fragment fragment, FragmentManager fragmentManager, List<OfferRecord> list) {
        if (EmptyUtils.isEmptyCollection(list)) {
            return;
        }

        // Expired records are collected for deletion; among started ones, the last in list order
        // is chosen. For example, a list of A ended yesterday, B started last week and C starting
        // tomorrow deletes A and picks B.
        ArrayList<OfferRecord> invalidOnes = new ArrayList<>();
        OfferRecord temp = null;
        Date now = new Date();
        for (OfferRecord o : list) {
            if (o.endDate.before(now)) {
                invalidOnes.add(o);
            } else if (!o.startDate.after(now)) {
                temp = o;
            }
        }

        if (!EmptyUtils.isEmptyCollection(invalidOnes)) {
            //delete outdated ones
            DatabaseStore.deletePoiLocations(invalidOnes);
        }

        if (temp == null) {
            return;
        }

        DateTime toDay = DateTime.now();
        // createdDate holds when the offer was last shown, and days are counted between midnights.
        // Shown Monday 23:00 with intervalDays 2, today Wednesday 01:00 gives 2, which is not
        // below 2, so it shows again.
        if (temp.createdDate != null && temp.intervalDays != null && temp.intervalDays > 0) {
            //check if the saved time when offer was shown is higher than x-days set on the server
            int days = Days.daysBetween(new DateTime(temp.createdDate).withTimeAtStartOfDay(), toDay.withTimeAtStartOfDay()).getDays();
            if (days < temp.intervalDays) {
                //the user already seen this popup or it is not allowed yet to show it
                return;
            }
        }

        // The shown time is saved before queueing, so the interval counts from this attempt even
        // if the dialog is later dropped.
        temp.createdDate = toDay.toDate();
        temp.async().update();

        enqueuePopup(temp, activity, fragment, fragmentManager);
    }

    private void showPopupForFragment(Fragment fragment, List<OfferRecord> list) {
        // Only for fragments that are still added. Dialogs go to the child fragment manager, and
        // Glide binds to the fragment because no activity is passed.
        if (fragment != null && !EmptyUtils.isEmptyCollection(list) && fragment.isAdded()) {
            showPopup(null, fragment, fragment.getChildFragmentManager(), list);
        }
    }

    private void showNextPopupInternal(Activity activity, Fragment fragment, FragmentManager fragmentManager) {
        if (popupShown.get()) {
            return;
        }

        // peek, not poll: the head is removed only after it has been shown or dropped.
        OfferRecord popup = popupQueue.peek();
        if (popup == null) {
            return;
        }

        popupShown.set(true);

        // The dialog tag comes from the 960x540 image URL, so queued offers sharing an image count
        // as one dialog.
        final String imageUrl = CloudinaryUrls.buildUrl(popup.thumbName, popup.thumbId, 960, 540);
        Fragment f = fragmentManager.findFragmentByTag("PopupFragment_" + imageUrl);
        if (f != null && f.isVisible()) {
            //already visible, drop it from the queue
            popupShown.set(false);
            popupQueue.remove(popup);
            showNextPopupInternal(activity, fragment, fragmentManager);
            return;
        }

        final String url = popup.url;

        (activity != null ? Glide.with(activity) : Glide.with(fragment))
                .load(imageUrl)
                .centerCrop()
                .override(Integer.MIN_VALUE)
                .listener(new BitmapLoadListener<Drawable>() {
                    @Override
                    public boolean onLoaded(Drawable resource, Object model) {
                        // Showing a dialog after the manager's state is saved throws an exception.
                        // In that case, or when there is no drawable, the popup is dropped and the
                        // rest of the queue waits for the next enqueuePopup call.
                        if (resource != null && !fragmentManager.isDestroyed() && !fragmentManager.isStateSaved()) {
                            Fragment f = fragmentManager.findFragmentByTag("PopupFragment_" + imageUrl);
                            // The same image's dialog may have been added while the image loaded;
                            // if so, this entry is dropped and the next one is tried.
                            if (f != null && (f.isVisible() || (f.isAdded() && !f.isHidden() && !f.isRemoving() && !f.isDetached()))) {
                                popupShown.set(false);
                                popupQueue.remove(popup);
                                showNextPopupInternal(activity, fragment, fragmentManager);
                                return false;
                            }

                            BannerPopupFragment popupFragment = new BannerPopupFragment();
                            Bundle args = new Bundle();
                            args.putString("EXTRA_URL", url);
                            args.putString("EXTRA_IMAGE_URL", imageUrl);
                            popupFragment.setArguments(args);
                            popupFragment.show(fragmentManager, "PopupFragment_" + imageUrl);

                            // The flag is cleared and the next popup starts right after show,
                            // without waiting for this dialog to close.
                            popupShown.set(false);
                            popupQueue.remove(popup);
                            showNextPopupInternal(activity, fragment, fragmentManager);
                        } else {
                            popupShown.set(false);
                            popupQueue.remove(popup);
                        }
                        return false;
                    }
                }).preload();
    }

    public void configure(FeatureFlags config) {
        // Builds other than the fitness variant always disable popups; a null config leaves the
        // current flag unchanged.
        if (!BaseApp.isFitnessVariant()) {
            enabled = false;
            return;
        }

        if (config == null) {
            return;
        }

        enabled = config.enablePopups();
    }

    public ArrayList<Banner> getOffersForLocation(SectionTab location) {
        ArrayList<Banner> filtered = new ArrayList<>();
        if (location == null) {
            return filtered;
        }

        // Saved banners are read from PreferenceStore only while none are held in memory.
        if (offers == null && controller != null) {
            offers = controller.getAdList();
        }

        if (offers != null && !offers.isEmpty()) {
            //the display_locations contains SectionTab enums that need to match with the one that was provided
            //noinspection SuspiciousMethodCalls
            for (Banner b : offers) {
                if (b.display_locations.contains(location)) {
                    filtered.add(b);
                }
            }
        }

        return filterByDate(filtered);
    }

    /**
     * true if new values
     */
    public boolean updateOffers(List<Banner> list, List<Promotion> promotions) {
        // Each banner with media gets a 960x540 image URL before the list is compared and saved.
        if (!EmptyUtils.isEmptyCollection(list)) {
            for (Banner b : list) {
                if (b.media != null) {
                    b.imageUrl = CloudinaryUrls.buildUrl(b.media.cloudinary_name, b.media.cloudinary_id, 960, 540);
                }
            }
        }

        boolean dirty = false;

        // Banners are replaced and saved only when sameListOrder reports a difference.
        if (!EqualityUtils.sameListOrder(offers, list)) {
            if (controller != null) {
                controller.saveAdList(list);
            }

            offers = list;
            dirty = true;
        }

        // When enabled, promotions are synced to the database; a changed record list resets both
        // caches so later loads query again. The method returns true if either part changed.
        if (enabled) {
            List<OfferRecord> offers = DatabaseStore.syncPoiLocations(promotions);
            if (!EqualityUtils.sameListOrder(offers, currentOffers)) {
                currentOffers = offers;
                offersByLocation = new ConcurrentHashMap<>();
                offersByProject = new ConcurrentHashMap<>();
                dirty = true;
            }
        }
        return dirty;
    }

    public void applySettings(ProjectSettings settings) {
        if (settings == null) {
            return;
        }
        // Overrides whatever configure set.
        enabled = settings.enableOneTimeOffer;
    }

    public void showBanner(final Fragment fragment, LinearLayout bannerPlaceholder, SectionTab location) {
        // Popups for the tab are requested before the banners are drawn.
        loadOffers(fragment, location);
        List<Banner> list = getOffersForLocation(location);
        showImages(fragment, bannerPlaceholder, list);
    }

    public void loadOffers(final Fragment fragment, final SectionTab location) {
        if (!enabled) {
            return;
        }

        // A missing or empty cache map is replaced. A tab whose cached list is empty is queried
        // again on every call.
        if (EmptyUtils.isEmptyMap(offersByLocation)) {
            offersByLocation = new ConcurrentHashMap<>();
        }

        List<OfferRecord> list = offersByLocation.get(location);
        if (EmptyUtils.isEmptyCollection(list)) {
            DatabaseStore.queryPoiLocationsByLocation(location, new QueryTransaction.QueryResultListCallback<OfferRecord>() {
                @Override
                public void onListQueryResult(QueryTransaction transaction, List<OfferRecord> tResult) {
                    // The query result is cached for the tab and shown from within the callback.
                    offersByLocation.put(location, tResult);
                    showPopupForFragment(fragment, tResult);
                }
            });
        } else {
            showPopupForFragment(fragment, list);
        }
    }

    public void loadProjectOffers(final Activity activity, final FragmentManager fragmentManager, final String projectKey) {
        // Per-project version of loadOffers that shows dialogs in the given fragment manager with
        // the activity for Glide; unlike loadOffers, it runs whatever enabled is.
        if (EmptyUtils.isEmptyMap(offersByProject)) {
            offersByProject = new ConcurrentHashMap<>();
        }

        List<OfferRecord> list = offersByProject.get(projectKey);
        if (EmptyUtils.isEmptyCollection(list)) {
            DatabaseStore.queryPoiLocationsByPoi(projectKey, new QueryTransaction.QueryResultListCallback<OfferRecord>() {
                @Override
                public void onListQueryResult(QueryTransaction transaction, List<OfferRecord> tResult) {
                    offersByProject.put(projectKey, tResult);
                    showPopup(activity, null, fragmentManager, tResult);
                }
            });
        } else {
            showPopup(activity, null, fragmentManager, list);
        }
    }
}
