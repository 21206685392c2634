package de.lorletec.core.model.user;

import a4.e_2;

/**
 * Receives each cluster item's marker once it has been rendered.
 */
public interface IClusterRenderer {

    public void onClusterRendered(e_2 marker);
}
