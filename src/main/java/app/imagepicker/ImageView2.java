/*
 * The view contract ImagePresenter drives: a loading flag, an item list or an empty state.
 */
package app.imagepicker;

import app.holder.Holdable;

import java.util.List;

import media.MediaItem;

public interface ImageView2 extends Holdable {
    void showEmpty();

    void showImages(List<MediaItem> images);

    void showLoading(boolean isLoading);
}
