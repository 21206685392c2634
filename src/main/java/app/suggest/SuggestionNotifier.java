/*
 * Offers a static notifySuggestions hook taking a ChipCallback, suggestions and their search text.
 */
package app.suggest;

import app.json.AutoSuggestEntry;

import java.util.List;

public final class SuggestionNotifier {

    public static void notifySuggestions(final ChipAutoComplete.ChipCallback consumer, List<AutoSuggestEntry> suggestions, String searchText) {
    }

}
