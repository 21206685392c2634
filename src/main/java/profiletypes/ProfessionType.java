/*
 * Profession types with localized labels and a flag for whether each one is offered; the value is
 * the string resource id itself.
 */
package profiletypes;

import android.content.Context;

import de.lorletec.R;
import de.lorletec.api.model.TitleValue;

import java.util.ArrayList;

public enum ProfessionType implements TitleValue {
    fitness_model(R.string.fitness_model, false),
    influencer(R.string.influencer, true),
    instructor(R.string.instructor, true),
    personal_trainer(R.string.personal_trainer, true),
    artist(R.string.artist, false),
    athlete(R.string.athlete, true),
    les_mills_instructor(R.string.les_mills_instructor, true);

    public int description;
    public boolean available;

    private ProfessionType(int description, boolean available) {
        this.description = description;
        this.available = available;
    }

    /**
     * Linear search by resource id; returns null when no constant matches.
     */
    public static ProfessionType fromDescription(final int description) {
        for(ProfessionType type : values()) {
            if(type.description == description) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns the flagged types in declaration order: influencer, instructor, personal_trainer,
     * athlete and les_mills_instructor.
     */
    public static ArrayList<ProfessionType> availableTypes() {
        ArrayList<ProfessionType> availableTypes = new ArrayList<>();
        for (ProfessionType type : values()) {
            if (type.available) {
                availableTypes.add(type);
            }
        }
        return availableTypes;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(description);
    }

    @Override
    public int getValue() {
        // The value is the same resource id that fromDescription searches by.
        return description;
    }
}
