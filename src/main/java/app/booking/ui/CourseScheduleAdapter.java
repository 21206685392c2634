/*
 * Lists course schedule entries as expandable rows and merges booking data into them after
 * creation. updateBookings replaces the bookings of one entry. updateAllBookings matches bookings
 * to entries by parent course id, optionally copying an entry's start and stop times onto a
 * matching booking. Both methods notify only the rows they change. Each row shows the time and
 * parent title, expands to show a thumbnail and description, and shows courseImage only when
 * availability display is on and the entry's best availability is available or will be. Taps go to
 * a CourseScheduleListener, and expansion toggles in place only when a listener is set.
 */
package app.booking.ui;

import app.contract.ThemeView;

import app.availability.Availability;

import app.image2.ImageLoader;

import app.injection.AdapterBinder;

import adapters2.RecyclerAdapterController.BaseBindingAdapter;

import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.ViewUtils;

import androidx.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import android.content.Context;
import android.view.View;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.api.modelnoproguard.courses.CourseSchedule;
import de.lorletec.databinding.AdapterCourseScheduleBinding;

import java.util.List;
import java.util.Map;

public class CourseScheduleAdapter extends BaseBindingAdapter<CourseSchedule, CourseScheduleAdapter.CourseScheduleViewHolder> {
	/**
	 * Package-visible so CourseScheduleInjector can assign it.
	 */
	ImageLoader imageLoader;
	private ThemeView settings;
	private RequestManager glideRequests;
	private CourseScheduleListener listener;
	private boolean showAvailability;

	public CourseScheduleAdapter(Context context, ThemeView settings, CourseScheduleListener listener, List<CourseSchedule> schedules, boolean showAvailability) {
		AdapterBinder.inject(this, context);
		this.glideRequests = Glide.with(context);
		this.listener = listener;
		// A null or empty list leaves items as the base class set it.
		if (!EmptyUtils.isEmptyCollection(schedules)) {
			this.items = schedules;
		}
		this.settings = settings;
		this.showAvailability = showAvailability;
	}

	public void updateBookings(int courseScheduleIndex, List<Booking> bookings) {
		if (EmptyUtils.isEmptyCollection(items) || courseScheduleIndex >= items.size()) {
			return;
		}
		CourseSchedule cs = items.get(courseScheduleIndex);
		// A null or empty bookings list is ignored rather than clearing the entry's bookings.
		if (EmptyUtils.isEmptyCollection(bookings)) {
			return;
		}
		cs.bookings = bookings;
		notifyItemChanged(courseScheduleIndex);
	}

	/**
	 * Will update the adapter with the given bookings information
	 *
	 * @param bookingsByParentId key: course id of the schedule's parent, value: list of bookings
	 * @param replace passed on to {@link CourseSchedule#addUpdateBookings}
	 * @param updateTime whether we should update the time of the booking based in the time of the schedule entry
	 */
	public void updateAllBookings(Map<String, List<Booking>> bookingsByParentId, boolean replace, boolean updateTime) {
		if (EmptyUtils.isEmptyCollection(items) || EmptyUtils.isEmptyMap(bookingsByParentId)) {
			return;
		}

		for (int i = 0; i < items.size(); i++) {
			CourseSchedule cs = items.get(i);
			// cs.parent is dereferenced here, so every entry needs a parent.
			List<Booking> bookings = bookingsByParentId.get(cs.parent.courseId);
			if (EmptyUtils.isEmptyCollection(bookings)) {
				continue;
			}

			if (updateTime) {
				//match schedule (time) to the first matching booking
				for (Booking b : bookings) {
					// A booking matches when its sub_target equals the entry's uid; later bookings
					// with the same sub_target keep their own times.
					if (EqualityUtils.stringsEqual(cs.uid, b.sub_target)) {
						b.courseStart = cs.start;
						b.courseEnd = cs.stop;
						break;
					}
				}
			}

			cs.addUpdateBookings(bookings, replace);
			// Every entry that received bookings is redrawn individually.
			notifyItemChanged(i);
		}
	}
	public class CourseScheduleViewHolder extends BindingViewHolder<AdapterCourseScheduleBinding, CourseSchedule> {

