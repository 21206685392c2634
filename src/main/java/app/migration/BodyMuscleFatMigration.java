/*
 * Adds eight floating-point columns for fat and per-limb muscle values to the
 * UserProfileAppearanceData table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileAppearanceData;

public class BodyMuscleFatMigration extends AlterTableMigration<UserProfileAppearanceData> {

    public BodyMuscleFatMigration(Class<UserProfileAppearanceData> table) {
        super(table);
    }

    /**
     * Each addColumn queues one ALTER TABLE ADD COLUMN statement, which the base class runs after
     * this hook. Existing rows read NULL in the new columns until values are written.
     */
    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.REAL,    "fat_visceral");
        addColumn(SQLiteType.REAL,    "fat_essential");
        addColumn(SQLiteType.REAL,    "fat_reserve");
        addColumn(SQLiteType.REAL,    "left_arm_muscles");
        addColumn(SQLiteType.REAL,    "right_arm_muscles");
        addColumn(SQLiteType.REAL,    "left_leg_muscles");
        addColumn(SQLiteType.REAL,    "right_leg_muscles");
        addColumn(SQLiteType.REAL,    "torso_muscles");
    }
}
