/*
 * Drives a call grid of CallParticipant tiles, starting with a single local tile and adding or
 * removing remote tiles keyed by their kind. After each change in membership it updates the layout
 * manager's span count and calls swapAdapter(this, false). Tile sizes depend on the total count,
 * the speaker-layout flag and the largest recycler size seen so far, computed in
 * getTileLayoutParams and applied both in onCreateViewHolder and in bindData. Each holder sends
 * its button clicks to the SignalingListener and looks up its current participant on every click.
 */
package app.call.grid;

import app.camera.CameraUtils;
import app.signaling.ProxyVideoSink;
import app.util.EmptyUtils;
import app.util.ImageLoader;
import app.webrtc.signaling.CallParticipant;
import app.webrtc.signaling.PeerInfo;
import app.webrtc.signaling.SessionMessage;

import adapters2.RecyclerAdapterController;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.obnotro.ui.VideoGridLayoutManager;

import java.util.ArrayList;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;

import de.lorletec.R;

import listeners.SignalingListener;

import androidx.appcompat.content.res.AppCompatResources;

public class VideoGridAdapter extends RecyclerAdapterController.BaseListAdapter<CallParticipant, VideoGridAdapter.GridTileHolder> {

	private EglBase.Context eglContext;
	private SignalingListener listener;

	private ImageLoader imageLoader;
	/**
	 * Chooses between the two sizing rules in computeTileHeight/computeTileWidth and the overlay
	 * proportions in bindData; it starts from hasCameraPermission and changes only through
	 * setSpeakerLayout.
	 */
	private boolean speakerLayout;
	private VideoGridLayoutManager layoutManager;

	private RecyclerView recyclerView;
	private String localId;
	private String displayName;
	/**
	 * maxHeight and maxWidth only grow, so tiles keep their size if the recycler shrinks, until
	 * setSpeakerLayout resets both to 0.
	 */
	private int maxHeight;
	private int maxWidth;

	/**
	 * These icons are loaded once and shared by every holder.
	 */
	private Drawable enabledIcon;
	private Drawable disabledIcon;
	private Drawable pinActiveIcon;
	private Drawable pinInactiveIcon;

	public VideoGridAdapter(
			Context context,
			String displayName,
			RecyclerView recyclerView,
			VideoGridLayoutManager layoutManager,
			EglBase.Context eglContext,
			String localId,
			String localSessionId,
			String localName,
			String displayId,
			SignalingListener listener,
			ImageLoader imageLoader,
			boolean hasCameraPermission,
			boolean hasVideo,
			boolean hasAudio
	) {
		super(R.layout.video_tile);
		this.eglContext = eglContext;
		this.listener = listener;
		this.imageLoader = imageLoader;
		this.speakerLayout = hasCameraPermission;
		this.layoutManager = layoutManager;
		this.localId = localId;
		this.displayName = displayName;
		this.recyclerView = recyclerView;
		setHasStableIds(true);

		// The list starts with the local participant tile, so the grid is never empty before the
		// first remote tile arrives.
		items = new ArrayList<>();
		CallParticipant localParticipant = new CallParticipant(true, localName, displayId);
		localParticipant.hasVideo = hasVideo;
		localParticipant.hasAudio = hasAudio;
		if (localSessionId.equals(localId)) {
			localParticipant.showPrefix = true;
		}
		items.add(localParticipant);

		enabledIcon = AppCompatResources.getDrawable(context, R.drawable.icon_enabled);
		disabledIcon = AppCompatResources.getDrawable(context, R.drawable.icon_disabled);
		pinActiveIcon = AppCompatResources.getDrawable(context, R.drawable.icon_pin_active);
		pinInactiveIcon = AppCompatResources.getDrawable(context, R.drawable.icon_pin_inactive);
	}

