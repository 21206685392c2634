/*
 * DBFlow migration adding the TEXT column wellpass_tan to the UserProfile table. It is queued in
 * onPreMigrate and applied as a single ALTER TABLE.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserWellpassMigration extends AlterTableMigration<UserProfile> {

    public UserWellpassMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "wellpass_tan");
    }
}
