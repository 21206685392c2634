/*
 * Adds the text columns city_residence and salutation to the UserProfile table during a schema
 * upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserProfileCityAndSalutationMigration extends AlterTableMigration<UserProfile> {

    public UserProfileCityAndSalutationMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // SQLite rejects either statement if its column already exists.
        addColumn(SQLiteType.TEXT, "city_residence");
        addColumn(SQLiteType.TEXT, "salutation");
    }
}
