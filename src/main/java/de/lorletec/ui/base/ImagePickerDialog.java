/*
 * Runs as a view-less fragment that opens the image picker when it is first created and then turns
 * the picker's result into the next step. The picked media go either straight to the listener or
 * into a new ImageUploadPoiDialog that is built from the stored upload parameters. Each result
 * path commits one transaction, and that transaction always removes this fragment. The upload
 * parameters travel under "EXTRA_PARAMS", first in the arguments and later in the saved state. The
 * listener is not saved, so after recreation it stays null until setListener is called again.
 */
package de.lorletec.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.gallery.ImageUploadPoiDialog;
import app.image.ImageUtils;
import app.util.EmptyUtils;

import de.lorletec.model.common.Image;
import de.lorletec.utils.ImageCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.MediaItem;

import org.parceler.Parcels;

public class ImagePickerDialog extends Fragment {
    /**
     * Receives the first picked image, and it is also handed on to the upload dialog; it may be
     * null.
     */
    private BaseImageUploadDialogFragment.ImageListener listener;
    /**
     * Comes from the arguments or the saved state in onCreate; onActivityResult fills in its
     * images before it is wrapped for the dialog.
     */
    private BaseImageUploadDialogFragment.MediaUploadParams uploadParams;

    public void setListener(BaseImageUploadDialogFragment.ImageListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no fragment manager there is nothing to remove the fragment with or add the dialog
        // to, so the result is dropped.
        final FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }

        // capture the transaction for this fragment here; on success it is committed together
        // with the upload dialog, otherwise it is committed alone
        final FragmentTransaction ft = fm.beginTransaction().remove(this);
        super.onActivityResult(requestCode, resultCode, data);

        // Every path must call ft.commit() exactly once: empty media, a listener that takes the image
        // itself, the upload dialog, or an unhandled result.
        boolean result = ImageUtils.handleActivityResult(null, requestCode, resultCode, data, null, new ImageUtils.UploadResultListener() {

            @Override
            public void onImageSelected(File capturedImageFile, Uri imageUri, List<MediaItem> media, int videoDuration) {
                // An empty or null media list only removes this fragment.
                if (EmptyUtils.isEmptyCollection(media)) {
                    ft.commit();
                    return;
                }

                // Only the first converted image is offered to the listener; a true answer means
                // the listener has taken it, so no upload dialog opens.
                ArrayList<Image> list = ImageCompat.fromPickerList(media);
                if(listener != null && listener.isImageSelected(list.get(0))) {
                    ft.commit();
                    return;
                }
                // The whole list is written into the shared parameters object, which is then
                // wrapped into the new dialog's arguments.
                uploadParams.setImages(list);
                Bundle args = new Bundle();
                args.putParcelable("EXTRA_PARAMS", Parcels.wrap(uploadParams));
                ImageUploadPoiDialog fragment = new ImageUploadPoiDialog();
                fragment.setArguments(args);
                fragment.setListener(listener);
                // The add and the earlier remove go out in the same commit, so the dialog appears
                // as this fragment leaves.
                ft.add(fragment, "ImageUploadDialogFragment").commit();
            }
        });
        // A false return means the result was not handled and the callback did not run, so the
        // removal is committed here.
        if(!result) {
            ft.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state takes precedence over the arguments because it holds the parameters
        // written in onSaveInstanceState.
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        if (args != null) {
            uploadParams = (BaseImageUploadDialogFragment.MediaUploadParams) Parcels.unwrap(args.getParcelable("EXTRA_PARAMS"));
        }
        // Only on first creation; after recreation the open picker still delivers its result.
        if (savedInstanceState == null) {
            ImageUtils.showUploadDialog(this, uploadParams);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the parameters again so that a recreated fragment can still build the upload
        // dialog when the picker result arrives.
        outState.putParcelable("EXTRA_PARAMS", Parcels.wrap(uploadParams));
    }
}
