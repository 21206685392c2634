/*
 * City picker screen that returns the chosen city's primary text to the caller. start packs an API
 * key and a toolbar colour into the launch intent and starts the screen for a result with request
 * code 237. onCreate styles the toolbar, attaches a PlacesAutocompleteHelper to the search
 * EditText, and feeds its prediction lists into a CityAdapter list, showing a progress bar while a
 * search runs. A tapped row finishes the screen with RESULT_OK and the city in KEY_CITY. The
 * screen reports itself to AnalyticsHelper as "Select city".
 */
package de.lorletec.common.places;

import de.lorletec.R;

import app.util.EmptyUtils;
import app.util.ViewUtils;

import app.locale.ActivityLauncher;
import app.locale.ResultHandler;
import app.places.PlaceActions;
import app.places.TextPair;
import adapters2.RecyclerAdapterController;
import analytics.AnalyticsHelper;
import analytics.ScreenNames;
import androidx.activity.result.ActivityResultCaller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class PlacesAutocompleteActivity extends AppCompatActivity implements AnalyticsHelper.ScreenSource {


    /**
     * When createIntent returns null, nothing is launched and resultHandler is never called.
     */
    public static void start(ActivityResultCaller handle, int toolbarColor, String apiKey, ResultHandler resultHandler) {
        Intent intent = ActivityLauncher.createIntent(handle, PlacesAutocompleteActivity.class);
        if (intent == null) return;
        intent.putExtra("EXTRA_API_KEY", apiKey);
        intent.putExtra("EXTRA_TOOLBAR_COLOR", toolbarColor);
        ActivityLauncher.startForResult(handle, intent, 237, resultHandler);
    }

    private RecyclerAdapterController<TextPair, CityAdapter.CityViewHolder> cityAdapter;
    private ProgressBar progressBar;

    @Override
    public boolean isScreenNameFromExtras() {
        return ScreenNames.defaultIsScreenNameFromExtras(this);
    }

    @Override
    public boolean shouldTrackScreen() {
        return ScreenNames.defaultShouldTrackScreen(this);
    }

    @Override
    public String getScreenName() {
        return "Select city";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_places_autocomplete);

        final EditText searchText = findViewById(R.id.searchEditText);
        RecyclerView resultList = findViewById(R.id.resultsList);
        progressBar = findViewById(R.id.progressBar);
        Toolbar toolbar = findViewById(R.id.toolbar);

        Intent intent = getIntent();
        String apiKey = intent.getStringExtra("EXTRA_API_KEY");
        // If the extra is missing, the toolbar falls back to white.
        int toolbarColor = intent.getIntExtra("EXTRA_TOOLBAR_COLOR", Color.WHITE);

        // darker shade of the toolbar color
        int darkColor = ColorUtils.blendARGB(toolbarColor, Color.BLACK, 0.25f);
        // blendARGB moves each channel 25% of the way toward black. For example, white becomes 191
        // per colour channel (255 × 0.75 = 191.25, truncated), and alpha stays 255.
        ViewUtils.styleToolbar(toolbar, this, toolbarColor, darkColor);

        cityAdapter = new RecyclerAdapterController<>(resultList, new CityAdapter());
        cityAdapter.setOnItemClickListener((data, pos, view, viewHolder) -> onCityPicked(data, pos, view, viewHolder));

        // This is the EditText constructor, so citiesOnly is false, and predictions arrive through
        // onPredictions after each search the helper starts.
        new PlacesAutocompleteHelper(this, apiKey, searchText, new PlacesAutocompleteHelper.PlacesListener() {
            @Override
            public void onSearchStarted() {
                // Shown when a search begins and hidden again in onPredictions. INVISIBLE keeps
                // its layout space, so the list does not shift.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLocation(LatLng location) {
                PlaceActions.setLocation(this, location);
            }

            @Override
            public void onAddress(String primary, String fullText, String secondary) {
                PlaceActions.setAddress(this, primary, fullText, secondary);
            }

            @Override
            public void onPredictions(List<TextPair> predictions) {
                progressBar.setVisibility(View.INVISIBLE);
                // The helper sends null when fewer than two characters are typed, and may send an
                // empty or null list after a failed or timed-out request. Either case clears the
                // list instead of keeping stale rows.
                if (EmptyUtils.isEmptyCollection(predictions)) {
                    cityAdapter.clearItems();
                } else {
                    cityAdapter.setData(predictions);
                }
            }
        });

        searchText.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracked on every resume, so coming back to this screen is reported again.
        AnalyticsHelper.trackScreen(this);
    }

    @Override
    public String getScreenClass() {
        return ScreenNames.defaultScreenClass(this);
    }

    private void onCityPicked(TextPair data, int pos, View view, RecyclerView.ViewHolder viewHolder) {
        Intent intent = new Intent();
        // Only the primary text is returned. The secondary text shown in the row is not passed
        // back.
        intent.putExtra("KEY_CITY", data.primaryText.toString());
        setResult(RESULT_OK, intent);
        finish();
    }


}
