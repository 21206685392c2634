/*
 * Shows livestreams in a RecyclerView where each position is either a normal livestream row or a
 * category tile, chosen by the item's isCategory flag in getItemViewType. setItems keeps a copy of
 * the list it receives in allLivestreams, while tapping a category tile replaces items with that
 * category's children. Row widgets report taps through LivestreamActionListener and mark items
 * with transactionActive; setFavorite and setWatched later store the confirmed value, clear the
 * flag and refresh the row. useCompactLayout changes layoutId, the thumbnail height and isCompact,
 * and holders only read layoutId and set up their click handling when they are created, so it has
 * to be called before any rows are built.
 */
package de.lorletec.ui.livestreams.adapters;

import app.util.AndroidUtils;
import app.util.ViewUtils;
import app.util.TimeUtils;
import app.util.EmptyUtils;

import app.model2.Dimensions;

import app.core.ui.ThemeManager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;
import adapters2.RecyclerAdapterController.BaseListAdapter;
import adapters2.RecyclerAdapterController.BindableViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.core.model.courses.Livestream;

import java.util.ArrayList;
import java.util.List;

public class LivestreamsListAdapter extends BaseListAdapter<Livestream, RecyclerAdapterController.BindableViewHolder<Livestream>> {

    /**
     * Starts as true in the constructor; when false, bindValue hides the watched checkbox on every
     * row.
     */
    public boolean showWatchCheckbox;

    public interface LivestreamActionListener {
        void onFavoriteChanged(Livestream livestream, boolean isFavorite);

        void onWatchedChanged(Livestream livestream, boolean isWatched);

        void onSecondaryButtonClicked(Livestream livestream, int position, View view);

        void onPrimaryButtonClicked(Livestream livestream, int position, View view);

        void onCategoryOpened();
    }

    private ThemeManager theme;

    private Dimensions thumbSize;
    private StateListDrawable secondaryButtonBackground;
    private StateListDrawable primaryButtonBackground;

    private LivestreamActionListener listener;

    /**
     * Read when a row holder is created, to choose its click handling, and again on every bind.
     */
    public boolean isCompact;

    /**
     * Set to the result of getItem for the tapped category tile, which may be null.
     */
    private Livestream openedCategory;
    /**
     * Shallow copy of the list last passed to setItems, so it holds the same Livestream objects;
     * setFavorite searches it when nothing in items was updated.
     */
    private List<Livestream> allLivestreams;
    private Drawable favoriteIcon;
    private Drawable notFavoriteIcon;
    private RequestManager imageLoader;

    public LivestreamsListAdapter(Resources res, Context context, ThemeManager theme, LivestreamActionListener listener) {
        super(R.layout.item_livestream_listview);
        // The thumbnail is sized to the full screen width and the height from resources, and this
        // size is later passed to getThumb to pick the image.
        int width = AndroidUtils.getScreenWidth(res);
        int height = AndroidUtils.getDimensionPixelSize(res, R.dimen.listview_livestream_image_height);
        this.thumbSize = new Dimensions(width, height);

        this.theme = theme;
        this.listener = listener;
        this.imageLoader = Glide.with(context);
        showWatchCheckbox = true;
    }

    /**
     * id must be non-null. A match in items is updated and refreshed only if its value differs or
     * a change is pending, and the method then returns without looking at allLivestreams. A match
     * that needs no change does not stop the loop, so the search falls through to allLivestreams,
     * which is updated without any refresh.
     */
    public void setFavorite(String id, boolean isFavorite) {

        Livestream livestream;

        if (!EmptyUtils.isEmptyCollection(items)) {
            for (int i = 0; i < items.size(); i++) {
                livestream = items.get(i);

                if (id.equals(livestream._id) && (livestream.isFavorite != isFavorite || livestream.transactionActive)) {
                    livestream.isFavorite = isFavorite;
                    livestream.transactionActive = false;
                    notifyItemChanged(i);

                    return;
                }
            }
        }

        // Also keep the full (unfiltered) list in sync
        if (!EmptyUtils.isEmptyCollection(allLivestreams)) {
            for (Livestream ls : allLivestreams) {
                if (id.equals(ls._id)) {
                    ls.isFavorite = isFavorite;
                    ls.transactionActive = false;
                    return;
                }
            }
        }
    }

