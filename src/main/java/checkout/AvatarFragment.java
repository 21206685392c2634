/*
 * Checkout step that shows the customer's avatar and lets the user pick one. Tapping the image or
 * the button posts SELECT_AVATAR_START through the shared view model. The pick comes back as a
 * SELECT_AVATAR_END event, after which the bitmap held in CheckoutState is shown. applyStyles
 * paints both views in the primary color and tints their icons. onDataBound runs after
 * applyStyles, so a bitmap shown there has its tint cleared.
 */
package checkout;

import app.util.ColorUtils;
import app.util.EmptyUtils;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.widget.ImageViewCompat;

import de.lorletec.R;

public class AvatarFragment extends BaseCheckoutFragment {

    private ImageView avatarImage, avatarButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_avatar;
    }

    @Override
    protected void bindViews(View rootView, LayoutInflater inflater) {
        avatarImage = rootView.findViewById(R.id.image_avatar);
        avatarImage.setOnClickListener(v -> onAvatarImageClicked(v));

        avatarButton = rootView.findViewById(R.id.button_avatar);
        avatarButton.setOnClickListener(v -> onAvatarButtonClicked(v));

        // The observer is tied to the fragment's lifecycle, so events arrive only while the
        // fragment is started. LiveData also hands over the last posted event when observation
        // begins.
        viewModel.eventData.observe(this, e -> onAvatarSelected(e));
    }

    private void onAvatarImageClicked(View v) {
        requestAvatarSelection();
    }

    /**
     * A local bitmap takes priority over the avatar URL. With neither, the layout's own image
     * stays. ImageViewCompat.setImageTintList is called with null here, while applyStyles passes primaryColors.
     */
    @Override
    protected void onDataBound() {
        CheckoutState state = viewModel.getState();
        if (state.avatarBitmap != null) {
            ImageViewCompat.setImageTintList(avatarImage, null);
            avatarImage.setImageBitmap(state.avatarBitmap);
        } else if (state.avatar != null && !EmptyUtils.isEmptyString(state.avatar.url)) {
            state.imageLoader.loadWithCallback(state.avatar.url,
                    avatarImage, null);
        }
    }

    @Override
    protected void applyStyles() {
        avatarImage.setBackgroundColor(viewModel.getState().primaryColor);
        avatarButton.setBackgroundColor(viewModel.getState().primaryColor);

        // The icon tint is the text color that ColorUtils.contrastingTextColor picks for the
        // primary background, and both views share the same ColorStateList.
        int textColor = ColorUtils.contrastingTextColor(viewModel.getState().primaryColor);
        ColorStateList primaryColors = ColorStateList.valueOf(textColor);
        ImageViewCompat.setImageTintList(avatarImage, primaryColors);
        ImageViewCompat.setImageTintList(avatarButton, primaryColors);
    }

    @Override
    public boolean validate(boolean forShowCase) {
        CheckoutState state = viewModel.getState();
        //avatar is required
        if (state.requireAvatar && state.avatar == null) {
            Toast.makeText(requireContext(), getString(R.string.please_select_an_avatar), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    private void onAvatarButtonClicked(View v) {
        requestAvatarSelection();
    }

    private void onAvatarSelected(CheckoutEvent e) {
        if (e.code == CheckoutEvent.SELECT_AVATAR_END) {
            CheckoutState state = viewModel.getState();
            // Clearing the tint first shows the picture in its own colors instead of the
            // contrasting tint set by applyStyles.
            if(state.avatar != null) {
                ImageViewCompat.setImageTintList(avatarImage, null);
                avatarImage.setImageBitmap(state.avatarBitmap);
            }
        }
    }

    private void requestAvatarSelection() {
        viewModel.postEvent(new CheckoutEvent(CheckoutEvent.SELECT_AVATAR_START));
    }
}
