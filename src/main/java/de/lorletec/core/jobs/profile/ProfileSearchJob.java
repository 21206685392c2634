/*
 * Searches for profiles looking for a training partner by handing a ProfileSearchParams builder to
 * ProfileService, then publishes the list as a ProfileSearchRequest for the job's page. The
 * builder's setters normalise their input: they turn empty strings into null, map a sport to its
 * settings value and switch the searched field for train-together tags. Jobs can be created only
 * through ProfileSearchParams.createJob, because the constructor is private.
 */
package de.lorletec.core.jobs.profile;

import app.api.request2.ProfileSearchRequest;
import app.model3.Gender;
import app.util.EmptyUtils;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.user.Profile;
import feedback.ResultHolder;

import java.util.List;

public class ProfileSearchJob extends AuthenticatedJob<List<Profile>> {

    public static final Integer PAGE_SIZE = 12;

    ProfileService profileService;

    public static ProfileSearchParams newParams(String eventId) {
        return new ProfileSearchParams(eventId);
    }

    @Override
    protected ResultHolder<List<Profile>> createResultEvent() {
        return new ProfileSearchRequest(page, eventId);
    }

    @Override
    protected List<Profile> loadResult() {
        // The cast matches the builder type because the only constructor takes a
        // ProfileSearchParams.
        return profileService.getProfilesSearchingForTrainingPartner((ProfileSearchParams) jobParams);
    }

    private ProfileSearchJob(ProfileSearchParams jobParams) {
        super(jobParams);
    }

    public static class ProfileSearchParams extends JobParamsBuilder {

        public String ageRange;
        public String location;
        public String gender;

        public String goal;
        public String experience;

        public String bodyType;
        public String radius;
        public String frequency;

        public String tag;

        public String level;

        public String sportId;

        public String filterA;
        public String tagReset;
        /**
         * Defaults to "username" until withLValue or setTrainTogetherTags replaces it.
         */
        public String lValue = "username";

        public ProfileSearchParams(String eventId) {
            super(eventId);
        }

        @Override
        public ProfileSearchJob createJob() {
            return new ProfileSearchJob(this);
        }

        public ProfileSearchParams setLocation(String address) {
            // Only the exact empty string becomes null; null stays null and blanks such as " " are
            // kept as given.
            if ("".equals(address)) {
                location = null;
            } else {
                location = address;
            }
            return this;
        }

        public ProfileSearchParams setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public ProfileSearchParams setAgeRange(String age) {
            this.ageRange = age;
            return this;
        }

        public ProfileSearchParams setSport(Gender sport) {
            if (sport == null) {
                this.sportId = null;
            } else {
                // Takes a Gender and stores its settings value as sportId; null clears sportId.
                this.sportId = sport.getSettingsValue();
            }
            return this;
        }

        public ProfileSearchParams clearTag() {
            // Leaves tag as it is and only sets tagReset to the same "-$null" marker that
            // hideWithoutAvatar writes.
            this.tagReset = "-$null";
            return this;
        }

        @Override
        public ProfileSearchParams withLValue(String lValue) {
            this.lValue = lValue;
            return this;
        }

        public ProfileSearchParams setQuery(String query) {
            // query and fitnessLevel are declared in JobParamsBuilder; these setters return this
            // builder so calls can keep chaining.
            this.query = query;
            return this;
        }

        public ProfileSearchParams setTrainTogetherTags(String value) {
            // Null or empty values change nothing. Otherwise both lValue and query are replaced,
            // e.g. "run" gives lValue "train2gether_tags" and query "run".
            if (!EmptyUtils.isEmptyString(value)) {
                this.lValue = "train2gether_tags";
                this.query = value;
            }
            return this;
        }

        /**
         * Lists only profiles with an avatar: the search's avatar filter
         * (media.thumb.cloudinary_id, which ProfileService fills from fitnessLevel) asks for "not null".
         */
        public ProfileSearchParams hideWithoutAvatar() {
            this.fitnessLevel = "-$null";
            return this;
        }

        public ProfileSearchParams setTag(String tag) {
            // Same rule as setLocation: "" becomes null, and anything else is stored as given.
            if ("".equals(tag)) {
                this.tag = null;
            } else {
                this.tag = tag;
            }
            return this;
        }
    }
}
