/*
 * Gives page titles for the weekdays that have schedule entries and keeps each page's day number
 * from 1 to 7 for lookup by position; pages hold no views.
 */
package app.booking.ui;

import app.util.EmptyUtils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.courses.CourseSchedule;
import de.lorletec.api.modelnoproguard.courses.Schedule;

import java.util.ArrayList;
import java.util.List;

public class DayPagerAdapter extends PagerAdapter {

	private ArrayList<String> dayNames;
	private ArrayList<Integer> dayNumbers;

	public DayPagerAdapter(Resources r, CourseSchedule cs) {
		//create entry per active day of the week
		String[] weekdays = r.getStringArray(R.array.weekdays);
		dayNames = new ArrayList<>();
		dayNumbers = new ArrayList<>();
		// Day i reads weekdays[i - 1], so the array needs seven entries; e.g. entries only on days
		// 2 and 5 give two pages with dayNumbers [2, 5].
		for (int i = 1; i <= 7; i++) {
			if (!EmptyUtils.isEmptyCollection((List<Schedule>) cs.schedule.get(i))) {
				dayNames.add(weekdays[i - 1]);
				dayNumbers.add(i);
			}
		}
	}

	@Override
	public int getCount() {
		return dayNames == null ? 0 : dayNames.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return dayNames.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return "";
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return false;
	}

	public int getDayNumber(int position) {
		return dayNumbers.get(position);
	}

}
