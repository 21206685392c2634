/*
 * Holds a country's name, project and code, and derives an int id from the code's hash, falling
 * back to the name's hash, or 0 when both are empty.
 */
package de.lorletec.core.db.model;

import app.util.EmptyUtils;

public class Country {

    public String name;
    public String country_project;
    public String code;

    public int getId() {
        if (EmptyUtils.isEmptyString(code) && EmptyUtils.isEmptyString(name)) {
            return 0;
        } else if (EmptyUtils.isEmptyString(code)) {
            return name.hashCode();
        }
        return code.hashCode();
    }
}
