/*
 * Adds one text column, nutrition_style, and six floating-point body-composition columns to the
 * UserProfileAppearanceData table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileAppearanceData;

public class NutritionBodyCompositionMigration extends AlterTableMigration<UserProfileAppearanceData> {

    public NutritionBodyCompositionMigration(Class<UserProfileAppearanceData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Each call is its own ALTER TABLE statement, and existing rows read NULL in all seven new
        // columns.
        addColumn(SQLiteType.TEXT,    "nutrition_style");
        addColumn(SQLiteType.REAL,    "water");
        addColumn(SQLiteType.REAL,    "muscle_mass");
        addColumn(SQLiteType.REAL,    "muscle_distribution");
        addColumn(SQLiteType.REAL,    "fat_mass");
        addColumn(SQLiteType.REAL,    "fat_distribution");
        addColumn(SQLiteType.REAL,    "visceral_fat");
    }
}
