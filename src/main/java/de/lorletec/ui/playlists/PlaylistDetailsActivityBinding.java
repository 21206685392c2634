/*
 * Collects the views of one of two inflated playlist layouts into public fields, so one activity
 * can drive either layout. The constructor inflates the auto layout when its flag is true and the
 * plain layout otherwise, then calls the matching bind method. That method lets the base class
 * bind first, copies the generated binding's views into the fields, passes the root to bindCommon,
 * sets the shared aliases such as player and startButton, and looks up the remaining views by id.
 * A field the chosen bind method never assigns stays null, so callers must check it before use.
 */
package de.lorletec.ui.playlists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alsavio.ui.ExoPlayerView;

import de.lorletec.R;

import de.lorletec.databinding.ActivityPlaylistAutoBinding;
import de.lorletec.databinding.ActivityPlaylistBinding;
import de.lorletec.ui.gyms.BaseDetailsActivityBinding;
import de.lorletec.view.ClockTextView;
import de.lorletec.view.TextViewPercentage;

import eightbitlab.com.blurview.BlurView;

/**
 * The base class receives the same generated binding through its own bindPlaylist or
 * bindPlaylistAuto before this class fills its fields.
 */
public class PlaylistDetailsActivityBinding extends BaseDetailsActivityBinding {
    /**
     * The fields from here to loadingProgressBase are named after the auto layout. The plain
     * layout fills some of them from differently named views, for example playlistTitle from
     * workoutTrackerTitle and exo from videoView.
     */
    public TextView playlistTitle;
    public ExoPlayerView exo;
    public Button actionPlay;
    public ViewGroup mediaHolder;
    public ViewGroup dividerPlaylistTitle;
    public View divider6;
    public TextView playlistTitleSubline;
    public ImageView playlistCover;
    /**
     * exNum, exCurrent, exNext, exProgress, infoGroup, topLayout, bottomLayout, exClock,
     * actionLike, titleText, subtitleText, separatorView, html and blurView are set only by
     * bindPlaylistAuto.
     */
    public TextViewPercentage exNum;
    public TextViewPercentage exCurrent;
    public TextViewPercentage exNext;
    public TextViewPercentage exProgress;
    public Group infoGroup;
    public ViewGroup topLayout;
    /**
     * descriptionLabel through profileImage, apart from the auto-only fields among them, are set
     * only by bindPlaylist.
     */
    public TextView descriptionLabel;
    public TextView playlistSubline;
    public TextView playlistAuthor;
    public TextView tags;
    public TextView viewCountAlt;
    public ViewGroup footer;
    public ViewGroup contentLayout;
    public ViewGroup bottomLayout;
    public ClockTextView exClock;
    public TextView actionLike;
    public TextView titleText;
    public TextView subtitleText;
    public View separatorView;
    public TextView fabLike;
    public TextView playlistInfo;
    public TextView timeText;
    public TextView likeCount;
    public ImageView backgroundImage;
    public ImageView imgOption;
    public ImageView profileImage;
    public WebView html;
    public BlurView blurView;
    public ProgressBar loadingProgressBase;

    /*
     * The views that PlaylistsDetailsActivity works with, set by both bind methods from the chosen
     * layout. Views that only one layout has stay null in the other: descriptionText, timerLayout,
     * hrLayout and the timer and heart-rate labels (plain layout); descriptionWeb, automaticInfo,
     * the four info labels, workoutLayout and the module views (auto layout).
     */
    public ViewGroup rootLayout;
    /**
     * The toolbar, hidden with the rest of the bar in landscape.
     */
    public View appBar;
    /**
     * These aliases hold the same view objects as fields above (player is exo, startButton is
     * actionPlay, titleView is playlistTitle, thumbnail is playlistCover, progressBar is
     * loadingProgressBase), so either name reaches the same view.
     */
    public ExoPlayerView player;
    public View playerContainer;
    public Button startButton;
    public TextView titleView;
    public ImageView thumbnail;
    public ProgressBar progressBar;
    public WebView descriptionWeb;
    public TextView descriptionText;
    public View controlsOverlay;
    public View touchLayer;
    public ImageView infoLayout;
    public TextView textItem;
    public TextView errorText;
    public View timerLayout;
    public TextView timerPhase;
    public TextView timerTime;
    public TextView timerRounds;
    public TextView timerIntervals;
    public TextView timerWorkRest;
    public View hrLayout;
    public ImageView hrAvatar;
    public TextView hrUserName;
    public ImageView hrHeartIcon;
    public TextView hrBpm;
    public ImageView hrCaloriesIcon;
    public TextView hrCalories;
    public TextView hrElapsed;
    public View automaticInfo;
    public TextViewPercentage infoIcon;
    public TextViewPercentage workRestText;
    public TextViewPercentage roundsText;
    public TextViewPercentage durationText;
    public ViewGroup workoutLayout;
    public ViewGroup modulesLayout;
    public ClockTextView moduleTimer;
    public TextView moduleHeartRate;
    public TextView moduleCalories;
    public TextView moduleMusic;
    public View moduleVideo;


    /**
     * All binding happens inside the constructor, so every field is ready once it returns. A true
     * flag selects ActivityPlaylistAutoBinding and false selects ActivityPlaylistBinding. The
     * inflate call passes no parent view.
     */
    public PlaylistDetailsActivityBinding(boolean playlist, LayoutInflater inflater) {
        super();
        if(playlist) {
            bindPlaylistAuto(ActivityPlaylistAutoBinding.inflate(inflater));
        }else {
            bindPlaylist(ActivityPlaylistBinding.inflate(inflater));
        }
    }

