package de.lorletec.ui.gyms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorletec.common.views.MapViewCompat;
import de.lorletec.databinding.ActivityGymDetailsBinding;
import de.lorletec.databinding.ActivityGymTabMainBinding;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.view.TextViewTintDrawable;
import de.lorletec.view.TouchableFrameLayout;
import de.lorletec.view.viewpager2.TabLayoutAuto2;

/**
 * Gym screen binding that owns both inflated layouts. The constructor fills the slots of all three
 * class levels.
 */
public class GymDetailsActivityBinding extends BasePoiActivityBinding {
  @NonNull
  public final ActivityGymDetailsBinding detailsBinding;

  /**
   * Not final. Replacing it later does not update the slots already copied from it.
   */
  public ActivityGymTabMainBinding tabBinding;

  public AppCompatButton discountButton;

  public ConstraintLayout contentLayout;

  public View gymBanner;

  public LinearLayout scheduleBox;

  public MaterialButton callButton;

  public TextView statusText;

  public TouchableFrameLayout touchArea;

  public AppCompatButton trialButton;

  public ViewGroup bottomContainer;

  public AppCompatTextView ratingCount;

  public RecyclerView eventList;

  public AppCompatTextView tagCount;

  public Space spacer;

  public MaterialButton saveButton;

  public ViewGroup sidebar;

  public RecyclerView trainerList;

  public FloatingActionButton chatFab;

  public RelativeLayout headerContainer;

  public LinearLayout photoBox;

  public MaterialButton messageButton;

  public LinearLayout reviewBox;

  public MaterialButton routeButton;

  public TextViewTintDrawable wifiLabel;

  public TextView classCount;

  public TextViewTintDrawable shareLabel;

  public TabLayoutAuto2 tabs;

  public TextViewTintDrawable openingHoursLabel;

  public Toolbar secondaryToolbar;

  public MaterialButton bookButton;

  public TextView addressLine;

  public CommentAndImageEditText commentEditor;

  public TextViewTintDrawable ratingLabel;

  public TextViewTintDrawable priceLabel;

  public AppCompatImageView logoImage;

  public MaterialButton shareButton;

  public ViewPager2 pager;

  public MaterialButton reserveButton;

  public AppCompatTextView eventCount;

  public NestedScrollView detailScroll;

  public RecyclerView classList;

  public AppCompatButton signupButton;

  public FloatingActionButton callFab;

  public AppCompatImageButton backButton;

  public TextView membershipLabel;

  public View separator;

  public AppCompatTextView distanceLabel;

  public RelativeLayout infoBox;

  public TextView trainerCount;

  public AppCompatTextView tagLabel;

  public MapViewCompat mapView;

  public AppCompatTextView phoneLabel;

  public GymDetailsActivityBinding(@NonNull LayoutInflater inflater) {
    super();
    // Both layouts are inflated without a parent, so the tab root has no layout params. It gets
    // explicit match-parent params below before it is added to a container.
    this.detailsBinding = ActivityGymDetailsBinding.inflate(inflater);
    this.tabBinding = ActivityGymTabMainBinding.inflate(inflater);
    this.tabBinding.a().setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    // This call dispatches to the override below, which chains through super to the base. Base,
    // POI and gym detail slots are therefore all set before bindTabMain runs.
    bindGymDetails(this.detailsBinding, this.tabBinding);
    bindTabMain(this.tabBinding);
  }

  /**
   * Many of these tab views already sit in a base or POI slot under another name. For example,
   * titleText is in both counter and ratingCount, footerButton in addressText and discountButton,
   * and shareButton in phoneText and signupButton.
   */
  private void bindTabMain(@NonNull ActivityGymTabMainBinding binding) {
    this.callButton = binding.primaryButton;
    this.ratingCount = binding.titleText;
    this.bookButton = binding.secondaryButton;
    this.contentLayout = binding.contentLayout;
    this.addressLine = binding.infoText;
    this.spacer = binding.spacer;
    this.saveButton = binding.actionButton;
    this.discountButton = binding.footerButton;
    this.gymBanner = binding.cardView;
    this.shareButton = binding.mapButton;
    this.mapView = binding.mapView;
    this.distanceLabel = binding.addressText;
    this.phoneLabel = binding.phoneText;
    this.trainerList = binding.topList;
    this.trainerCount = binding.priceText;
    this.membershipLabel = binding.hoursText;
    this.classList = binding.bottomList;
    this.classCount = binding.ratingText;
    this.trialButton = binding.reserveButton;
    this.eventList = binding.middleList;
    this.eventCount = binding.countText;
    this.signupButton = binding.shareButton;
    this.tagLabel = binding.descriptionText;
    this.tagCount = binding.reviewText;
    this.messageButton = binding.moreButton;
  }

  @Override
  protected void bindGymDetails(@NonNull ActivityGymDetailsBinding binding,
                                @NonNull ActivityGymTabMainBinding _binding) {
    super.bindGymDetails(binding, _binding);
    this.reviewBox = binding.footerLayout;
    this.photoBox = binding.headerLayout;
    this.wifiLabel = binding.nameText;
    this.chatFab = binding.addButton;
    this.routeButton = binding.actionButton;
    // Same view as the base commentInput slot.
    this.commentEditor = binding.commentInput;
    this.statusText = binding.titleText;
    this.backButton = binding.backButton;
    this.headerContainer = binding.topLayout;
    this.shareLabel = binding.tabTitleText;
    // Same view as mapPreview, set in BasePoiActivityBinding.
    this.callFab = binding.favoriteButton;
    this.logoImage = binding.logoImage;
    this.tabs = binding.tabLayout;
    this.pager = binding.viewPager;
    this.ratingLabel = binding.phoneText;
    this.priceLabel = binding.addressText;
    // headline is set only here, because the base gym mapping leaves it unset.
    this.headline = binding.emptyText;
    this.sidebar = binding.contentLayout;
    this.bottomContainer = binding.detailsLayout;
    this.detailScroll = binding.scrollView;
    this.separator = binding.bottomDivider;
    this.reserveButton = binding.bookButton;
    this.secondaryToolbar = binding.toolbar;
    this.infoBox = binding.mapLayout;
    this.scheduleBox = binding.infoLayout;
    this.openingHoursLabel = binding.hoursText;
  }
}
