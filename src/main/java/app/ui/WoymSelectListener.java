/*
 * Single-method callback that is handed a WOYM object.
 */
package app.ui;

import de.lorletec.ui.woym.model.WOYM;

public interface WoymSelectListener {
    void onWoymSelected(WOYM woym);
}
