/*
 * A DBFlow model adapter that stores Vacation objects. It binds each field into the insert and
 * update statements, rebuilds a Vacation from a cursor row, and finds rows through the owner key.
 * Dates are kept as epoch milliseconds in INTEGER columns and turned back into Date objects on
 * load. save is overridden to write the participant rows through VacationProfile's adapter after
 * the vacation row.
 */
package de.lorletec.core.model.vacation;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import java.util.Date;

/**
 * Maps Vacation to the `Vacation` table. The key is the owner: a profile keeps one vacation, so
 * Vacation.load() finds it by owner. Saving a vacation also saves its participants, which
 * reloadParticipant() reads back by vacation id.
 */
public final class Vacation_Table extends ModelAdapter<Vacation> {

    public static final Property<String> id = new Property<>(Vacation.class, "id");
    public static final Property<String> owner = new Property<>(Vacation.class, "owner");
    public static final Property<String> poi = new Property<>(Vacation.class, "poi");
    public static final Property<String> title = new Property<>(Vacation.class, "title");
    /**
     * The trip_start and trip_end properties are Date-typed, but the table stores them as INTEGER
     * millisecond values.
     */
    public static final Property<Date> trip_start = new Property<>(Vacation.class, "trip_start");
    public static final Property<Date> trip_end = new Property<>(Vacation.class, "trip_end");
    public static final Property<String> destination = new Property<>(Vacation.class, "destination");
    public static final Property<String> poiTitle = new Property<>(Vacation.class, "poiTitle");
    public static final Property<String> ownerName = new Property<>(Vacation.class, "ownerName");
    public static final Property<String> ownerAvatar = new Property<>(Vacation.class, "ownerAvatar");

    /**
     * The order here matches the ten columns of the insert and update statements.
     */
    public static final IProperty[] allColumns = new IProperty[]{id, owner, poi, title, trip_start, trip_end, destination, poiTitle, ownerName, ownerAvatar};

    public Vacation_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Vacation> getModelClass() {
        return Vacation.class;
    }

    @Override
    public final String getTableName() {
        return "`Vacation`";
    }

    @Override
    public final Vacation newInstance() {
        return new Vacation();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumns;
    }

    @Override
    public final String getCreationQuery() {
        // Only owner is the key. Saving a vacation for an owner who already has a row therefore
        // targets that row instead of adding a second one.
        return "CREATE TABLE IF NOT EXISTS `Vacation`(`id` TEXT, `owner` TEXT, `poi` TEXT, `title` TEXT, `trip_start` INTEGER, `trip_end` INTEGER, `destination` TEXT, `poiTitle` TEXT, `ownerName` TEXT, `ownerAvatar` TEXT, PRIMARY KEY(`owner`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Vacation`(`id`,`owner`,`poi`,`title`,`trip_start`,`trip_end`,`destination`,`poiTitle`,`ownerName`,`ownerAvatar`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The ten SET values use positions 1 to 10, and the owner in the WHERE clause uses
        // position 11.
        return "UPDATE `Vacation` SET `id`=?,`owner`=?,`poi`=?,`title`=?,`trip_start`=?,`trip_end`=?,`destination`=?,`poiTitle`=?,`ownerName`=?,`ownerAvatar`=? WHERE `owner`=?";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Vacation model, int start) {
        // With a start offset of 0, the values fill positions 1 to 10 in the column order of the
        // insert query.
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.owner);
        statement.bindStringOrNull(3 + start, model.poi);
        statement.bindStringOrNull(4 + start, model.title);
        // A Date becomes its getTime() milliseconds; for example, new Date(86400000) is stored as
        // 86400000. A null date is bound as SQL NULL.
        statement.bindNumberOrNull(5 + start, model.trip_start != null ? model.trip_start.getTime() : null);
        statement.bindNumberOrNull(6 + start, model.trip_end != null ? model.trip_end.getTime() : null);
        statement.bindStringOrNull(7 + start, model.destination);
        statement.bindStringOrNull(8 + start, model.poiTitle);
        statement.bindStringOrNull(9 + start, model.ownerName);
        statement.bindStringOrNull(10 + start, model.ownerAvatar);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Vacation model) {
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.owner);
        statement.bindStringOrNull(3, model.poi);
        statement.bindStringOrNull(4, model.title);
        statement.bindNumberOrNull(5, model.trip_start != null ? model.trip_start.getTime() : null);
        statement.bindNumberOrNull(6, model.trip_end != null ? model.trip_end.getTime() : null);
        statement.bindStringOrNull(7, model.destination);
        statement.bindStringOrNull(8, model.poiTitle);
        statement.bindStringOrNull(9, model.ownerName);
        statement.bindStringOrNull(10, model.ownerAvatar);
        // Binds the owner for the WHERE clause. Since SET writes the same owner, an update never
        // moves a row to another key.
        statement.bindStringOrNull(11, model.owner);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Vacation model) {
        // getStringOrDefault leaves each text field null when its column is missing or NULL.
        model.id = cursor.getStringOrDefault("id");
        model.owner = cursor.getStringOrDefault("owner");
        model.poi = cursor.getStringOrDefault("poi");
        model.title = cursor.getStringOrDefault("title");
        // A date is rebuilt only when the column exists and is not NULL. For example, a stored
        // 86400000 becomes new Date(86400000); otherwise the model keeps its previous trip_start.
        int indexTripstart = cursor.getColumnIndex("trip_start");
        if (indexTripstart != -1 && !cursor.isNull(indexTripstart)) {
            model.trip_start = new Date(cursor.getLong(indexTripstart));
        }
        int indexTripend = cursor.getColumnIndex("trip_end");
        // The same rule applies to trip_end: it is rebuilt from milliseconds, or left unchanged
        // when the column is missing or NULL.
        if (indexTripend != -1 && !cursor.isNull(indexTripend)) {
            model.trip_end = new Date(cursor.getLong(indexTripend));
        }
        model.destination = cursor.getStringOrDefault("destination");
        model.poiTitle = cursor.getStringOrDefault("poiTitle");
        model.ownerName = cursor.getStringOrDefault("ownerName");
        model.ownerAvatar = cursor.getStringOrDefault("ownerAvatar");
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Vacation model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Rows are identified by owner alone, which matches the single-column primary key.
        clause.and(owner.eq(model.owner));
        return clause;
    }

    @Override
    public final boolean save(Vacation model, DatabaseWrapper wrapper) {
        // The vacation row is saved first, and its result is what this method returns.
        boolean saved = super.save(model, wrapper);
        // A null participants list skips the cascade.
        if (model.participants != null) {
            for (VacationProfile participant : model.participants) {
                // Each participant is saved through VacationProfile's own adapter with the same
                // wrapper, so it uses the same database connection. The participants' save results
                // do not affect the returned value, and participants are saved even when the
                // vacation's save returned false.
                FlowManager.getModelAdapter(VacationProfile.class).save(participant, wrapper);
            }
        }
        return saved;
    }
}
