/*
 * Holds direct references to the views of the item_booking_select layout so callers avoid repeated
 * id lookups. Either inflate overload builds the layout and passes its root to bind. bind looks up
 * each required child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. The root must be a FrameLayout, because bind casts it. Some fields are filled
 * from ids with other names: itemDetail from dateView, itemPrice from cardInfo and subTitle from
 * messageText.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBookingSelectBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it is the same object bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView item;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final TextView itemInfo;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final RelativeLayout itemWrapper;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subTitle;

  private ItemBookingSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView item,
      @NonNull TextView itemDetail, @NonNull AppCompatImageView itemImage,
      @NonNull TextView itemInfo, @NonNull TextView itemPrice, @NonNull RelativeLayout itemWrapper,
      @NonNull TextView price, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.item = item;
    this.itemDetail = itemDetail;
    this.itemImage = itemImage;
    this.itemInfo = itemInfo;
    this.itemPrice = itemPrice;
    this.itemWrapper = itemWrapper;
    this.price = price;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemBookingSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so the parent still supplies
    // layout params and bind always receives the inflated root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_booking_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every missing view: each break skips the constructor
    // while id still holds the id that failed. For example, if itemInfo is absent, id equals
    // R.id.itemInfo and the message names that resource.
    missingId: {
      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView itemDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemDetail == null) {
        break missingId;
      }

      id = R.id.itemImage;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemInfo;
      TextView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemWrapper;
      RelativeLayout itemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemWrapper == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new ItemBookingSelectBinding((FrameLayout) rootView, item, itemDetail, itemImage,
          itemInfo, itemPrice, itemWrapper, price, subTitle);
    }
    // getResourceName turns the failing int id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