    /**
     * Unlike setFavorite, this returns at the first matching id whether or not anything changed,
     * and it never looks at allLivestreams, so streams not currently shown are left as they are.
     */
    public void setWatched(String id, boolean isWatched) {
        if (!EmptyUtils.isEmptyCollection(items)) {
            for (int i = 0; i < items.size(); i++) {
                Livestream livestream = items.get(i);

                if (id.equals(livestream._id)) {
                    if (livestream.isWatched != isWatched || livestream.transactionActive) {
                        livestream.isWatched = isWatched;
                        livestream.transactionActive = false;
                        notifyItemChanged(i);
                    }

                    return;
                }
            }
        }
    }

    /**
     * Each entry's _id and isWatched go through setWatched, so entries whose id is not in items
     * are skipped.
     */
    public void applyWatchedStates(ArrayList<Livestream> watchedStreams) {
        if (EmptyUtils.isEmptyCollection(watchedStreams)) {
            return;
        }

        for (Livestream livestream : watchedStreams) {
            setWatched(livestream._id, livestream.isWatched);
        }
    }

    @Override
    public void setItems(List<Livestream> items) {
        // Null or empty input leaves allLivestreams as a new empty list, but super.setItems still
        // receives the original argument.
        if (EmptyUtils.isEmptyCollection(items)) {
            this.allLivestreams = new ArrayList<>();
        } else {
            this.allLivestreams = new ArrayList<>(items);
        }
        super.setItems(items);
    }

    // 1: category tile, 0: livestream row
    @Override
    public int getItemViewType(int position) {
        // Assumes a non-null item exists at every position the RecyclerView asks about.
        Livestream livestream = getItemAt(position);
        return livestream.isCategory ? 1 : 0;
    }

