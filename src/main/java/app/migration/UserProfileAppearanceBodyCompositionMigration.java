/*
 * Adds nineteen columns to the UserProfileAppearanceData table during a schema upgrade: three
 * REAL, eight TEXT and eight INTEGER, covering body measures, food preferences and meal habits.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileAppearanceData;

public class UserProfileAppearanceBodyCompositionMigration extends AlterTableMigration<UserProfileAppearanceData> {

    public UserProfileAppearanceBodyCompositionMigration(Class<UserProfileAppearanceData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Each call is its own ALTER TABLE statement, issued in this order by the base class after
        // this hook. Existing rows read NULL in all of them.
        addColumn(SQLiteType.REAL,    "body_mass_index");
        addColumn(SQLiteType.REAL,    "fat_visceral_rate");
        addColumn(SQLiteType.TEXT,    "stock");
        addColumn(SQLiteType.TEXT,    "pref");
        addColumn(SQLiteType.TEXT,    "intolers");
        // Column names go into the SQL verbatim, so the model's columns must match these spellings
        // exactly.
        addColumn(SQLiteType.TEXT,    "alegries");
        addColumn(SQLiteType.TEXT,    "non_prefs");
        addColumn(SQLiteType.TEXT,    "social_cultural_adjust");
        addColumn(SQLiteType.TEXT,    "vitamins");
        addColumn(SQLiteType.INTEGER, "body_specifics");
        addColumn(SQLiteType.INTEGER, "diabetes");
        addColumn(SQLiteType.INTEGER, "heart_desease");
        addColumn(SQLiteType.INTEGER, "meals_per_day");
        addColumn(SQLiteType.INTEGER, "snaks_per_day");
        addColumn(SQLiteType.TEXT,    "training_time");
        addColumn(SQLiteType.INTEGER, "office_meal");
        addColumn(SQLiteType.INTEGER, "easy_prepare");
        addColumn(SQLiteType.INTEGER, "meals_prep_suggest");
        addColumn(SQLiteType.REAL,    "total_caloric");
    }
}
