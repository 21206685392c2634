/*
 * Adds the text column mobile to the UserProfile table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class MobileMigration extends AlterTableMigration<UserProfile> {

    public MobileMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The statement is queued for the base class, which runs it after this hook.
        addColumn(SQLiteType.TEXT, "mobile");
    }
}
