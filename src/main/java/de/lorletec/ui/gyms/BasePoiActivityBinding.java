/*
 * Adds four point-of-interest fields on top of the shared detail slots and fills them only when
 * the gym details are bound.
 */
package de.lorletec.ui.gyms;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.lorletec.databinding.ActivityGymDetailsBinding;
import de.lorletec.databinding.ActivityGymTabMainBinding;

public class BasePoiActivityBinding extends BaseDetailsActivityBinding {

    public ImageView mapPreview;
    public TextView phoneText;
    public TextView addressText;
    public TextView websiteText;

    public BasePoiActivityBinding() {
        super();
    }

    @Override
    protected void bindGymDetails(@NonNull ActivityGymDetailsBinding binding,
                                  @NonNull ActivityGymTabMainBinding _binding) {
        // The base slots are filled first, then the four extra fields come from the same two
        // bindings: three from the tab layout and mapPreview from the details layout.
        super.bindGymDetails(binding, _binding);
        this.addressText = _binding.footerButton;
        this.phoneText = _binding.shareButton;
        this.websiteText = _binding.reserveButton;
        this.mapPreview = binding.favoriteButton;
    }
}
