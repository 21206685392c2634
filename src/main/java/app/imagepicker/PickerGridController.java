/*
 * Sets up a RecyclerView grid of media items backed by an ImageGridAdapter and applies the
 * selection limit from the Project config. The constructor picks the layout. initAdapter or
 * setupAdapter must run before setSelectListener, getSelectedImages, setImages, setMultiSelect or
 * checkLimit, because all of them use the adapter. The config's ready flag doubles as the
 * multi-select mode: setMultiSelect writes it, setupAdapter reads it to decide on preselection,
 * and checkLimit applies max only when it is set.
 */
package app.imagepicker;

import de.lorletec.R;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ImageGridAdapter;
import app.selection.ItemActionCallback;
import app.selection.ItemLongClickListener;
import app.selection.ItemSelectionListener;
import decoration.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem;
import media.Project;

public class PickerGridController {
    private ImageGridAdapter adapter;
    private int alternateColumnCount;
    private int columnCount;
    private Context context;
    private GridSpacingDecoration decoration;
    private String folderName;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Stored so that the swipe handler in initAdapter can forward dismissed items. It is null
     * until setSelectListener runs.
     */
    private ItemActionCallback selectListener;
    private Project config;
    private RecyclerView recyclerView;
    private boolean showCamera;

    public PickerGridController(RecyclerView gridView, Project config, int orientation) {
        this.recyclerView = gridView;
        this.config = config;
        this.context = gridView.getContext();
        // This runs before showCamera is assigned, so the constructor's layout always uses
        // columnCount (4 or 6 spans). A later call to setupLayout picks up the camera flag.
        setupLayout(orientation);
        this.showCamera = config.isHidden();
    }

    private void ensureAdapter() {
        if (this.adapter == null) {
            throw new IllegalStateException("Must call setupAdapters first!");
        }
    }

    private void setupDecoration(int spans) {
        // Removing the previous decoration first stops spacing from stacking when setupLayout runs
        // more than once.
        GridSpacingDecoration oldDecoration = this.decoration;
        if (oldDecoration != null) {
            this.recyclerView.removeItemDecoration(oldDecoration);
        }
        this.decoration = new GridSpacingDecoration(spans, this.context.getResources().getDimensionPixelSize(R.dimen.itemSpacing), false);
        this.recyclerView.addItemDecoration(this.decoration);
    }

    public boolean checkLimit() {
        // Returns true in single-select mode or while the selection is below max. Otherwise it
        // shows a short toast built from the count format string and returns false. For example,
        // with max 3, two selected items return true and three selected items show the toast and
        // return false.
        if (!this.config.isReady() || this.adapter.getSelectedImages().size() < this.config.getMax()) {
            return true;
        }
        String message = String.format(this.context.getString(this.config.getCount()), Integer.valueOf(this.config.getMax()));
        Toast.makeText(this.context, message, 0).show();
        return false;
    }

    public void setupLayout(int orientation) {
        // Orientation 1 gives 4 columns, or 2 when showCamera is set. Any other value gives 6
        // columns, or 4.
        this.columnCount = orientation == 1 ? 4 : 6;
        this.alternateColumnCount = orientation == 1 ? 2 : 4;
        int i = this.showCamera ? this.alternateColumnCount : this.columnCount;
        GridLayoutManager glm = new GridLayoutManager(this.context, i);
        this.layoutManager = glm;
        this.recyclerView.setLayoutManager(glm);
        this.recyclerView.setHasFixedSize(true);
        setupDecoration(i);
    }

    public List<MediaItem> getSelectedImages() {
        ensureAdapter();
        return this.adapter.getSelectedImages();
    }

    public boolean isAdapterEmpty() {
        ImageGridAdapter adapter = this.adapter;
        // Returns true while no adapter exists instead of throwing as ensureAdapter would.
        return adapter == null || adapter.isEmpty();
    }

    public void setImages(List<MediaItem> images, String folderName) {
        this.adapter.setImages(images);
        this.folderName = folderName;
    }

    public void setMultiSelect(boolean multiSelect) {
        // ready is written first so that checkLimit and any later setupAdapter see the same mode
        // as the adapter.
        this.config.setReady(multiSelect);
        this.adapter.setMultiSelect(multiSelect);
    }

    public void setSelectListener(ItemActionCallback listener) {
        this.selectListener = listener;
        ensureAdapter();
        this.adapter.setSelectListener(listener);
    }

    public void initAdapter() {
        setupAdapter(new ItemSelectionListener() {
            @Override
            public boolean onItemSelected(View view, MediaItem item, int position, boolean selector) {
                // Always returns false for a selection.
                return false;
            }

            @Override
            public boolean onItemDeselected(View view, MediaItem item, int position, boolean selected) {
                // A deselection is answered with checkLimit, so the result depends on the current
                // selection size against max.
                return PickerGridController.this.checkLimit();
            }

            @Override
            public void onItemDismissed(MediaItem item) {
                PickerGridController.this.selectListener.onItemSwiped(item);
            }
        }, null);
    }

    public void setupAdapter(ItemSelectionListener imageSelectListener, ItemLongClickListener longClickListener) {
        // Preselected items are passed only in multi-select mode with a non-empty items list, and
        // null otherwise. With BaseBuilder's defaults (ready true, empty items) this gives null.
        ArrayList<MediaItem> selectedImages = (!this.config.isReady() || this.config.getItems().isEmpty()) ? null : this.config.getItems();
        this.adapter = new ImageGridAdapter(this.context, this.config.isReady(), selectedImages, imageSelectListener);
        this.recyclerView.setAdapter(this.adapter);
    }
}
