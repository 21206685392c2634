/*
 * Adds the integer columns enableGuestpassLocation and enableTrialTrainingLocation to the
 * AppSettings table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.AppSettings;

public class GuestpassTrialLocationMigration extends AlterTableMigration<AppSettings> {

    public GuestpassTrialLocationMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Each call becomes its own ALTER TABLE statement, and they run in this order.
        addColumn(SQLiteType.INTEGER, "enableGuestpassLocation");
        addColumn(SQLiteType.INTEGER, "enableTrialTrainingLocation");
    }
}
