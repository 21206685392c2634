/*
 * Fetches ads through a background AdvertJob when the throttle time has passed and otherwise
 * answers from the popup manager's Home offers. loadAds stores the callback under job id 4 with a
 * fresh token. onGetAd answers only when the event's message matches that token. Results arrive on
 * the main thread through event-bus handlers, because the JobsPresenter constructor registers the
 * presenter. News simple-list results are routed the same way under the news category id.
 */
package app.core.callback;

import com.birbit.android.jobqueue.JobManager;

import app.contract.AppConfig;

import app.util.AndroidUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.model2.Dimensions;

import app.news.request.NewsListRequest;
import app.news.request.NewsSimpleListRequest;

import core.ads.PopupManager;

import app.prefs.PreferenceStore;

import app.promo.SectionTab;

import app.db.adapter.CategoryType;

import android.content.res.Resources;

import de.lorletec.R;
import de.lorletec.api.model.AdResult;
import de.lorletec.core.jobs.advert.AdvertJob;
import de.lorletec.core.jobs.advert.AdvertRequest;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AdsPresenter extends JobsPresenter {
    private final PopupManager adClient;
    private final AppConfig analytics;

    /**
     * Width 0, with the height in pixels taken from list_header_height.
     */
    public final Dimensions adSize;
    public AdsPresenter(JobManager jobRunner, PreferenceStore prefs, EventBus eventBus, Resources res, PopupManager adClient, AppConfig tracker) {
        super(jobRunner, prefs, eventBus);
        this.adClient = adClient;
        this.analytics = tracker;

        int height = AndroidUtils.getDimensionPixelSize(res, R.dimen.list_header_height);
        adSize = new Dimensions(0, height);
    }

    public void loadAds(Callback<AdResult> callback) {
        // 1000 * 60 * 15 = 900,000 ms is the age passed to isOlderThan. The time is saved before
        // the job starts, so a call soon after takes the local branch even while the first job is
        // still running.
        if (prefs.isOlderThan("LAST_GET_AD_DATA_TIME", 1000 * 60 * 15)) {
            prefs.saveCurrentTime("LAST_GET_AD_DATA_TIME");

            String token = newToken(4, callback);
            jobRunner.addJobInBackground(new AdvertJob(token));
        } else {
            // The local answer also reports callMode 0 and fromServer true.
            AdResult ad = new AdResult();
            ad.ads = adClient.getOffersForLocation(SectionTab.Home);
            callback.onResult(ad, 0, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAd(AdvertRequest result) {
        Callback<AdResult> callback = takeCallback(4, result);
        // Null data is reported to the callback as a null result.
        if (callback == null) return;
        if (result.value == null) {
            callback.onResult(null, 0, true);
            return;
        }

        ((AdResult) result.value).ads = adClient.getOffersForLocation(SectionTab.Home);
        callback.onResult((AdResult) result.value, 0, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsSimpleListEvent(NewsSimpleListRequest result) {
        final int jobId = CategoryType.news.getValue();
        Callback callback = takeCallback(jobId, result);
        if (callback == null) return;

        // The event's statusCode is passed through as the callMode.
        callback.onResult((List) result.value, result.statusCode, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsEvent(NewsListRequest result) {
    }
}
