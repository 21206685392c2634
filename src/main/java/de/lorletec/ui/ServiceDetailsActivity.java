/*
 * Shows one ServiceItem. start wraps the item with Parceler into the launch intent, and onCreate
 * unwraps it, loads its image with Glide and fills the title and description views. The up button
 * finishes the screen, and the screen name joins the fixed class label with the item's title.
 */
package de.lorletec.ui;

import app.util.ToolbarHelper;
import org.parceler.Parcels;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import com.bumptech.glide.Glide;

import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.databinding.ActivityServiceDetailsBinding;
import de.lorletec.ui.base.BaseActivity;

public class ServiceDetailsActivity extends BaseActivity<ActivityServiceDetailsBinding> {

    public static void start(Activity source, ServiceItem service) {
        Intent intent = new Intent(source, ServiceDetailsActivity.class);
        intent.putExtra("EXTRA_ITEM", Parcels.wrap(service));
        // The source activity gets the result under request code 218.
        source.startActivityForResult(intent, 218);
    }

    private ServiceItem service;

    @Override
    public String getScreenName() {
        // Depends on service, which is assigned only in onCreate; a title of "Spa" gives "Service
        // detail (Spa)".
        return getScreenClass() + " (" + service.title + ")";
    }

    @Override
    protected void onPostViewCreated() {
        if (getConfiguration().isThemeEnabled()) {
            getConfiguration().applySecondaryTint(this, binding.collapsingLayout);
        }
    }

    @Override
    protected ActivityServiceDetailsBinding createBinding(LayoutInflater layoutInflater) {
        return ActivityServiceDetailsBinding.inflate(layoutInflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // The key must match the one written in start, and the item is unwrapped before any view
        // below reads its fields.
        service = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_ITEM"));

        Glide.with(this).load(service.imageUrl).into(binding.headerImage);
        binding.companyNameText.setText(service.title);
        binding.servicesText.setText(service.description);
        ToolbarHelper.setupWithAppBar(binding.toolbar, binding.appBarLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes the screen but still lets the superclass handle the item and supply the
            // return value.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getScreenClass() {
        return "Service detail";
    }
}
