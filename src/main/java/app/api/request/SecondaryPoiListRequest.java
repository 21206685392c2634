/*
 * Specializes ResultHolder to a List of Poi, passing both the int id and uniqueName to the
 * two-argument super constructor.
 */
package app.api.request;

import de.lorletec.core.model.gyms.Poi;

import feedback.ResultHolder;

import java.util.List;

public class SecondaryPoiListRequest extends ResultHolder<List<Poi>> {

	public SecondaryPoiListRequest(int id, String uniqueName) {
		super(id, uniqueName);
	}
}
