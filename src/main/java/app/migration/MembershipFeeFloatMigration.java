/*
 * Adds the floating-point column membershipFeeCostFloat to the UserProfile table during a schema
 * upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class MembershipFeeFloatMigration extends AlterTableMigration<UserProfile> {

    public MembershipFeeFloatMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // REAL stores fractional values, unlike the INTEGER membershipFeeCost column added by
        // MembershipMigration.
        addColumn(SQLiteType.REAL, "membershipFeeCostFloat");
    }
}
