/*
 * DBFlow migration that adds the TEXT column memberId to the UserProfile table, queued through
 * addColumn in onPreMigrate before the alter runs.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserMemberIdMigration extends AlterTableMigration<UserProfile> {

    public UserMemberIdMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "memberId");
    }
}
