/*
 * Groups the views of several detail screens under one set of shared, generically named slots, so
 * code written against these slots can drive a course, gym, magazine, playlist, auto playlist or
 * workout screen. Each bind method copies views out of one generated layout binding into the
 * slots, and which view a slot holds depends entirely on which bind method ran, not on the slot's
 * name. Slots that a bind method does not touch keep their previous value, which is null on a
 * fresh instance. Subclasses extend this by overriding bindGymDetails, calling super and then
 * filling their own fields.
 */
package de.lorletec.ui.gyms;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.lorletec.R;
import de.lorletec.databinding.ActivityCourseDetailsBinding;
import de.lorletec.databinding.ActivityGymDetailsBinding;
import de.lorletec.databinding.ActivityGymTabMainBinding;
import de.lorletec.databinding.ActivityMagazineDetailsBinding;
import de.lorletec.databinding.ActivityPlaylistAutoBinding;
import de.lorletec.databinding.ActivityPlaylistBinding;
import de.lorletec.databinding.ActivityWodDetailsBinding;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.view.ButtonTintDrawable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding only through getRoot, which hands back the root slot.
 */
public class BaseDetailsActivityBinding implements ViewBinding {

    /**
     * Every slot is public and mutable, so subclasses and callers read and may overwrite them
     * directly; none has a value until a bind method assigns it.
     */
    public View bottomBar;
    public TextView caption;
    public NestedScrollView scrollView;
    public TextView title;
    public TextView headline;
    public AppCompatButton primaryButton;
    public View headerView;
    public ImageButton favoriteButton;
    public TextView footer;
    public View shareButtonView;
    public ViewGroup footerContainer;
    public ImageButton menuButton;
    public View loadingView;
    public TextView subtitle;
    public ButtonTintDrawable overlay;
    public RatingBar userRatingBar;
    public RecyclerView galleryList;
    public View emptyView;
    public ImageView image;
    public View bannerOverlay;
    public CommentAndImageEditText commentInput;
    public RecyclerView commentList;
    public AppBarLayout appBar;
    public RecyclerView tagList;
    public View headerBanner;
    public RatingBar ratingBar;
    public ViewGroup root;
    public View actionPanel;
    public TextView label;
    public View actionMessage;
    public RecyclerView list;
    public View contentView;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbar;
    public View progressView;
    public RecyclerView extraList;
    public TextView counter;
    public TextView summary;
    public View divider;

    /**
     * Leaves every slot null; a bind method has to run before the instance is useful.
     */
    public BaseDetailsActivityBinding() {
        super();
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns whatever the last bind method stored in root, so a bind method must run before
        // anything calls getRoot; until then root is null.
        return this.root;
    }

    /**
     * Fills the slots from the course layout; for example the title slot receives timeText and
     * menuButton receives favoriteButton, so callers must go by this mapping rather than by the
     * slot names.
     */
    protected void bindCourseDetails(@NonNull ActivityCourseDetailsBinding binding) {
        this.toolbar = binding.toolbar;
        // root comes from the binding's own getRoot, the top view of the inflated course layout.
        root = binding.getRoot();
        this.scrollView = binding.scrollView;
        this.image = binding.coverImage;
        this.title = binding.timeText;
        this.appBar = binding.appBar;
        this.collapsingToolbar = binding.collapsingToolbar;
        this.headline = binding.capacityText;
        this.primaryButton = binding.enrollButton;
        this.headerView = binding.actionsLayout;
        this.divider = binding.infoLayout;
        this.label = binding.durationText;
        this.list = binding.sessionList;
        this.menuButton = binding.favoriteButton;
        this.summary = binding.categoryText;
        this.footer = binding.dateText;
        this.favoriteButton = binding.shareButton;
        this.commentInput = binding.commentInput;
        this.loadingView = binding.nameText;
    }

    /**
     * Takes the details layout and a separate tab layout and draws slots from both: toolbar, image
     * and scrollView from binding, title, counter, label and commentList from _binding. Subclasses
     * call this through super and then add their own fields.
     */
    protected void bindGymDetails(@NonNull ActivityGymDetailsBinding binding,
                                  @NonNull ActivityGymTabMainBinding _binding) {
        this.toolbar = binding.toolbar;
        root = binding.getRoot();
        this.headerBanner = binding.addButton;
        this.contentView = _binding.ratingHeadline;
        this.scrollView = binding.scrollView;
        this.image = binding.imgGym;
        this.title = _binding.nameText;
        this.caption = binding.imgDirection;
        this.counter = _binding.titleText;
        this.label = _binding.ratingAverage;
        this.progressView = _binding.hoursHeadline;
        this.commentList = _binding.ratingList;
        this.commentInput = binding.commentEditText;
        this.footerContainer = binding.toolbarLayout;
        this.menuButton = binding.backButton;
        // galleryList is looked up by id in the tab layout rather than read as a generated field;
        // findChildViewById returns null when no child carries that id, so this slot can be null
        // and callers should check it.
        this.galleryList = ViewBindings.findChildViewById(_binding.getRoot(), R.id.galleryList);
    }

