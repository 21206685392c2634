// Stand-in for DBFlow's SQLite: where the project's select, count and delete queries start.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    public static Select select(IProperty... properties) {
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            columns.append(columns.length() == 0 ? "" : ",").append(property.getQuery());
        }
        return new Select("SELECT " + (columns.length() == 0 ? "*" : columns) + " FROM ");
    }

    public static Select selectCountOf(IProperty... properties) {
        // The properties are ignored and this is always COUNT(*), where DBFlow counts the given
        // columns.
        return new Select("SELECT COUNT(*) FROM ");
    }

    public static Delete delete() {
        return new Delete();
    }

    public static <T> BaseTransformable<T> delete(Class<T> table) {
        return new Delete().from(table);
    }
}
