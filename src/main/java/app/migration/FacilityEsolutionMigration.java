/*
 * Adds the TEXT column esolutionPoiId to the ProfileRecord table, stored as text rather than a
 * number, and DBFlow applies the queued ALTER TABLE.
 */
package app.migration;

import app.db.adapter.ProfileRecord;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class FacilityEsolutionMigration extends AlterTableMigration<ProfileRecord> {
    public FacilityEsolutionMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "esolutionPoiId");
    }
}
