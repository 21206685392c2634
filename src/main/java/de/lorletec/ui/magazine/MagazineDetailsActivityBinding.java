/*
 * Inflates the magazine details layout and hands it to bindMagazineDetails; the public binding
 * field is what MagazineDetailsActivity reaches through getMagazineBinding.
 */
package de.lorletec.ui.magazine;

import android.view.LayoutInflater;

import de.lorletec.databinding.ActivityMagazineDetailsBinding;
import de.lorletec.ui.gyms.BaseDetailsActivityBinding;

public class MagazineDetailsActivityBinding extends BaseDetailsActivityBinding {

    public final ActivityMagazineDetailsBinding binding;

    public MagazineDetailsActivityBinding(LayoutInflater inflater) {
        binding = ActivityMagazineDetailsBinding.inflate(inflater);
        bindMagazineDetails(binding);
    }
}
