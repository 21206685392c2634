/*
 * Adds the integer column disable_matrix_for_bodycheck_results to the AppSettings table during a
 * schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.AppSettings;

public class MatrixBodycheckMigration extends AlterTableMigration<AppSettings> {

    public MatrixBodycheckMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // SQLite rejects this statement if the column is already present.
        addColumn(SQLiteType.INTEGER, "disable_matrix_for_bodycheck_results");
    }
}
