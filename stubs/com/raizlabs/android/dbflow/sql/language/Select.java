// Stand-in for DBFlow's Select: the SELECT head of a query, given its table by from().
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    private final String head;

    Select(String head) {
        this.head = head;
    }

    public <T> BaseTransformable<T> from(Class<T> table) {
        return new BaseTransformable<>(head, table);
    }
}
