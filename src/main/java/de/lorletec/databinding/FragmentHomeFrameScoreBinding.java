/*
 * Gives typed access to the views of a layout whose root is an existing view. bind takes that
 * root, resolves seventeen children by ID in a fixed order, and builds the binding only if every
 * one is present. This class offers only bind and getRoot, with no inflate methods, so the caller
 * obtains the root view elsewhere and the root may be a plain View of any class. A missing child
 * stops bind with a NullPointerException naming the first absent ID.
 */
package de.lorletec.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeFrameScoreBinding implements ViewBinding {
  /**
   * Stored uncast as View, so any root class is accepted. It is the argument bind received, not a
   * child found by ID.
   */
  private final View rootView;

  public final AppCompatTextView points;

  /**
   * Plain View, like selectledAreaAndCalenderDivider and subdivisionTopNextscore, so bind only
   * checks that a view with this ID exists, whatever its class.
   */
  public final View selectArea;

  public final AppCompatImageView selectDateImageView;

  public final AppCompatTextView selectDateTextView;

  public final AppCompatTextView selectTextView;

  public final View selectledAreaAndCalenderDivider;

  public final AppCompatImageView selectledAreaImageView;

  public final AppCompatTextView selectledAreaTextView;

  public final AppCompatTextView starPointDetail;

  public final AppCompatTextView starPointsFromAchievements;

  public final AppCompatTextView starPointsFromCommitHours;

  public final AppCompatTextView starPointsFromRoutines;

  public final View subdivisionTopNextscore;

  public final AppCompatImageView walkingmanImageView;

  public final AppCompatTextView walkingmanTextView;

  public final AppCompatTextView walkingmanTimeTextView;

  /**
   * A Space draws nothing but still takes up layout room. It is found and cast like the text
   * views, so the layout must declare an android.widget.Space or a subclass under this ID.
   */
  public final Space walkingmanTimeTextViewSpace;

  /**
   * Called only from bind, after all seventeen lookups succeed, so it stores references without
   * checks. Several parameters share the AppCompatTextView type, so reordering arguments would
   * still compile but wire fields to the wrong views.
   */
  private FragmentHomeFrameScoreBinding(View rootView, AppCompatTextView points, View selectArea, AppCompatImageView selectDateImageView, AppCompatTextView selectDateTextView, AppCompatTextView selectTextView, View selectledAreaAndCalenderDivider, AppCompatImageView selectledAreaImageView, AppCompatTextView selectledAreaTextView, AppCompatTextView starPointDetail, AppCompatTextView starPointsFromAchievements, AppCompatTextView starPointsFromCommitHours, AppCompatTextView starPointsFromRoutines, View subdivisionTopNextscore, AppCompatImageView walkingmanImageView, AppCompatTextView walkingmanTextView, AppCompatTextView walkingmanTimeTextView, Space walkingmanTimeTextViewSpace) {
    this.rootView = rootView;
    this.points = points;
    this.selectArea = selectArea;
    this.selectDateImageView = selectDateImageView;
    this.selectDateTextView = selectDateTextView;
    this.selectTextView = selectTextView;
    this.selectledAreaAndCalenderDivider = selectledAreaAndCalenderDivider;
    this.selectledAreaImageView = selectledAreaImageView;
    this.selectledAreaTextView = selectledAreaTextView;
    this.starPointDetail = starPointDetail;
    this.starPointsFromAchievements = starPointsFromAchievements;
    this.starPointsFromCommitHours = starPointsFromCommitHours;
    this.starPointsFromRoutines = starPointsFromRoutines;
    this.subdivisionTopNextscore = subdivisionTopNextscore;
    this.walkingmanImageView = walkingmanImageView;
    this.walkingmanTextView = walkingmanTextView;
    this.walkingmanTimeTextView = walkingmanTimeTextView;
    this.walkingmanTimeTextViewSpace = walkingmanTimeTextViewSpace;
  }

  /**
   * Each lookup sets i to its ID first. A failure therefore leaves i on the first missing ID and
   * skips every later search. Example: if starPointDetail is absent, the eight lookups before it
   * succeed, i becomes R.id.starPointDetail, its null check fails, and control falls through to
   * the throw after the nested ifs.
   */
  public static FragmentHomeFrameScoreBinding bind(View rootView) {
    int i = R.id.points;
    // findChildViewById searches below the root and returns null when the ID is absent. A view
    // found with the right ID but an incompatible class fails at the cast with ClassCastException
    // rather than at the null check.
    AppCompatTextView points = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.points);
    if (points != null) {
      i = R.id.selectArea;
      View selectArea = ViewBindings.findChildViewById(rootView, R.id.selectArea);
      if (selectArea != null) {
        i = R.id.selectDateImageView;
        AppCompatImageView selectDateImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.selectDateImageView);
        if (selectDateImageView != null) {
          i = R.id.selectDateTextView;
          AppCompatTextView selectDateTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.selectDateTextView);
          if (selectDateTextView != null) {
            i = R.id.selectTextView;
            AppCompatTextView selectTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.selectTextView);
            if (selectTextView != null) {
              i = R.id.selectledAreaAndCalenderDivider;
              View selectledAreaAndCalenderDivider = ViewBindings.findChildViewById(rootView, R.id.selectledAreaAndCalenderDivider);
              if (selectledAreaAndCalenderDivider != null) {
                i = R.id.selectledAreaImageView;
                AppCompatImageView selectledAreaImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.selectledAreaImageView);
                if (selectledAreaImageView != null) {
                  i = R.id.selectledAreaTextView;
                  AppCompatTextView selectledAreaTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.selectledAreaTextView);
                  if (selectledAreaTextView != null) {
                    i = R.id.starPointDetail;
                    AppCompatTextView starPointDetail = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.starPointDetail);
                    if (starPointDetail != null) {
                      i = R.id.starPointsFromAchievements;
                      AppCompatTextView starPointsFromAchievements = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.starPointsFromAchievements);
                      if (starPointsFromAchievements != null) {
                        i = R.id.starPointsFromCommitHours;
                        AppCompatTextView starPointsFromCommitHours = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.starPointsFromCommitHours);
                        if (starPointsFromCommitHours != null) {
                          i = R.id.starPointsFromRoutines;
                          AppCompatTextView starPointsFromRoutines = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.starPointsFromRoutines);
                          if (starPointsFromRoutines != null) {
                            i = R.id.subdivisionTopNextscore;
                            View subdivisionTopNextscore = ViewBindings.findChildViewById(rootView, R.id.subdivisionTopNextscore);
                            if (subdivisionTopNextscore != null) {
                              i = R.id.walkingmanImageView;
                              AppCompatImageView walkingmanImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.walkingmanImageView);
                              if (walkingmanImageView != null) {
                                i = R.id.walkingmanTextView;
                                AppCompatTextView walkingmanTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.walkingmanTextView);
                                if (walkingmanTextView != null) {
                                  i = R.id.walkingmanTimeTextView;
                                  AppCompatTextView walkingmanTimeTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.walkingmanTimeTextView);
                                  if (walkingmanTimeTextView != null) {
                                    i = R.id.walkingmanTimeTextViewSpace;
                                    Space walkingmanTimeTextViewSpace = (Space)ViewBindings.findChildViewById(rootView, R.id.walkingmanTimeTextViewSpace);
                                    // Only this innermost success constructs the binding. It
                                    // passes the unmodified rootView through as the root,
                                    // alongside the seventeen found children.
                                    if (walkingmanTimeTextViewSpace != null)
                                      return new FragmentHomeFrameScoreBinding(rootView, points, selectArea, selectDateImageView, selectDateTextView, selectTextView, selectledAreaAndCalenderDivider, selectledAreaImageView, selectledAreaTextView, starPointDetail, starPointsFromAchievements, starPointsFromCommitHours, starPointsFromRoutines, subdivisionTopNextscore, walkingmanImageView, walkingmanTextView, walkingmanTimeTextView, walkingmanTimeTextViewSpace);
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
    // Reached only after a null lookup. getResourceName expands the integer ID in i to its
    // package:type/entry name for the message.
    String resourceName = rootView.getResources().getResourceName(i);
    // The fixed prefix plus that resource name tells the caller which child the layout lacks. For
    // the starPointDetail example, it names that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Returns the stored root without narrowing its type, since bind never checks the root's class
   * and only uses it for the ID lookups.
   */
  @Override
  public View getRoot() {
    return this.rootView;
  }
}
