/*
 * A result holder typed to a list of GymMenu, built from a status code boxed to Integer and a
 * message.
 */
package app.gym;

import feedback.ResultHolder;

import de.lorletec.core.model.gyms.GymMenu;

import java.util.List;

public class GymMenuRequest extends ResultHolder<List<GymMenu>> {

    public GymMenuRequest(int status, String message) {
        super(Integer.valueOf(status), message);
    }
}
