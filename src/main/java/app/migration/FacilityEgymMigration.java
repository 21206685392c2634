/*
 * Adds the INTEGER column egymFacility to the ProfileRecord table through DBFlow's
 * AlterTableMigration, leaving it NULL in rows that already exist.
 */
package app.migration;

import app.db.adapter.ProfileRecord;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class FacilityEgymMigration extends AlterTableMigration<ProfileRecord> {
    public FacilityEgymMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "egymFacility");
    }
}
