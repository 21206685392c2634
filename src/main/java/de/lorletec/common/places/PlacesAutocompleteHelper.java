/*
 * Connects a text field to Google Places autocomplete in one of two modes, chosen by constructor.
 * With an AutoCompleteTextView, a PlacesAutocompleteAdapter fills the dropdown. A picked row is
 * reported through onAddress and, when citiesOnly is set, its coordinates are fetched and reported
 * through onLocation. With a plain EditText, each text that EditTextIconHelper reports goes
 * through a TextFilter that asks Places for city predictions and passes them to onPredictions as
 * TextPair lists. Both modes share one PlacesClient and one session token, which is replaced after
 * each coordinate fetch.
 */
package de.lorletec.common.places;

import resids.ColorResIds;
import de.lorletec.R;

import app.contract.Callback;

import app.util.AndroidUtils;
import app.util.Base64Utils;
import app.util.EmptyUtils;
import app.util.TextFilter;

import app.places.PlacesAutocompleteAdapter;
import app.places.TextPair;

import widget.EditTextIconHelper;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Helper class that handels user input from an {@link AutoCompleteTextView} / {@link EditText}.
 * <p>
 * It listens for changes from user input and fires a update when the text has changed to update
 * view with new google places suggestions.
 */
public class PlacesAutocompleteHelper {

    private PlacesClient placesClient;
    private Context context;
    private PlacesAutocompleteAdapter predictionAdapter;
    private PlacesListener listener;
    private AutoCompleteTextView textView;
    // only relevant when typing directly into edittext
    private EditText editText;
    /**
     * Decides whether a picked dropdown row triggers the fetch of its coordinates.
     */
    private boolean citiesOnly;
    /**
     * Public and read at click time, so changing it after construction affects the next pick.
     */
    public boolean primaryTextOnly;

    /**
     * Used by prediction requests and by the place fetch. It is handed to the adapter and renewed
     * only after a fetch completes.
     */
    private AutocompleteSessionToken sessionToken;
    private List<Place.Field> placeFields;

    /**
     * For Autocompleteview
     */
    public PlacesAutocompleteHelper(Context context,
                                    int apiKeyStringResource,
                                    AutoCompleteTextView textView,
                                    String initial,
                                    boolean citiesOnly,
                                    PlacesListener listener) {
        // The key is read from a string resource, then the shared constructor initialises Places
        // and creates the client and token.
        this(context, context.getString(apiKeyStringResource), citiesOnly, listener);
        this.textView = textView;
        if (!EmptyUtils.isEmptyString(initial)) {
            // The text is set before setupPredictions attaches the adapter, so it does not go
            // through the adapter's filter or open the dropdown.
            this.textView.setText(initial);
        }
        setupPredictions();
    }

    /**
     * For Edittext
     */
    public PlacesAutocompleteHelper(Context context,
                                    String apiKey,
                                    EditText editText,
                                    PlacesListener listener) {
        this(context, apiKey, false, listener);
        this.editText = editText;
        setupAutocompleteSearch();
    }

    public PlacesAutocompleteHelper(Context context, String apiKey, boolean citiesOnly, PlacesListener listener) {
        // Places is set up once per process. The key from the first helper created is the one
        // used, and keys given to later helpers are ignored.
        if (!Places.isInitialized()) {
            Places.initialize(getApplication(context), Base64Utils.decodeDoubleBase64(apiKey));
        }
        this.context = context;
        this.listener = listener;
        this.citiesOnly = citiesOnly;
        placesClient = Places.createClient(context);
        sessionToken = AutocompleteSessionToken.newInstance();
    }




    private void setupPredictions() {

        // Rows reuse convertView when one is given. Otherwise they inflate
        // community_filter_city_item and show the prediction's primary and secondary text.
        predictionAdapter = new PlacesAutocompleteAdapter(context, placesClient, sessionToken) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    convertView = inflater.inflate(R.layout.community_filter_city_item, null);
                }

