/*
 * A ticket from the API that adds a seat number to the inherited status string.
 */
package de.lorletec.api.modelnoproguard.courses;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.base.BaseStatusStrModel;

import org.parceler.Parcel;

@Parcel
public class BookingTicket extends BaseStatusStrModel {
	@SerializedName("seat_number")
	public int seat_number;
}
