package de.lorletec.core.model.base;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

/**
 * A target of a type the app has no model for; a livestream target arrives wrapped in one, in
 * source_object.
 */
public class UnknownModel extends BaseModel {
}
