package schedule;

import adapters2.RecyclerAdapterController.BaseBindingAdapter;

import android.content.Context;

import androidx.annotation.Keep;

import de.lorletec.api.modelnoproguard.courses.CourseSchedule;
import de.lorletec.api.modelnoproguard.courses.Schedule;
import de.lorletec.databinding.AdapterCourseDayScheduleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookable slots of one course: every timed schedule of its week, Monday (1) to Sunday (7),
 * one row each with time, instructor and location.
 */
public class BookingSlotAdapter extends BaseBindingAdapter<Schedule, BookingSlotAdapter.ViewHolder> {

    public class ViewHolder extends BindingViewHolder<AdapterCourseDayScheduleBinding, Schedule> {

        @Keep
        public ViewHolder(AdapterCourseDayScheduleBinding b) {
            super(b);
        }

        @Override
        public void bindValue(Schedule s) {
            binding.secondTextView.setText(String.format("%s - %s", s.start, s.stop));
            binding.thirdTextView.setText(s.instructorName);
            binding.firstTextView.setText(s.location);
        }
    }

    public BookingSlotAdapter(Context context, CourseSchedule course) {
        List<Schedule> slots = new ArrayList<>();
        if (course != null && course.schedule != null) {
            for (int day = 1; day <= 7; day++) {
                List<Schedule> list = course.schedule.get(day);
                if (list == null) {
                    continue;
                }
                for (Schedule s : list) {
                    // The empty header row that the day list inserts has no time.
                    if (s != null && s.start != null) {
                        slots.add(s);
                    }
                }
            }
        }
        this.items = slots;
    }
}