	// splits the available height into rows depending on the number of tiles
	private int computeTileHeight(int height) {
		// Grid layout: 1 tile fills the height, 2–4 tiles use two rows, and above that rows =
		// ceil(n/2); e.g. 7 tiles give factor 4, so a 1600px height yields 400px tiles. Speaker
		// layout uses one row up to 3 tiles and two rows beyond.
		int numTiles = getItemCount();
		float factor;
		if (speakerLayout) {
			if (numTiles > 3) {
				factor = 2f;
			} else {
				factor = 1;
			}
		} else {
			if (numTiles == 1) {
				factor = 1f;
			} else if (numTiles > 1 && numTiles <= 4) {
				factor = 2f;
			} else {
				if (numTiles % 2 != 0) {
					factor = (float) (numTiles + 1) / 2f;
				}
				else {
					factor = (float) numTiles / (float) 2f;
				}
			}
		}
		return (int) (height / factor);
	}

	// splits the available width into columns; an odd last tile spans the full width
	private int computeTileWidth(int width, int position) {
		// Speaker layout puts up to 3 tiles in one row and otherwise splits them over two rows;
		// for an odd count, positions 0..n/2 share the fuller row, e.g. 5 tiles give numRows 2, so
		// positions 0–2 get width/3 and 3–4 get width/2. Grid layout uses one column up to 2 tiles
		// and two columns otherwise, and the last tile of an odd count spans the full width.
		int numTiles = getItemCount();
		float factor;

		int numRows;
		if (speakerLayout) {
			if (numTiles <= 3) {
				factor = numTiles;
			} else {
				if (numTiles % 2 == 0) {
					factor = numTiles / 2f;
				} else {
					numRows = numTiles/ 2;
					factor = position <= numRows ? numRows + 1 : numRows;
				}
			}
		} else {
			if (numTiles <= 2) {
				factor = 1;
			} else {
				if (numTiles % 2 != 0 && position >= (numTiles - 1)) {
					factor = 1;
				} else {
					factor = 2;
				}
			}
		}

		return (int) (width / factor);
	}


	/**
	 * Id and view type both equal the position, so every position gets its own holder type, and
	 * onCreateViewHolder receives the position as its viewType.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	/**
	 * A participant whose peer id equals localId, or one that CallParticipant already marked with
	 * showPrefix, goes to the front; every other participant is appended.
	 */
	public void addRemoteVideo(PeerInfo peer, SessionMessage message, VideoSink proxyVideoSink) {
		CallParticipant callParticipant = new CallParticipant(peer, message, proxyVideoSink);
		if (peer.id.equals(localId)) {
			callParticipant.showPrefix = true;
		}
		if (callParticipant.showPrefix) {
			items.add(0, callParticipant);
		}
		else {
			items.add(callParticipant);
		}

		if (layoutManager != null) {
			layoutManager.updateSpanCount(items.size());
		}
		recyclerView.swapAdapter(this, false);
	}

	/**
	 * viewType is the adapter position (see getItemViewType). If the recycler has not been
	 * measured yet, its size is 0 and so are the tiles, until a later call sees real dimensions.
	 */
	public ViewGroup.LayoutParams getTileLayoutParams(int viewType) {
		maxWidth = Math.max(maxWidth, recyclerView.getWidth());
		maxHeight = Math.max(maxHeight, recyclerView.getHeight());

		int tileWidth = computeTileWidth(maxWidth, viewType);
		int tileHeight = computeTileHeight(maxHeight);
		return new GridLayoutManager.LayoutParams(tileWidth, tileHeight);
	}

	/**
	 * Closes each participant but keeps it in the list, so the item count is unchanged before the
	 * adapter is swapped back in.
	 */
	@Override
	public void clear2() {
		for (CallParticipant tile : items) {
			tile.close();
		}
		recyclerView.swapAdapter(this, false);
	}

	/**
	 * Returns the connection of the first local participant, or null when the list has no local
	 * participant.
	 */
	public ProxyVideoSink getPinnedTrack() {
		for (CallParticipant track : items) {
			if (track.isLocal) {
				return track.connection;
			}
		}
		return null;
	}

