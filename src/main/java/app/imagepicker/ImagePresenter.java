/*
 * Loads media through a MediaLoader and pushes the result to the attached ImageView2, first
 * switching the view into its loading state. The view comes from the ValueHolder base. Each step
 * checks hasValue, so nothing is shown while no view is held.
 */
package app.imagepicker;

import app.holder.ValueHolder;
import app.media.MediaLoader;
import app.selection.SelectionChangeListener;

import java.util.List;

import media.MediaItem;

public class ImagePresenter extends ValueHolder<ImageView2> {
    private MediaLoader loader;

    public ImagePresenter(MediaLoader loader) {
        this.loader = loader;
    }

    public void clearCache() {
        this.loader.shutdown();
    }

    public void loadImages() {
        if (!hasValue()) {
            return;
        }
        getValue().showLoading(true);
        this.loader.load(new SelectionChangeListener() {
            @Override
            public void onSelectionChanged(List<MediaItem> items) {
                // Checked again because the view may be gone by the time the loader calls back. An
                // empty list shows the images and then the empty state, and it leaves loading as
                // it was.
                if (ImagePresenter.this.hasValue()) {
                    ImagePresenter.this.getValue().showImages(items);
                    if (items.isEmpty()) {
                        ImagePresenter.this.getValue().showEmpty();
                    } else {
                        ImagePresenter.this.getValue().showLoading(false);
                    }
                }
            }
        });
    }
}
