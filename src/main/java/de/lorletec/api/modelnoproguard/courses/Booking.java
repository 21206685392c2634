/*
 * Holds one bookable class slot from the API: ticket totals, ticket and waiting-list entries, and
 * an availability window, plus display fields that are set on the client. parse derives the course
 * link, the waiting-list flag, the booked seat count and the seat numbers from the raw lists and
 * the owning CourseSchedule. update copies another booking's data onto this one. The availability
 * checks compare the window with the current time.
 */
package de.lorletec.api.modelnoproguard.courses;

import com.google.gson.annotations.SerializedName;

import app.availability.Availability;

import app.util.EmptyUtils;
import app.util.StringUtils;
import app.util.TimeUtils;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.api.modelnoproguard.base.BaseStatusStrModel;

import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Booking extends BaseIdModel {

	@SerializedName("date") public Date date;
	@SerializedName("magicline_class_slot_id") public long magicline_class_slot_id;
	@SerializedName("total_tickets") public int total_tickets;
	@SerializedName("reserved_tickets") public int reserved_tickets;
	@SerializedName("sold_tickets") public int sold_tickets;
	@SerializedName("tickets") public List<BookingTicket> tickets;
	// count of waiting list entries
	@SerializedName("waiting_list_count") public int waiting_list_count;
	@SerializedName("waiting_lists") public List<BaseStatusStrModel> waiting_lists;
	@SerializedName("target") public String target;
	@SerializedName("sub_target") public String sub_target;

	/**
	 * Time from which the booking is available
	 */
	@SerializedName("available_from") public Date available_from;
	/**
	 * Time after which the booking is no longer available
	 */
	@SerializedName("available_to") public Date available_to;
	public String dateStr;
	public String courseStart;

	public String magiclineValidationError;

	/**
	 * Availability at the given date
	 */
	private Availability checkAvailabilityInt(Date d) {
		// With no end date only the start matters. d.after is strict, so a d equal to
		// available_from still counts as willBeAvailable.
		if(EmptyUtils.isEmptyDate(available_to)) {
			return d.after(available_from) ? Availability.available : Availability.willBeAvailable;
		}
		if(EmptyUtils.isEmptyDate(available_from)) {
			return d.after(available_to) ? Availability.notAvailable : Availability.available;
		}
		// With both dates set, the end is checked first. For a window of 10:00 to 12:00, 13:00 is
		// notAvailable, 11:00 is available and 09:00 is willBeAvailable.
		if(d.after(available_to)) {
			return Availability.notAvailable;
		}
		return d.after(available_from) ? Availability.available : Availability.willBeAvailable;
	}

	public String courseEnd;

	public String availDateStr;
	/**
	 * Available seats
	 */
	public int availableSeats() {
		// The result is not clamped. With 20 total, 3 reserved and 5 sold it gives 12, and it
		// turns negative when reserved plus sold exceed the total.
		return total_tickets - reserved_tickets - sold_tickets;
	}

	/**
	 * Availability at the current time
	 */
	public Availability checkAvailability() {
		// With no window at all the booking is always available and the clock is not read.
		if(EmptyUtils.isEmptyDate(available_from) && EmptyUtils.isEmptyDate(available_to)) return Availability.available;

		Date d = TimeUtils.nowWithOffset();
		return checkAvailabilityInt(d);
	}

	/**
	 * Fully booked appointment/class
	 */
	public boolean fullyBooked() {
		// True exactly when availableSeats() would return zero or less.
		return (reserved_tickets + sold_tickets) >= total_tickets;
	}


	public void parse(CourseSchedule parent) {
		// A booking that already has a courseId is left untouched, so calling parse again neither
		// recounts seats nor overwrites the title.
		if(!EmptyUtils.isEmptyString(courseId)) return;

		// Course data come from the parent's own parent when one exists, otherwise from the parent
		// itself; only one level is climbed.
		CourseSchedule p = parent.parent == null ? parent : parent.parent;
		this.courseId = p.courseId;
		this.title = p.title;
		// seatsBooked is rebuilt from the tickets on each run, while inWaitingList is only ever
		// set to true here and never cleared.
		seatsBooked = 0;
		if(!EmptyUtils.isEmptyCollection(waiting_lists)) {
			for(BaseStatusStrModel ws : waiting_lists) {
				if("open".equals(ws.status)) {
					inWaitingList = true;
					break;
				}
			}
		}
		if(!EmptyUtils.isEmptyCollection(tickets)) {
			HashSet<String> seatNumbers = null;
			for(BookingTicket ts : tickets) {
				// Only sold and reserved tickets count. Tickets sold on seat 4, reserved on seat 7
				// and with another status on seat 9 give seatsBooked 2 and seatNumber "4,7" in
				// HashSet order. A repeated seat number appears once.
				if("sold".equals(ts.status) || "reserved".equals(ts.status)) {
					seatsBooked++;
					if(seatNumbers == null) seatNumbers = new HashSet<>();
					seatNumbers.add(String.valueOf(ts.seat_number));
				}
			}
			// When no ticket is booked, seatNumber keeps its previous value.
			if(!EmptyUtils.isEmptyCollection(seatNumbers)) {
				seatNumber = StringUtils.join(',', seatNumbers);
			}
		}
	}


	/**
	 * Update this object data, except id
	 * @param booking object that will be used
	 */
	public void update(Booking booking, boolean updateStartEnd) {
		// The lists are assigned by reference, so both bookings share the same tickets and
		// waiting_lists afterwards. magicline_class_slot_id and magiclineValidationError are not
		// copied.
		this.date = booking.date;
		this.total_tickets = booking.total_tickets;
		this.reserved_tickets = booking.reserved_tickets;
		this.sold_tickets = booking.sold_tickets;
		this.waiting_list_count = booking.waiting_list_count;
		this.tickets = booking.tickets;
		this.waiting_lists = booking.waiting_lists;
		this.target = booking.target;
		this.sub_target = booking.sub_target;
		this.available_from = booking.available_from;
		this.available_to = booking.available_to;
		this.dateStr = booking.dateStr;
		// courseStart and courseEnd are copied only when updateStartEnd is true, so a caller can
		// keep its own values.
		if(updateStartEnd) {
			this.courseStart = booking.courseStart;
			this.courseEnd = booking.courseEnd;
		}
		this.availDateStr = booking.availDateStr;
		this.title = booking.title;
		this.courseId = booking.courseId;
		this.selected = booking.selected;
		this.inWaitingList = booking.inWaitingList;
		this.seatsBooked = booking.seatsBooked;
		this.seatNumber = booking.seatNumber;

	}

	/**
	 * Course ID
	 */
	public String courseId;

	/**
	 * If this booking is in waiting list
	 */
	public boolean inWaitingList;

	public boolean selected;
	public String title;
	public int seatsBooked;
	public String seatNumber;

	public boolean isBookable() {
		// Only the available state counts; willBeAvailable and notAvailable both make the booking
		// not bookable.
		return checkAvailability().equals(Availability.available);
	}

}
