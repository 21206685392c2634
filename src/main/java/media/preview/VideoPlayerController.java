/*
 * Controls inline playback of one media item over a thumbnail, a TextureView, a play button and an
 * optional placeholder. bind must run first: it looks up the views and installs the click and
 * surface listeners. bindMedia only records pendingMedia, and playback begins when a tap copies
 * pendingMedia into media while a surface exists. preparePlayer then prepares asynchronously, and
 * onPrepared starts the video. The shared prepared flag decides whether a tap resumes the player
 * or prepares it again. The muted flag chooses fit-inside versus fill-and-crop scaling for both
 * the thumbnail and the video transform.
 */
package media.preview;

import de.lorletec.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import app.crop.CropRegion;

import com.bumptech.glide.Glide;

import java.io.IOException;

import media.MediaItem;
import com.bumptech.glide.request.RequestOptions;

public class VideoPlayerController {
    private Context context;
    /**
     * Created lazily by initializePlayer and set back to null by release, so every use checks it
     * for null first.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True from onPrepared until a reset, stop or completion. While it is true, taps resume with
     * start() instead of preparing again.
     */
    private boolean prepared;

    /**
     * Media whose playback was requested; null until play is requested.
     */
    private MediaItem media;
    /**
     * The item last passed to bindMedia. It is copied into media only on a tap, which is what
     * allows preparePlayer to proceed.
     */
    private MediaItem pendingMedia;
    /**
     * Wraps the TextureView's SurfaceTexture and is non-null only between the available and
     * destroyed callbacks.
     */
    private Surface surface;

    private AppCompatImageButton playButton;
    private TextureView textureView;
    private ImageView thumbnail;
    private View placeholder;

    /**
     * When true, the thumbnail uses fitCenter and the video is fitted inside the view. When false,
     * both fill the view and are cropped. bindMedia overwrites it with the item's isCropped value.
     */
    public boolean muted;

    public VideoPlayerController(Context context, boolean muted) {
        this.context = context;
        this.prepared = false;
        this.muted = muted;
    }

    /**
     * Reset player.
     */
    private void resetPlayer() {
        // The flag is cleared together with the reset, so a later tap prepares again rather than
        // calling start on a reset player. Callers must ensure mediaPlayer is non-null.
        this.prepared = false;
        this.mediaPlayer.reset();
    }

    private void fadeInPlayButton() {
        // Alpha is set to 0 first so the button visibly fades in. setListener(null) drops a
        // fade-out end listener that would otherwise set the button INVISIBLE after this
        // animation.
        playButton.setAlpha(0f);
        playButton.setVisibility(View.VISIBLE);
        playButton.animate()
                .alpha(1f)
                .setListener(null)
                .start();
    }

