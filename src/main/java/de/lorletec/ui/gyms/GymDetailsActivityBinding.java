/*
 * Builds the complete view binding for the gym details screen by inflating two layouts, the
 * details page and the main tab page, and exposing their views through several overlapping sets of
 * fields. The constructor inflates both layouts, then runs three binding passes in a fixed order:
 * the bindGymDetails chain through the parent classes, bindTabMain for the tab layout, and
 * bindGymScreen for the names the activity reads. Many views are reachable under more than one
 * field; for example the tab layout's reserveButton lands in websiteText, trialButton and
 * websiteButton, so a change made through one field shows through the others. Fields found by id
 * lookup instead of generated accessors may be null.
 */
package de.lorletec.ui.gyms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorletec.R;
import de.lorletec.common.views.MapViewCompat;
import de.lorletec.databinding.ActivityGymDetailsBinding;
import de.lorletec.databinding.ActivityGymTabMainBinding;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.view.TextViewTintDrawable;
import de.lorletec.view.TouchableFrameLayout;
import de.lorletec.view.viewpager2.TabLayoutAuto2;

/**
 * Apart from detailsBinding, every field is assigned during construction and can still be
 * reassigned by callers afterwards.
 */
public class GymDetailsActivityBinding extends BasePoiActivityBinding {
  /**
   * Assigned before the binding passes run, so they can be handed the inflated details layout.
   */
  @NonNull
  public final ActivityGymDetailsBinding detailsBinding;

  /**
   * The inflated tab page; bindGymScreen stores it a second time as tabContent.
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

  // The views that GymDetailsActivity reads under its own names; set by bindGymScreen.

  public ActivityGymTabMainBinding tabContent;

  public View tabLoading;

  public ViewGroup tabPlaceholder;

  public TabLayoutAuto2 tabLayout;

  public ViewPager2 viewPager;

  public ImageView headerImage;

  public View headerOverlay;

  public TextView headerTitle;

  public View accentBar;

  public TextView ratingTextView;

  public TextView titleText;

  public TextView descriptionText;

  public MaterialButton checkInsButton;

  public Button actionButton;

  public TextView openingHoursToggle;

  public View infoContainer;

  public View openingHoursTitle;

  public RecyclerView openingHoursList;

  public View todayHoursIcon;

  public TextView todayHoursText;

  public View extraInfoTitle;

  public View extraInfoIcon;

  public View extraInfoLabel;

  public View mapContainer;

  public View phoneButton;

  public View websiteButton;

  public View facebookButton;

  public View instagramButton;

  public View servicesTitle;

  public RecyclerView servicesList;

  public View bottomBottomBar;

  public View trialTrainingButton;

  public View contactButton;

  public View onlineMembershipButton;

  public View tencardButton;

  public View membershipButton;

  public View themedButton;

  public View guestButton;

  public View roundedButton;

  public GymDetailsActivityBinding(@NonNull LayoutInflater inflater) {
    super();
    // Both layouts are inflated without a parent, so this constructor attaches neither of them to
    // a view hierarchy.
    this.detailsBinding = ActivityGymDetailsBinding.inflate(inflater);
    this.tabBinding = ActivityGymTabMainBinding.inflate(inflater);
    // A root inflated without a parent has no layout params; MATCH_PARENT in both directions makes
    // the tab page fill whatever container it is later added to.
    this.tabBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    // Order of the passes: bindGymDetails resolves to this class's override, which first runs the
    // BaseDetailsActivityBinding and BasePoiActivityBinding versions and then fills the gym
    // fields; bindTabMain and bindGymScreen follow with more names.
    bindGymDetails(this.detailsBinding, this.tabBinding);
    bindTabMain(this.tabBinding);
    bindGymScreen(this.detailsBinding, this.tabBinding);
  }

  /**
   * The screen's views under the names GymDetailsActivity uses: the tab page, pager, header and the
   * info views of the details layout, the info section of the tab layout, and the bottom bar.
   */
  private void bindGymScreen(@NonNull ActivityGymDetailsBinding details,
                             @NonNull ActivityGymTabMainBinding tab) {
    // Lookups against root see only the details layout and lookups against tabRoot see only the
    // tab layout, because the two were inflated separately.
    View root = details.getRoot();
    View tabRoot = tab.getRoot();
    this.tabContent = tab;
    // The comment composer and the screen root, which the tab pages' comment streams use.
    this.tabLoading = details.commentEditText;
    // The whole details layout, the same view that the parent classes store as root.
    this.tabPlaceholder = details.getRoot();
    this.tabLayout = details.tabLayout;
    this.viewPager = details.viewpager;
    this.headerImage = details.imgGym;
    this.headerTitle = details.toolbarTitle;
    this.ratingTextView = details.reviewsText;
    this.openingHoursToggle = details.scheduleButton;
    // findChildViewById returns null where the details layout has no view with the given id, so
    // headerOverlay through tencardButton may be null.
    this.headerOverlay = ViewBindings.findChildViewById(root, R.id.headerOverlay);
    this.accentBar = ViewBindings.findChildViewById(root, R.id.accentBar);
    this.membershipButton = ViewBindings.findChildViewById(root, R.id.membershipButton);
    this.themedButton = ViewBindings.findChildViewById(root, R.id.themedButton);
    this.guestButton = ViewBindings.findChildViewById(root, R.id.guestButton);
    this.roundedButton = ViewBindings.findChildViewById(root, R.id.roundedButton);
    this.bottomBottomBar = ViewBindings.findChildViewById(root, R.id.bottomBottomBar);
    this.trialTrainingButton = ViewBindings.findChildViewById(root, R.id.trialTrainingButton);
    this.contactButton = ViewBindings.findChildViewById(root, R.id.contactButton);
    this.onlineMembershipButton = ViewBindings.findChildViewById(root, R.id.onlineMembershipButton);
    this.tencardButton = ViewBindings.findChildViewById(root, R.id.tencardButton);
    // From here on the views come from the tab layout, and several are objects already held
    // elsewhere; tab.nameText is also title and tagLabel, and tab.hoursHeadline is also
    // progressView and membershipLabel.
    this.titleText = tab.nameText;
    this.websiteButton = tab.reserveButton;
    this.servicesList = tab.listAmenities;
    this.servicesTitle = tab.amenitiesHeadline;
    this.openingHoursTitle = tab.hoursHeadline;
    this.todayHoursText = tab.openingHoursText;
    this.mapContainer = tab.cardInfo;
    // The same null rule applies to these lookups in the tab layout; note that actionButton is
    // looked up under the id poiActionButton.
    this.descriptionText = ViewBindings.findChildViewById(tabRoot, R.id.descriptionText);
    this.checkInsButton = ViewBindings.findChildViewById(tabRoot, R.id.checkInsButton);
    this.actionButton = ViewBindings.findChildViewById(tabRoot, R.id.poiActionButton);
    this.infoContainer = ViewBindings.findChildViewById(tabRoot, R.id.infoContainer);
    this.openingHoursList = ViewBindings.findChildViewById(tabRoot, R.id.openingHoursList);
    this.todayHoursIcon = ViewBindings.findChildViewById(tabRoot, R.id.todayHoursIcon);
    this.extraInfoTitle = ViewBindings.findChildViewById(tabRoot, R.id.extraInfoTitle);
    this.extraInfoIcon = ViewBindings.findChildViewById(tabRoot, R.id.extraInfoIcon);
    this.extraInfoLabel = ViewBindings.findChildViewById(tabRoot, R.id.extraInfoLabel);
    this.phoneButton = ViewBindings.findChildViewById(tabRoot, R.id.phoneButton);
    this.facebookButton = ViewBindings.findChildViewById(tabRoot, R.id.facebookButton);
    this.instagramButton = ViewBindings.findChildViewById(tabRoot, R.id.instagramButton);
  }

