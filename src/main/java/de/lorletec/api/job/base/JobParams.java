/*
 * Carries every request value a job may need in one mutable object, filled field by field after
 * construction. Boxed fields such as Integer and Boolean stay null until they are set, so an unset
 * value can be told apart from zero or false. Primitive fields always hold a value and start at 0
 * or false. Three helper methods resolve values that may have been set under either of two names,
 * and the first name wins.
 */
package de.lorletec.api.job.base;

import okhttp3.RequestBody;

/**
 * Request values shared by every job: paging, the event id that tags the result event, and the
 * query values that the services hand to the API. A job reads only the values its request uses.
 */
public class JobParams {

    /**
     * Set by the one-argument constructor; the no-argument constructor leaves it null.
     */
    public String eventId;
    public String tag;
    public boolean cancelled;
    public boolean sticky;

    /**
     * page and count both feed pageValue, and page takes precedence.
     */
    public Integer page;
    public Integer limit;
    public String limit2;
    public Integer count;
    public Integer offset;
    public Integer skip;
    public Integer pageIndex;
    public Integer pageNumber;
    public Integer pageSize;
    public Integer perPage;
    /**
     * Primitive, so it reads false until set and cannot express an unset state.
     */
    public boolean hasMore;
    public boolean hasNextPage;
    public boolean countMode;
    public Boolean countOnly;

    public String id;
    public String key;
    public String name;
    public String label;
    public String value;
    public String activityId;
    public String categoryId;
    public String newsId;
    public String objectId;
    public String externalId;
    public String parentId;
    public String profileId;
    public String userId;
    public String nickname;
    public String owner;
    public String ownerId;
    public String poi;
    public String project;
    public String projectId;
    public String projectKey;
    /**
     * Java names are case-sensitive, so subProject and subproject are two separate fields, and
     * setting one leaves the other null.
     */
    public String subProject;
    public String subproject;
    public String target;
    public String targetId;
    public String referenceId;
    public String requestId;
    public String source;
    public String comment;
    public String ingredients;
    public String status;
    public String mediaType;
    public Boolean parent;
    public Boolean mediaOnly;
    public String type;
    public Integer approvalStatus;

    /**
     * select and fields both feed selectValue, and select takes precedence.
     */
    public String select;
    public String fields;
    public String fetchFields;
    /**
     * populate and include both feed includeValue, and include takes precedence.
     */
    public String populate;
    public String populateSelect;
    public String include;
    public String expand;
    public String filter;
    public String countryFilter;
    public String sectionsFilter;
    public String sectionName;
    public String scope;
    public String sort;
    public String sortBy;
    public String sortOrder;
    public String sortAsc;
    public Boolean sortAscending;
    public String orderBy;
    public String query;
    public String tagQuery;
    public String search;
    public String searchFields;
    public String ref;
    public String platform;
    public String featuredCategory;

    public String lang;
    public String language;
    public String languages;
    public String primaryLanguage;
    public String fallbackLanguage;
    public String locale;

    public String city;
    public String country;
    /**
     * Boxed, so null means no position was given, unlike a position of 0.0.
     */
    public Double lat;
    public Double lon;

    public String start;
    public String startDate;
    public String endDate;
    public String selectedDate;
    public String calendarDates;
    public String updatedAfter;

    public Boolean active;
    public Boolean showAllStatuses;
    public boolean withCheckins;
    public Boolean dailyGroup;
    public Boolean includeFlags;
    public Boolean includeCounts;
    public Boolean includeMedia;
    public Boolean detach;
    public Boolean flag;
    public String past;
    public String pastEvents;
    public String multiday;
    public Boolean upcoming;
    public Boolean recent;
    public Boolean activities;
    public Boolean publishedCF;
    public Boolean published_hidden;
    public Boolean purchasedVT;
    public Boolean liveStreams;
    public Boolean live_streams_upcoming;
    public Boolean pr_free;
    public String myPlaylists;
    public Boolean proOnly;
    public boolean defaults;
    public boolean update;
    public boolean simpleFormat;

    public Boolean services;
    public String equipment;
    public String courses;
    public String openingHours;
    public String priceRange;
    public String availability;
    public String trainingType;
    public String fitnessLevel;
    public Integer minRating;
    public Integer maxRating;

    /**
     * Short slots that the builders fill; each job says which value it reads.
     */
    public String flagOne;
    public String yValue;
    public String iValue;
    public String dValue;
    public String e2;
    public String lValue;
    public String mValue;
    public String oValue;
    public String pValue;
    public boolean flagD;
    public boolean flagE;
    public boolean flagF;
    public boolean pFlag;
    public boolean qFlag;
    public Boolean cFlag;
    public Boolean gFlag;
    public Boolean hFlag;
    public Boolean iFlag;

    public Object extra;
    public RequestBody callback;

    /**
     * Every object field starts null and every primitive starts at false or 0.
     */
    public JobParams() {
    }

    public JobParams(String eventId) {
        this.eventId = eventId;
    }

    // The builders set some query values under two names: the page by loadPage (page) or
    // withCount (count, 1 by default), the relations by withInclude (include) or withPopulate
    // (populate), the field list by withSelect (select) or withFields (fields).

    public Integer pageValue() {
        // Examples: page 3 with count 1 gives 3, and page null with count 1 gives 1. When both are
        // null the result is null, and unboxing it into an int would throw a NullPointerException.
        return page != null ? page : count;
    }

    public String includeValue() {
        // include "music" with populate "tags" gives "music"; include null gives "tags".
        return include != null ? include : populate;
    }

    public String selectValue() {
        // When select and fields are both null the result is null.
        return select != null ? select : fields;
    }
}
