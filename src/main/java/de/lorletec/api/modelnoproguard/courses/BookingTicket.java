package de.lorletec.api.modelnoproguard.courses;

import B5.c_2;

import de.lorletec.api.modelnoproguard.base.BaseStatusStrModel;

import org.parceler.Parcel;

@Parcel
public class BookingTicket extends BaseStatusStrModel {
	/**
	 * Booking.parse joins this into seatNumber for sold or reserved tickets.
	 */
	@c_2("seat_number")
	public int seat_number;
}
