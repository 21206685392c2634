/*
 * Adds the integer columns show_profile_in_gym and show_gym_in_profile to the UserProfile table
 * during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class GymProfileVisibilityMigration extends AlterTableMigration<UserProfile> {

    public GymProfileVisibilityMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Both columns start as NULL for rows that already exist.
        addColumn(SQLiteType.INTEGER, "show_profile_in_gym");
        addColumn(SQLiteType.INTEGER, "show_gym_in_profile");
    }
}
