// Stand-in for the image picker library's picker screen (com.nguyenhoanglam:imagepicker, a fork; not served): it hosts the app's own picker pages (media.preview.MediaPreviewPagerAdapter: gallery, camera, video) in tabs and returns the picked items.
package com.nguyenhoanglam.imagepicker.ui.multimode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import media.MediaItem;
import media.Project;
import media.preview.MediaPreviewPagerAdapter;

public class InstagramModeActivity extends AppCompatActivity {
    private MediaPreviewPagerAdapter adapter;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Project config = getIntent().getParcelableExtra("ImagePickerConfig");
        if (config == null) {
            config = new Project();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        if (config.getTitle() != 0) {
            toolbar.setTitle(config.getTitle());
        }
        if (config.position != 0) {
            toolbar.setBackgroundColor(config.position);
        }
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        MenuItem done = toolbar.getMenu().add(android.R.string.ok);
        done.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        done.setOnMenuItemClickListener(item -> {
            returnSelection();
            return true;
        });
        TabLayout tabs = new TabLayout(this);
        if (config.rows != 0) {
            tabs.setSelectedTabIndicatorColor(config.rows);
        }
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(tabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        adapter = new MediaPreviewPagerAdapter(getSupportFragmentManager(), config);
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
        // A single page needs no tabs.
        tabs.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.selectPage(position);
            }
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A photo just taken is thrown away first; the next back leaves.
                if (!adapter.isVideoPlaying(pager.getCurrentItem())) {
                    finish();
                }
            }
        });
    }

    private void returnSelection() {
        ArrayList<MediaItem> items = adapter.getMediaList(pager.getCurrentItem());
        if (items == null || items.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("ImagePickerImages", items);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adapter.pauseVideoFragments();
    }
}
