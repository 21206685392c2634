/*
 * Adds the integer column fnCompanyFitnessEnabled to the ProfileRecord table during a schema
 * upgrade. The statement is queued in onPreMigrate and run by the base class.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class FnCompanyFitnessEnabledMigration extends AlterTableMigration<ProfileRecord> {

    public FnCompanyFitnessEnabledMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "fnCompanyFitnessEnabled");
    }
}
