// Stand-in for DBFlow's Delete: DELETE queries, and emptying whole tables.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public <T> BaseTransformable<T> from(Class<T> table) {
        return new BaseTransformable<>("DELETE FROM ", table);
    }

    /** Deletes every row of the table, at once. */
    public static void table(Class<?> table) {
        new Delete().from(table).execute();
    }

    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            table(table);
        }
    }
}
