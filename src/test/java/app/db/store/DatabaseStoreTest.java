/*
 * Saves two custom tags through DatabaseStore and polls until both read back, then checks that the
 * vending tag keeps its tag and its category.
 */
package app.db.store;

import static org.junit.Assert.assertEquals;

import de.lorletec.core.db.model.CustomTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The custom tags job's local table: tags saved through the app's database are read back. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseStoreTest {

    @Test
    public void savedTagsAreReadBack() throws Exception {
        CustomTag vending = new CustomTag("t1", CustomTag.VENDING);
        vending.category = "poi";
        DatabaseStore.saveCustomTags(Arrays.asList(vending, new CustomTag("t2", CustomTag.BODYCHECK)));
        List<CustomTag> tags = new ArrayList<>();
        // The tags are polled for rather than read once: up to 100 rounds of a 20 ms sleep and a
        // drained main looper, about two seconds, until two tags come back.
        for (int i = 0; i < 100 && tags.size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            tags = DatabaseStore.getCustomTags();
        }
        assertEquals(2, tags.size());
        // No read order is assumed, so the tag is picked by its id.
        CustomTag read = tags.get(0).id.equals("t1") ? tags.get(0) : tags.get(1);
        assertEquals(CustomTag.VENDING, read.tag);
        assertEquals("poi", read.category);
    }
}
