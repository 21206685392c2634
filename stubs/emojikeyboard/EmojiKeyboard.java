// Stand-in for the emoji keyboard library's EmojiKeyboard (the tree holds the library only in part: app.emoji.Emoji and the tables under emoji/): gathers the emoji pages once.
package emojikeyboard;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.emoji.Emoji;
import emoji.AnimalEmojis;
import emoji.FoodEmojis;
import emoji.ObjectEmojis;
import emoji.TransportEmojis;

public final class EmojiKeyboard {
    private static EmojiKeyboard instance;

    private final List<Emoji[]> pages = new ArrayList<>();

    private EmojiKeyboard() {
    }

    public static synchronized EmojiKeyboard getInstance(Context context) {
        if (instance == null) {
            instance = new EmojiKeyboard();
        }
        return instance;
    }

    public synchronized void init() {
        if (pages.isEmpty()) {
            Collections.addAll(pages, AnimalEmojis.emojis, FoodEmojis.emojis, ObjectEmojis.emojis, TransportEmojis.emojis);
        }
    }

    synchronized List<Emoji[]> getPages() {
        init();
        return pages;
    }
}
