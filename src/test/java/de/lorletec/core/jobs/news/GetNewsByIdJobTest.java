/*
 * Executes GetNewsByIdJob synchronously for article n-7. It checks the parsed article, the tag
 * echoed back as the event message and the select list in the GET query. It also checks
 * News.getDateStr for an event with only an end date: the result is that end date formatted with
 * TimeUtils.dateTimeFormat.
 */
package de.lorletec.core.jobs.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.news.request.NewsRequest;
import app.util.TimeUtils;

import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.api.ApiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.LocalBackend;

/** One magazine article, as MagazineDetailsActivity loads it for a news item. */
@RunWith(RobolectricTestRunner.class)
public class GetNewsByIdJobTest {

    @Test
    public void articleIsRequestedByIdAndReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (LocalBackend backend = new LocalBackend()) {
            // The catch-all answer comes first, then the article. Its single event has an end time
            // and no start.
            backend.answer("/", "{}").answer("/api/news/n-7",
                    "{\"_id\":\"n-7\",\"title\":\"Stretch better\",\"desc_str\":\"Five tips\","
                    + "\"events\":[{\"end\":\"2026-05-02T18:00:00.000Z\"}]}");
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();

            // as MagazineDetailsActivity builds it (runInto swaps in the bus manager's tag)
            GetNewsByIdJob job = (GetNewsByIdJob) GetNewsByIdJob.newParams().enableFetchTags().withDetails()
                    .withId("n-7").withSelect("tags,title,created,desc_str").withLName("magazine-details").createJob();

            // execute returns the result event on the test thread, so no waiting is needed.
            NewsRequest event = (NewsRequest) job.execute(app);

            News news = event.value;
            assertEquals("Stretch better", news.title);
            // The name given with withLName comes back as the event's message.
            assertEquals("magazine-details", event.message);
            // an event with only an end date shows that date alone, with no dash before it
            assertEquals(TimeUtils.dateTimeFormat.format(news.events.get(0).end), news.getDateStr(null, null));
            String request = backend.requests.get(backend.requests.size() - 1);
            assertTrue(request, request.startsWith("GET /api/news/n-7?"));
            // %2C is an encoded comma, so the select list arrives as "tags,title,created,desc_str"
            // in the order it was given.
            assertTrue(request, request.contains("select=tags%2Ctitle%2Ccreated%2Cdesc_str"));
        }
    }
}
