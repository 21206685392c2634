/*
 * Shows one row per CallInfo with an avatar loaded from its token, the user id, the region and a
 * spinner while the room id is still the placeholder "PENDING". upsertItem creates the list on
 * first use, prepends pending entries, and fills in the room id of pending rows from the same
 * region; the holder renders each row from those fields.
 */
package app.call.grid;

import app.util.ImageLoader;
import app.webrtc.signaling.CallInfo;

import adapters2.RecyclerAdapterController;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.lorletec.R;

import java.util.ArrayList;

public class ParticipantStatusAdapter extends RecyclerAdapterController.BaseListAdapter<CallInfo, ParticipantStatusAdapter.StatusHolder> {


	private final ImageLoader imageLoader;

	public ParticipantStatusAdapter(
			ImageLoader imageLoader
	) {
		super(R.layout.participant_status_item);
		this.imageLoader = imageLoader;
	}

	/**
	 * A pending item is always prepended, even if a pending row for its region already exists. A
	 * resolved item overwrites the room id of every pending row with the same region and is
	 * prepended only when none matched; e.g. rows [PENDING/eu, PENDING/us] plus r1/eu update index
	 * 0 and insert nothing.
	 */
	public void upsertItem(CallInfo item) {
		if (items == null) {
			items = new ArrayList<>();
			items.add(item);
			notifyDataSetChanged();
		}
		else {
			if ("PENDING".equals(item.roomId)) {
				items.add(0, item);
				notifyItemInserted(0);
				return;
			}
			boolean insert = true;
			for (int i = 0; i < items.size(); i++) {
				CallInfo listItem = items.get(i);
				if ("PENDING".equals(listItem.roomId) && listItem.region.equals(item.region)) {
					listItem.roomId = item.roomId;
					insert = false;
					notifyItemChanged(i);
				}
			}
			if (insert) {
				items.add(0, item);
				notifyItemInserted(0);
			}
		}
	}

	@Override
	public StatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new StatusHolder(parent, layoutId);
	}

	public class StatusHolder extends RecyclerAdapterController.BindableViewHolder<CallInfo>
	{
		private ImageView avatarView;
		private TextView nameView;
		private TextView idView;
		private ProgressBar progressBar;

		public StatusHolder(ViewGroup parent, int layoutRes) {
			super(parent, layoutRes);
			avatarView = (ImageView) itemView.findViewById(R.id.status_avatar);
			nameView = (TextView) itemView.findViewById(R.id.name);
			idView = (TextView) itemView.findViewById(R.id.status_details);
			progressBar = (ProgressBar) itemView.findViewById(R.id.status_progress);
		}

		@Override
		public void bindValue(CallInfo model) {
			imageLoader.load(model.token, avatarView);
			nameView.setText(model.userId);
			idView.setText(model.region);

			// The spinner is visible only while the room id is the placeholder that upsertItem
			// later replaces.
			if ("PENDING".equals(model.roomId)) {
				progressBar.setVisibility(View.VISIBLE);
			}
			else {
				progressBar.setVisibility(View.GONE);
			}
		}
	}
}
