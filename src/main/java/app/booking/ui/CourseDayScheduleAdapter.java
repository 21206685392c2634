/*
 * Shows one day's schedule as a table: an entry for which isNull() holds is drawn as a column
 * header, and every other entry as a row of time range, instructor and location. The second
 * constructor fills items by mapping each ScheduleHoliday through Schedule's constructor with
 * CollectionUtils.mapToListSkipNulls. The plain constructor sets no items. Colors, upper-cased
 * labels and two typefaces are resolved once in the constructor and shared by all view holders.
 */
package app.booking.ui;

import adapters2.RecyclerAdapterController.BaseBindingAdapter;

import app.util.CollectionUtils;

import androidx.annotation.Keep;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.courses.Schedule;
import de.lorletec.api.modelnoproguard.courses.ScheduleHoliday;
import de.lorletec.common.text.SizeAwareTextGroup;
import de.lorletec.databinding.AdapterCourseDayScheduleBinding;

import java.util.List;

public class CourseDayScheduleAdapter extends BaseBindingAdapter<Schedule, CourseDayScheduleAdapter.CourseDayScheduleViewHolder> {
	private final Typeface lightTypeface;
	private final Typeface mediumTypeface;
	private final CharSequence timeLabel;
	private final CharSequence instructorLabel;
	private final CharSequence locationLabel;
	private final int activeColor;
	private final int inactiveColor;

	public class CourseDayScheduleViewHolder extends BindingViewHolder<AdapterCourseDayScheduleBinding, Schedule> {
		private final SizeAwareTextGroup textFitter;

		@Keep
		public CourseDayScheduleViewHolder(AdapterCourseDayScheduleBinding b) {
			super(b);
			TextView[] views = {b.secondTextView, b.thirdTextView, b.firstTextView};
			// All three columns share one SizeAwareTextGroup, which header binding enables and
			// item binding detaches.
			textFitter = new SizeAwareTextGroup(views);
		}

		@Override
		public void bindValue(Schedule s) {
			if (s.isNull()) {
				//header
				textFitter.enableAutoSize(1);
				binding.thirdTextView.setTypeface(mediumTypeface);
				binding.firstTextView.setTypeface(mediumTypeface);
				binding.secondTextView.setTextColor(inactiveColor);
				binding.thirdTextView.setTextColor(inactiveColor);
				binding.firstTextView.setTextColor(inactiveColor);
				binding.secondTextView.setText(timeLabel);
				binding.thirdTextView.setText(instructorLabel);
				binding.firstTextView.setText(locationLabel);
			} else {
				//item
				textFitter.detach(2);
				// Holders are recycled between header and item rows, so max lines are reset on
				// every item bind; a value of exactly 2 is left alone and any other becomes 12.
				if (binding.thirdTextView.getMaxLines() != 2) {
					//reset to a high number for uncapped text
					binding.thirdTextView.setMaxLines(12);
				}
				if (binding.secondTextView.getMaxLines() != 2) {
					//reset to a high number for uncapped text
					binding.secondTextView.setMaxLines(12);
				}
				if (binding.firstTextView.getMaxLines() != 2) {
					//reset to a high number for uncapped text
					binding.firstTextView.setMaxLines(12);
				}
				// Typefaces of the instructor and location columns and all three colors are set in
				// both branches, so a recycled holder never keeps the other row type's styling.
				binding.thirdTextView.setTypeface(lightTypeface);
				binding.firstTextView.setTypeface(lightTypeface);
				binding.secondTextView.setTextColor(activeColor);
				binding.thirdTextView.setTextColor(activeColor);
				binding.firstTextView.setTextColor(activeColor);
				// E.g. start "09:00" and stop "10:30" give "09:00 - 10:30".
				binding.secondTextView.setText(String.format("%s - %s", s.start, s.stop));
				binding.thirdTextView.setText(s.instructorName);
				binding.firstTextView.setText(s.location);
			}
		}
	}

	public CourseDayScheduleAdapter(Context context) {
		activeColor = ContextCompat.getColor(context, R.color.textActive);
		inactiveColor = ContextCompat.getColor(context, R.color.textLight);
		Resources r = context.getResources();
		// toString drops any styling from getText before upper-casing with the default locale.
		timeLabel = r.getText(R.string.time).toString().toUpperCase();
		instructorLabel = r.getText(R.string.instructor).toString().toUpperCase();
		locationLabel = r.getText(R.string.location).toString().toUpperCase();
		lightTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
		mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
	}

	public CourseDayScheduleAdapter(Context context, List<ScheduleHoliday> schedules) {
		this(context);
		// Runs after this(context), so labels and colors exist before items are set.
		this.items = CollectionUtils.mapToListSkipNulls(schedules, Schedule::new);
	}
}
