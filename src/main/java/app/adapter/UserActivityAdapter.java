package app.adapter;

import adapters2.RecyclerAdapterController;

import de.lorletec.core.model.useractivity.UserActivity;

/**
 * Adds nothing to the base adapter; its holder type is the base holder.
 */
public class UserActivityAdapter extends RecyclerAdapterController.BaseListAdapter<UserActivity, RecyclerAdapterController.BaseViewHolder> {
}
