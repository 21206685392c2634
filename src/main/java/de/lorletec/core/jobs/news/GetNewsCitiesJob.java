/*
 * Authenticated job that collects the distinct event cities of the news returned by the news
 * service's city-list call and delivers them as an ArrayList in a NewsCitiesEvent. A build flag
 * decides whether the query is limited to one fixed project or to news with the "$null"
 * subproject; the other argument stays null.
 */
package de.lorletec.core.jobs.news;

import app.config.BoolConstants;
import app.util.EmptyUtils;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GetNewsCitiesJob extends AuthenticatedJob<ArrayList<String>> {

    transient NewsService newsService;

    @Override
    protected ResultHolder<ArrayList<String>> createResultEvent() {
        return new NewsCitiesEvent(eventId);
    }

    @Override
    protected ArrayList<String> loadResult() {
        String projectId = null;
        String subPorjectId = null;
        //Only load news for one project when the flag is set
        if (BoolConstants.BOOL_ALIAS_02) {
            projectId = "prj::10e243b5-b84b-471a-9e78-745184c30de4";
        } else {
            subPorjectId = "$null";
        }
        List<News> news = newsService.getNewsCitiesList(projectId, subPorjectId);
        // Null or empty news yields null rather than an empty list.
        if (EmptyUtils.isEmptyCollection(news)) {
            return null;
        }
        // The HashSet drops duplicates, so five news spread over two cities give a two-element
        // list in no defined order.
        HashSet<String> cities = new HashSet<>();
        for (News n : news) {
            cities.add(n.event_address.city);
        }
        return new ArrayList<>(cities);
    }

    public static class NewsCitiesEvent extends ResultHolder<ArrayList<String>> {

        public NewsCitiesEvent(String eventId) {
            super(eventId);
        }
    }
}
