/*
 * Shows a WOD entry by reusing the magazine details screen and swapping in a WOD-specific layout
 * binding. It reports its own screen name and the WOD upload stream type, and calls loadFeed(1)
 * once the base class signals that views are ready. A photo-upload event that busManager does not
 * mark as delivered opens the reload dialog.
 */
package de.lorletec.ui.wod;

import org.greenrobot.eventbus.Subscribe;
import events.WodPhotoUploadEvent;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import app.upload2.StreamType;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.databinding.ActivityWodDetailsBinding;
import de.lorletec.ui.magazine.MagazineDetailsActivity;

import org.greenrobot.eventbus.ThreadMode;

import org.parceler.Parcels;

public class WodsDetailsActivity extends MagazineDetailsActivity {

    /**
     * Wraps the article with Parceler under the key EXTRA_EVENT, so the article class must be
     * Parceler-compatible for the launch to succeed.
     */
    public static void startWithNews(Activity owner, News article) {
        Intent i = new Intent(owner, WodsDetailsActivity.class);
        i.putExtra("EXTRA_EVENT", Parcels.wrap(article));
        owner.startActivity(i);
    }

    @Override
    public String getScreenName() {
        return "WOD Details";
    }

    @Override
    public StreamType getUploadType() {
        return StreamType.WOD;
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater) {
        // The base class stores this object in binding, and getBinding later casts it back to this
        // type.
        binding = new WodsDetailsActivityBinding(inflater);
    }

    /**
     * The cast holds only because inflateBinding always creates a WodsDetailsActivityBinding, so
     * changing inflateBinding means changing this as well.
     */
    private ActivityWodDetailsBinding getBinding() {
        return ((WodsDetailsActivityBinding) binding).detailsBinding;
    }

    @Override
    protected void onPostViewCreated() {
        // Theme colours go to the collapsing toolbar and the floating action button only when
        // theming is enabled; otherwise the layout keeps its default colours.
        if (getConfiguration().isThemeEnabled()) {
            getConfiguration().applyColors(this, getBinding().collapsingToolbar, getBinding().fab);
        }
    }

    @Override
    protected void onViewsReady() {
        // super runs first so the base class finishes its own setup before the feed load starts.
        super.onViewsReady();
        loadFeed(1);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which showReloadDialog needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddWodPhotoEvent(WodPhotoUploadEvent event) {
        // Events that busManager filters out are dropped without showing the reload dialog.
        if (busManager.isEventDelivered(event)) {
            return;
        }

        showReloadDialog();
    }
}
