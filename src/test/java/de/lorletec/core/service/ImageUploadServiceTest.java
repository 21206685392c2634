package de.lorletec.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.upload2.StreamType;

import com.nguyenhoanglam.imagepicker.ui.multimode.InstagramModeActivity;

import de.lorletec.R;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import testing.LocalBackend;
import testing.Member;

/**
 * The avatar as the member changes it in the profile editor: the avatar opens the picker, the
 * picker gives back two photos, the first becomes the avatar and goes to the image upload service,
 * whose Cloudinary upload fails and ends in the service's failure notice with its retry. The
 * upload's HTTPS goes through the proxy that the JVM's https.proxyHost names: the test's backend on
 * this machine, which tunnels nothing, so no run reaches Cloudinary, with or without a network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImageUploadServiceTest.WorkKeepingJobScheduler.class)
public class ImageUploadServiceTest {

    @Test
    public void pickedAvatarIsUploadedAndItsFailureNoticed() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings();
            backend.proxyHttps();
            shadowOf(Member.logIn(backend)).grantPermissions("android.permission.POST_NOTIFICATIONS");
            AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            EditProfileActivity.Companion.launch(home, 0, null);
            EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();

            editor.findViewById(R.id.avatarImage).performClick();
            Member.idleUntil(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
            Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
            assertEquals(InstagramModeActivity.class.getName(), picker.getComponent().getClassName());
            ArrayList<MediaItem> photos = new ArrayList<>(Arrays.asList(photo(editor, "one.jpg"), photo(editor, "two.jpg")));
            shadowOf(editor).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra("ImagePickerImages", photos));
            Member.idleUntil(() -> !WorkKeepingJobScheduler.work.isEmpty());
            Intent work = WorkKeepingJobScheduler.work.get(0).getIntent();
            UploadServiceParams upload = Parcels.unwrap(work.getParcelableExtra("KEY_DATA_MODEL"));
            assertEquals(StreamType.AVATAR, upload.uploadType);
            assertEquals(photos.get(0).path, upload.imageList.get(0).filePath);

            // The system hands the enqueued work to the service.
            ImageUploadService service = Robolectric.setupService(ImageUploadService.class);
            service.onHandleWork(work);

            NotificationManager notices = (NotificationManager) editor.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notice = shadowOf(notices).getNotification(8282);
            assertEquals("Retry", String.valueOf(notice.actions[0].title));
            assertTrue(shadowOf(service).isStoppedBySelf());
        }
    }

    private static MediaItem photo(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaItem photo = new MediaItem();
        photo.mediaType = 1;
        photo.path = file.getPath();
        return photo;
    }

    /** Robolectric's job scheduler, keeping the work enqueued for a service (its own drops it). */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkKeepingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final List<JobWorkItem> work = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.add(item);
            return super.enqueue(job, item);
        }
    }
}
