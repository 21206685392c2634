package app.booking.ui;

import adapters2.RecyclerAdapterController.BaseBindingAdapter;

import app.contract.ThemeView;

import app.util.EmptyUtils;
import app.util.StringUtils2;
import app.util.ViewUtils;

import annotations.Keep2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.databinding.ItemBookingSelectBinding;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.appcompat.content.res.AppCompatResources;

public class BookingSelectAdapter extends BaseBindingAdapter<Booking, BookingSelectAdapter.BookingViewHolder> {
	private Context context;
	private ThemeView settings;
	private int selectMode;

	private String availableSeatsPrefix;
	private String bookedLabel;
	private String seatLabel;
	private String seatsTitle;
	private String seatsTitleLabel;
	private String waitingListText;
	private String waitingListLabel;
	private String unavailableText;
	private int bookableColor;
	private int unavailableColor;

	public BookingSelectAdapter(Context context, ThemeView settings, ArrayList<Booking> bookings, int selectMode) {
		this.selectMode = selectMode;
		this.settings = settings;
		if (bookings == null) {
			this.items = new ArrayList<>();
		} else {
			// Copied so that removing a picked booking in select mode 0 leaves the caller's list
			// untouched.
			this.items = new ArrayList<>(bookings);
		}
		this.availableSeatsPrefix = context.getString(R.string.available_seats) + ": ";
		this.bookedLabel = context.getString(R.string.booked);
		this.seatLabel = context.getString(R.string.seat);
		this.seatsTitle = context.getString(R.string.seats);
		this.seatsTitleLabel = StringUtils2.toLabel(seatsTitle) + ": ";
		this.waitingListText = context.getString(R.string.waiting_list);
		this.context = context;
	}

	/**
	 * Zero means not yet loaded; a resource color that is itself 0 is simply looked up again.
	 */
	private int loadBookableColor() {
		if (bookableColor == 0) {
			bookableColor = ContextCompat.getColor(context, R.color.textHighlight);
		}
		return bookableColor;
	}
	/**
	 * Loaded on first use only; the constructor resolves the other strings up front.
	 */
	private String loadUnavailableText() {
		if (unavailableText == null) {
			unavailableText = context.getString(R.string.unavailable);
		}
		return unavailableText;
	}
	private int loadUnavailableColor() {
		if (unavailableColor == 0) {
			unavailableColor = ContextCompat.getColor(context, R.color.textWarning);
		}
		return unavailableColor;
	}
	private String loadWaitingListLabel() {
		if (waitingListLabel == null) {
			waitingListLabel = context.getString(R.string.waiting_list_label);
		}
		return waitingListLabel;
	}
	public class BookingViewHolder extends BindingViewHolder<ItemBookingSelectBinding, Booking> {

		@Keep2
		public BookingViewHolder(ItemBookingSelectBinding binding) {
			super(binding);
			attachClickListener(this);
			binding.imageView.setOnClickListener(this::onSelectClick);
			binding.relativeLayout.setOnClickListener(this::onRowClick);
		}

		private void onSelectClick(View v) {
			notifySelection();
		}

		private void onRowClick(View v) {
			notifySelection();
		}

		private void notifySelection() {
			// Does nothing without a listener: the row is neither removed nor reported.
			if (itemClickListener != null) {
				int position = getBindingAdapterPosition();
				Booking b = getItemAt(position);
				if (b == null) {
					return;
				}
				// in select mode 0 the picked booking is taken out of the list
				if (selectMode == 0) {
					// The item is removed before the listener runs, so the reported position no
					// longer holds b.
					items.remove(position);
					notifyItemRemoved(position);
				}
				itemClickListener.onItemClick(b, position, null, null);
			}
		}

