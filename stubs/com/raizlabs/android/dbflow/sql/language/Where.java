// Stand-in for DBFlow's Where: a query on one table with its conditions and order.
package com.raizlabs.android.dbflow.sql.language;

public class Where<T> extends BaseTransformable<T> {

    Where(BaseTransformable<T> query) {
        super(query);
    }
}
