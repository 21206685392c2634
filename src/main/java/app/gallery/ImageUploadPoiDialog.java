/*
 * Image upload dialog that always allows upload and uses the text field as the description. After
 * the base view is set up, it tints the button when theming is on. Upload types not named in the
 * switch also get a second input with a place autocomplete. Picking a place writes its id into the
 * upload params, and an entry with no place clears both the text and the id.
 */
package app.gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.core.ui.ThemeManager;

import de.lorletec.databinding.FragmentDialogImageUploadBinding;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.gyms.PoiTitleAdapter;
import de.lorletec.ui.profile.ProfilePoi;

public class ImageUploadPoiDialog extends BaseImageUploadDialogFragment {

    /**
     * Filled through ImageUploadDialogHelper.setUploadHelper, and it must be set before
     * onViewCreated, which calls it without a null check.
     */
    ThemeManager uploadHelper;

    private PoiTitleAdapter poiAdapter;

    @Override
    protected boolean canUpload() {
        return true;
    }

    private void setupPoiList() {
        poiAdapter = new PoiTitleAdapter(getContext(),
                android.R.layout.simple_list_item_1,
                android.R.id.text1);
        binding.autoCompleteTextView.setAdapter(poiAdapter);
        binding.autoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> onPoiSelected(parent, view, position, id));
    }

    private void onPoiSelected(AdapterView<?> parent, View view, int position, long id) {
        ProfilePoi poi = poiAdapter.getPoi(position);
        // Clearing params.id here means an earlier pick is not uploaded once the text no longer
        // names a place.
        if(poi == null) {
            binding.autoCompleteTextView.setText("");
            params.id = null;
        } else {
            params.id = poi.id;
            binding.autoCompleteTextView.setText(poi.title);
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        if (uploadHelper.isThemeEnabled()) {
            uploadHelper.applySecondaryTint(getContext(), binding.button);
        }

        // Only the default branch shows the second input and sets up the place list. The listed
        // types keep the base layout, and NO_ACTION_NO_TITLES also hides the description.
        switch (params.type) {
            case PHOTOMISSION:
            case SHOUT_OUTS:
                break;
            case NO_ACTION:
            case POI:
                break;
            case NO_ACTION_NO_TITLES:
                // Hide the description input
                binding.textEditText.setVisibility(View.GONE);
                break;
            default:
                binding.secondInputLayout.setVisibility(View.VISIBLE);
                setupPoiList();
                break;
        }

    }



    @Override
    protected String getDescription() {
        // Sent as the description even when the field is hidden, in which case it is whatever text
        // the field holds.
        return binding.textEditText.getText().toString();
    }
}
