/*
 * Binding adapter whose rows show a TextPair's primary and secondary text in the two views of
 * ActivityCommunityFilterCityItemBinding. Each holder registers its row click with the enclosing
 * adapter.
 */
package de.lorletec.common.places;

import adapters2.RecyclerAdapterController;

import app.places.TextPair;

import de.lorletec.common.databinding.ActivityCommunityFilterCityItemBinding;

import androidx.annotation.Keep;

public class CityAdapter extends RecyclerAdapterController.BaseBindingAdapter<TextPair, CityAdapter.CityViewHolder> {

    public class CityViewHolder extends RecyclerAdapterController.BaseBindingAdapter.BindingViewHolder<ActivityCommunityFilterCityItemBinding, TextPair> {
        @Keep
        public CityViewHolder(ActivityCommunityFilterCityItemBinding binding) {
            super(binding);
            // The non-static inner holder uses CityAdapter.this to reach the adapter that owns the
            // click listener.
            CityAdapter.this.attachClickListener(this);
        }

        @Override
        public void bindValue(TextPair data) {
            binding.primaryText.setText(data.primaryText);
            binding.secondaryText.setText(data.secondaryText);
        }
    }
}
