/*
 * DBFlow migration bound to the UserProfile table. Its onPreMigrate queues no columns, so it adds
 * nothing to the schema.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserBaseMigration extends AlterTableMigration<UserProfile> {

    public UserBaseMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
    }
}
