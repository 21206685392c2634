/*
 * DBFlow migration that adds the REAL column membershipOriginalFee to the UserProfile table. The
 * stored value may therefore be fractional rather than integer.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserMembershipFeeMigration extends AlterTableMigration<UserProfile> {

    public UserMembershipFeeMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.REAL, "membershipOriginalFee");
    }
}
