/*
 * Turns job parameter objects into NewsApi query calls for news, events, offers, photo streams,
 * playlists and livestreams, and also handles photo uploads and news patching. Most methods pass
 * fields straight through and unwrap the data or response payload. The news list, count and
 * category queries first turn empty search text into null and derive default filter values. Two
 * older section-based queries are kept and marked deprecated.
 */
package de.lorletec.core.api.service;

import app.api.response.ApiResponse;

import app.model.FeedSection;
import app.model.ObjectType;

import app.upload2.MediaType;
import app.upload2.StorageFolder;

import app.util.EmptyUtils;

import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.api.modelnoproguard.news.PhotoStream;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.jobs.event.NewsEventsJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.NewsListJob2;
import de.lorletec.core.jobs.offers.OffersJob;
import de.lorletec.core.jobs.playlists.PlaylistsJob;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class NewsService {

    private final NewsApi api;

    public NewsService(NewsApi api) {
        this.api = api;
    }

    /**
     * The object type is sent by its name.
     */
    public void addPhoto(String id, ObjectType type, NewsApi.PostPhotoBody body) {
        api.addPhoto(id, type.getName(), body);
    }

    /**
     * Wraps the url and file key in a photo container aimed at the WOD image folder, with the
     * other container fields left null. It then sends it through the same addPhoto endpoint as the
     * method above.
     */
    public void addWodPhoto(String id, ObjectType type, String url, String fileKey, String source) {
        NewsApi.PostPhotoBody body = new NewsApi.PostPhotoBody(MediaUploadContainer.createPhoto(url, null,
                MediaType.IMAGE, null, fileKey, source, null, StorageFolder.WOD_IMAGE), fileKey);
        api.addPhoto(id, type.getName(), body);
    }


    public News create(News n) {
        return api.create(n).response;
    }


    /**
     * When newsId is empty or contains "null", the exclude filter becomes "-$true". That filter is
     * sent only when the category is also empty or contains "-cat:"; otherwise filter stays null.
     * For example, newsId "" with category "" sends "-$true", while newsId "" with category
     * "cat:7" sends null. Empty search text becomes null and fills two query arguments.
     */
    public List<News> get(NewsListJob2.NewsListParams params) {
        String newsExcludeFilter = null;
        String filter = null;
        if (EmptyUtils.isEmptyString(params.newsId) || params.newsId.contains("null")) {
            newsExcludeFilter = "-$true";
        }
        String cat = "-cat:";
        if (EmptyUtils.isEmptyString(params.category) || params.category.contains(cat)) {
            filter = newsExcludeFilter;
        }
        String search = params.search;
        if (EmptyUtils.isEmptyString(params.search)) {
            search = null;
        }
        return api.get(params.onlyVT, params.liveStreams, params.includeFNVT, params.onlyCF,
                params.onlyFNCF, params.onlyFNVT, params.publishedCF, params.includeFNCF,
                params.pageValue(), params.limit, params.includeFlags, params.tags,
                params.selectValue(), params.fetchTags, params.category, filter, null,
                params.sort, params.dateFilter, params.pastDate, params.upcomingDate, params.poi,
                params.profileId, params.subProject, params.subproject, search, search,
                params.searchFilter, params.project, params.countOnly, params.languages,
                params.language, params.featuredCategory).data;
    }


    public List<UserActivity> getActivities(String id, ObjectType objectType) {
        return api.getActivities(id, objectType.getName()).response;
    }


    /**
     * defaultCategories is true only when no category is given. A null count from the API becomes
     * 0.
     */
    public int getCount(NewsListJob2.NewsListParams params) {
        boolean defaultCategories = EmptyUtils.isEmptyString(params.category);

        String search = params.search;
        if (EmptyUtils.isEmptyString(params.search)) {
            search = null;
        }

        Integer r = api.getCount(defaultCategories,
                params.fetchTags, params.category, params.dateFilter, params.pastDate, params.upcomingDate, params.poi,
                params.subProject, params.subproject, search, search, params.searchFilter, params.project,
                params.languages, params.featuredCategory).data;

        return r == null ? 0 : r;
    }


    public List<News> getEvents(NewsEventsJob.NewsEventsParams params) {
        return api.getEvents(params.category, params.city, params.searchScope, params.selectValue(), params.fromDateFilter,
                params.toDateFilter, params.toDateString, params.fromDateString, params.poi, params.project,
                params.subcategory, params.includeFlags, params.includeValue(), params.filter, params.sort,
                params.pageValue(), params.limit).data;
    }


    public List<PhotoStream> getHomepageGalleries(Integer limit, Integer skip) {
        return api.getHomepageGalleries(limit, skip).response;
    }


    public Livestream getLivestreamById(String livestreamId) {
        return api.getLivestreamById(livestreamId).data;
    }



    public List<News> getNewsCitiesList(String query, String projectId) {
        return api.getNewsCitiesList(query, projectId).response;
    }


    /**
     * defaultFilter is true for an empty category and null otherwise, never false.
     */
    public List<News> getNewsInCategory(NewsListJob2.NewsListParams params, String category) {
        Boolean defaultFilter = null;
        if (EmptyUtils.isEmptyString(category)) {
            defaultFilter = true;
        }
        String search = params.search;
        if (EmptyUtils.isEmptyString(params.search)) {
            search = null;
        }

        return api.getNewsInCategory(defaultFilter, params.sectionsFilter, category, params.start, params.projectId,
                search, params.offset, params.limit, params.featuredCategory
        ).data;
    }

    public List<News> getOffers(OffersJob.OffersJobParams params) {
        return api.getOffers(params.countryFilter, params.fetchFields, params.categoryId, params.userId,
                params.offset, params.limit).data;
    }


    /**
     * With a non-empty orderBy, "title" is sent as the second argument; without one, both are
     * null.
     */
    public List<PhotoStream> getPhotosStream(String orderBy, int limit, int skip) {
        if (!EmptyUtils.isEmptyString(orderBy)) {
            return api.getPhotosStream(orderBy, "title", limit, skip).response;
        }
        return api.getPhotosStream(null, null, limit, skip).response;
    }


    public Playlist getPlaylistById(String id) {
        return api.getPlaylistById(id).response;
    }



    /**
     * The final query argument is always passed as null.
     */
    public List<Playlist> getPlaylists(PlaylistsJob.PlaylistsJobParams p) {
        return api.getPlaylists(p.project, p.city, p.subproject, p.playlistId, p.filter,
                p.selectValue(), p.sort, p.pageValue(), p.limit, null).response;
    }


    /**
     * Counts use only project, city and playlistId, so the filter and sort fields of p do not
     * affect the total.
     */
    public Integer getPlaylistsCount(PlaylistsJob.PlaylistsJobParams p) {
        return api.getPlaylistsCount(p.project, p.city, p.playlistId).data;
    }


    @Deprecated
    public List<News> search(Integer start, Integer limit, FeedSection section, String searchQuery, String locale) {
        return api.search(start, limit, section.getSectionName(), searchQuery, locale).response;
    }


    /**
     * sort true sends "$null" as the last argument, and false sends null.
     */
    @Deprecated
    public List<News> get(Integer start, Integer limit, FeedSection section, String published, boolean sort) {
        return api.get(start, limit, section.getSectionName(), published, sort ? "$null" : null).response;
    }


    public News get(GetNewsByIdJob.GetNewsByIdParams p) {
        return api.get(p.id, p.includeFlags, p.includeValue(), p.detach, p.selectValue()).data;
    }


    /**
     * Unlike the other methods, this returns the whole ApiResponse rather than its payload.
     */
    public ApiResponse<Void> patch(String newsId, ActivityApi.ActivityPatchBody body) {
        return api.patch(newsId, body);
    }
}