	public int getRemoteParticipantCount() {
		int count = 0;
		for (CallParticipant track : items) {
			if (!track.isLocal) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Closes every participant like clear2, but does not touch the RecyclerView.
	 */
	public void release() {
		for (CallParticipant tile : items) {
			tile.close();
		}
	}

	/**
	 * Matches on kind, the same key used by removeTrack and updateTrackState, and returns null for
	 * an empty list.
	 */
	public CallParticipant findTrack(String key) {

		if (EmptyUtils.isEmptyCollection(items)) {
			return null;
		}
		for (CallParticipant track : items) {
			if (track.kind.equals(key)) {
				return track;
			}
		}
		return null;
	}

	/**
	 * The position parameter is the view type, which equals the adapter position, so the layout
	 * manager is given the size for that exact tile before the holder is built.
	 */
	@Override
	public GridTileHolder onCreateViewHolder(ViewGroup parent, int position) {
		RecyclerView grid = (RecyclerView) parent;
		RecyclerView.LayoutManager layoutManager = grid.getLayoutManager();
		if (layoutManager instanceof VideoGridLayoutManager) {
			((VideoGridLayoutManager) layoutManager).setForcedLayoutParams(getTileLayoutParams(position));
		}

		//create individual grid tiles
		return new GridTileHolder(parent, layoutId);
	}

	/**
	 * The renderer is released and flagged, so bindData runs setupRenderer again with the stored
	 * rendererEvents before this holder shows video again.
	 */
	@Override
	public void onViewRecycled(GridTileHolder holder) {
		holder.renderer.release();
		holder.rendererReleased = true;
	}

	/**
	 * Only the first tile with a matching kind is removed and closed; the span count is then
	 * updated from the new item count.
	 */
	public void removeTrack(String key) {
		for (int i = 0; i < items.size(); i++) {
			if (key.equals(items.get(i).kind)) {
				CallParticipant tile = items.remove(i);
				tile.close();
				if (layoutManager != null) {
					layoutManager.updateSpanCount(getItemCount());
				}
				recyclerView.swapAdapter(this, false);
				break;
			}
		}
	}

	public void setSpeakerLayout(boolean verticalGrid) {
		//reset the cached sizes so the tile dimensions are recomputed for the new layout
		this.speakerLayout = verticalGrid;
		maxWidth = 0;
		maxHeight = 0;
		// A full rebind makes bindData recompute every tile size and the overlay proportions for
		// the new mode.
		notifyDataSetChanged();
	}

	/**
	 * getItem(GridTileHolder.this) is called inside each handler rather than captured, so clicks
	 * act on whichever participant is bound at that moment.
	 */
	public class GridTileHolder extends RecyclerAdapterController.BindableViewHolder<CallParticipant> {

		private SurfaceViewRenderer renderer;
		private RendererCommon.RendererEvents rendererEvents;
		private boolean rendererReleased;
		private TextView nameView;
		private ImageView avatarView;
		private ImageView muteButton;
		private ImageView pinButton;
		private ImageView audioButton;
		private View overlayView;
		private ImageView leaveButton;
		private ImageView removeButton;

		public GridTileHolder(ViewGroup parent, int layoutId) {
			super(parent, layoutId);

			renderer = (SurfaceViewRenderer) itemView.findViewById(R.id.video_renderer);
			nameView = (TextView) itemView.findViewById(R.id.name);
			avatarView = (ImageView) itemView.findViewById(R.id.avatar);
			muteButton = (ImageView) itemView.findViewById(R.id.mute_button);
			pinButton = (ImageView) itemView.findViewById(R.id.pin_button);
			audioButton = (ImageView) itemView.findViewById(R.id.audio_button);
			overlayView = itemView.findViewById(R.id.controls_overlay);
			leaveButton = (ImageView) itemView.findViewById(R.id.leave_button);
			removeButton = (ImageView) itemView.findViewById(R.id.remove_button);

			// The events object is kept in rendererEvents so bindData can pass the same callbacks
			// when it re-initialises a released renderer.
			CameraUtils.setupRenderer(renderer, eglContext, false, rendererEvents = new RendererCommon.RendererEvents() {
				@Override
				public void onFirstFrameRendered() {
					// The avatar is hidden when the participant has video and shown otherwise; the
					// change is posted to the avatar view rather than applied here, and
					// updateRemoveVisibility checks the state again before setting it.
					if (listener == null)
						return;
					listener.onOverlayDismissed();
					final CallParticipant track = getItem(GridTileHolder.this);
					final int visibility = track != null && track.hasVideo ? View.GONE : View.VISIBLE;
					if (null != avatarView && avatarView.getVisibility() != visibility) {
						avatarView.post(this::updateRemoveVisibility);
					}
				}

				@Override
				public void onFrameResolutionChanged(int width, int height, int rotation) {

				}

				private void updateRemoveVisibility() {
					final CallParticipant track = getItem(GridTileHolder.this);
					final int visibility = track != null && track.hasVideo ? View.GONE : View.VISIBLE;
					if (null != avatarView && avatarView.getVisibility() != visibility) {
						avatarView.setVisibility(visibility);
					}
				}
			});
			renderer.setOnClickListener(createClickListener(this));

			removeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener == null)
						return;
					final CallParticipant track = getItem(GridTileHolder.this);
					// Reports the bound participant by its kind key.
					listener.onReportUser(track.kind);
				}
			});

			leaveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener == null)
						return;
					listener.onLeave();
				}
			});

			muteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener == null)
						return;
					listener.onConnected();
				}
			});

			pinButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener == null)
						return;
					final CallParticipant track = getItem(GridTileHolder.this);
					// Only the local tile reacts: hasVideo is toggled and the icon and avatar are
					// updated here directly, without a rebind.
					if (track !=null && track.isLocal) {
						track.hasVideo = !track.hasVideo;
						listener.onParticipantMediaChanged(track);
						if (track.hasVideo) {
							pinButton.setImageDrawable(pinActiveIcon);
							avatarView.setVisibility(View.GONE);
						}
						else {
							if (imageLoader != null) {
								imageLoader.load(track.sessionId, avatarView);
							}
							pinButton.setImageDrawable(pinInactiveIcon);
							avatarView.setVisibility(View.VISIBLE);
						}
					}
				}
			});

			audioButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener == null)
						return;
					final CallParticipant track = getItem(GridTileHolder.this);
					if (track == null) {
						return;
					}
					// Unlike the pin button, this toggles hasAudio for any tile, local or remote.
					track.hasAudio = !track.hasAudio;
					listener.onParticipantUpdated(track);
					if (track.hasAudio) {
						audioButton.setImageDrawable(enabledIcon);
					}
					else {
						audioButton.setImageDrawable(disabledIcon);
					}
				}
			});
		}

		@Override
		public void bindData(CallParticipant model, int position) {

			// The size is recomputed on every bind, so tiles follow changes to the count or layout
			// mode.
			itemView.setLayoutParams(getTileLayoutParams(position));
			if (model.isLocal) {
				removeButton.setVisibility(View.GONE);
				muteButton.setVisibility(View.VISIBLE);
				pinButton.setVisibility(View.VISIBLE);
				leaveButton.setVisibility(View.VISIBLE);

				// Local tile: the audio button is moved inside controls_overlay, right of
				// leave_button; -1 is ConstraintLayout's UNSET, which clears the anchor
				// constraints set in the remote branch, and default width 0 is the spread mode.
				ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) audioButton.getLayoutParams();
				params.bottomToTop = params.endToStart = -1;
				params.startToEnd = R.id.leave_button;
				params.bottomToBottom = params.topToTop = params.endToEnd = R.id.controls_overlay;
				params.dimensionRatio = null;
				params.matchConstraintPercentWidth = 1;
				params.matchConstraintDefaultWidth = 0;

				audioButton.setLayoutParams(params);
				audioButton.setBackground(null);

				params = (ConstraintLayout.LayoutParams) overlayView.getLayoutParams();
				boolean changed = false;
				// Speaker layout sizes the overlay at 8% of the height and 30% of the width, grid
				// layout at 6% and 37.5%; the params are reapplied only when a value differs, so
				// an unchanged overlay does not request a new layout.
				if (speakerLayout) {
					if (params.matchConstraintPercentHeight != 0.08f) {
						changed = true;
						params.matchConstraintPercentHeight = (float) 0.08;
					}
					if (params.matchConstraintPercentWidth != 0.3f) {
						changed = true;
						params.matchConstraintPercentWidth = (float) 0.3;
					}
				}
				else {
					if (params.matchConstraintPercentHeight != 0.06f) {
						changed = true;
						params.matchConstraintPercentHeight = (float) 0.06;
					}
					if (params.matchConstraintPercentWidth != 0.375f) {
						changed = true;
						params.matchConstraintPercentWidth = (float) 0.375;
					}
				}
				if (changed) {
					overlayView.setLayoutParams(params);
				}
				overlayView.setVisibility(View.VISIBLE);
			}
			else {
				removeButton.setVisibility(View.VISIBLE);
				muteButton.setVisibility(View.GONE);
				pinButton.setVisibility(View.GONE);
				leaveButton.setVisibility(View.GONE);

				// Remote tile: the audio button sits above and to the left of audio_anchor, is
				// square (ratio "1") and takes 10% of the parent width, since default width 2 is
				// the percent mode, and the local-only controls and overlay are hidden.
				ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) audioButton.getLayoutParams();
				params.bottomToTop = params.endToStart = R.id.audio_anchor;
				params.bottomToBottom = params.topToTop = params.endToEnd = params.startToEnd = -1;
				params.matchConstraintPercentWidth = 0.1f;
				params.dimensionRatio = "1";
				params.matchConstraintDefaultWidth = 2;

				audioButton.setLayoutParams(params);
				audioButton.setBackgroundResource(R.drawable.audio_background);
				overlayView.setVisibility(View.GONE);
			}

			itemView.setTag(model.kind);
			nameView.setText(model.decorateName(displayName));
			if (model.hasAudio) {
				audioButton.setImageDrawable(enabledIcon);
			}
			else {
				audioButton.setImageDrawable(disabledIcon);
			}
			if (model.hasVideo) {
				if (model.isLocal) {
					pinButton.setImageDrawable(pinActiveIcon);
				}
				avatarView.setVisibility(View.GONE);
			}
			else {
				if (imageLoader != null) {
					imageLoader.load(model.sessionId, avatarView);
				}
				if (model.isLocal) {
					pinButton.setImageDrawable(pinInactiveIcon);
				}
				avatarView.setVisibility(View.VISIBLE);
			}

			// This runs only after onViewRecycled has released the renderer.
			if (rendererReleased) {
				CameraUtils.setupRenderer(renderer, eglContext, false, rendererEvents);
				rendererReleased = false;
			}
			// The model keeps the renderer, and the participant's connection sends its frames to
			// this tile's renderer.
			model.renderer = renderer;
			if (model.connection != null) {
				model.connection.setTarget(renderer);
			}
		}
	}

	/**
	 * A null video or audio leaves that flag unchanged; only the first tile with a matching kind
	 * is checked, and it is redrawn only if a value actually changed, e.g. (key, null, false) on a
	 * tile with audio on turns the audio off and rebinds that one tile.
	 */
	public void updateTrackState(String key, Boolean video, Boolean audio) {
		if (null == items) {
			return;
		}
		boolean changed = false;
		for (int i = 0; i < items.size(); i++) {
			final CallParticipant track = items.get(i);
			if (track.kind.equals(key)) {
				if (audio != null && track.hasAudio != audio) {
					changed = true;
					track.hasAudio = audio;
				}
				if (video != null && track.hasVideo != video) {
					changed = true;
					track.hasVideo = video;
				}
				if (changed) {
					notifyItemChanged(i);
				}
				break;
			}
		}
	}
}
