/*
 * DBFlow migration that adds the INTEGER column membershipPayInAdvance to the UserProfile table.
 * It is queued in onPreMigrate and run as one ALTER TABLE.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserPayInAdvanceMigration extends AlterTableMigration<UserProfile> {

    public UserPayInAdvanceMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "membershipPayInAdvance");
    }
}
