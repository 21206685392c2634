/*
 * Adds two TEXT columns and the INTEGER column marketingConsent to the UserProfile table, each
 * queued in onPreMigrate for DBFlow to add with its own ALTER TABLE.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserProfilePassportMigration extends AlterTableMigration<UserProfile> {
    public UserProfilePassportMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "membershipCurrency");
        addColumn(SQLiteType.TEXT, "passportNumber");
        addColumn(SQLiteType.INTEGER, "marketingConsent");
    }
}
