/*
 * Adds two text title columns and five integer columns for timeline and news settings to the
 * AppSettings table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.AppSettings;

public class TimelineNewsGymMigration extends AlterTableMigration<AppSettings> {

    public TimelineNewsGymMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Seven ALTER TABLE statements run in this order, and existing rows read NULL in each new
        // column.
        addColumn(SQLiteType.TEXT, "timelineGymCustomTitle");
        addColumn(SQLiteType.TEXT, "timelineGymChainCustomTitle");
        addColumn(SQLiteType.INTEGER, "timelineGymEnabled");
        addColumn(SQLiteType.INTEGER, "timelineGymChainEnabled");
        addColumn(SQLiteType.INTEGER, "newsGym");
        addColumn(SQLiteType.INTEGER, "newsMainProject");
        addColumn(SQLiteType.INTEGER, "newsMasterProject");
    }
}