    @Override
    public BindableViewHolder<Livestream> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Category tiles use their own fixed layout, while rows are inflated from the current
        // layoutId, which may be the compact one.
        return viewType == 1 ? new CategoryItemViewHolder(parent, R.layout.item_livestream_category)
                : new LivestreamsListViewHolder(parent);
    }

    public class LivestreamsListViewHolder extends BindableViewHolder<Livestream> implements CompoundButton.OnCheckedChangeListener {

        /**
         * These initializers run right after super(...) returns, so itemView already exists;
         * findViewById gives null for ids that are not in the inflated layout, and the two buttons
         * are null-checked below.
         */
        TextView titleView = itemView.findViewById(R.id.titleView);
        TextView descriptionView = itemView.findViewById(R.id.descriptionView);
        TextView dateView = itemView.findViewById(R.id.dateView);
        ImageView thumbView = itemView.findViewById(R.id.thumbView);
        View watchedContainer = itemView.findViewById(R.id.watched_container);
        CheckBox watchedCheckBox = itemView.findViewById(R.id.watched_checkbox);
        Button primaryButton = itemView.findViewById(R.id.button_primary);
        Button secondaryButton = itemView.findViewById(R.id.button_secondary);

        ImageView statusIcon = itemView.findViewById(R.id.status_icon);

        @Keep
        public LivestreamsListViewHolder(ViewGroup parent) {
            // layoutId is read here when the holder is created, so switching to the compact layout
            // only affects holders created afterwards.
            super(parent, LivestreamsListAdapter.this.layoutId);

            if (primaryButton != null) {
                primaryButton.setOnClickListener(this::onPrimaryButtonClick);
            }

            if (secondaryButton != null) {
                secondaryButton.setOnClickListener(this::onSecondaryButtonClick);
            }

            // In compact mode the whole row uses the base click handling; otherwise only the
            // thumbnail forwards clicks to it.
            if (isCompact) {
                attachClickListener(this);
            } else {
                thumbView.setOnClickListener(createClickListener(this));
            }
        }

        private void onPrimaryButtonClick(View view) {
            if (listener == null) {
                return;
            }

            if (getItemCount() <= 0) {
                return;
            }

            int currentPosition = getAdapterPosition();
            if (currentPosition < 0 || currentPosition > items.size() - 1) {
                return;
            }

            // The button stays unclickable until a later bind of an upcoming stream runs
            // setClickable(true), which stops repeated taps from calling the listener again in the
            // meantime.
            view.setClickable(false);
            Livestream livestream = items.get(currentPosition);
            listener.onPrimaryButtonClicked(livestream, currentPosition, view);
        }

        private void onSecondaryButtonClick(View view) {
            if (listener == null) {
                return;
            }

            if (getItemCount() <= 0) {
                return;
            }

            int currentPosition = getAdapterPosition();
            if (currentPosition < 0 || currentPosition > items.size() - 1) {
                return;
            }

            view.setClickable(false);
            Livestream livestream = items.get(currentPosition);
            listener.onSecondaryButtonClicked(livestream, currentPosition, view);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (listener == null) {
                return;
            }

            Livestream livestream = getItem(this);
            if (livestream == null) {
                return;
            }

            // The flag keeps the checkbox unclickable across rebinds until setWatched clears it
            // and refreshes the row.
            livestream.transactionActive = true;
            buttonView.setClickable(false);
            listener.onWatchedChanged(livestream, isChecked);
        }

        @Override
        public void bindValue(Livestream liveStream) {
            titleView.setText(liveStream.title);

            // The watched checkbox is shown only for on-demand streams, and only while
            // showWatchCheckbox is true.
            if (showWatchCheckbox && liveStream.on_demand) {
                watchedContainer.setVisibility(View.VISIBLE);

                /*
                 * setChecked triggers onCheckedChanged callback, so we have to set it to null before
                 * doing so.
                 */

                watchedCheckBox.setOnCheckedChangeListener(null);
                watchedCheckBox.setChecked(liveStream.isWatched);
                watchedCheckBox.setOnCheckedChangeListener(this);

                // While a watched change is still pending, the checkbox stays unclickable after a
                // rebind.
                if (!liveStream.transactionActive) {
                    watchedCheckBox.setClickable(true);
                }
            } else {
                watchedContainer.setVisibility(View.GONE);
            }

            if (EmptyUtils.isEmptyString(liveStream.desc_short)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(liveStream.desc_short);
            }

            imageLoader.load(liveStream.getThumb(thumbSize)).into(thumbView);

            // Compact rows show only the date and a status icon, and the row accepts clicks only
            // for on-demand streams or streams in progress; the method returns before any button
            // handling.
            if (isCompact) {
                dateView.setText(TimeUtils.dateTimeFormat.format(liveStream.livestream_date));

                if (liveStream.on_demand || liveStream.isStreamInProgress()) {
                    statusIcon.setVisibility(View.VISIBLE);
                    itemView.setClickable(true);
                } else {
                    statusIcon.setVisibility(View.GONE);
                    itemView.setClickable(false);
                }

                return;
            }

            // On-demand streams hide both buttons, make the thumbnail clickable, and show the date
            // followed by the video duration in parentheses.
            if (liveStream.on_demand) {
                primaryButton.setVisibility(View.GONE);
                secondaryButton.setVisibility(View.GONE);

                thumbView.setClickable(true);

                dateView.setText(
                        TimeUtils.dateTimeFormat.format(liveStream.livestream_date) + " ("
                                + TimeUtils.formatSecondsClock(liveStream.on_demand_video.duration)
                                + ")");
            } else {
                // A finished stream that is not on demand gets no buttons and a thumbnail that
                // does not respond to clicks.
                if (liveStream.isStreamDone()) {
                    primaryButton.setVisibility(View.GONE);
                    secondaryButton.setVisibility(View.GONE);

                    dateView.setText(TimeUtils.dateTimeFormat.format(liveStream.livestream_date));
                    thumbView.setClickable(false);
                } else {
                    // Upcoming streams make both buttons clickable again here, undoing the
                    // setClickable(false) done by an earlier button tap.
                    thumbView.setClickable(false);
                    primaryButton.setClickable(true);
                    secondaryButton.setClickable(true);

                    dateView.setText(TimeUtils.dateTimeFormat.format(liveStream.livestream_date));

                    if (!isCompact && theme.isThemeEnabled()) {
                        // set secondary theme color for buttons

                        if (primaryButtonBackground == null) {
                            // The first themed button's background is tinted and stored as a
                            // template, and later buttons get a new mutated drawable built from
                            // its constant state, so each button has its own drawable instance.
                            primaryButtonBackground = (StateListDrawable) primaryButton.getBackground();
                            ViewUtils.applyDrawableTint(primaryButtonBackground, theme.secondaryColor);
                        } else {
                            primaryButton.setBackground(primaryButtonBackground.getConstantState().newDrawable().mutate());
                        }

                        if (secondaryButtonBackground == null) {
                            secondaryButtonBackground = (StateListDrawable) secondaryButton.getBackground();
                            ViewUtils.applyDrawableTint(secondaryButtonBackground, theme.secondaryColor);
                        } else {
                            secondaryButton.setBackground(secondaryButtonBackground.getConstantState().newDrawable().mutate());
                        }

                        primaryButton.setTextColor(theme.buttonTextColor);
                        secondaryButton.setTextColor(theme.buttonTextColor);
                    }

                    primaryButton.setVisibility(View.VISIBLE);
                    secondaryButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void useCompactLayout(Resources res, LivestreamActionListener listener) {
        // Keeps the screen-width thumbnail width, uses the compact height, and replaces the action
        // listener with the one passed in.
        layoutId = R.layout.item_livestream_listview_compact;
        thumbSize = new Dimensions(thumbSize.width, AndroidUtils.getDimensionPixelSize(res, R.dimen.compact_listview_livestream_image_height));
        isCompact = true;
        this.listener = listener;
    }

    public class CategoryItemViewHolder extends BindableViewHolder<Livestream> {

        ImageView favoriteButton;
        ImageView thumbView;
        TextView titleView;

        public CategoryItemViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            favoriteButton = itemView.findViewById(R.id.favorite_button);
            thumbView = itemView.findViewById(R.id.thumbView);
            titleView = itemView.findViewById(R.id.titleView);

            favoriteButton.setOnClickListener(this::onFavoriteButtonClick);
            thumbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening a category replaces the shown items with its children
                    openedCategory = getItem(CategoryItemViewHolder.this);
                    if (openedCategory != null && openedCategory.isCategory) {
                        // Only items is replaced, so allLivestreams is left as it was before the
                        // category was opened.
                        items = openedCategory.childs;
                        notifyDataSetChanged();

                        if (listener != null) {
                            listener.onCategoryOpened();
                        }
                    }
                }
            });
        }

        private void updateFavoriteButton(Livestream livestream) {
            // The button is disabled while a favorite change for this item is still pending.
            favoriteButton.setEnabled(!livestream.transactionActive);
            favoriteButton.setImageDrawable(livestream.isFavorite ? getFavoriteDrawable(itemView) : getNotFavoriteDrawable(itemView));
        }

        private Drawable getFavoriteDrawable(View view) {
            // Both icons are created on first use and cached in adapter fields, so every category
            // tile shares them.
            if (favoriteIcon == null) {
                favoriteIcon = ViewUtils.getTintedDrawable(R.drawable.ic_heart_red_12dp, R.color.solid_red, view.getContext());
            }
            return favoriteIcon;
        }

        private Drawable getNotFavoriteDrawable(View view) {
            if (notFavoriteIcon == null) {
                notFavoriteIcon = ViewUtils.getTintedDrawable(R.drawable.ic_heart_stroke_red_12dp, R.color.solid_red, view.getContext());
            }
            return notFavoriteIcon;
        }

        private void onFavoriteButtonClick(View v) {
            requestFavoriteToggle();
        }

        private void requestFavoriteToggle() {
            if (listener == null) {
                return;
            }

            Livestream livestream = getItem(this);
            if (livestream == null) {
                return;
            }

            // isFavorite itself is not changed here; the listener gets the negated value, and the
            // immediate refresh shows the disabled button until setFavorite clears the flag.
            livestream.transactionActive = true;
            listener.onFavoriteChanged(livestream, !livestream.isFavorite);

            updateFavoriteButton(livestream);
        }

        @Override
        public void bindValue(Livestream value) {
            imageLoader.load(value.thumbUrl).into(thumbView);
            titleView.setText(value.title);

            updateFavoriteButton(value);
        }
    }
}
