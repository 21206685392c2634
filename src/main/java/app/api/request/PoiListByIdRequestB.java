package app.api.request;

import de.lorletec.core.model.gyms.Poi;

import feedback.ResultHolder;

import java.util.List;

/**
 * The page of studios a studio search found.
 */
public class PoiListByIdRequestB extends ResultHolder<List<Poi>> {

	public PoiListByIdRequestB(int id, String uniqueName) {
		super(id, uniqueName);
	}
}
