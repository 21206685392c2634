/*
 * Adds the text columns poi, poiTitle and title to the table mapped to the Vacation model during a
 * schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.model.vacation.Vacation;

public class VacationPoiMigration extends AlterTableMigration<Vacation> {

    public VacationPoiMigration(Class<Vacation> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Each call becomes a separate ALTER TABLE statement, and they run in this order.
        addColumn(SQLiteType.TEXT, "poi");
        addColumn(SQLiteType.TEXT, "poiTitle");
        addColumn(SQLiteType.TEXT, "title");
    }
}