    /**
     * Fills the slots from the magazine layout; most come from generated fields, and the last two
     * are looked up by id.
     */
    protected void bindMagazineDetails(@NonNull ActivityMagazineDetailsBinding binding) {
        this.toolbar = binding.toolbar;
        root = binding.getRoot();
        this.contentView = binding.categoryView;
        this.scrollView = binding.scrollView;
        this.image = binding.coverImage;
        this.title = binding.viewsView;
        this.ratingBar = binding.ratingBar;
        this.subtitle = binding.tintedLabel;
        this.caption = binding.infoView;
        this.appBar = binding.appBar;
        this.collapsingToolbar = binding.collapsingToolbar;
        this.headline = binding.timeView;
        this.headerView = binding.contentLayout;
        this.divider = binding.headerLayout;
        this.label = binding.dateView;
        this.list = binding.magazineList;
        this.menuButton = binding.favoriteButton;
        this.summary = binding.priceView;
        this.footer = binding.likesView;
        this.favoriteButton = binding.shareButton;
        this.actionPanel = binding.container;
        this.progressView = binding.countView;
        this.commentList = binding.relatedList;
        this.tagList = binding.tagList;
        this.commentInput = binding.commentInput;
        this.loadingView = binding.titleView;
        // Both id lookups search the whole magazine layout from its root, and either slot stays
        // null if the layout has no view with that id.
        this.galleryList = ViewBindings.findChildViewById(binding.getRoot(), R.id.galleryList);
        this.extraList = ViewBindings.findChildViewById(binding.getRoot(), R.id.extraList);
    }

    /**
     * Sets only toolbar, root, image, title and label; every other slot keeps whatever value it
     * had before, null on a fresh instance.
     */
    protected void bindPlaylist(@NonNull ActivityPlaylistBinding binding) {
        this.toolbar = binding.toolbar;
        root = binding.getRoot();
        this.image = binding.actionImage;
        this.title = binding.emptyMessage;
        this.label = binding.infoText;
    }

    /**
     * Sets only toolbar, root, image and title.
     */
    protected void bindPlaylistAuto(@NonNull ActivityPlaylistAutoBinding binding) {
        this.toolbar = binding.toolbar;
        root = binding.getRoot();
        this.image = binding.logoView;
        this.title = binding.timeView;
    }

    /**
     * Fills the slots from the workout layout; it is the only bind method here that fills
     * bottomBar and shareButtonView.
     */
    protected void bindWodDetails(@NonNull ActivityWodDetailsBinding binding) {
        this.toolbar = binding.toolbar;
        // Unlike the other bind methods, root is taken from the named coordinatorLayout view
        // instead of the binding's getRoot, so getRoot on this object reports that view.
        root = binding.coordinatorLayout;
        this.headerBanner = binding.fab;
        this.scrollView = binding.scrollView;
        this.image = binding.imageCropView;
        this.title = binding.subtitleText;
        this.ratingBar = binding.ratingBar;
        this.subtitle = binding.tintedText;
        this.caption = binding.caloriesText;
        this.appBar = binding.appBar;
        this.collapsingToolbar = binding.collapsingToolbar;
        this.headline = binding.infoText;
        this.primaryButton = binding.actionButton;
        this.headerView = binding.ratingSection;
        this.divider = binding.commentsSection;
        this.label = binding.descriptionText;
        this.list = binding.commentsList;
        this.menuButton = binding.closeButton;
        this.summary = binding.ratingLabel;
        this.footer = binding.footerText;
        this.favoriteButton = binding.shareButton;
        this.actionPanel = binding.tagsSection;
        this.shareButtonView = binding.timeSection;
        this.progressView = binding.durationText;
        this.commentList = binding.exercisesList;
        this.tagList = binding.tagsList;
        this.commentInput = binding.commentInput;
        this.loadingView = binding.headerText;
        this.bottomBar = binding.photosCountText;
    }
}
