// Stand-in for DBFlow's Operator: one column condition (=, LIKE, IN) whose values go to SQL as parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public class Operator implements SQLOperator {

    private final String column;
    private final String operation;
    private final Object value;

    /** value is one value, or a Collection for IN. */
    public Operator(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(column).append(operation);
        if (value instanceof Collection) {
            query.append('(');
            int i = 0;
            for (Object v : (Collection<?>) value) {
                query.append(i++ == 0 ? "?" : ",?");
                args.add(toSqlValue(v));
            }
            query.append(')');
        } else if (value == null) {
            // as in SQL, a comparison with NULL matches no row
            query.append("NULL");
        } else {
            query.append('?');
            args.add(toSqlValue(value));
        }
    }

    /** The value as a column stores it: an enum by name, a boolean as 1 or 0, a date in milliseconds. */
    public static Object toSqlValue(Object value) {
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        } else if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        return value;
    }
}
