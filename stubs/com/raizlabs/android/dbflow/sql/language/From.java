// Stand-in for DBFlow's From: a query on one table, before its WHERE.
package com.raizlabs.android.dbflow.sql.language;

public class From<T> extends BaseTransformable<T> {

    From(String head, Class<T> table) {
        super(head, table);
    }
}
