/*
 * Adds the text column profile_onboarding to the UserProfile table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class ProfileOnboardingMigration extends AlterTableMigration<UserProfile> {

    public ProfileOnboardingMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // SQLite rejects this statement if the column is already present.
        addColumn(SQLiteType.TEXT, "profile_onboarding");
    }
}
