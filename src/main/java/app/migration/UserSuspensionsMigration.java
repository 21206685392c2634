/*
 * DBFlow migration that adds the TEXT column suspensions to the UserProfile table. SQLite rejects
 * the ALTER if that column already exists.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserSuspensionsMigration extends AlterTableMigration<UserProfile> {

    public UserSuspensionsMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "suspensions");
    }
}
