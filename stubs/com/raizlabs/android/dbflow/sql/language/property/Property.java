// Stand-in for DBFlow's Property: a table column with the conditions the project builds on it.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.Collection;

public class Property<T> implements IProperty {

    protected final Class<?> table;
    private final String name;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.name = QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getQuery() {
        return name;
    }

    public Operator eq(T value) {
        return new Operator(name, "=", toDatabaseValue(value));
    }

    public Operator like(String pattern) {
        return new Operator(name, " LIKE ", pattern);
    }

    public Operator in(Collection<T> values) {
        return new Operator(name, " IN ", values);
    }

    /** The value the column holds for a model value. */
    protected Object toDatabaseValue(Object value) {
        return value;
    }
}
