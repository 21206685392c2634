/*
 * DBFlow migration that adds the single INTEGER column showScoringSystem to the AppSettings table
 * through addColumn in onPreMigrate.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.AppSettings;

public class AppScoringMigration extends AlterTableMigration<AppSettings> {

    public AppScoringMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "showScoringSystem");
    }
}
