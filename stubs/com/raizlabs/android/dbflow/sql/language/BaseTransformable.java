// Stand-in for DBFlow's BaseTransformable (and From): a query on one table; builds the SQL of a select, count or delete and runs it on the table's database.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class BaseTransformable<T> {

    private final String head;
    private final Class<T> table;
    private final List<SQLOperator> conditions;
    private final List<String> orders;

    BaseTransformable(String head, Class<T> table) {
        this.head = head;
        this.table = table;
        this.conditions = new ArrayList<>();
        this.orders = new ArrayList<>();
    }

    BaseTransformable(BaseTransformable<T> query) {
        this.head = query.head;
        this.table = query.table;
        this.conditions = query.conditions;
        this.orders = query.orders;
    }

    public Where<T> where(SQLOperator... operators) {
        Where<T> where = new Where<>(this);
        for (SQLOperator operator : operators) {
            conditions.add(operator);
        }
        return where;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orders.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return new Where<>(this);
    }

    public List<T> queryList() {
        return queryList(database());
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = getQuery(head, args);
        return adapter().getListModelLoader().load(wrapper, sql, toStrings(args));
    }

    public T querySingle() {
        List<Object> args = new ArrayList<>();
        String sql = getQuery(head, args) + " LIMIT 1";
        return adapter().getSingleModelLoader().load(database(), sql, toStrings(args));
    }

    public boolean hasData() {
        return hasData(database());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        try (FlowCursor cursor = wrapper.rawQuery(getQuery("SELECT COUNT(*) FROM ", args), toStrings(args))) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }

    public long executeUpdateDelete(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        DatabaseStatement statement = wrapper.compileStatement(getQuery(head, args));
        try {
            for (int i = 0; i < args.size(); i++) {
                statement.bindObject(i + 1, args.get(i));
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public void execute() {
        executeUpdateDelete(database());
    }

    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }

    public Class<T> getTable() {
        return table;
    }

    private String getQuery(String head, List<Object> args) {
        StringBuilder sql = new StringBuilder(head).append(adapter().getTableName());
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendConditionToQuery(sql, args);
        }
        for (int i = 0; i < orders.size(); i++) {
            sql.append(i == 0 ? " ORDER BY " : ",").append(orders.get(i));
        }
        return sql.toString();
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(table);
    }

    private DatabaseWrapper database() {
        return adapter().getDatabaseDefinition().getWritableDatabase();
    }

    /**
     * DBFlow writes condition values into the SQL text itself; this stub passes them as ?
     * parameters, and reads bind each one as its String.valueOf text.
     */
    private static String[] toStrings(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = String.valueOf(args.get(i));
        }
        return strings;
    }
}