  /**
   * Copies generated tab-layout fields onto this class's own names without any lookups; the same
   * views also appear under other names set by the other passes, for example listAmenities is both
   * eventList and servicesList.
   */
  private void bindTabMain(@NonNull ActivityGymTabMainBinding binding) {
    this.callButton = binding.emailButton;
    this.ratingCount = binding.titleText;
    this.bookButton = binding.websiteButton;
    this.contentLayout = binding.contentLayout;
    this.addressLine = binding.ratingAverage;
    this.spacer = binding.hoursSpace;
    this.saveButton = binding.addReviewButton;
    this.discountButton = binding.footerButton;
    this.gymBanner = binding.cardInfo;
    this.shareButton = binding.directionButton;
    this.mapView = binding.mapView;
    this.distanceLabel = binding.addressText;
    this.phoneLabel = binding.topInfoText;
    this.trainerList = binding.ratingList;
    this.trainerCount = binding.ratingHeadline;
    this.membershipLabel = binding.hoursHeadline;
    this.classList = binding.listClasses;
    this.classCount = binding.classesHeadline;
    this.trialButton = binding.reserveButton;
    this.eventList = binding.listAmenities;
    this.eventCount = binding.amenitiesHeadline;
    this.signupButton = binding.shareButton;
    this.tagLabel = binding.nameText;
    this.tagCount = binding.openingHoursText;
    this.messageButton = binding.moreInfoButton;
  }

  /**
   * Runs the parent chain first, so the shared slots and the four POI fields are filled, then
   * copies more views from the details layout; it also sets the inherited headline slot, which the
   * base gym mapping leaves untouched.
   */
  @Override
  protected void bindGymDetails(@NonNull ActivityGymDetailsBinding binding,
                                @NonNull ActivityGymTabMainBinding _binding) {
    super.bindGymDetails(binding, _binding);
    this.reviewBox = binding.actionLayout;
    this.photoBox = binding.toolbarActions;
    this.wifiLabel = binding.visitButton;
    this.chatFab = binding.backButton;
    this.routeButton = binding.mainButton;
    this.commentEditor = binding.commentEditText;
    this.statusText = binding.toolbarTitle;
    this.backButton = binding.commentSendButton;
    this.headerContainer = binding.toolbarLayout;
    this.shareLabel = binding.addButton;
    // The details layout's favoriteButton is also mapPreview, and addButton is both shareLabel and
    // the inherited headerBanner.
    this.callFab = binding.favoriteButton;
    this.logoImage = binding.imgGym;
    this.tabs = binding.tabLayout;
    this.pager = binding.viewpager;
    this.ratingLabel = binding.reviewsText;
    this.priceLabel = binding.imgDirection;
    this.headline = binding.commentText;
    this.sidebar = binding.imgGymContainer;
    this.bottomContainer = binding.commentLayout;
    this.detailScroll = binding.scrollView;
    this.separator = binding.tabDivider;
    this.reserveButton = binding.submitButton;
    this.secondaryToolbar = binding.toolbar;
    // binding.commentLayout goes into both bottomContainer and infoBox, so after construction
    // these two fields refer to the same view.
    this.infoBox = binding.commentLayout;
    this.scheduleBox = binding.actionButton;
    this.openingHoursLabel = binding.scheduleButton;
  }
}
