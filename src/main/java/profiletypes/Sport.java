/*
 * Sports with localized titles, each tagged with one or more ProfessionType values for which it
 * can be picked. The helpers join titles for stored names, look a sport up by name, and list the
 * sports for a given profession; BodybuildingDiscipline links to these constants and matches them
 * by their value.
 */
package profiletypes;

import app.util.EmptyUtils;

import android.content.Context;

import de.lorletec.R;
import de.lorletec.api.model.TitleValueStr;

import java.util.ArrayList;
import java.util.Collection;

public enum Sport implements TitleValueStr {
    ninja_warrior(R.string.ninja_warrior, ProfessionType.influencer),
    action_sport(R.string.action_sport, ProfessionType.influencer),
    crossfit(R.string.crossfit, ProfessionType.influencer),
    powerlifting(R.string.powerlifting, ProfessionType.influencer),
    /**
     * Bodybuilding is the only sport tagged with both influencer and athlete, so it appears in
     * both lists.
     */
    bodybuilding(R.string.bodybuilding, ProfessionType.influencer, ProfessionType.athlete),
    dance(R.string.dance, ProfessionType.influencer),
    poledance(R.string.poledance, ProfessionType.influencer),
    frisbee(R.string.frisbee, ProfessionType.influencer),
    american_football(R.string.american_football, ProfessionType.influencer),
    baseball(R.string.baseball, ProfessionType.influencer),
    motocross(R.string.motocross, ProfessionType.influencer),
    model(R.string.model, ProfessionType.influencer),
    influencer(R.string.influencer, ProfessionType.influencer),
    chearleading(R.string.chearleading, ProfessionType.influencer),
    badminton(R.string.badminton, ProfessionType.athlete),
    basketball(R.string.basketball, ProfessionType.athlete),
    ice_hockey(R.string.ice_hockey, ProfessionType.athlete),
    ice_skating(R.string.ice_skating, ProfessionType.athlete),
    soccer(R.string.soccer, ProfessionType.athlete),
    lifting_weights(R.string.lifting_weights, ProfessionType.athlete),
    golf(R.string.golf, ProfessionType.athlete),
    handball(R.string.handball, ProfessionType.athlete),
    martial_arts(R.string.martial_arts, ProfessionType.athlete),
    athletics(R.string.athletics, ProfessionType.athlete),
    cycling(R.string.cycling, ProfessionType.athlete),
    horse_riding(R.string.horse_riding, ProfessionType.athlete),
    wrestling(R.string.wrestling, ProfessionType.athlete),
    sport_shooting(R.string.sport_shooting, ProfessionType.athlete),
    swimming(R.string.swimming, ProfessionType.athlete),
    skisport(R.string.skisport, ProfessionType.athlete),
    snowboard(R.string.snowboard, ProfessionType.athlete),
    tennis(R.string.tennis, ProfessionType.athlete),
    table_tennis(R.string.table_tennis, ProfessionType.athlete),
    gymnastics(R.string.gymnastics, ProfessionType.athlete),
    volleyball(R.string.volleyball, ProfessionType.athlete),
    water_polo(R.string.water_polo, ProfessionType.athlete);

    public int description;
    private ProfessionType[] profession;

    private Sport(int description, ProfessionType ... profession) {
        this.description = description;
        this.profession = profession;
    }

    /**
     * Output follows declaration order and lists each matching sport once; unknown names are
     * ignored, and empty input or a null context gives an empty string.
     */
    public static String titlesOf(Collection<String> sportNames, Context c) {
        if(EmptyUtils.isEmptyCollection(sportNames) || c == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Sport sport : values()) {
            for (String s : sportNames) {
                if (sport.name().equals(s)) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(sport.getTitle(c));
                    break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Exact, case-sensitive match on the constant name; unlike valueOf, it returns null for empty
     * or unknown names instead of throwing.
     */
    public static Sport fromName(String name) {
        if(EmptyUtils.isEmptyString(name))
            return null;
        for(Sport sport : values()) {
            if(sport.name().equals(name))
                return sport;
        }
        return null;
    }

    /**
     * Returns null for a null profession, and otherwise a list in declaration order, which may be
     * empty, for example for instructor.
     */
    public static ArrayList<TitleValueStr> sportsFor(ProfessionType pt) {
        if (pt == null) {
            return null;
        }
        ArrayList<TitleValueStr> ret = new ArrayList<>();
        for (Sport sport : values()) {
            if (sport.isFor(pt)) {
                ret.add(sport);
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
        // Returns the constant name, which BodybuildingDiscipline.forProfessions compares against.
        return toString();
    }

    /**
     * Linear scan of this sport's profession array.
     */
    public boolean isFor(ProfessionType pt) {
        for (ProfessionType t : profession) {
            if (t.equals(pt)) {
                return true;
            }
        }
        return false;
    }
}
