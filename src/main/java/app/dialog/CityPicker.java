package app.dialog;

import android.content.Context;

import androidx.activity.result.ActivityResultCaller;
import androidx.fragment.app.Fragment;

import app.contract.ThemeView;

import de.lorletec.R;
import de.lorletec.common.places.PlacesAutocompleteActivity;

/**
 * Lets the user search a city in PlacesAutocompleteActivity and hands the chosen name back. A
 * search left without a choice calls nothing.
 */
public final class CityPicker {

    public interface PresultListener {
        void onCitySelected(String city);
    }

    private CityPicker() {
    }

    public static void show(ActivityResultCaller caller, ThemeView styler, PresultListener listener) {
        Context context = caller instanceof Fragment ? ((Fragment) caller).requireContext() : (Context) caller;
        PlacesAutocompleteActivity.start(caller, styler.getPrimaryColor(), context.getString(R.string.places_hint),
                (data, requestCode) -> {
                    String city = data == null ? null : data.getStringExtra("KEY_CITY");
                    if (city != null) {
                        listener.onCitySelected(city);
                    }
                });
    }
}
