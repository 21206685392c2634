/*
 * Backs an autocomplete list of POI titles. Filtering does not filter locally: it queues a
 * background title search job tagged with this adapter's request id, and the rows arrive later
 * through an EventBus event on the main thread. The constructor binds the injected fields first,
 * then picks the project, then registers on the bus, and unregister detaches it again.
 * performFiltering returns null, so the visible rows change only when onGetPoiTitlesListEvent
 * calls setItems.
 */
package de.lorletec.ui.gyms;

import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.config.BoolConstants;
import app.injection.AdapterBinder;
import app.prefs.PreferenceStore;
import app.api.request.ProfilePoiListRequest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import de.lorletec.core.jobs.poi.PoiTitleSearchJob;
import de.lorletec.ui.profile.ProfilePoi;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

public class PoiTitleAdapter extends BaseAdapter implements Filterable {
    EventBus eventBus;
    JobManager jobRunner;
    PreferenceStore jobCallbacks;
    // the project for which the titles will be loaded
    public String projectId;
    /**
     * Each instance gets its own random id, so the event handler can ignore results of searches
     * started by other adapters.
     */
    protected String requestId = UUID.randomUUID().toString();
    private final LayoutInflater inflater;
    private List<ProfilePoi> items;
    private int layoutResId;
    private int titleViewId;

    public PoiTitleAdapter(Context activity, final int layoutResId, final int titleViewId) {
        // The lines below read jobCallbacks and eventBus, so they must already be set when this
        // call returns.
        AdapterBinder.bind(this, activity);
        this.layoutResId = layoutResId;
        this.titleViewId = titleViewId;
        // With the flag on, searches are scoped to the country project stored in preferences;
        // otherwise they use the fixed project id below.
        if (BoolConstants.USE_COUNTRY_PROJECT) {
            this.projectId = jobCallbacks.getCountryProject();
        } else {
            // default project id
            this.projectId = "prj::10e243b5-b84b-471a-9e78-745184c30de4";
        }
        inflater = LayoutInflater.from(activity);
        items = new ArrayList<ProfilePoi>();

        // register this
        if (!eventBus.isRegistered(this)) {
            // The guard keeps the adapter from being registered twice, because EventBus throws
            // when an already registered subscriber registers again.
            eventBus.register(this);
        }
    }

    static class ViewHolder {
        TextView titleView;

        public ViewHolder(View view, int titleViewId) {
            titleView = view.findViewById(titleViewId);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                if (constraint != null) {
                    // Every non-null constraint queues a search on the title field, first page, at
                    // most 10 results, returning only titles within projectId. A null constraint
                    // queues nothing.
                    jobRunner.addJobInBackground(PoiTitleSearchJob.create(requestId)
                            .withQuery(constraint.toString()).withSearchField("title").withLimit(10).loadPage(1).withFields("title")
                            .withProject(projectId)
                            .build());
                }
                // Returning null leaves publishResults with nothing to apply; the rows are
                // replaced later by the event handler.
                return null;
            }

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
            }

            @Override
            public CharSequence convertResultToString(Object item) {
                // Anything that is not a ProfilePoi is written into the text field as an empty
                // string.
                ProfilePoi poi = (item instanceof ProfilePoi) ? (ProfilePoi) item: null;
                return (poi != null) ? poi.title : "";
            }
        };
    }

    @Override
    public ProfilePoi getItem(int pos) {
        return items.get(pos);
    }

    public ProfilePoi getPoi(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int pos) {
        // The id is the position, so it does not stay with a POI once setItems replaces the rows.
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled views carry their ViewHolder in the tag, so findViewById runs only when a new
        // row is inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(layoutResId, parent, false);
            holder = new ViewHolder(convertView, this.titleViewId);
            convertView.setTag(holder);
        }
        ProfilePoi poi = getItem(position);
        holder.titleView.setText(poi.title);
        return convertView;
    }

    /**
     * Replaces all rows in place and refreshes the list; rows must not be null, because addAll
     * throws on a null list.
     */
    public void setItems(List<ProfilePoi> rows) {
        if (this.items == null) {
            this.items = new ArrayList<ProfilePoi>();
        }
        this.items.clear();
        this.items.addAll(rows);
        notifyDataSetChanged();
    }

    // aufräumen
    public void unregister() {
        // Guards against unregister being reached while the eventBus field is null.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    // events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiTitlesListEvent(ProfilePoiListRequest event) {
        // Only this adapter's own searches count; a null result keeps the current rows unchanged.
        if (event.value != null && event.matchesField(requestId)) {
            setItems(event.value);
        }
    }
}
