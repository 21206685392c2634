/*
 * DBFlow migration that adds the INTEGER column companyFitnessEnabled to the ProfileRecord table.
 * It is queued in onPreMigrate and applied as a single ALTER TABLE.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class StudioCompanyFitnessMigration extends AlterTableMigration<ProfileRecord> {

    public StudioCompanyFitnessMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "companyFitnessEnabled");
    }
}
