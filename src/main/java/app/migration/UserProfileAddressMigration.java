/*
 * Adds the TEXT column contactAddress to the UserProfile table, queued in onPreMigrate and applied
 * by DBFlow as one ALTER TABLE statement.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserProfileAddressMigration extends AlterTableMigration<UserProfile> {
    public UserProfileAddressMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "contactAddress");
    }
}
