/*
 * Extends the UserProfile table with eight columns, seven TEXT and one INTEGER, queued in
 * onPreMigrate so DBFlow adds them one ALTER TABLE at a time in this order.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserProfileContactMigration extends AlterTableMigration<UserProfile> {
    public UserProfileContactMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "contactZip");
        addColumn(SQLiteType.TEXT, "contactPhone");
        addColumn(SQLiteType.TEXT, "contactWhatsapp");
        addColumn(SQLiteType.TEXT, "contactEmail");
        addColumn(SQLiteType.TEXT, "membershipTitle");
        addColumn(SQLiteType.TEXT, "membershipDescr");
        // membershipFree is stored as TEXT, not INTEGER, unlike membershipStart below it.
        addColumn(SQLiteType.TEXT, "membershipFree");
        addColumn(SQLiteType.INTEGER, "membershipStart");
    }
}
