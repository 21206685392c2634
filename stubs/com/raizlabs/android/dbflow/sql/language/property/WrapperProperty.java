// Stand-in for DBFlow's WrapperProperty: a column stored as T whose conditions take the model's type V.
package com.raizlabs.android.dbflow.sql.language.property;

public class WrapperProperty<T, V> extends Property<V> {

    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
