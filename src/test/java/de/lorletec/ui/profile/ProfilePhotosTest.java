package de.lorletec.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.image.PhotosActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/** A member's photos: on another member's profile the photo count opens their photos, and a photo opens its post. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotosTest {

    @Test
    public void photoCountOpensTheMembersPhotos() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/bodymeasurement", "[]")
                    .answer("/api/profile/p-2", "{\"_id\":\"p-2\",\"first_name\":\"Ben\",\"last_name\":\"Kurz\"}")
                    .answer("/api/profile/p-2/stream", "{\"response\":[]}")
                    .answer("/api/profile/p-2/photos", "{\"response\":[{\"_id\":\"a-1\",\"activity_type\":\"upload\"},"
                            + "{\"_id\":\"a-2\",\"activity_type\":\"upload\"}]}");
            Member.logIn(backend);
            Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
            ProfileActivity.Launcher.startProfile(feed, new Profile("p-2"), "p-1");
            ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                    shadowOf(feed).getNextStartedActivity()).setup().get();
            Member.idleUntil(() -> Member.texts(profile).contains("Ben Kurz"));

            profile.findViewById(R.id.secondFollowerCountView).performClick();
            Intent opened = shadowOf(profile).getNextStartedActivity();
            assertEquals(PhotosActivity.class.getName(), opened.getComponent().getClassName());
            PhotosActivity photos = Robolectric.buildActivity(PhotosActivity.class, opened).setup().get();
            RecyclerView grid = photos.findViewById(R.id.recyclerView);
            assertTrue(Member.idleUntil(() -> grid.getChildCount() == 2));
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/profile/p-2/photos?envelope=true")));

            grid.getChildAt(1).performClick();
            Intent post = shadowOf(photos).getNextStartedActivity();
            assertEquals(WOYMDetailActivity.class.getName(), post.getComponent().getClassName());
            assertEquals("a-2", ((StreamItem) Parcels.unwrap(post.getParcelableExtra("EXTRA_MODEL"))).id);
        }
    }
}
