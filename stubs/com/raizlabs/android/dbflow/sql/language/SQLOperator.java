// Stand-in for DBFlow's SQLOperator: a condition that writes its SQL and collects its arguments.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /** Appends the condition with a ? per value and adds the values, in order, to args. */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
