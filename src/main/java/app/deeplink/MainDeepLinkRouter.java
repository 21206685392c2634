/*
 * Routes deep-link targets for MainActivity. List and category targets call MainActivity's own
 * navigation and do nothing when the given activity is any other type. Loaded news and POIs open
 * detail activities using the activity the base handler stored in registerSubscriber, because
 * those callbacks receive no activity argument.
 */
package app.deeplink;

import app.model.FeedSection;

import app.notification.PushNotification;

import app.util.EmptyUtils;

import android.app.Activity;

import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.wod.WodsDetailsActivity;

/**
 * MainActivity specific DeepLink Handler
 */
public class MainDeepLinkRouter extends DeepLinkHandler {

    @Override
    protected void openNewsCategory(Activity activity, String catId) {
        // The instanceof check makes a link opened from another activity do nothing instead of
        // throwing a ClassCastException.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).openNewsCategory(catId);
        }
    }

    @Override
    protected void openNewsMain(Activity activity) {
        // Passing a null category asks MainActivity for the default news list rather than a
        // specific category.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).openNewsCategory(null);
        }
    }

    /**
     * Runs from the news subscriber on the main thread before release clears the stored activity,
     * so activity is still set here.
     */
    @Override
    protected void openNewsDetails(News news) {
        // check news section
        if (news.getSectionType() == FeedSection.workout_of_day) {
            WodsDetailsActivity.startWithNews(activity, news);
        } else {
            MagazineDetailsActivity.startWithNews(activity, news);
        }
    }

    @Override
    protected void openNewsWithPoi(News news) {
        // The gym screen opens only when the news item has both a non-empty POI id and a
        // referenced POI. For example, an empty poiId falls back to the workout or magazine
        // details.
        if (!EmptyUtils.isEmptyString(news.getPoiId()) && news.getReferencesPoi() != null) {
            GymDetailsActivity.startWithNews(activity, news);
        } else {
            openNewsDetails(news);
        }
    }

    @Override
    protected void openPoi(Poi p) {
        GymDetailsActivity.startWithPoi(activity, p);
    }

    @Override
    protected void openPoisMain(Activity activity) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).openGymsList();
        }
    }

    @Override
    protected void openShopMain(Activity activity) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).openShopMain();
        }
    }

    @Override
    protected void openShopCategory(Activity activity, String catId) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).openShopCategory(catId);
        }
    }

    @Override
    protected void openShopGym(Activity activity) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).openShopGym();
        }
    }

    @Override
    protected void openShopProduct(Activity activity, String prodId) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).openShopProduct(prodId);
        }
    }

    @Override
    protected void openWebUrl(Activity activity, PushNotification pn) {
        // Unlike the category and product cases, handleDeepLink does not check targetId for
        // emptiness before this call.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).openWebUrl(pn.title, pn.targetId);
        }
    }
}
