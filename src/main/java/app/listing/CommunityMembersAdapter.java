/*
 * RecyclerView adapter that binds SimpleProfile items to community-member row layouts through a
 * generated view binding.
 */
package app.listing;

import adapters2.RecyclerAdapterController;

import androidx.annotation.Keep;
import app.util.EmptyUtils;

import images.ImageHelper;

import de.lorletec.api.modelnoproguard.profile.SimpleProfile;
import de.lorletec.databinding.ActivityGymTabCommunityMembersItemBinding;

public class CommunityMembersAdapter extends RecyclerAdapterController.BaseBindingAdapter<SimpleProfile, CommunityMembersAdapter.MemberViewHolder> {

    static ImageHelper getImageHelper(CommunityMembersAdapter adapter) {
        throw null;
    }

    static void bindClickListener(CommunityMembersAdapter adapter, RecyclerAdapterController.BaseViewHolder holder) {
        throw null;
    }

    public class MemberViewHolder extends RecyclerAdapterController.BaseBindingAdapter.BindingViewHolder<ActivityGymTabCommunityMembersItemBinding, SimpleProfile> {

        @Keep
        public MemberViewHolder(ActivityGymTabCommunityMembersItemBinding itemBinding) {
            super(itemBinding);
            CommunityMembersAdapter.bindClickListener(CommunityMembersAdapter.this, this);
        }

        @Override
        public void bindValue(SimpleProfile item) {
            // Work is done only for profiles with a non-empty id.
            if (!EmptyUtils.isEmptyString(item._id)) {
                CommunityMembersAdapter.getImageHelper(null);
                throw null;
            }
        }
    }
}
