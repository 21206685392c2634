/*
 * Specializes ResultHolder to a single Poi, forwarding only uniqueName to the super constructor.
 */
package app.api.request;

import de.lorletec.core.model.gyms.Poi;

import feedback.ResultHolder;

public class PoiRequest extends ResultHolder<Poi> {

	public PoiRequest(String uniqueName) {
		super(uniqueName);
	}
}
