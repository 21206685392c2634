/*
 * Dialog that shows one promotional image and opens its link. PopupManager passes the link and
 * image URL as arguments, which readArguments stores. onViewCreated loads the image with Glide;
 * tapping the image launches a view intent for the link and dismisses, while the close button only
 * dismisses. configureWindow makes the dialog span the width, dim what is behind it and close on
 * an outside touch.
 */
package core.ads;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;

import app.image2.ImageLoader;

import de.lorletec.R;
import de.lorletec.databinding.FragmentPopupBinding;
import de.lorletec.ui.dialog.BaseDialogFragment;

public class BannerPopupFragment extends BaseDialogFragment<FragmentPopupBinding> {
    private String url, imageUrl;

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onOpenClicked(View view) {
        openLink();
    }

    private void openLink() {
        if (!url.toLowerCase().startsWith("http")) {
            url = "http://" + url;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        dismiss();
    }

    @Override
    public boolean shouldTrackScreen() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Banner popup";
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentPopupBinding.inflate(inflater, container, false);
        binding.fab.setOnClickListener(this::onCloseClicked);
        binding.icon.setOnClickListener(this::onOpenClicked);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Glide.with(this)
                .load(imageUrl)
                .override(Integer.MIN_VALUE)
                .apply(ImageLoader.DEFAULT_OPTIONS)
                .into(binding.icon);
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // A missing bundle leaves both fields null; the keys match the ones PopupManager writes.
        if (bundle != null) {
            url = bundle.getString("EXTRA_URL");
            imageUrl = bundle.getString("EXTRA_IMAGE_URL");
        }
    }

    @Override
    protected void applyTheme() {
        setStyle(2, 0);
    }

    @Override
    protected void configureWindow() {
        Dialog dialog = requireDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.3f);
            window.setBackgroundDrawableResource(R.drawable.bg_material);
        }
    }
}
