/*
 * Adds the text column bodycheckId and the floating-point column weight to the
 * UserProfileAppearanceData table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileAppearanceData;

public class UserProfileAppearanceBodycheckMigration extends AlterTableMigration<UserProfileAppearanceData> {

    public UserProfileAppearanceBodycheckMigration(Class<UserProfileAppearanceData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Both statements run in order, and existing rows read NULL in each.
        addColumn(SQLiteType.TEXT, "bodycheckId");
        addColumn(SQLiteType.REAL, "weight");

    }

}
