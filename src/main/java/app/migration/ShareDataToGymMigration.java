/*
 * Adds the integer column shareDataToGym to the UserProfile table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class ShareDataToGymMigration extends AlterTableMigration<UserProfile> {

    public ShareDataToGymMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Rows that predate the upgrade hold NULL here, not zero.
        addColumn(SQLiteType.INTEGER, "shareDataToGym");
    }
}
