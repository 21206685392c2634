/*
 * Adds the single INTEGER column timeline_fitness_nation to the AppSettings table, and DBFlow runs
 * the ALTER TABLE that is queued here in onPreMigrate.
 */
package app.migration;

import app.db.adapter.AppSettings;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class AppConfigTimelineMigration extends AlterTableMigration<AppSettings> {
    public AppConfigTimelineMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "timeline_fitness_nation");
    }
}
