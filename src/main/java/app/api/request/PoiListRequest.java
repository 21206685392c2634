/*
 * Specializes ResultHolder to a List of Poi, forwarding only uniqueName, with no id unlike the
 * id-taking list requests.
 */
package app.api.request;

import de.lorletec.core.model.gyms.Poi;

import feedback.ResultHolder;

import java.util.List;

public class PoiListRequest extends ResultHolder<List<Poi>> {

	public PoiListRequest(String uniqueName) {
		super(uniqueName);
	}
}
