/*
 * Bodybuilding categories with localized titles, each tied to the Sport it belongs to. The static
 * helpers turn stored name strings into a joined title list, or list the disciplines of a set of
 * sport values.
 */
package profiletypes;

import app.util.EmptyUtils;

import android.content.Context;

import de.lorletec.R;
import de.lorletec.api.model.TitleValueStr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public enum BodybuildingDiscipline implements TitleValueStr {
    womens_bikini_fitness(R.string.womens_bikini_fitness, Sport.bodybuilding),
    womens_wellness_fitness(R.string.womens_wellness_fitness, Sport.bodybuilding),
    womens_bodyfitness(R.string.womens_bodyfitness, Sport.bodybuilding),
    womens_physique(R.string.womens_physique, Sport.bodybuilding),
    mens_physique(R.string.mens_physique, Sport.bodybuilding),
    mens_muscular_physique(R.string.mens_muscular_physique, Sport.bodybuilding),
    classic_physique(R.string.classic_physique, Sport.bodybuilding),
    bodybuilding(R.string.bodybuilding, Sport.bodybuilding);

    public int description;
    public Sport profession;

    private BodybuildingDiscipline(int description, Sport profession) {
        this.description = description;
        this.profession = profession;
    }

    /**
     * Output follows the enum's declaration order, not the order of the input; unknown names are
     * skipped, and each discipline appears at most once. For example,
     * {"bodybuilding","mens_physique"} gives the mens_physique title, then ", ", then the
     * bodybuilding title.
     */
    public static String titlesOf(Collection<String> disciplineNames, Context c) {
        if(EmptyUtils.isEmptyCollection(disciplineNames) || c == null) {
            // An empty collection or a null context gives an empty string.
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (BodybuildingDiscipline discipline : values()) {
            for (String s : disciplineNames) {
                if (discipline.name().equals(s)) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(discipline.getTitle(c));
                    break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Elements are compared with equals against Sport.getValue(), which is the sport's constant
     * name, so the set must hold name strings; {"bodybuilding"} returns all eight disciplines.
     */
    public static ArrayList<TitleValueStr> forProfessions(Set professions) {
        if(EmptyUtils.isEmptyCollection(professions)) {
            // Empty input returns null, not an empty list.
            return null;
        }
        ArrayList<TitleValueStr> ret = new ArrayList<>();
        for (Object p : professions) {
            for (BodybuildingDiscipline d : values()) {
                if (d.profession.getValue().equals(p)) {
                    ret.add(d);
                }
            }
        }
        return ret;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(description);
    }

    @Override
    public String getValue() {
        // The value is the constant's name, as toString is not overridden here.
        return toString();
    }
}
