/*
 * Feeds city autocomplete predictions from the Places client into a list adapter. The filter sends
 * a prediction request on the Filter's worker thread and blocks for up to 2.5 seconds.
 * publishResults then stores the returned list and notifies observers, and getCount and getItem
 * read that stored list. The session token given to the constructor or to setSessionToken is
 * attached to each later request.
 */
package app.places;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import logging.Logger;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PlacesAutocompleteAdapter extends BaseAdapter implements Filterable {

    private PlacesClient placesClient;
    /**
     * Null until the first list result is published; getCount treats null as empty, so getItem
     * relies on callers staying below getCount.
     */
    private List<AutocompletePrediction> predictions;
    private AutocompleteSessionToken sessionToken;
    private Context context;

    public PlacesAutocompleteAdapter(Context context, PlacesClient client, AutocompleteSessionToken sessionToken) {

        this.context = context;
        placesClient = client;
        this.sessionToken = sessionToken;
    }

    public void setSessionToken(AutocompleteSessionToken sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // Skip the autocomplete query if there is no client or no query text.
                if (placesClient == null || constraint == null) {
                    // A null result makes publishResults return at once, so the previous
                    // predictions stay shown and observers are not notified.
                    return null;
                }

                // Limits predictions to cities and tags the request with whatever session token is
                // current when filtering runs.
                FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                        .setSessionToken(sessionToken)
                        .setQuery(constraint.toString())
                        .setTypeFilter(TypeFilter.CITIES)
                        .build();

                // Tasks.await blocks this worker thread until the task completes or 2500 ms pass;
                // a failure inside the task arrives as ExecutionException.
                try {
                    // Call FindAutocompletePredictionsRequest and wait with timeout!
                    FindAutocompletePredictionsResponse predictionsResponse = Tasks.await(placesClient.findAutocompletePredictions(request), 2500L, TimeUnit.MILLISECONDS);

                    // Return FilterResults to display the suggestions
                    FilterResults results = new FilterResults();
                    results.values = predictionsResponse.getAutocompletePredictions();
                    return results;
                } catch (ExecutionException e) {
                    Logger.d(e);
                } catch (InterruptedException e) {
                    Logger.d(e);
                } catch (TimeoutException e) {
                    // Timed out; falls through to the query text below
                }
                // Without predictions the results carry the query text
                FilterResults results = new FilterResults();
                // This path always holds a String, never a List.
                results.values = constraint.toString();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                if (results == null) {
                    return;
                }
                // Only a list replaces predictions; the String fallback from a failed or timed-out
                // query keeps the old list, though observers are still notified.
                if (results.values instanceof List) {
                    predictions = (List<AutocompletePrediction>) results.values;
                }
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                if (resultValue instanceof AutocompletePrediction) {
                    // Passing null as the style gives the plain primary text, which
                    // AutoCompleteTextView puts into the field when a suggestion is picked.
                    return ((AutocompletePrediction) resultValue).getPrimaryText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }
        };
        return filter;
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        return predictions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same id can point to a different prediction after
        // results change.
        return position;
    }

    @Override
    public int getCount() {
        return predictions == null ? 0 : predictions.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        throw null;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows are built exactly like the main views.
        return getView(position, convertView, parent);
    }
}
