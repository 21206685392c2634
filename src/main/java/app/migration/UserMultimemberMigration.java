/*
 * DBFlow migration on UserProfile that queues five columns in onPreMigrate: INTEGER
 * is_multimember, multi_limit and isMultimemberOwner, then TEXT membershipId and multi_members.
 * Each is applied as its own ALTER TABLE in that order, with NULL in existing rows.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserMultimemberMigration extends AlterTableMigration<UserProfile> {

    public UserMultimemberMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "is_multimember");
        addColumn(SQLiteType.INTEGER, "multi_limit");
        addColumn(SQLiteType.INTEGER, "isMultimemberOwner");
        addColumn(SQLiteType.TEXT, "membershipId");
        addColumn(SQLiteType.TEXT, "multi_members");
    }
}
