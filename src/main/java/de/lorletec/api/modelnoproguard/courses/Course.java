/*
 * Course model read from the API under JSON names such as poi_id and hours_schedule, adding a POI
 * id, an hours schedule and a holiday list to the inherited title and media fields.
 */
package de.lorletec.api.modelnoproguard.courses;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Course extends BaseTitleMediaModel {

	/**
	 * The type tag that getType reports for every course.
	 */
	public static final String TYPE = "course";

	@SerializedName("poi_id") public String poiId;

	@SerializedName("hours_schedule") public HoursSchedule schedule;

	@SerializedName("holiday_schedule") public List<ScheduleHoliday> holiday_schedule;

	public String getPoiId() {
		return poiId;
	}

	public void setPoiId(String poiId) {
		this.poiId = poiId;
	}

	public HoursSchedule getSchedule() {
		return schedule;
	}

	public void setSchedule(HoursSchedule schedule) {
		this.schedule = schedule;
	}

	@Override
	public String getType() {
		return TYPE;
	}
}
