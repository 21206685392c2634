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

import de.lorletec.databinding.ActivityPlaylistAutoBinding;
import de.lorletec.databinding.ActivityPlaylistBinding;
import de.lorletec.ui.gyms.BaseDetailsActivityBinding;
import de.lorletec.view.ClockTextView;
import de.lorletec.view.TextViewPercentage;

import eightbitlab.com.blurview.BlurView;

/**
 * Holds view references for one of two playlist layouts. Only the fields the chosen bind method
 * assigns are set; every other field here stays null, so callers must check per layout.
 */
public class PlaylistDetailsActivityBinding extends BaseDetailsActivityBinding {
    public TextView playlistTitle;
    public ExoPlayerView exo;
    public Button actionPlay;
    public ViewGroup mediaHolder;
    public ViewGroup dividerPlaylistTitle;
    public View divider6;
    public TextView playlistTitleSubline;
    public ImageView playlistCover;
    public TextViewPercentage exNum;
    public TextViewPercentage exCurrent;
    public TextViewPercentage exNext;
    public TextViewPercentage exProgress;
    public Group infoGroup;
    public ViewGroup topLayout;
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


    /**
     * true inflates the auto layout and false inflates the plain one; exactly one bind method runs
     * per instance.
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
        // Base fields are bound first, then the fields of the plain layout.
        super.bindPlaylist(binding);
        loadingProgressBase = binding.loadingProgressBase;
        playlistTitle = binding.playlistTitle;
        exo = binding.exo;
        actionPlay = binding.actionPlay;
        mediaHolder = binding.mediaHolder;
        dividerPlaylistTitle = binding.dividerPlaylistTitle;
        divider6 = binding.divider6;
        playlistTitleSubline = binding.playlistTitleSubline;
        playlistCover = binding.playlistCover;
        descriptionLabel = binding.descriptionLabel;
        playlistSubline = binding.playlistSubline;
        playlistAuthor = binding.playlistAuthor;
        tags = binding.tags;
        viewCountAlt = binding.viewCountAlt;
        footer = binding.footer;
        contentLayout = binding.contentLayout;
        fabLike = binding.fabLike;
        playlistInfo = binding.playlistInfo;
        timeText = binding.timeText;
        likeCount = binding.likeCount;
        backgroundImage = binding.backgroundImage;
        imgOption = binding.imgOption;
        profileImage = binding.profileImage;
    }
    /**
     * Auto layout only: the exercise counters, clock, info group, web view and blur view are bound
     * here. Description, author, tags, footer and like-count fields stay null.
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
    }
}
