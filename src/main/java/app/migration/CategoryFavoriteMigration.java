/*
 * DBFlow migration that adds the INTEGER column isFavorite to the CategoryDB table. It is queued
 * in onPreMigrate and applied as one ALTER TABLE.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CategoryDB;

public class CategoryFavoriteMigration extends AlterTableMigration<CategoryDB> {

    public CategoryFavoriteMigration(Class<CategoryDB> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "isFavorite");
    }
}