    private void fadeOutPlayButton() {
        // The button stays VISIBLE while it fades and becomes INVISIBLE only when the animation
        // ends.
        playButton.animate()
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        playButton.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    private void hideControls() {
        if (textureView.getVisibility() == View.VISIBLE) {
            textureView.setVisibility(View.INVISIBLE);
        }
        playButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Thumbnail and play button become visible, the placeholder is hidden
     * and the texture view is laid out fully transparent.
     */
    private void showPreview() {
        // Acts only when the thumbnail is hidden, so repeated calls leave the state alone. The
        // texture stays laid out but transparent until the info listener sets its alpha to 1 once
        // rendering starts.
        if (thumbnail.getVisibility() != View.VISIBLE) {
            thumbnail.setVisibility(View.VISIBLE);
            playButton.setAlpha(1f);
            playButton.setVisibility(View.VISIBLE);

            if (placeholder != null) {
                placeholder.setVisibility(View.INVISIBLE);
            }

            textureView.setAlpha(0f);
            textureView.setVisibility(View.VISIBLE);
        }
    }

    private void showVideo() {
        // Used on completion to bring back the thumbnail and play button over a hidden texture.
        textureView.setVisibility(View.INVISIBLE);
        fadeInPlayButton();
        thumbnail.setVisibility(View.VISIBLE);
    }

    private void hideVideo() {
        // Used once the first frame renders, so that the video shows through.
        fadeOutPlayButton();
        thumbnail.setVisibility(View.INVISIBLE);
    }

    /**
     * Start the player.
     */
    private void preparePlayer() {
        // Do nothing if pending media is not selected
        if (pendingMedia == null || media == null || surface == null) {
            return;
        }

        // media is set only by a tap, so a surface that arrives before any tap does not start
        // playback. If setDataSource fails, the error is printed and the player stays unprepared.
        if (pendingMedia.equals(media)) {
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(context, media.getUri());
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales the video inside the texture view: when muted is set the whole video
     * is fitted in, otherwise it fills the view and is cropped.
     */
    private void updateTextureTransform(int videoWidth, int videoHeight, int width, int height) {
        // Equal sizes need no scaling, so the identity transform is used.
        if (videoWidth == width && videoHeight == height) {
            textureView.setTransform(null);
        } else {
            Matrix m = new Matrix();
            double ratio = videoHeight / (double) videoWidth;

            // Start by fitting the video to the view width.
            int scaledWidth = width;
            int scaledHeight = (int)(width * ratio);

            // Example: a 1920x1080 video in a 1000x1000 view gives a ratio of 0.5625 and a
            // scaledHeight of 562. With muted false, 1000 > 562, so the view height is used: 1000
            // high and 1777 wide, which crops the sides. With muted true, neither test holds, so
            // 1000x562 remains and the video is letterboxed.
            if ((height > scaledHeight && !muted) || (height <= scaledHeight && muted)) {
                // Fit to the view height instead.
                scaledHeight = height;
                scaledWidth = (int)(height / ratio);
            }

            // The TextureView stretches the frame to the view, so the scale is relative to the
            // view size and pivots on its centre.
            m.setScale(
                    scaledWidth / (float) width,
                    scaledHeight / (float) height,
                    width / 2,
                    height / 2
            );

            textureView.setTransform(m);
        }
    }

    private void initializePlayer() {
        // Creates the player at most once. A stored surface is attached when the player is
        // recreated after release.
        if (mediaPlayer != null) return;

        mediaPlayer = new MediaPlayer();
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // The callback arguments are ignored. Sizes are read from the player and from the
                // current view bounds.
                updateTextureTransform(
                        mp.getVideoWidth(),
                        mp.getVideoHeight(),
                        textureView.getWidth(),
                        textureView.getHeight()
                );
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // 100 ms after the first frame renders, the texture is made opaque and the
                    // thumbnail and button are hidden. Returning true marks the event as handled.
                    textureView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            textureView.setVisibility(View.VISIBLE);
                            textureView.setAlpha(1f);
                            hideVideo();
                        }
                    }, 100L);
                    return true;
                }
                return false;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                prepared = true;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The reset means the next tap prepares the video from the start again.
                showVideo();
                prepared = false;
                mp.reset();
            }
        });
    }

    private void loadThumbnail() {
        if (pendingMedia == null) return;

        // Uses the same fit-or-crop choice as updateTextureTransform, so the thumbnail matches the
        // video framing.
        RequestOptions options = muted ? new RequestOptions().fitCenter() : new RequestOptions().centerCrop();
        Glide.with(context)
                .load(pendingMedia.getUri())
                .apply(options)
                .into(thumbnail);
    }

    /**
     * Release resource.
     */
    public void release() {
        if (mediaPlayer != null) {
            prepared = false;
            // After release, the next initializePlayer builds a fresh player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void pause2() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Uses stop rather than pause and clears prepared, so resuming needs a full prepare.
            // It has no effect unless the video is playing.
            mediaPlayer.stop();
            prepared = false;
            fadeInPlayButton();
        }
    }

    /**
     * Bind media to view.
     */
    public void bindMedia(MediaItem mediaItem, boolean loadThumb) {
        // Reset data source so we don't replay previous video
        media = null;

        // Set new data source
        this.pendingMedia = mediaItem;

        // We reset player if it is attached to a previous item
        if (mediaPlayer != null) {
            resetPlayer();
        }

        // Only video items get controls. Their muted flag comes from isCropped, and the thumbnail
        // loads only when asked. A null or non-video item hides the texture and play button.
        if (mediaItem != null && mediaItem.isVideo()) {
            // Take the mute state from the media item
            muted = mediaItem.isCropped();

            showPreview();

            if (loadThumb) {
                loadThumbnail();
            }
        } else {
            hideControls();
        }
    }

    public void stopAndShowPreview() {
        // Does nothing if no player has been created yet.
        if (mediaPlayer != null) {
            resetPlayer();
            showPreview();
        }
    }

    public void setMuted(boolean muted) {
        // The flag is set before the reset and reload, so both the restarted preview and the
        // thumbnail use the new fit mode.
        this.muted = muted;
        if (mediaPlayer != null) {
            resetPlayer();
            showPreview();
        }
        loadThumbnail();
    }

    public void toggleMute() {
        // The assignment flips the field, and setMuted then stores that same value again before
        // applying it.
        setMuted(muted = !muted);
    }

    public void bind(View view, View placeholder) {
        // Back up reference to placeholder in case we need it
        // when video is selected.
        this.placeholder = placeholder;

        // Must run before any other method that touches views, because those dereference
        // thumbnail, textureView and playButton without checks.
        thumbnail = view.findViewById(R.id.thumbnail);

        textureView = view.findViewById(R.id.textureView);
        textureView.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the video has three outcomes: a playing video pauses, a prepared
                    // but paused video resumes, and otherwise the player is created and the
                    // pending item is prepared.
                    if (mediaPlayer == null) return;

                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        fadeInPlayButton();
                    } else if (prepared) {
                        fadeOutPlayButton();
                        mediaPlayer.start();
                    } else {
                        initializePlayer();

                        // Set media so video is played
                        // now that mediaPlayer is available.
                        media = pendingMedia;
                        preparePlayer();
                    }
                }
            }
        );

        playButton = view.findViewById(R.id.playButton);
        playButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resumes when prepared. Otherwise it shows the preview and prepares the
                    // pending item, just as a tap on the texture does.
                    if (mediaPlayer != null && prepared) {
                        fadeOutPlayButton();
                        mediaPlayer.start();
                    } else {
                        showPreview();
                        initializePlayer();

                        // Set media so video is played
                        // now that mediaPlayer is available.
                        media = pendingMedia;
                        preparePlayer();
                    }
                }
            }
        );

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The player may not exist yet. The surface is stored before preparePlayer so its
                // surface check passes, and playback begins only if a tap has already set media.
                initializePlayer();

                // Attach the new surface to the player and try to play.
                VideoPlayerController.this.surface = new Surface(surface);
                mediaPlayer.setSurface(VideoPlayerController.this.surface);
                preparePlayer();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (mediaPlayer != null) {
                    // The player is reset and detached before the surface is released. Returning
                    // true lets the TextureView release the SurfaceTexture.
                    resetPlayer();
                    mediaPlayer.setSurface(null);
                }
                if (VideoPlayerController.this.surface != null) {
                    VideoPlayerController.this.surface.release();
                }
                VideoPlayerController.this.surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public CropRegion getVolumeOptions() {
        CropRegion options = new CropRegion();
        // aspectRatio is 1 when muted is set and 0 otherwise.
        options.aspectRatio = muted ? 1f : 0f;
        return options;
    }
}
