/*
 * DBFlow migration adding two INTEGER columns, hasShopOpenPayments and membershipHasFinished, to
 * the UserProfile table. Each is queued by addColumn in onPreMigrate and applied as a separate
 * ALTER TABLE.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserShopPaymentMigration extends AlterTableMigration<UserProfile> {

    public UserShopPaymentMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "hasShopOpenPayments");
        addColumn(SQLiteType.INTEGER, "membershipHasFinished");
    }
}
