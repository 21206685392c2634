/*
 * Lists the schedules of one routine profile that are already due, each paired with its routine,
 * oldest first. loadSchedules rebuilds the item list from the profile's schedule and the routine
 * list. The view holder renders the routine title, an announcement line with day and date, and a
 * done or pending icon. updateDoneState flips one schedule's flag and redraws just that row. The
 * constructor loads the drawables and placeholder text first, then calls loadSchedules without
 * notifying.
 */
package de.lorletec.ui.routine.adapters;

import app.util.EmptyUtils;
import app.util.ViewUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.api.modelnoproguard.routine.RoutineSchedule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Displays a list of routine's schedules
 */
public class RoutinesPostAdapter extends RecyclerAdapterController.BaseListAdapter<RoutineSchedule, RoutinesPostAdapter.ViewHolder> {

    private Drawable trailingIcon;
    private Drawable pendingIcon;
    private Drawable doneIcon;
    private String placeholderText;
    /**
     * The pattern gives day, abbreviated month, four-digit year and 24-hour time in the device's
     * default locale. It is only used while binding rows.
     */
    private final SimpleDateFormat dateFormat;

    public RoutinesPostAdapter(Context context, RoutineProfile profile, List<Routine> routines) {
        super(R.layout.list_item_routine);
        trailingIcon = ViewUtils.getTintedDrawable(R.drawable.ic_arrow_right, R.color.white, context);
        doneIcon = AppCompatResources.getDrawable(context, R.drawable.ic_diploma);
        pendingIcon = ViewUtils.getTintedDrawable(R.drawable.ic_do_not_disturb, R.color.white, context);
        placeholderText = context.getString(R.string.rt_lbl_post_announce);
        loadSchedules(profile, routines, false);
        dateFormat = new SimpleDateFormat("d MMM yyyy, HH:mm", Locale.getDefault());
    }

    public class ViewHolder extends RecyclerAdapterController.BindableViewHolder<RoutineSchedule> {

        TextView titleView, detailView;

        @Keep
        public ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            detailView = view.findViewById(R.id.routine_detail);
            attachClickListener(this);
        }

        @Override
        public void bindValue(RoutineSchedule item) {
            titleView.setText(item.routineModel.title);
            // The detail line is the placeholder text, then the schedule's day number, then the
            // formatted date in brackets. routineModel is always set here, because loadSchedules
            // adds a schedule only after attaching its routine.
            detailView.setText(String.format("%s %d (%s)", placeholderText, item.day, dateFormat.format(item.date)));
            // Both branches keep trailingIcon at the end; only the start icon reflects the done or
            // pending state.
            if (item.is_done) {
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(doneIcon, null, trailingIcon, null);
            } else {
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(pendingIcon, null, trailingIcon, null);
            }
        }
    }

    /**
     * Updates the done state of the schedule of the given routine
     *
     * @param id routine id
     * @param is_done new done state
     */
    public void updateDoneState(String id, boolean is_done) {
        // The loop matches by routine id and stops at the first match. Since items are sorted
        // oldest first, if two schedules share a routine only the earliest one changes. An
        // unchanged state sends no notify.
        for (int i = 0; i < this.items.size(); i++) {
            RoutineSchedule schedule = this.items.get(i);
            if (schedule.routine.equals(id)) {
                if (schedule.is_done != is_done) {
                    schedule.is_done = is_done;
                    notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * Loads schedules used to display posts
     *
     * @param profile profile holding the schedules
     * @param routines routines to attach to the schedules
     * @param refresh whether to notify the adapter afterwards
     */
    public void loadSchedules(RoutineProfile profile, List<Routine> routines, boolean refresh) {
        // A new list replaces the old one, so null or empty routines leave the adapter showing
        // nothing. refresh must be true for an attached adapter to redraw.
        this.items = new ArrayList<>();
        if (EmptyUtils.isEmptyCollection(routines)) {
            if (refresh) {
                notifyDataSetChanged();
            }
            return;
        }
        // The current time is captured once, so every schedule is compared against the same
        // instant. A schedule dated exactly at that instant is not before it and is left out.
        final Date now = DateTime.now().toDate();
        for (RoutineSchedule s : profile.schedule) {
            // skip schedules without routine or date
            if (EmptyUtils.isEmptyString(s.routine) || EmptyUtils.isEmptyDate(s.date)) {
                continue;
            }
            // consider only schedules that are already due
            if (s.date.before(now)) {
                // attach the matching routine to the schedule
                for (Routine r : routines) {
                    // A schedule whose routine id is not in routines is left out. routineModel is
                    // written on the profile's own schedule object, which is the same instance
                    // added to items.
                    if (r.id != null && r.id.equals(s.routine)) {
                        s.routineModel = r;
                        this.items.add(s);
                        break;
                    }
                }
            }
        }
        // Sorting is ascending by date, so the oldest due schedule comes first. Every listed
        // schedule already passed s.date.before(now), so its date is non-null here.
        Collections.sort(this.items, (a, b) -> compareByDate(a, b));
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    /**
     * The result is negative when a is earlier, which gives the oldest-first order.
     */
    private static int compareByDate(RoutineSchedule a, RoutineSchedule b) {
        return a.date.compareTo(b.date);
    }
}
