/*
 * Holds typed references to the views of the fragment_home_community layout, so callers can reach
 * them without repeated findViewById calls. The inflate overloads build the layout from a
 * LayoutInflater and pass the new root to bind. bind resolves forty-eight children by ID in a
 * fixed order, takes the root itself by cast, and then calls the private constructor with all of
 * them. If any required child is absent, bind throws instead of returning a partial binding, so an
 * instance exists only when every field is set. getRoot exposes the RelativeLayout that callers
 * display or attach.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;
import de.lorletec.shimmer.ShimmerLinearLayout;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.view.TextViewStrikethrough;
import de.lorletec.view.cardViews.CardViewConstraint;
import de.lorletec.view.viewpager2.TabLayoutAuto2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeCommunityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind passes the same object here and to the public
   * rootLayout field, so both always refer to one view.
   */
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is final and never null once an instance exists. bind
   * throws before reaching the constructor if any of its lookups returns null.
   */
  public final LinearLayout buttonList;

  /**
   * This is a project view type. bind casts the found view to CommentAndImageEditText, so the
   * layout must declare that class or a subclass under this ID, or binding fails with
   * ClassCastException.
   */
  public final CommentAndImageEditText commentInputField;

  public final TextView communityTitleTextView;

  public final AppCompatImageButton crossCommunityLogo;

  /**
   * A RelativeLayout nested under a RelativeLayout root. It is found by ID like the other
   * children, while the root is taken by a direct cast and is never searched for.
   */
  public final RelativeLayout crossCommunityOverlay;

  public final View dividerTop;

  public final TextViewStrikethrough homeContentTimerEmptyTextView;

  public final AppCompatTextView homeContentTimerTitleTextView;

  public final MaterialButton join;

  public final CardViewConstraint joinArea;

  public final AppCompatImageView logo;

  public final MaterialButton mainButton;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to all the
   * views it references, so a caller can toggle a set of views in one call through this field.
   */
  public final Group rootPanelEmpty;

  public final AppCompatTextView subTitleTextView;

  public final AppCompatImageView userImageView;

  public final TextView userNameBadge;

  public final AppCompatTextView userNameTextView;

  /**
   * This second Group is resolved on its own, apart from rootPanelEmpty. Which views each Group
   * covers is set by the layout; this class does not read or change those references.
   */
  public final Group rootPanelGeneral;

  public final RecyclerView awardsList;

  public final AppCompatTextView awardsListTitle;

  public final AppCompatTextView awardsListTitleSubText;

  public final TextView commentButton;

  public final TextView commentTextView;

  public final AppCompatTextView dateTextView;

  public final AppCompatTextView dedicationTextView;

  public final AppCompatTextView descriptionTextView;

  public final View dividerBottom;

  public final View dividerMiddle;

  public final AppCompatTextView homeContentTimerBadgeTextView;

  public final AppCompatTextView homeContentTimerSubTitleTextView;

  public final AppCompatTextView homeContentTimerTextView;

  public final AppCompatTextView homeContentTimerTimeTextView;

  public final AppCompatTextView homeContentTimerTimeTitleTextView;

  public final AppCompatEditText homeContentTimerTitleEditText;

  public final AppCompatTextView likesCountTextView;

  /**
   * Typed as RecyclerView, so callers must give it a RecyclerView adapter and layout manager. The
   * binding assigns neither.
   */
  public final RecyclerView listView;

  public final ShimmerLinearLayout loadingShimmerLayout;

  public final RelativeLayout loadingPanel;

  /**
   * The same object as the private rootView. Its type is enforced by the cast in bind rather than
   * by an ID search.
   */
  public final RelativeLayout rootLayout;

  public final NestedScrollView nestedScrollView;

  public final AppCompatTextView numberOfAwards;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView resultList;

  public final AppCompatTextView scheduledTextView;

  public final ConstraintLayout scheduledTextViewContainer;

  public final ViewPager2 viewpager;

  /**
   * A project indicator type that bind only casts to. It stays a separate object from viewpager
   * until a caller connects the two.
   */
  public final TabLayoutAuto2 viewpagerIndicator;

  public final AppCompatTextView wellnessBottomTimeTextView;

  public final AppCompatTextView wellnessBottomTitleTextView;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so it
   * just stores references and checks nothing. Many parameters share types such as
   * AppCompatTextView and View. Swapping two arguments would still compile but would wire fields
   * to the wrong views, so the argument order must match the field order exactly.
   */
  private FragmentHomeCommunityBinding(RelativeLayout rootView, LinearLayout buttonList, CommentAndImageEditText commentInputField, TextView communityTitleTextView, AppCompatImageButton crossCommunityLogo, RelativeLayout crossCommunityOverlay, View dividerTop, TextViewStrikethrough homeContentTimerEmptyTextView, AppCompatTextView homeContentTimerTitleTextView, MaterialButton join, CardViewConstraint joinArea, AppCompatImageView logo, MaterialButton mainButton, Group rootPanelEmpty, AppCompatTextView subTitleTextView, AppCompatImageView userImageView, TextView userNameBadge, AppCompatTextView userNameTextView, Group rootPanelGeneral, RecyclerView awardsList, AppCompatTextView awardsListTitle, AppCompatTextView awardsListTitleSubText, TextView commentButton, TextView commentTextView, AppCompatTextView dateTextView, AppCompatTextView dedicationTextView, AppCompatTextView descriptionTextView, View dividerBottom, View dividerMiddle, AppCompatTextView homeContentTimerBadgeTextView, AppCompatTextView homeContentTimerSubTitleTextView, AppCompatTextView homeContentTimerTextView, AppCompatTextView homeContentTimerTimeTextView, AppCompatTextView homeContentTimerTimeTitleTextView, AppCompatEditText homeContentTimerTitleEditText, AppCompatTextView likesCountTextView, RecyclerView listView, ShimmerLinearLayout loadingShimmerLayout, RelativeLayout loadingPanel, RelativeLayout rootLayout, NestedScrollView nestedScrollView, AppCompatTextView numberOfAwards, SwipeRefreshLayout refreshLayout, RecyclerView resultList, AppCompatTextView scheduledTextView, ConstraintLayout scheduledTextViewContainer, ViewPager2 viewpager, TabLayoutAuto2 viewpagerIndicator, AppCompatTextView wellnessBottomTimeTextView, AppCompatTextView wellnessBottomTitleTextView) {
    this.rootView = rootView;
    this.buttonList = buttonList;
    this.commentInputField = commentInputField;
    this.communityTitleTextView = communityTitleTextView;
    this.crossCommunityLogo = crossCommunityLogo;
    this.crossCommunityOverlay = crossCommunityOverlay;
    this.dividerTop = dividerTop;
    this.homeContentTimerEmptyTextView = homeContentTimerEmptyTextView;
    this.homeContentTimerTitleTextView = homeContentTimerTitleTextView;
    this.join = join;
    this.joinArea = joinArea;
    this.logo = logo;
    this.mainButton = mainButton;
    this.rootPanelEmpty = rootPanelEmpty;
    this.subTitleTextView = subTitleTextView;
    this.userImageView = userImageView;
    this.userNameBadge = userNameBadge;
    this.userNameTextView = userNameTextView;
    this.rootPanelGeneral = rootPanelGeneral;
    this.awardsList = awardsList;
    this.awardsListTitle = awardsListTitle;
    this.awardsListTitleSubText = awardsListTitleSubText;
    this.commentButton = commentButton;
    this.commentTextView = commentTextView;
    this.dateTextView = dateTextView;
    this.dedicationTextView = dedicationTextView;
    this.descriptionTextView = descriptionTextView;
    this.dividerBottom = dividerBottom;
    this.dividerMiddle = dividerMiddle;
    this.homeContentTimerBadgeTextView = homeContentTimerBadgeTextView;
    this.homeContentTimerSubTitleTextView = homeContentTimerSubTitleTextView;
    this.homeContentTimerTextView = homeContentTimerTextView;
    this.homeContentTimerTimeTextView = homeContentTimerTimeTextView;
    this.homeContentTimerTimeTitleTextView = homeContentTimerTimeTitleTextView;
    this.homeContentTimerTitleEditText = homeContentTimerTitleEditText;
    this.likesCountTextView = likesCountTextView;
    this.listView = listView;
    this.loadingShimmerLayout = loadingShimmerLayout;
    this.loadingPanel = loadingPanel;
    this.rootLayout = rootLayout;
    this.nestedScrollView = nestedScrollView;
    this.numberOfAwards = numberOfAwards;
    this.refreshLayout = refreshLayout;
    this.resultList = resultList;
    this.scheduledTextView = scheduledTextView;
    this.scheduledTextViewContainer = scheduledTextViewContainer;
    this.viewpager = viewpager;
    this.viewpagerIndicator = viewpagerIndicator;
    this.wellnessBottomTimeTextView = wellnessBottomTimeTextView;
    this.wellnessBottomTitleTextView = wellnessBottomTitleTextView;
  }

  /**
   * Resolves each child of an already inflated root by ID and builds the binding, or throws.
   * Lookups run in a fixed order, and i is set to each ID just before its lookup. When one lookup
   * returns null, every enclosing if falls through to the code after them, with i naming that
   * first missing view. Later views are not searched.
   */
  public static FragmentHomeCommunityBinding bind(View rootView) {
    // Starting i at the first ID gives the error path a real ID even if the very first lookup
    // fails. Java also requires i to be definitely assigned before the code after the nested ifs
    // uses it.
    int i = R.id.buttonList;
    // findChildViewById searches below the root for the ID and returns null when it is absent. The
    // cast then fixes the type, so a view declared with an incompatible class throws
    // ClassCastException on this line instead of reaching the null check.
    LinearLayout buttonList = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.buttonList);
    // Each success nests one level deeper and only the innermost branch returns. Every failure
    // leaves through the shared throw at the end of the method.
    if (buttonList != null) {
      i = R.id.commentInputField;
      CommentAndImageEditText commentInputField = (CommentAndImageEditText)ViewBindings.findChildViewById(rootView, R.id.commentInputField);
      if (commentInputField != null) {
        i = R.id.communityTitleTextView;
        TextView communityTitleTextView = (TextView)ViewBindings.findChildViewById(rootView, R.id.communityTitleTextView);
        if (communityTitleTextView != null) {
          i = R.id.crossCommunityLogo;
          AppCompatImageButton crossCommunityLogo = (AppCompatImageButton)ViewBindings.findChildViewById(rootView, R.id.crossCommunityLogo);
          if (crossCommunityLogo != null) {
            i = R.id.crossCommunityOverlay;
            RelativeLayout crossCommunityOverlay = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.crossCommunityOverlay);
            if (crossCommunityOverlay != null) {
              i = R.id.divider_top;
              // Divider views are kept as plain View with no cast, so any class declared under
              // divider_top is accepted. Only its presence is checked.
              View dividerTop = ViewBindings.findChildViewById(rootView, R.id.divider_top);
              if (dividerTop != null) {
                i = R.id.homeContentTimerEmptyTextView;
                TextViewStrikethrough homeContentTimerEmptyTextView = (TextViewStrikethrough)ViewBindings.findChildViewById(rootView, R.id.homeContentTimerEmptyTextView);
                if (homeContentTimerEmptyTextView != null) {
                  i = R.id.homeContentTimerTitleTextView;
                  AppCompatTextView homeContentTimerTitleTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.homeContentTimerTitleTextView);
                  if (homeContentTimerTitleTextView != null) {
                    i = R.id.join;
                    MaterialButton join = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.join);
                    if (join != null) {
                      i = R.id.joinArea;
                      CardViewConstraint joinArea = (CardViewConstraint)ViewBindings.findChildViewById(rootView, R.id.joinArea);
                      if (joinArea != null) {
                        i = R.id.logo;
                        AppCompatImageView logo = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.logo);
                        if (logo != null) {
                          i = R.id.mainButton;
                          MaterialButton mainButton = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.mainButton);
                          if (mainButton != null) {
                            i = R.id.rootPanel_empty;
                            // The Group must be declared with this ID in the layout, even though
                            // it draws nothing, because it is found and null-checked like any
                            // other child.
                            Group rootPanelEmpty = (Group)ViewBindings.findChildViewById(rootView, R.id.rootPanel_empty);
                            if (rootPanelEmpty != null) {
                              i = R.id.subTitleTextView;
                              AppCompatTextView subTitleTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.subTitleTextView);
                              if (subTitleTextView != null) {
                                i = R.id.userImageView;
                                AppCompatImageView userImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.userImageView);
                                if (userImageView != null) {
                                  i = R.id.userNameBadge;
                                  TextView userNameBadge = (TextView)ViewBindings.findChildViewById(rootView, R.id.userNameBadge);
                                  if (userNameBadge != null) {
                                    i = R.id.userNameTextView;
                                    AppCompatTextView userNameTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.userNameTextView);
                                    if (userNameTextView != null) {
                                      i = R.id.rootPanel_general;
                                      Group rootPanelGeneral = (Group)ViewBindings.findChildViewById(rootView, R.id.rootPanel_general);
                                      if (rootPanelGeneral != null) {
                                        i = R.id.awardsList;
                                        // awardsList is only located here. Neither this nor the
                                        // other RecyclerView fields get an adapter or layout
                                        // manager from the binding, so callers must attach those
                                        // before any items appear.
                                        RecyclerView awardsList = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.awardsList);
                                        if (awardsList != null) {
                                          i = R.id.awardsListTitle;
                                          AppCompatTextView awardsListTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.awardsListTitle);
                                          if (awardsListTitle != null) {
                                            i = R.id.awardsListTitleSubText;
                                            AppCompatTextView awardsListTitleSubText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.awardsListTitleSubText);
                                            if (awardsListTitleSubText != null) {
                                              i = R.id.commentButton;
                                              TextView commentButton = (TextView)ViewBindings.findChildViewById(rootView, R.id.commentButton);
                                              if (commentButton != null) {
                                                i = R.id.commentTextView;
                                                TextView commentTextView = (TextView)ViewBindings.findChildViewById(rootView, R.id.commentTextView);
                                                if (commentTextView != null) {
                                                  i = R.id.dateTextView;
                                                  AppCompatTextView dateTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.dateTextView);
                                                  if (dateTextView != null) {
                                                    i = R.id.dedicationTextView;
                                                    AppCompatTextView dedicationTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.dedicationTextView);
                                                    if (dedicationTextView != null) {
                                                      i = R.id.descriptionTextView;
                                                      AppCompatTextView descriptionTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.descriptionTextView);
                                                      if (descriptionTextView != null) {
                                                        i = R.id.divider_bottom;
                                                        // Example for a layout missing divider_bottom: the
                                                        // twenty-six lookups before it succeed, i becomes
                                                        // R.id.divider_bottom, and findChildViewById returns
                                                        // null. This if then fails, each enclosing if ends,
                                                        // and execution reaches the resource-name lookup
                                                        // that builds the exception message.
                                                        View dividerBottom = ViewBindings.findChildViewById(rootView, R.id.divider_bottom);
                                                        if (dividerBottom != null) {
                                                          i = R.id.divider_middle;
                                                          View dividerMiddle = ViewBindings.findChildViewById(rootView, R.id.divider_middle);
                                                          if (dividerMiddle != null) {
                                                            i = R.id.homeContentTimerBadgeTextView;
                                                            AppCompatTextView homeContentTimerBadgeTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.homeContentTimerBadgeTextView);
                                                            if (homeContentTimerBadgeTextView != null) {
                                                              i = R.id.homeContentTimerSubTitleTextView;
                                                              AppCompatTextView homeContentTimerSubTitleTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.homeContentTimerSubTitleTextView);
                                                              if (homeContentTimerSubTitleTextView != null) {
                                                                i = R.id.homeContentTimerTextView;
                                                                AppCompatTextView homeContentTimerTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.homeContentTimerTextView);
                                                                if (homeContentTimerTextView != null) {
                                                                  i = R.id.homeContentTimerTimeTextView;
                                                                  AppCompatTextView homeContentTimerTimeTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.homeContentTimerTimeTextView);
                                                                  if (homeContentTimerTimeTextView != null) {
                                                                    i = R.id.homeContentTimerTimeTitleTextView;
                                                                    AppCompatTextView homeContentTimerTimeTitleTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.homeContentTimerTimeTitleTextView);
                                                                    if (homeContentTimerTimeTitleTextView != null) {
                                                                      i = R.id.homeContentTimerTitleEditText;
                                                                      // This is the only AppCompatEditText lookup. The
                                                                      // cast fails if the layout declares a plain TextView
                                                                      // under homeContentTimerTitleEditText, since
                                                                      // TextView is not an EditText.
                                                                      AppCompatEditText homeContentTimerTitleEditText = (AppCompatEditText)ViewBindings.findChildViewById(rootView, R.id.homeContentTimerTitleEditText);
                                                                      if (homeContentTimerTitleEditText != null) {
                                                                        i = R.id.likesCountTextView;
                                                                        AppCompatTextView likesCountTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.likesCountTextView);
                                                                        if (likesCountTextView != null) {
                                                                          i = R.id.listView;
                                                                          RecyclerView listView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.listView);
                                                                          if (listView != null) {
                                                                            i = R.id.loadingShimmerLayout;
                                                                            ShimmerLinearLayout loadingShimmerLayout = (ShimmerLinearLayout)ViewBindings.findChildViewById(rootView, R.id.loadingShimmerLayout);
                                                                            if (loadingShimmerLayout != null) {
                                                                              i = R.id.loading_panel;
                                                                              // bind calls no methods on any view it finds.
                                                                              // Visibility, listeners and contents of
                                                                              // loadingPanel, the shimmer layout and every other
                                                                              // field stay as the layout inflated them until a
                                                                              // caller changes them.
                                                                              RelativeLayout loadingPanel = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.loading_panel);
                                                                              if (loadingPanel != null) {
                                                                                // The root view is also exposed as its own binding field
                                                                                RelativeLayout rootLayout = (RelativeLayout)rootView;
                                                                                // Lookups resume after the root cast. That cast
                                                                                // needed no update to i and no null check, because
                                                                                // rootView is the method argument rather than a
                                                                                // search result. A root of another class would
                                                                                // already have thrown ClassCastException there,
                                                                                // before this line.
                                                                                i = R.id.nestedScrollView;
                                                                                NestedScrollView nestedScrollView = (NestedScrollView)ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
                                                                                if (nestedScrollView != null) {
                                                                                  i = R.id.numberOfAwards;
                                                                                  AppCompatTextView numberOfAwards = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.numberOfAwards);
                                                                                  if (numberOfAwards != null) {
                                                                                    i = R.id.refreshLayout;
                                                                                    // The refresh layout is located but given no
                                                                                    // listener here. Any refresh handling has to be
                                                                                    // registered by the caller on this field.
                                                                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
                                                                                    if (refreshLayout != null) {
                                                                                      i = R.id.resultList;
                                                                                      RecyclerView resultList = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.resultList);
                                                                                      if (resultList != null) {
                                                                                        i = R.id.scheduledTextView;
                                                                                        AppCompatTextView scheduledTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.scheduledTextView);
                                                                                        if (scheduledTextView != null) {
                                                                                          i = R.id.scheduledTextViewContainer;
                                                                                          ConstraintLayout scheduledTextViewContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.scheduledTextViewContainer);
                                                                                          if (scheduledTextViewContainer != null) {
                                                                                            i = R.id.viewpager;
                                                                                            // viewpager and viewpager_indicator are resolved
                                                                                            // independently. Linking the indicator to the
                                                                                            // pager's pages is left to callers, because nothing
                                                                                            // in bind connects them.
                                                                                            ViewPager2 viewpager = (ViewPager2)ViewBindings.findChildViewById(rootView, R.id.viewpager);
                                                                                            if (viewpager != null) {
                                                                                              i = R.id.viewpager_indicator;
                                                                                              TabLayoutAuto2 viewpagerIndicator = (TabLayoutAuto2)ViewBindings.findChildViewById(rootView, R.id.viewpager_indicator);
                                                                                              if (viewpagerIndicator != null) {
                                                                                                i = R.id.wellnessBottomTimeTextView;
                                                                                                AppCompatTextView wellnessBottomTimeTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.wellnessBottomTimeTextView);
                                                                                                if (wellnessBottomTimeTextView != null) {
                                                                                                  i = R.id.wellnessBottomTitleTextView;
                                                                                                  AppCompatTextView wellnessBottomTitleTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.wellnessBottomTitleTextView);
                                                                                                  // This is the last check. Only when this final
                                                                                                  // lookup succeeds does the constructor run. It
                                                                                                  // receives rootLayout both as the private root and
                                                                                                  // as the public rootLayout argument.
                                                                                                  if (wellnessBottomTitleTextView != null)
                                                                                                    return new FragmentHomeCommunityBinding(rootLayout, buttonList, commentInputField, communityTitleTextView, crossCommunityLogo, crossCommunityOverlay, dividerTop, homeContentTimerEmptyTextView, homeContentTimerTitleTextView, join, joinArea, logo, mainButton, rootPanelEmpty, subTitleTextView, userImageView, userNameBadge, userNameTextView, rootPanelGeneral, awardsList, awardsListTitle, awardsListTitleSubText, commentButton, commentTextView, dateTextView, dedicationTextView, descriptionTextView, dividerBottom, dividerMiddle, homeContentTimerBadgeTextView, homeContentTimerSubTitleTextView, homeContentTimerTextView, homeContentTimerTimeTextView, homeContentTimerTimeTitleTextView, homeContentTimerTitleEditText, likesCountTextView, listView, loadingShimmerLayout, loadingPanel, rootLayout, nestedScrollView, numberOfAwards, refreshLayout, resultList, scheduledTextView, scheduledTextViewContainer, viewpager, viewpagerIndicator, wellnessBottomTimeTextView, wellnessBottomTitleTextView);
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a failed lookup. getResourceName turns the integer ID held in i into its
    // package:type/entry name, so the message names the view rather than a bare number.
    String resourceName = rootView.getResources().getResourceName(i);
    // Missing views are reported as NullPointerException. For a layout lacking divider_top, the
    // message is the fixed prefix followed by that ID's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * This overload passes no parent and no attachment. The inflated root therefore gets no layout
   * parameters from a parent, and the caller must add it to a hierarchy itself.
   */
  public static FragmentHomeCommunityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup)null, false);
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without a
   * cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  /**
   * Inflates fragment_home_community and binds it. parent may be null only when attachToParent is
   * false, because attaching calls parent.addView directly.
   */
  public static FragmentHomeCommunityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent. When parent is
    // non-null it still supplies layout parameters for that root. Passing true here would make
    // inflate return the parent, and bind would receive the parent as its root instead.
    View view = inflater.inflate(R.layout.fragment_home_community, parent, false);
    // Attachment happens separately, after inflation, and only when requested. addView with no
    // index places the view after the parent's existing children.
    if (attachToParent)
      parent.addView(view);
    // bind runs after any attachment. If a view is missing, the exception is thrown while the new
    // root is already inside parent's hierarchy.
    return bind(view);
  }
}
