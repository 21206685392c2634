/*
 * Adds the TEXT column proProject to the UserProfile table, and DBFlow's AlterTableMigration
 * issues the ALTER TABLE queued in onPreMigrate.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserProfileProProjectMigration extends AlterTableMigration<UserProfile> {
    public UserProfileProProjectMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "proProject");
    }
}
