/*
 * Adds a TEXT column studioSubProject and an INTEGER column studioSubAllowShop to the
 * ProfileRecord table, and DBFlow executes one ALTER TABLE for each queued column.
 */
package app.migration;

import app.db.adapter.ProfileRecord;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class FacilityStudioMigration extends AlterTableMigration<ProfileRecord> {
    public FacilityStudioMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "studioSubProject");
        addColumn(SQLiteType.INTEGER, "studioSubAllowShop");
    }
}
