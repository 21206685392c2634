/*
 * Shows stream items with a rating bar and nested comments, built on the base stream adapter. List
 * and comment view types get a holder that reports rating-bar touches to the listener.
 * addOrUpdateComment either edits the existing entry of the same user in place or inserts a new
 * entry at the top. Each finished bind reposts the shared refresh runnable on the handler, so a
 * burst of binds leaves only one pending run.
 */
package app.rating;

import adapters2.RecyclerAdapterController;
import app.contract.UserProfile2;
import app.image.DateFormatter;
import app.prefs.PreferenceStore;
import app.stream.StreamAdapter;
import app.stream.StreamItemViewType;
import app.util.EmptyUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import de.lorletec.R;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;

public class CommentStreamAdapter extends StreamAdapter {

  private final Handler handler;
  private final Runnable refreshRunnable;

  public CommentStreamAdapter(Activity ctx, PreferenceStore prefs, String currentUserId, ActionListener l, Runnable refreshRunnable, Handler handler) {
    super(R.layout.item_stream_item, ctx, prefs, l);
    // Both inherited flags are set to true for this adapter before any holder is created.
    nestedComments = expandableText = true;
    this.currentUserId = currentUserId;
    this.refreshRunnable = refreshRunnable;
    this.handler = handler;
  }

  @Override
  public RecyclerAdapterController.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType values are StreamItemViewType ordinals. List and comment items share one layout and
    // holder class; other types go to the base adapter.
    if (viewType == StreamItemViewType.TYPE_ITEM_LIST.ordinal()) {
      return new CommentViewHolder(parent, layoutId, StreamItemViewType.TYPE_ITEM_LIST);
    }
    if (viewType == StreamItemViewType.TYPE_COMMENT.ordinal()) {
      return new CommentViewHolder(parent, layoutId, StreamItemViewType.TYPE_COMMENT);
    }
    return super.onCreateViewHolder(parent, viewType);
  }

  /**
   * Scans items for the first entry whose userId equals the profile id and overwrites its comment
   * text and rate, refreshing only that row. If no entry matches, or the list is empty, a new item
   * is filled from the activity and added in front.
   */
  public void addOrUpdateComment(UserProfile2 userProfile, UserActivity userActivity, DateFormatter dateFormater) {
    if (!EmptyUtils.isEmptyCollection(items)) {
      for (int i = 0; i < items.size(); i++) {
        StreamItem item = items.get(i);
        if (userProfile.getId().equals(item.userId)) {
          item.commentSpanned = item.comment = userActivity.getBody();
          item.rate = userActivity.getBodyNum();
          notifyItemChanged(i);
          return;
        }
      }
    }
    StreamItem item = new StreamItem();
    item.fillRating(userProfile, userActivity, dateFormater);
    // Inserting at index 0 shifts every existing position, so the whole list is refreshed instead
    // of one row.
    items.add(0, item);
    notifyDataSetChanged();
  }

  public class CommentViewHolder extends MediaViewHolder {

    RatingBar ratingBar;
    ViewGroup ratingContainer;

    @SuppressLint("ClickableViewAccessibility")
    public CommentViewHolder(ViewGroup container, int layout, StreamItemViewType type) {
      super(container, layout, type);
      ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBarComment);
      ratingContainer = (ViewGroup) itemView.findViewById(R.id.ratingContainer);
      // With no listener, no touch listener is attached and touches on the bar go unreported.
      if (listener != null) {
        // notify the listener when the user touches the rating bar
        ratingBar.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
              CommentStreamAdapter.this.listener.onItemAction(CommentStreamAdapter.this.getItem(CommentViewHolder.this));
            }
            // Returning false leaves the touch unconsumed, so the RatingBar still handles it
            // normally.
            return false;
          }
        });
      }
    }

    @Override
    protected void onBindComplete() {
      // Removing before posting collapses many binds in one layout pass into a single queued
      // refresh.
      if (handler != null) {
        handler.removeCallbacks(refreshRunnable);
        handler.post(refreshRunnable);
      }
    }

    @Override
    public void bindData(StreamItem item, int position) {
      this.ratingBar.setRating(item.rate);

      // For example, 3 likes shows the reply label followed by " (3)" in the liked colour; zero or
      // fewer shows the bare label in the normal colour.
      if (item.likes > 0) {
        this.likeButton.setText(replyLabel + " (" + item.likes + ")");
        this.likeButton.setTextColor(likedColor);
      } else {
        this.likeButton.setText(replyLabel);
        this.likeButton.setTextColor(normalColor);
      }
      this.bindText(item);

      bindChildComments(item);
    }

  }

}