    @Override
    protected void bindPlaylist(ActivityPlaylistBinding binding){
        super.bindPlaylist(binding);
        loadingProgressBase = binding.videoLoadingView;
        playlistTitle = binding.workoutTrackerTitle;
        exo = binding.videoView;
        actionPlay = binding.timerControlButton;
        mediaHolder = binding.headerContainer;
        dividerPlaylistTitle = binding.indicatorContainer;
        divider6 = binding.centerGuideline;
        playlistTitleSubline = binding.workoutTrackerText;
        playlistCover = binding.heroImage;
        descriptionLabel = binding.summaryPercentage;
        playlistSubline = binding.subtitlePercentage;
        playlistAuthor = binding.headerPercentage1;
        tags = binding.badgeTextPercentage;
        viewCountAlt = binding.statsPercentage;
        footer = binding.workoutTrackerFrame;
        contentLayout = binding.workoutTrackerContainer;
        fabLike = binding.footerPercentage1;
        playlistInfo = binding.textPercentage;
        timeText = binding.bottomLeftPercentage;
        likeCount = binding.footerPercentage2;
        backgroundImage = binding.backdropImage;
        imgOption = binding.exerciseIcon;
        profileImage = binding.trainerImage;
        // bindCommon runs before the aliases and the id lookups below, and it sets rootLayout from
        // this root.
        View r = binding.getRoot();
        bindCommon(r);
        player = binding.videoView;
        startButton = binding.timerControlButton;
        titleView = binding.workoutTrackerTitle;
        thumbnail = binding.heroImage;
        progressBar = binding.videoLoadingView;
        appBar = binding.toolbar;
        // The views with no generated binding field are looked up on the root by id. findViewById
        // returns null when this layout has no view with that id, so any of these fields can be
        // null.
        descriptionText = r.findViewById(R.id.s);
        timerLayout = r.findViewById(R.id.view13);
        timerPhase = r.findViewById(R.id.timerPhase);
        timerTime = r.findViewById(R.id.timerTime);
        timerRounds = r.findViewById(R.id.timerRounds);
        timerIntervals = r.findViewById(R.id.timerIntervals);
        timerWorkRest = r.findViewById(R.id.timerWorkRest);
        hrLayout = r.findViewById(R.id.view7);
        hrAvatar = r.findViewById(R.id.hrAvatar);
        hrUserName = r.findViewById(R.id.hrUserName);
        hrHeartIcon = r.findViewById(R.id.hrHeartIcon);
        hrBpm = r.findViewById(R.id.hrBpm);
        hrCaloriesIcon = r.findViewById(R.id.hrCaloriesIcon);
        hrCalories = r.findViewById(R.id.hrCalories);
        hrElapsed = r.findViewById(R.id.hrElapsed);
    }

    /**
     * The views both layouts have under the same ids: the player frame (view5) and what lies over
     * it, and the touch layer.
     */
    private void bindCommon(View r) {
        // The root is cast to ViewGroup, so a layout whose root is not a ViewGroup fails here with
        // a ClassCastException.
        rootLayout = (ViewGroup) r;
        playerContainer = r.findViewById(R.id.view5);
        controlsOverlay = r.findViewById(R.id.controlsOverlay);
        touchLayer = r.findViewById(R.id.touchLayer);
        infoLayout = r.findViewById(R.id.infoLayout);
        textItem = r.findViewById(R.id.textItem);
        errorText = r.findViewById(R.id.errorText);
    }
    /**
     * Mirrors bindPlaylist for the auto layout. The text description is a WebView here
     * (descriptionWeb), while the plain layout uses a TextView (descriptionText).
     */
    @Override
    protected void bindPlaylistAuto(ActivityPlaylistAutoBinding binding){
        super.bindPlaylistAuto(binding);
        loadingProgressBase = binding.loadingProgressBase;
        playlistTitle = binding.playlistTitle;
        exo = binding.exo;
        actionPlay = binding.actionPlay;
        mediaHolder = binding.mediaHolder;
        dividerPlaylistTitle = binding.dividerPlaylistTitle;
        divider6 = binding.divider6;
        playlistTitleSubline = binding.playlistTitleSubline;
        playlistCover = binding.playlistCover;
        exNum = binding.exNum;
        exCurrent = binding.exCurrent;
        exNext = binding.exNext;
        exProgress = binding.exProgress;
        infoGroup = binding.infoGroup;
        topLayout = binding.topLayout;
        bottomLayout = binding.bottomLayout;
        exClock = binding.exClock;
        actionLike = binding.actionLike;
        titleText = binding.titleText;
        subtitleText = binding.subtitleText;
        separatorView = binding.separatorView;
        html = binding.html;
        blurView = binding.blurView;
        View r = binding.getRoot();
        bindCommon(r);
        player = binding.exo;
        startButton = binding.actionPlay;
        titleView = binding.playlistTitle;
        thumbnail = binding.playlistCover;
        progressBar = binding.loadingProgressBase;
        descriptionWeb = binding.html;
        appBar = binding.toolbar;
        // These lookups follow the same rule as in bindPlaylist: each field is null when the auto
        // layout has no view with that id.
        automaticInfo = r.findViewById(R.id.automaticInfo);
        infoIcon = r.findViewById(R.id.infoIcon);
        workRestText = r.findViewById(R.id.workRestText);
        roundsText = r.findViewById(R.id.roundsText);
        durationText = r.findViewById(R.id.durationText);
        workoutLayout = r.findViewById(R.id.workoutLayout);
        modulesLayout = r.findViewById(R.id.modulesLayout);
        moduleTimer = r.findViewById(R.id.moduleTimer);
        moduleHeartRate = r.findViewById(R.id.moduleHeartRate);
        moduleCalories = r.findViewById(R.id.moduleCalories);
        moduleMusic = r.findViewById(R.id.moduleMusic);
        moduleVideo = r.findViewById(R.id.moduleVideo);
    }
}
