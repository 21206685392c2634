/*
 * Runs the profile and photos screens under Robolectric against a LocalBackend that answers each
 * path with canned JSON set before Member.logIn. Each test builds a plain Activity and lets a
 * ProfileActivity.Launcher call start the profile from it. It then builds that started intent into
 * a real ProfileActivity, clicks the photo count, and builds the PhotosActivity from the next
 * started intent. Every request the backend receives is kept as a string that begins with its
 * method and path, and the tests match those strings by prefix or content. The second test
 * replaces the photos answer partway through, so that the reload after a deletion returns one
 * photo.
 */
package de.lorletec.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.image.PhotosActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.LocalBackend;
import testing.Member;

/**
 * A member's photos: on another member's profile the photo count opens their photos, and a photo
 * opens its post; the member's own photos offer upload and selection, with the member as author,
 * and a selected own photo is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotosTest {

    /**
     * Runs after each test, passed or failed, so that one test's logged-in state does not carry
     * into the next.
     */
    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    @Test
    public void photoCountOpensTheMembersPhotos() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // Another member, p-2, has an empty stream and two uploads, a-1 and a-2, in the
            // envelope form that the photos request asks for.
            backend.answerAppSettings().answer("/api/bodymeasurement", "[]")
                    .answer("/api/profile/p-2", "{\"_id\":\"p-2\",\"first_name\":\"Ben\",\"last_name\":\"Kurz\"}")
                    .answer("/api/profile/p-2/stream", "{\"response\":[]}")
                    .answer("/api/profile/p-2/photos", "{\"response\":[{\"_id\":\"a-1\",\"activity_type\":\"upload\"},"
                            + "{\"_id\":\"a-2\",\"activity_type\":\"upload\"}]}");
            Member.logIn(backend);
            Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
            // The launcher only records an intent on feed; the profile exists once Robolectric
            // builds an activity from that intent.
            ProfileActivity.Launcher.startProfile(feed, new Profile("p-2"), "p-1");
            ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                    shadowOf(feed).getNextStartedActivity()).setup().get();
            // The result is not asserted: waiting for the name only makes sure the profile answer
            // has been applied before the count is clicked.
            Member.idleUntil(() -> Member.texts(profile).contains("Ben Kurz"));

            // In this layout secondFollowerCountView is the photo count, and clicking it starts
            // PhotosActivity rather than a follower list.
            profile.findViewById(R.id.secondFollowerCountView).performClick();
            Intent opened = shadowOf(profile).getNextStartedActivity();
            assertEquals(PhotosActivity.class.getName(), opened.getComponent().getClassName());
            PhotosActivity photos = Robolectric.buildActivity(PhotosActivity.class, opened).setup().get();
            RecyclerView grid = photos.findViewById(R.id.recyclerView);
            // Two children, one for each entry in the canned photos answer.
            assertTrue(Member.idleUntil(() -> grid.getChildCount() == 2));
            // The recorded request carries envelope=true, which matches the {"response":[...]}
            // wrapper of the canned answer.
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/profile/p-2/photos?envelope=true")));

            // Child 1 is the second upload, so the post that opens must carry a-2.
            grid.getChildAt(1).performClick();
            Intent post = shadowOf(photos).getNextStartedActivity();
            assertEquals(WOYMDetailActivity.class.getName(), post.getComponent().getClassName());
            // The StreamItem is wrapped with Parceler under EXTRA_MODEL, so Parcels.unwrap is
            // needed to read its id back.
            assertEquals("a-2", ((StreamItem) Parcels.unwrap(post.getParcelableExtra("EXTRA_MODEL"))).id);
        }
    }

    @Test
    public void ownPhotosOfferUploadShowTheMemberAsAuthorAndAreDeleted() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // The member's own profile, p-1, whose username the photos screen later shows as the
            // author of each photo.
            backend.answerAppSettings().answer("/api/bodymeasurement", "[]")
                    .answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"username\":\"anna\",\"first_name\":\"Anna\",\"last_name\":\"Berg\"}")
                    .answer("/api/profile/p-1/stream", "{\"response\":[]}")
                    .answer("/api/profile/p-1/photos", "{\"response\":[{\"_id\":\"a-1\",\"activity_type\":\"upload\"},"
                            + "{\"_id\":\"a-2\",\"activity_type\":\"upload\"}]}");
            Member.logIn(backend);
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            // startProfileById takes only an id, so the profile is loaded from the backend rather
            // than passed in.
            ProfileActivity.Launcher.startProfileById(home, "p-1", false);
            ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            // her profile loaded: the photos open with her user name
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> "anna".equals(profile.getCurrentProfile().username)));

            profile.findViewById(R.id.secondFollowerCountView).performClick();
            PhotosActivity photos = Robolectric.buildActivity(PhotosActivity.class,
                    shadowOf(profile).getNextStartedActivity()).setup().get();
            RecyclerView grid = photos.findViewById(R.id.recyclerView);
            assertTrue(Member.idleUntil(() -> grid.getChildCount() == 2));
            // The canned photos carry no author, so the user name on the opened item can only come
            // from the profile that was loaded.
            grid.getChildAt(0).performClick();
            StreamItem opened = Parcels.unwrap(shadowOf(photos).getNextStartedActivity().getParcelableExtra("EXTRA_MODEL"));
            assertEquals("anna", opened.userName);

            // the toolbar's menu offers the upload; a long press lets the member select photos
            Menu menu = ((Toolbar) photos.findViewById(R.id.toolbar)).getMenu();
            // The add item is looked up inside the condition because it may not exist until the
            // toolbar menu has been built.
            assertTrue(Member.idleUntil(() -> menu.findItem(R.id.menu_add_file) != null && menu.findItem(R.id.menu_add_file).isVisible()));
            assertFalse(menu.findItem(R.id.menu_done).isVisible());
            // A long press on the second photo puts the grid into selection mode, which shows the
            // done item.
            grid.getChildAt(1).performLongClick();
            assertTrue(menu.findItem(R.id.menu_done).isVisible());

            // a selected own photo, not opened before, is deleted once confirmed and leaves the grid
            backend.answer("/api/profile/p-1/photos", "{\"response\":[{\"_id\":\"a-1\",\"activity_type\":\"upload\"}]}");
            // This checks that child 1 sits at adapter position 1, so the photo about to be tapped
            // is a-2.
            assertTrue(Member.idleUntil(() -> grid.getChildAdapterPosition(grid.getChildAt(1)) == 1));
            // While the grid is in selection mode, tapping a photo asks whether to delete it
            // instead of opening its post.
            grid.getChildAt(1).performClick();
            assertTrue(Member.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            // The positive button is checked by its label, R.string.yes, before it is pressed.
            assertEquals(photos.getString(R.string.yes), confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The delete goes to the photo's activity id, not to a profile path.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("DELETE /api/activity/a-2"))));
            // One child remains because the reload after the delete reads the replaced answer,
            // which holds only a-1.
            assertTrue(Member.idleUntil(() -> grid.getChildCount() == 1));
        }
    }
}
