/*
 * DBFlow migration that queues three INTEGER columns for the AppSettings table in onPreMigrate:
 * menuTraining, menuNutrition and menuCompanyFitness. They are added in that order.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.AppSettings;

public class AppMenuMigration extends AlterTableMigration<AppSettings> {

    public AppMenuMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "menuTraining");
        addColumn(SQLiteType.INTEGER, "menuNutrition");
        addColumn(SQLiteType.INTEGER, "menuCompanyFitness");
    }
}
