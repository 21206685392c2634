// Stand-in for the emoji keyboard library's listener holder: the emoji picked in a popup.
package emojikeyboard;

import app.emoji.Emoji;

public final class SuggestionListeners {

    private SuggestionListeners() {
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(Emoji emoji);
    }
}
