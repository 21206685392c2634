/*
 * Adds the integer column hasCS to the UserProfile table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class CsFlagMigration extends AlterTableMigration<UserProfile> {

    public CsFlagMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Rows created before the upgrade hold NULL here, not zero.
        addColumn(SQLiteType.INTEGER, "hasCS");
    }
}
