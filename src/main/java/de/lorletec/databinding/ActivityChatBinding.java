/*
 * Wraps the activity_chat layout so callers reach its views through typed final fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind,
 * which looks up each required child by id in a fixed order and hands them all to the private
 * constructor. bind can also be called on a tree inflated elsewhere. If any required view is
 * missing, bind throws a NullPointerException naming the first missing id, so a returned binding
 * has every field set.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it, and contentLayout refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with id chatTypingLayout, so the field name does not match the id it is
   * bound to.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageButton sendButton;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Filled from the view with id txt_message; bind casts it to AppCompatEditText, so that view
   * must be of that class or a subclass.
   */
  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull View divider, @NonNull AppCompatImageButton sendButton,
      @NonNull RecyclerView messageList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatEditText messageInput, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout contentLayout, @NonNull Toolbar toolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.divider = divider;
    this.sendButton = sendButton;
    this.messageList = messageList;
    this.refreshLayout = refreshLayout;
    this.messageInput = messageInput;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached anywhere, and the caller has to place getRoot()
    // into its container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, while parent can still supply layout params; attaching is then done by addView
    // so that bind receives the layout root. Passing attachToParent as true requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup leaves this block on its first null with id still holding that view's id; only a
    // pass in which all nine lookups succeed reaches the return.
    missingId: {
      id = R.id.chatTypingLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.input_send;
      AppCompatImageButton sendButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_message;
      AppCompatEditText messageInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // contentLayout is the root itself, cast rather than looked up, so it can never be the
      // missing view; a root that is not a RelativeLayout fails here with a ClassCastException
      // instead.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityChatBinding((RelativeLayout) rootView, linearLayout, divider, sendButton,
          messageList, refreshLayout, messageInput, progressBar, contentLayout, toolbar, titleText);
    }
    // Reached only after a break. For example, a layout that has chatTypingLayout and divider but
    // no input_send stops at the third lookup, and the message names input_send as a full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
