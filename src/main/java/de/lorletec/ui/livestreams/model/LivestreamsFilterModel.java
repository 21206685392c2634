package de.lorletec.ui.livestreams.model;

import java.util.ArrayList;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * The livestream list filter: which kinds of item to load, a duration range in minutes (null for
 * no bound), a name to search for and the chosen category ids. Two filters with the same values
 * are equal, so an unchanged filter coming back from the filter screen is recognised.
 */
@Parcel
public class LivestreamsFilterModel {

    public boolean loadOnDemand;
    public boolean loadLivestreams;
    public Integer durationStart;
    public Integer durationEnd;
    public String name;
    public ArrayList<String> categories;
    public boolean loadPrograms;

    public LivestreamsFilterModel() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LivestreamsFilterModel)) return false;
        LivestreamsFilterModel that = (LivestreamsFilterModel) o;
        return loadOnDemand == that.loadOnDemand
                && loadLivestreams == that.loadLivestreams
                && loadPrograms == that.loadPrograms
                && Objects.equals(durationStart, that.durationStart)
                && Objects.equals(durationEnd, that.durationEnd)
                && Objects.equals(name, that.name)
                && Objects.equals(categories, that.categories);
    }

    @Override
    public int hashCode() {
        return Objects.hash(loadOnDemand, loadLivestreams, loadPrograms, durationStart, durationEnd, name, categories);
    }
}
