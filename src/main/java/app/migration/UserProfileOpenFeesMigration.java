/*
 * Adds the INTEGER column hasOpenFees to the UserProfile table, and existing profiles read NULL
 * there until they are written again.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserProfileOpenFeesMigration extends AlterTableMigration<UserProfile> {
    public UserProfileOpenFeesMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "hasOpenFees");
    }
}
