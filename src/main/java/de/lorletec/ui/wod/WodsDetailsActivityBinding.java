/*
 * Inflates the WOD details layout, passes it to bindWodDetails in the base binding and exposes it
 * publicly so WodsDetailsActivity can reach its toolbar and fab.
 */
package de.lorletec.ui.wod;

import android.view.LayoutInflater;

import de.lorletec.databinding.ActivityWodDetailsBinding;
import de.lorletec.ui.gyms.BaseDetailsActivityBinding;

public class WodsDetailsActivityBinding extends BaseDetailsActivityBinding {

    public final ActivityWodDetailsBinding detailsBinding;

    public WodsDetailsActivityBinding(LayoutInflater inflater) {
        detailsBinding = ActivityWodDetailsBinding.inflate(inflater);
        bindWodDetails(detailsBinding);
    }
}