		@Keep
		public CourseScheduleViewHolder(AdapterCourseScheduleBinding itemView) {
			super(itemView);
			// Tinting happens once when the holder is created, not on each bind.
			if (settings.isThemeEnabled()) {
				ViewUtils.tintView(settings.getPrimaryColor(), itemView.courseImage);
			}
			itemView.contentLayout.setOnClickListener(this::onInfoClick);
			itemView.courseImage.setOnClickListener(this::onItemClick);
			itemView.iconImage.setOnClickListener(this::onExpandClick);
		}

		private void onInfoClick(View v) {
			notifyInfoClick();
		}

		private void onItemClick(View v) {
			notifyScheduleClick();
		}

		private void onExpandClick(View v) {
			toggleExpanded();
		}

		private void notifyScheduleClick() {
			if (listener != null) {
				int index = getBindingAdapterPosition();
				listener.onScheduleClick(index, resolveItem(this, index));
			}
		}

		private void notifyInfoClick() {
			if (listener != null) {
				listener.onScheduleInfoClick(getItem(this));
			}
		}

		/**
		 * Flips the flag on the model itself, so the state survives recycling, and rebinds only
		 * this holder instead of notifying the adapter.
		 */
		private void toggleExpanded() {
			if (listener != null) {
				CourseSchedule cs = getItem(this);
				if(cs==null) return;
				cs.listItemExpanded=!cs.listItemExpanded;
				bindValue(cs);
			}
		}

		@Override
		public void bindValue(CourseSchedule cs) {
			binding.secondaryText.setText(cs.parent.title);
			binding.primaryText.setText(String.format("%s - %s", cs.start, cs.stop));

			if(cs.listItemExpanded) {
				binding.iconImage.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24px);
				// Without a thumbnail URL, the pending Glide request is cleared and the image
				// emptied, so a recycled view does not keep another course's picture.
				if (cs.parent!=null && cs.parent.thumb!=null && !EmptyUtils.isEmptyString(cs.parent.thumb.getUrl()))
					ImageLoader.loadWithManagerOptional(glideRequests, cs.parent.thumb.getUrl(), binding.avatarImage,true);
				else {
					glideRequests.clear(binding.avatarImage);
					binding.avatarImage.setImageDrawable(null);
				}
				binding.avatarImage.setVisibility(View.VISIBLE);
				binding.spacer1.setVisibility(View.VISIBLE);
				if(EmptyUtils.isEmptyString(cs.parent.description)) {
					binding.titleText.setVisibility(View.GONE);
				} else {
					binding.titleText.setVisibility(View.VISIBLE);
					binding.titleText.setText(cs.parent.description);
				}

			} else {
				binding.iconImage.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24px);
				binding.avatarImage.setVisibility(View.GONE);
				binding.spacer1.setVisibility(View.GONE);
				binding.titleText.setVisibility(View.GONE);

			}

			// E.g. with showAvailability on and a max availability of willBeAvailable the icon is
			// visible; INVISIBLE rather than GONE keeps its space in the row.
			if(showAvailability && !EmptyUtils.isEmptyCollection(cs.bookings)) {
				Availability maxAvailability = cs.getMaxAvailability();
				if (maxAvailability == Availability.available || maxAvailability == Availability.willBeAvailable ) {
					binding.courseImage.setVisibility(View.VISIBLE);
				} else {
					binding.courseImage.setVisibility(View.INVISIBLE);
				}

			} else {
				binding.courseImage.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * onScheduleClick receives the adapter position together with the entry.
	 */
	public interface CourseScheduleListener {

		void onScheduleClick(int index, CourseSchedule schedule);

		void onScheduleInfoClick(CourseSchedule schedule);
	}
}
