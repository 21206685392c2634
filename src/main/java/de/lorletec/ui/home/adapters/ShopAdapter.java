/*
 * Shows shop products as rows with a name, a price and an image loaded with Glide. The constructor
 * creates one Glide request manager from the given context, and every bind reuses it. A click
 * listener goes on each row's container. Binding formats the price according to whether a currency
 * is set.
 */
package de.lorletec.ui.home.adapters;

import app.util.EmptyUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;

import java.util.Locale;

import app.shop.model.Product;

public class ShopAdapter extends RecyclerAdapterController.BaseListAdapter<Product, ShopAdapter.ViewHolder> {

    public ShopAdapter(Context context) {
        super(R.layout.i_home_shop);
        // Created once here so each bind reuses one manager instead of calling Glide.with per row.
        requestManager = Glide.with(context);
    }

    /**
     * Declared after the constructor but assigned in it, so it is set before any row binds.
     */
    private RequestManager requestManager;

    public class ViewHolder extends RecyclerAdapterController.BindableViewHolder<Product> {
        ImageView image;
        TextView name;
        TextView price;
        ViewGroup container;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.text);
            price = (TextView) itemView.findViewById(R.id.price);
            container = (ViewGroup) itemView.findViewById(R.id.container);

            // The layout must contain the container, since there is no null check and a missing
            // view fails here.
            container.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindValue(Product value) {
            name.setText(value.name);
            // With a currency, the price gets two decimals and a dot separator, e.g. "EUR 9.50".
            // Without one it is Float.toString, e.g. "9.5". A zero price clears the text.
            if (!EmptyUtils.isEmptyString(value.currency) && value.price != 0) {
                price.setText(String.format(Locale.ROOT, "%s %.2f", value.currency, value.price));
            } else if (value.price != 0) {
                price.setText(Float.toString(value.price));
            } else {
                price.setText("");
            }
            // Glide replaces any earlier request on a recycled image view, so a reused row shows
            // the new product's picture.
            requestManager.load(value.imageUrl).into(image);
        }
    }
}
