/*
 * Binds a list of Booking entries into selectable RecyclerView rows, in one of two modes chosen by
 * selectMode. In mode 0, tapping a booking removes it from the list and reports it to the click
 * listener. Any other value treats the rows as a multi-select list: each row's highlight reflects
 * its Booking's selected flag, and getSelectedBookings reads the selection back. Common labels are
 * resolved from resources once in the constructor, while rarer strings and colors are loaded and
 * cached the first time a bind needs them. The constructor copies the given list (not the bookings
 * in it), so later changes to the caller's list do not reach the adapter.
 */
package app.booking.ui;

import adapters2.RecyclerAdapterController.BaseBindingAdapter;

import app.contract.ThemeView;

import app.util.EmptyUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

import androidx.annotation.Keep;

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
	/**
	 * 0 means single pick with removal; every other value is handled as multiple select.
	 */
	private int selectMode;

	private String availableSeatsPrefix;
	private String bookedLabel;
	private String seatLabel;
	private String seatsTitle;
	private String seatsTitleLabel;
	private String waitingListText;
	private String waitingListLabel;
	/**
	 * Filled lazily by loadUnavailableText; null means not loaded yet.
	 */
	private String unavailableText;
	/**
	 * Cached colors, where 0 marks "not loaded yet", so the resource lookup runs until a nonzero
	 * value is stored.
	 */
	private int bookableColor;
	private int unavailableColor;

	public BookingSelectAdapter(Context context, ThemeView settings, ArrayList<Booking> bookings, int selectMode) {
		this.selectMode = selectMode;
		this.settings = settings;
		// A null list yields an empty adapter rather than a null items field.
		if (bookings == null) {
			this.items = new ArrayList<>();
		} else {
			this.items = new ArrayList<>(bookings);
		}
		this.availableSeatsPrefix = context.getString(R.string.available_seats) + ": ";
		this.bookedLabel = context.getString(R.string.booked);
		this.seatLabel = context.getString(R.string.seat);
		this.seatsTitle = context.getString(R.string.seats);
		// Used only in mode 0, where the price line always reads this label followed by a fixed
		// seat count of one.
		this.seatsTitleLabel = StringUtils.toLabel(seatsTitle) + ": ";
		this.waitingListText = context.getString(R.string.waiting_list);
		this.context = context;
	}

	/**
	 * Looks the color up on first use and then reuses the cached value on every later bind.
	 */
	private int loadBookableColor() {
		if (bookableColor == 0) {
			bookableColor = ContextCompat.getColor(context, R.color.textHighlight);
		}
		return bookableColor;
	}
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

		@Keep
		public BookingViewHolder(ItemBookingSelectBinding binding) {
			super(binding);
			attachClickListener(this);
			// Taps on the image and on the whole row both go to the same selection handler.
			binding.itemImage.setOnClickListener(this::onSelectClick);
			binding.itemWrapper.setOnClickListener(this::onRowClick);
		}

		private void onSelectClick(View v) {
			notifySelection();
		}

		private void onRowClick(View v) {
			notifySelection();
		}

		private void notifySelection() {
			// Without a listener nothing happens, so in mode 0 rows are not removed either.
			if (itemClickListener != null) {
				int position = getBindingAdapterPosition();
				Booking b = getItemAt(position);
				// Skips taps whose adapter position no longer maps to an item.
				if (b == null) {
					return;
				}
				// in select mode 0 the picked booking is taken out of the list
				if (selectMode == 0) {
					// Removal runs before the callback, so the listener gets the booking and its
					// former position while items no longer contains it.
					items.remove(position);
					notifyItemRemoved(position);
				}
				itemClickListener.onItemClick(b, position, null, null);
			}
		}

		/**
		 * Selected rows get the ripple selector, tinted with the accent color only when theming is
		 * enabled; unselected rows get the transparent variant.
		 */
		private void applyBackground(RelativeLayout row, boolean selected) {
			Drawable d;
			if (selected) {
				d = AppCompatResources.getDrawable(context, R.drawable.selector_ripple);
				if (settings.isThemeEnabled()) {
					ViewUtils.tintDrawable(d, settings.getAccentColor());
				}
			} else {
				d = AppCompatResources.getDrawable(context, R.drawable.selector_ripple_transp);
			}
			row.setBackground(d);
		}
		@Override
		public void bindValue(Booking b) {
			if (selectMode == 0) {
				// Clears the background and, on API 23+ where View.setForeground exists, the
				// foreground, so a recycled row loses any multi-select look; mode 0 also centers
				// all texts.
				binding.itemWrapper.setBackground(null);
				if (Build.VERSION.SDK_INT >= 23) {
					binding.itemWrapper.setForeground(null);
				}
				binding.itemImage.setVisibility(View.VISIBLE);
				binding.item.setVisibility(View.VISIBLE);
				binding.item.setGravity(Gravity.CENTER_HORIZONTAL);
				binding.itemDetail.setGravity(Gravity.CENTER_HORIZONTAL);
				binding.price.setGravity(Gravity.CENTER_HORIZONTAL);
				binding.itemInfo.setGravity(Gravity.CENTER_HORIZONTAL);
				binding.subTitle.setGravity(Gravity.CENTER_HORIZONTAL);
			} else {
				//multiple select
				applyBackground(binding.itemWrapper, b.selected);
				binding.itemImage.setVisibility(View.GONE);
				binding.item.setVisibility(View.VISIBLE);
				binding.item.setSelected(b.selected);
				binding.itemDetail.setSelected(b.selected);
				binding.price.setSelected(b.selected);
			}
			binding.item.setText(b.title + " | " + b.dateStr);
			binding.itemDetail.setText(b.courseStart + " - " + b.courseEnd);

			if (!EmptyUtils.isEmptyString(b.availDateStr)) {
				binding.itemInfo.setText(b.availDateStr);
				binding.itemInfo.setVisibility(View.VISIBLE);
				// Bookable availability dates use the highlight color, all others the warning
				// color.
				if (b.isBookable()) {
					binding.itemInfo.setTextColor(loadBookableColor());
				} else {
					binding.itemInfo.setTextColor(loadUnavailableColor());
				}
			} else {
				binding.itemInfo.setVisibility(View.GONE);
			}

			//check if the user has already been booked
			if (b.inWaitingList) {
				binding.itemPrice.setVisibility(View.VISIBLE);
				binding.itemPrice.setText(waitingListText);
				// Waiting-list and already-booked rows become non-clickable; only the last branch
				// re-enables clicks, which recycled rows need.
				binding.itemWrapper.setClickable(false);
			} else if (b.seatsBooked > 0) {
				binding.itemPrice.setVisibility(View.VISIBLE);
				// In mode 0 the booked label is hidden right after being shown, so only
				// multi-select shows it, e.g. seatNumber 12 gives "<booked> (<seat>#: 12)".
				if (selectMode == 0) {
					binding.itemPrice.setVisibility(View.GONE);
				} else {
					binding.itemPrice.setText(bookedLabel + " (" + seatLabel + "#: " +
							b.seatNumber + ")");
				}
				binding.itemWrapper.setClickable(false);
			} else {
				binding.itemPrice.setVisibility(View.GONE);
				binding.itemWrapper.setClickable(true);
			}
			// With free seats the price line shows "<Seats>: 1" in mode 0 or the count, e.g.
			// "<available seats>: 3"; without free seats subTitle always shows, either the
			// validation error or e.g. "<unavailable>. <waiting list label>: 4".
			if (b.availableSeats() > 0) {
				binding.price.setVisibility(View.VISIBLE);
				if (selectMode == 0) {
					binding.price.setText(seatsTitleLabel+"1");
				} else {
					binding.price.setText(availableSeatsPrefix + b.availableSeats());
				}
				if (b.magiclineValidationError != null) {
					binding.subTitle.setText(b.magiclineValidationError);
					binding.subTitle.setVisibility(View.VISIBLE);
				} else {
					binding.subTitle.setVisibility(View.GONE);
				}
			} else {
				binding.price.setVisibility(View.GONE);
				binding.subTitle.setVisibility(View.VISIBLE);
				if (b.magiclineValidationError != null) {
					binding.subTitle.setText(b.magiclineValidationError);
				} else {
					binding.subTitle.setText(loadUnavailableText() + ". "
							+ loadWaitingListLabel() + ": " + b.waiting_list_count);
				}
			}
		}
	}

	/**
	 * Gibt eine HashMap mit den ausgewählten Bucchungen zurück
	 **/
	public HashMap<String, Booking> getSelectedBookings() {
		// Returns null only when items is null; otherwise the map is keyed by _id, so of two
		// selected bookings sharing an _id only the later one stays.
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