                AutocompletePrediction item = getItem(position);
                TextView primaryText = convertView.findViewById(R.id.primaryText);
                TextView secondaryText = convertView.findViewById(R.id.secondaryText);
                primaryText.setText(item.getPrimaryText(null));
                secondaryText.setText(item.getSecondaryText(null));
                return convertView;
            }
        };
        // Only the AutoCompleteTextView mode gets the click handling. The adapter is still created
        // before this check.
        if (textView == null) return;
        setupItemClick();
    }

    private void setupAutocompleteSearch() {
        final TextFilter<List<TextPair>> f = new TextFilter<List<TextPair>>(250) {
            @Override 
            protected FilterResults<List<TextPair>> performFiltering2(CharSequence constraint) {
                // Returns no result when the client was released, the text is null, or the text is
                // shorter than two characters. For example, "B" yields null, so
                // onPredictions(null) is called, while "Be" sends a request.
                if (placesClient != null && constraint != null && constraint.length() >= 2) {
                    // This mode always asks for cities and reuses the current session token for
                    // every query.
                    FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                            .setSessionToken(sessionToken)
                            .setQuery(constraint.toString())
                            .setTypeFilter(TypeFilter.CITIES)
                            .build();
                    FilterResults<List<TextPair>> r = new FilterResults<>();
                    try {
                        // Blocks the calling thread for up to 2500 ms. The Tasks API rejects such
                        // a blocking call on the main thread.
                        FindAutocompletePredictionsResponse await = Tasks.await(placesClient.findAutocompletePredictions(request), 2500L, TimeUnit.MILLISECONDS);
                        List<AutocompletePrediction> predict = await.getAutocompletePredictions();
                        if (!EmptyUtils.isEmptyCollection(predict)) {
                            // Each prediction keeps its primary and secondary text as one
                            // TextPair, in the order Places returned them.
                            r.value = new ArrayList<>(predict.size());
                            for (AutocompletePrediction prediction : predict) {
                                r.value.add(new TextPair(prediction.getPrimaryText(null), prediction.getSecondaryText(null)));
                            }
                        }
                    } catch (TimeoutException e) {
                        // timeout
                    } catch (ExecutionException | InterruptedException e) {
                        Logger.logException(e);
                    }

                    // After a timeout, an error, or an empty response, r is returned without the
                    // value being assigned here.
                    return r;
                }
                // don't return a result 
                return null;
            }

            @Override protected void publishResults(CharSequence constraint, FilterResults<List<TextPair>> results) {
                if (results != null) {
                    // Whatever value the result holds is forwarded as is, including null. The
                    // listener decides how to show an empty outcome.
                    listener.onPredictions(results.value);
                } else {
                    listener.onPredictions(null);
                }
            }
        };
        new EditTextIconHelper(editText, 0, R.drawable.searchIcon, ColorResIds.primaryId).
                setTextListener(new Callback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The listener hears that a search started before the filter runs, so it
                        // can show progress until onPredictions arrives.
                        listener.onSearchStarted();
                        f.filter(result);
                    }
                });
    }

    private Context getApplication(Context context) {
        // Walks the ContextWrapper chain from the application context until it reaches an
        // Application. If none is found, it returns the first context that is not a wrapper.
        Context ctx = context.getApplicationContext();
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Application) return ctx;
            ctx = ((ContextWrapper)ctx).getBaseContext();
        }
        return ctx;
    }

    private void setupItemClick() {
        textView.setAdapter(predictionAdapter);
        textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p, View view, int pos, long id) {
                // onAddress is called before the field's text is replaced, and the soft keyboard
                // is hidden afterwards.
                AutocompletePrediction item = (AutocompletePrediction) p.getItemAtPosition(pos);
                String primaryText = item.getPrimaryText(null).toString();
                String secondaryText = item.getSecondaryText(null).toString();
                String fullText = item.getFullText(null).toString();
                if (listener != null) {
                    listener.onAddress(primaryText, fullText, secondaryText);
                }
                if (primaryTextOnly) {
                    textView.setText(primaryText);
                } else {
                    textView.setText(fullText);
                }
                AndroidUtils.hideSoftInput(context, textView);
                if (citiesOnly) {
                    // The field list is built once, on the first pick, and asks only for the
                    // location.
                    if (placeFields == null) {
                        placeFields = new ArrayList<>();
                        placeFields.add(Place.Field.LAT_LNG);
                    }
                    FetchPlaceRequest request = FetchPlaceRequest.builder(item.getPlaceId(), placeFields)
                            .setSessionToken(sessionToken).build();
                    placesClient.fetchPlace(request).addOnCompleteListener(new OnCompleteListener<FetchPlaceResponse>() {
                        @Override
                        public void onComplete(Task<FetchPlaceResponse> task) {
                            // On success, only onLocation is called, with the place's coordinates.
                            if (task.isSuccessful() && task.getResult() != null) {
                                Place place = task.getResult().getPlace();
                                if (listener != null) {
                                    listener.onLocation(place.getLatLng());
                                }
                            } else {
                                // On failure, the listener receives empty address parts and a null
                                // location, and the field is cleared, so no half-picked address
                                // remains.
                                if (listener != null) {  listener.onAddress("", "", ""); listener.onLocation(null); }
                                textView.setText("");
                            }
                            // The fetch completes the session, so a new token is created and
                            // shared with the adapter for the next predictions. When citiesOnly is
                            // false, this branch never runs and the token stays the same.
                            sessionToken = AutocompleteSessionToken.newInstance();
                            predictionAdapter.setSessionToken(sessionToken);
                        }
                    });
                }
            }
        });
    }

    /**
     * After this, the placesClient check in performFiltering2 makes every search return no result.
     */
    public void release() {
        predictionAdapter = null;
        textView = null;
        placesClient = null;
        context = null;
    }

    /**
     * Only onAddress is abstract, so an implementer must provide it, and a lambda can stand in for
     * the whole listener. The other methods are no-ops unless overridden.
     */
    public interface PlacesListener {
        default void onSearchStarted() { }
        default void onLocation(LatLng location) { }
        void onAddress(String primaryText, String fullText, String secondaryText);
        default void onPredictions(List<TextPair> predictions) { }
    }


}
