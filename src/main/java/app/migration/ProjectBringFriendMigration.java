/*
 * DBFlow migration that adds the INTEGER column enable_bring_friend to the ProjectData table.
 * SQLite rejects the ALTER if that column name already exists.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectBringFriendMigration extends AlterTableMigration<ProjectData> {

    public ProjectBringFriendMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enable_bring_friend");
    }
}