		private void applyBackground(RelativeLayout row, boolean selected) {
			Drawable d;
			if (selected) {
				d = AppCompatResources.b(context, R.drawable.selector_ripple);
				if (settings.hasCustomColors()) {
					ViewUtils.tintDrawable(d, settings.getAccentColor());
				}
			} else {
				d = AppCompatResources.b(context, R.drawable.selector_ripple_transp);
			}
			row.setBackground(d);
		}
		@Override
		public void bindValue(Booking b) {
			// Views are recycled, so each mode sets the background, icon visibility and title
			// visibility on every bind.
			if (selectMode == 0) {
				binding.relativeLayout.setBackground(null);
				// View.setForeground exists only from API 23.
				if (Build.VERSION.SDK_INT >= 23) {
					binding.relativeLayout.setForeground(null);
				}
				binding.imageView.setVisibility(View.VISIBLE);
				binding.textView6.setVisibility(View.VISIBLE);
				binding.textView6.setGravity(Gravity.CENTER_HORIZONTAL);
				binding.textView2.setGravity(Gravity.CENTER_HORIZONTAL);
				binding.textView5.setGravity(Gravity.CENTER_HORIZONTAL);
				binding.textView1.setGravity(Gravity.CENTER_HORIZONTAL);
				binding.textView3.setGravity(Gravity.CENTER_HORIZONTAL);
			} else {
				//multiple select
				applyBackground(binding.relativeLayout, b.selected);
				binding.imageView.setVisibility(View.GONE);
				binding.textView6.setVisibility(View.VISIBLE);
				binding.textView6.setSelected(b.selected);
				binding.textView2.setSelected(b.selected);
				binding.textView5.setSelected(b.selected);
			}
			binding.textView6.setText(b.title + " | " + b.dateStr);
			binding.textView2.setText(b.courseStart + " - " + b.courseEnd);

			if (!EmptyUtils.isEmptyString(b.availDateStr)) {
				binding.textView1.setText(b.availDateStr);
				binding.textView1.setVisibility(View.VISIBLE);
				if (b.isBookable()) {
					binding.textView1.setTextColor(loadBookableColor());
				} else {
					binding.textView1.setTextColor(loadUnavailableColor());
				}
			} else {
				binding.textView1.setVisibility(View.GONE);
			}

			//check if the user has already been booked
			if (b.inWaitingList) {
				binding.textView4.setVisibility(View.VISIBLE);
				binding.textView4.setText(waitingListText);
				binding.relativeLayout.setClickable(false);
			} else if (b.seatsBooked > 0) {
				binding.textView4.setVisibility(View.VISIBLE);
				// Single select hides the booked label again; multiple select shows the booked
				// seat number.
				if (selectMode == 0) {
					binding.textView4.setVisibility(View.GONE);
				} else {
					binding.textView4.setText(bookedLabel + " (" + seatLabel + "#: " +
							b.seatNumber + ")");
				}
				binding.relativeLayout.setClickable(false);
			} else {
				binding.textView4.setVisibility(View.GONE);
				binding.relativeLayout.setClickable(true);
			}
			if (b.availableSeats() > 0) {
				binding.textView5.setVisibility(View.VISIBLE);
				// Single select always shows one seat; multiple select shows the real count.
				if (selectMode == 0) {
					binding.textView5.setText(seatsTitleLabel+"1");
				} else {
					binding.textView5.setText(availableSeatsPrefix + b.availableSeats());
				}
				if (b.magiclineValidationError != null) {
					binding.textView3.setText(b.magiclineValidationError);
					binding.textView3.setVisibility(View.VISIBLE);
				} else {
					binding.textView3.setVisibility(View.GONE);
				}
			} else {
				binding.textView5.setVisibility(View.GONE);
				binding.textView3.setVisibility(View.VISIBLE);
				if (b.magiclineValidationError != null) {
					binding.textView3.setText(b.magiclineValidationError);
				} else {
					// With 3 people waiting this reads "<unavailable>. <waiting list label>: 3".
					binding.textView3.setText(loadUnavailableText() + ". "
							+ loadWaitingListLabel() + ": " + b.waiting_list_count);
				}
			}
		}
	}

	/**
	 * Gibt eine HashMap mit den ausgewählten Bucchungen zurück
	 **/
	public HashMap<String, Booking> getSelectedBookings() {
		// Null only when there are no items at all; no selection gives an empty map. Bookings
		// sharing an _id keep the last one.
		if (items == null)
			return null;
		HashMap<String, Booking> result = new HashMap<>(items.size());
		for (Booking b : items) {
			if (b.selected) {
				result.put(b._id, b);
			}
		}
		return result;
	}

}
