/*
 * Adds six membership columns to the UserProfile table during a schema upgrade: five integers and
 * the text column membershipValidityType.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class MembershipMigration extends AlterTableMigration<UserProfile> {

    public MembershipMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // An INTEGER column keeps whole numbers only. MembershipFeeFloatMigration adds a REAL
        // counterpart for fractional values.
        addColumn(SQLiteType.INTEGER, "membershipFeeCost");
        addColumn(SQLiteType.TEXT, "membershipValidityType");
        addColumn(SQLiteType.INTEGER, "membershipValidityPeriod");
        addColumn(SQLiteType.INTEGER, "membershipEnd");
        addColumn(SQLiteType.INTEGER, "membershipNextPayment");
        addColumn(SQLiteType.INTEGER, "trialTrainingCompleted");
    }
}
