/*
 * Flattens profiles, playlists, invitations, news, points of interest, photo missions, photo
 * streams and stream items into one display record: id, title, description, image URL and date
 * text. Each static builder maps a list through the matching constructor. Most constructors chain
 * to the BaseIdModel one, which sets id, title, description and source, and then fill imgSrc
 * through setImage or a MediaImageUrls call. source keeps the original object, but the parcel
 * wrapper carries only the five string fields.
 */
package de.lorletec.ui.search;

import app.model2.Dimensions;

import app.image.MediaImageUrls;
import app.image.NewsDates;

import app.util.TimeUtils;
import app.util.EmptyUtils;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.api.modelnoproguard.news.PhotoStream;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.home.model.StreamItem;

import app.model3.Invitation;
import app.model3.RelationProfile;

import java.util.ArrayList;
import java.util.List;

import country.CountryProvider;

import org.parceler.Parcel;

/**
 * Model of a single search result.
 */
@Parcel
public class SearchResultModel {

    /**
     * These five strings are the only fields the parcel wrapper writes. After unparcelling, source
     * is null and the three flags are false.
     */
    public String id;
    public String title;
    public String description;
    public String imgSrc;
    /**
     * The date is already formatted text for display. Only the news and playlist constructors and
     * buildListPhotoMission set it.
     */
    public String date; // formatted date text

    public boolean showingInfoWindow;

    // the object this result was built from
    public Object source;
    public boolean isSourceDetailLoaded;
    public boolean isSourceCommentsLoaded;

    public SearchResultModel() {
    }

    /**
     * This is the base for most constructors. original must be non-null, and imgSrc and date stay
     * null until the caller sets them.
     */
    public SearchResultModel(BaseIdModel original, String title, String description) {
        this.id = original._id;
        this.title = title;
        this.source = original;
        this.description = description;
    }

    public static List<SearchResultModel> buildListProfile(List<Profile> profiles, Dimensions dimensions) {
        // Null or empty input gives null rather than an empty list, as in every other builder
        // except buildListPhotoMission. Callers must check for null.
        if (EmptyUtils.isEmptyCollection(profiles)) return null;

        List<SearchResultModel> list = new ArrayList<>(profiles.size());
        for (Profile profile : profiles) {
            list.add(new SearchResultModel(profile, dimensions));
        }
        return list;
    }

    public static List<SearchResultModel> buildListProfile(List<Profile> profiles) {
        return buildListProfile(profiles, null);
    }

    public static List<SearchResultModel> buildListPlaylists(List<Playlist> playlists, Dimensions dimensions) {
        if (EmptyUtils.isEmptyCollection(playlists)) return null;

        List<SearchResultModel> list = new ArrayList<>(playlists.size());
        for (Playlist playlist : playlists) {
            list.add(new SearchResultModel(playlist, dimensions));
        }
        return list;
    }

    public static List<SearchResultModel> buildListTrainTogether(List<Invitation> invitations, String myId, Dimensions dims) {
        if (EmptyUtils.isEmptyCollection(invitations)) return null;

        List<SearchResultModel> list = new ArrayList<>(invitations.size());
        for (Invitation invitation : invitations) {
            // An invitation is skipped if it has no owner or no related profiles. The result can
            // therefore be an empty list even for non-empty input. myId must be non-null.
            if (EmptyUtils.isEmptyString(invitation.owner) || invitation.references == null || EmptyUtils.isEmptyCollection(invitation.references.relations_profiles))
                continue;

            // add the first related profile that is not the current user
            for (RelationProfile r : invitation.references.relations_profiles) {
                // Only the first related profile whose id differs from myId is added, so each
                // invitation gives at most one result. If every profile matches myId, the
                // invitation gives none.
                if (!myId.equals(r._id)) {
                    list.add(new SearchResultModel(r, dims));
                    break;
                }
            }
        }
        return list;
    }

    public static List<SearchResultModel> buildListNews(List<News> news, CountryProvider countryProvider, boolean withTime) {
        if (EmptyUtils.isEmptyCollection(news)) return null;

        List<SearchResultModel> list = new ArrayList<>(news.size());
        for (News n : news) {
            list.add(new SearchResultModel(n, countryProvider, withTime, true));
        }
        return list;
    }

    public static List<SearchResultModel> buildListPoi(List<Poi> pois) {
        if (EmptyUtils.isEmptyCollection(pois)) return null;

        List<SearchResultModel> list = new ArrayList<>(pois.size());
        for (Poi poi : pois) {
            list.add(new SearchResultModel(poi, false));
        }
        return list;
    }

