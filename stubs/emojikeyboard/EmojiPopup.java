// Stand-in for the emoji keyboard library's EmojiPopup (the tree holds the library only in part): a plain popup over the soft keyboard with a row of pages, a backspace key and a grid of the page's emojis.
package emojikeyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import app.emoji.Emoji;

/**
 * Tells whether the soft keyboard is open by listening to the root view's layouts. Only a gap of
 * more than 100 dp between the root view's height and the bottom of the visible frame counts as
 * the keyboard, and the popup then takes that height. A show requested while the keyboard is
 * closed sets a flag, which the first layout that finds the keyboard open clears before it shows
 * the popup. Each tab puts a new adapter on the grid, and the page field lets a tap on the grid
 * find its emoji.
 */
public class EmojiPopup extends PopupWindow {
    private final View rootView;
    private final Context context;
    private final GridView grid;
    private Emoji[] page;
    private boolean keyboardOpen;
    private boolean showWhenOpen;
    private KeyboardListener keyboardListener;
    private SuggestionListeners.OnEmojiClickListener emojiClickListener;
    private OnBackspaceClickListener backspaceClickListener;

    public EmojiPopup(View rootView, Context context, boolean keyboardOpen) {
        super(context);
        this.rootView = rootView;
        this.context = context;
        this.keyboardOpen = keyboardOpen;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(dp(250));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(context);
        List<Emoji[]> pages = EmojiKeyboard.getInstance(context).getPages();
        for (Emoji[] p : pages) {
            Button tab = key(p.length > 0 ? p[0].getText() : "");
            tab.setOnClickListener(v -> showPage(p));
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        Button backspace = key("\u232B");
        backspace.setOnClickListener(v -> {
            if (backspaceClickListener != null) {
                backspaceClickListener.onBackspaceClick(v);
            }
        });
        tabs.addView(backspace, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(tabs);

        grid = new GridView(context);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth(dp(44));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (emojiClickListener != null) {
                emojiClickListener.onEmojiClick(page[position]);
            }
        });
        content.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);
        showPage(pages.isEmpty() ? new Emoji[0] : pages.get(0));

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this::onRootLayout);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private Button key(String text) {
        Button button = new Button(context);
        button.setText(text);
        button.setAllCaps(false);
        return button;
    }

    private void showPage(Emoji[] emojis) {
        page = emojis;
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.length;
            }

            @Override
            public Object getItem(int position) {
                return emojis[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextColor(Color.BLACK);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                cell.setText(emojis[position].getText());
                return cell;
            }
        });
    }

    /** The height that the soft keyboard takes from the window, 0 when it is closed. */
    private int keyboardHeight() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int hidden = rootView.getRootView().getHeight() - visible.bottom;
        return hidden > dp(100) ? hidden : 0;
    }

    private void onRootLayout() {
        int height = keyboardHeight();
        if (height > 0) {
            setHeight(height);
            if (!keyboardOpen) {
                keyboardOpen = true;
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardOpen(height);
                }
            }
            if (showWhenOpen) {
                showWhenOpen = false;
                showAtBottom();
            }
        } else if (keyboardOpen) {
            keyboardOpen = false;
            if (keyboardListener != null) {
                keyboardListener.onKeyboardClose();
            }
        }
    }

    /** Reads again whether the soft keyboard is open, and sizes the popup to it. */
    public void updateKeyboardState() {
        int height = keyboardHeight();
        keyboardOpen = height > 0;
        if (keyboardOpen) {
            setHeight(height);
        }
    }

    public boolean isKeyboardOpen() {
        return keyboardOpen;
    }

    public void showAtBottom() {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /** The popup shows as soon as the soft keyboard has opened. */
    public void showWhenKeyboardOpens() {
        if (keyboardOpen) {
            showAtBottom();
        } else {
            showWhenOpen = true;
        }
    }

    public void setKeyboardListener(KeyboardListener listener) {
        keyboardListener = listener;
    }

    public void setOnEmojiClickListener(SuggestionListeners.OnEmojiClickListener listener) {
        emojiClickListener = listener;
    }

    public void setOnBackspaceClickListener(OnBackspaceClickListener listener) {
        backspaceClickListener = listener;
    }

    public interface KeyboardListener {
        void onKeyboardOpen(int keyboardHeight);

        void onKeyboardClose();
    }

    public interface OnBackspaceClickListener {
        void onBackspaceClick(View view);
    }
}
