/*
 * DBFlow migration adding the TEXT column membership_status to the UserProfile table. Existing
 * rows hold NULL in it, since addColumn gives no default.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserMembershipStatusMigration extends AlterTableMigration<UserProfile> {

    public UserMembershipStatusMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "membership_status");
    }
}