    public static ArrayList<SearchResultModel> buildListPhotoMission(List<Photomission> photomissions) {
        // There is no empty check here, so an empty list gives an empty list. The prize overwrites
        // the description the constructor set. date is filled from start and end, which the
        // constructor alone leaves null.
        ArrayList<SearchResultModel> list = new ArrayList<>(photomissions.size());
        for (Photomission mission : photomissions) {
            SearchResultModel m = new SearchResultModel(mission, true);
            m.description = mission.getPrize();
            m.date = NewsDates.formatDateRange(mission.getStart(), mission.getEnd());
            list.add(m);
        }
        return list;
    }

    /**
     * Builds results from stream items.
     *
     * @param items stream items
     * @return the results, or null if there are no items
     */
    public static List<SearchResultModel> buildListTags(List<StreamItem> items) {
        if (EmptyUtils.isEmptyCollection(items)) return null;

        List<SearchResultModel> list = new ArrayList<>(items.size());
        for (StreamItem n : items) {
            list.add(new SearchResultModel(n));
        }
        return list;
    }

    private void setImage(MediaContainer container, boolean preferHeader) {
        // A null container leaves imgSrc as it was, which is null for a new instance.
        if (container == null) return;

        // With preferHeader the display image URL is used, otherwise the container URL; both calls
        // pass null as the size.
        if (preferHeader) {
            this.imgSrc = MediaImageUrls.getDisplayImageUrlForSize(container, null);
        } else {
            this.imgSrc = MediaImageUrls.getContainerUrlBySize(container, null);
        }
    }

    private void setImage(MediaContainerSimple container, boolean preferHeader) {
        if (container == null) return;

        // For the simple container, preferHeader chooses header-before-thumb media, otherwise
        // thumb-before-header media.
        if (preferHeader) {
            this.imgSrc = MediaImageUrls.getSimpleDefaultImageUrl(container.getHeaderOrThumbMedia());
        } else {
            this.imgSrc = MediaImageUrls.getSimpleDefaultImageUrl(container.getThumbOrHeaderMedia());
        }
    }

    @Override
    public String toString() {
        // Only the id is printed, so two results with equal ids print the same.
        return "id=" + id;
    }

    public SearchResultModel(Profile profile) {
        this(profile, (Dimensions) null);
    }

    public SearchResultModel(Profile profile, Dimensions dimensions) {
        // The username becomes the title and the description is an empty string. The image URL is
        // cached under the profile id at the given dimensions, which may be null.
        this(profile, profile.getUsername(), "");
        imgSrc = MediaImageUrls.getCachedContainerImageUrlByImageSize(profile.getMedia(), profile.getId(), dimensions);
    }

    public SearchResultModel(News news, CountryProvider provider, boolean showTime, boolean useHeaderImage) {
        // buildListNews always passes true for useHeaderImage.
        this(news, news.title, "");
        setImage(news.media, useHeaderImage);
        date = NewsDates.getEventDateText(news, provider, showTime, null);
    }

    public SearchResultModel(Playlist playlist, Dimensions dimensions) {
        // Fields are set one by one instead of through the base constructor, so description stays
        // null. date is the creation time formatted with NewsDates.dateTimeFormat.
        id = playlist._id;
        title = playlist.name;
        imgSrc = playlist.getThumb(dimensions);
        date = TimeUtils.formatDate(playlist.created, NewsDates.dateTimeFormat);
        source = playlist;
    }

    public SearchResultModel(RelationProfile r, Dimensions dimensions) {
        this.id = r._id;
        this.title = r.username;
        // Without media, imgSrc stays null; description stays null in every case.
        if (r.media != null) {
            this.imgSrc = MediaImageUrls.getCachedSimpleThumbUrlBySize(r.media, id, dimensions);
        }
        source = r;
    }

    public SearchResultModel(Photomission mission, boolean useHeaderImage) {
        this(mission, mission.getTitle(), mission.getDescription());
        // buildListPhotoMission passes true, which selects the display image URL.
        setImage(mission.getSafeMedia(), useHeaderImage);
    }

    public SearchResultModel(Poi poi, boolean useHeaderImage) {
        this(poi, poi.getTitle(), poi.getDescription());
        // buildListPoi passes false, which selects the container URL.
        setImage(poi.getMedia(), useHeaderImage);
    }

    public SearchResultModel(PhotoStream photoStream, boolean useHeaderImage) {
        this(photoStream, photoStream.title, photoStream.getDescription());
        setImage(photoStream.media, useHeaderImage);
    }

    public SearchResultModel(StreamItem item) {
        id = item.id;
        source = item;
        // Only id, source and, when an image exists, imgSrc are set; title and description stay
        // null.
        if (item.image != null) {
            imgSrc = item.image.getUrl();
        }
    }
}
