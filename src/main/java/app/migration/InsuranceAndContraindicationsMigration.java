/*
 * Adds three text columns and one floating-point column, waist_circumference, to the ProfileRecord
 * table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class InsuranceAndContraindicationsMigration extends AlterTableMigration<ProfileRecord> {

    public InsuranceAndContraindicationsMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "insurance");
        addColumn(SQLiteType.TEXT, "pre_existent");
        // This is the only REAL column here; the others hold text, and all four start as NULL for
        // existing rows.
        addColumn(SQLiteType.REAL, "waist_circumference");
        addColumn(SQLiteType.TEXT, "contraindications_bc");

    }
}
