package app.search2;

import adapters2.RecyclerAdapterController;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.util.AndroidUtils;

/**
 * Row of small round avatars, one image url per item, loaded with Glide for the given fragment.
 */
public class GlideImageAdapter extends RecyclerAdapterController.BaseListAdapter<String, GlideImageAdapter.ImageViewHolder> {

    private final RequestManager requestManager;

    public GlideImageAdapter(Fragment fragment) {
        this.requestManager = Glide.with(fragment);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a single image view, 30dp square with a small gap to the next avatar.
        ImageView image = new ImageView(parent.getContext());
        int size = AndroidUtils.dpToPixels(parent.getContext(), 30);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMarginEnd(AndroidUtils.dpToPixels(parent.getContext(), 4));
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(image);
    }

    public class ImageViewHolder extends RecyclerAdapterController.BindableViewHolder<String> {

        public ImageViewHolder(@NonNull ImageView itemView) {
            super(itemView);
        }

        @Override
        public void bindValue(String url) {
            requestManager.load(url).circleCrop().into((ImageView) itemView);
        }
    }
}
