package de.lorletec.ui;

import app.config.BoolConstants;
import app.db.adapter.AppSettings;
import app.feed.CompanyFitnessFragment;
import app.garteno.ui.FragmentNavigator;
import app.garteno.ui.MainActivityBase;
import app.contract.Refreshable;
import app.image.ContextHelper;
import app.prefs.AuthDataStore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import dagger.Lazy;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import avatars.PhotomissionDetailFragment;

import de.lorletec.R;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.core.jobs.profile.ProfileUpdateJob;
import de.lorletec.databinding.ActivityMainBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.gyms.GymLocationsFragment;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.home.FoodplanFragment;
import de.lorletec.ui.home.HomeCommunityFragment;
import de.lorletec.ui.home.HomeFragment;
import de.lorletec.ui.home.HomeToolbar;
import de.lorletec.ui.home.HomeTrainingFragment;
import de.lorletec.ui.home.TrainingAiFragment;
import de.lorletec.ui.magazine.MagazineFragment;
import de.lorletec.ui.messages.ConversationListFragment;
import de.lorletec.ui.webview.WebViewActivity;

import qrcode.ui.QrCodeFragment;

/**
 * The main screen. It starts on the home page; its bottom bar switches between the pages of the
 * app's sections (SectionTab's Home, Magazin, Locations and Community, and the training page),
 * and it opens the other sections (news categories, food plan, training AI, shop pages) in its
 * content container, each section once on the back stack.
 */
public class MainActivity extends MainActivityBase {

    /**
     * Title ids of the pages of the bottom bar's tabs 1 to 5; the bar's labels show the same
     * strings.
     */
    private static final int[] TAB_TITLES = {R.string.title_home, R.string.training, R.string.magazine,
            R.string.lbl_cat_gyms, R.string.dashboard_globalstream};

    private static final List<Class<? extends Fragment>> TAB_PAGES = Arrays.asList(HomeFragment.class,
            HomeTrainingFragment.class, MagazineFragment.class, GymLocationsFragment.class, HomeCommunityFragment.class);

    /**
     * A page of the main screen loads its data once its view is there and it has started, so that
     * it listens for the answers (and again as the app comes back to the front, see
     * onAppStateChanged).
     */
    private final FragmentManager.FragmentLifecycleCallbacks pageCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        private final HashSet<Fragment> newViews = new HashSet<>();

        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            if (f instanceof Refreshable) newViews.add(f);
        }

        @Override
        public void onFragmentStarted(FragmentManager fm, Fragment f) {
            if (newViews.remove(f)) ((Refreshable) f).onVisible();
        }
    };

    /**
     * Assigned from outside by MainActivityInjector.
     */
    AuthDataStore authDataStore;
    Lazy<ContextHelper> deviceUuidFactory;
    Gson gson;

    /**
     * With clearTask the main screen becomes the only screen of the task.
     */
    public static void start(Context context, boolean clearTask) {
        Intent intent = new Intent(context, MainActivity.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launchMain(Activity activity, boolean clearTask) {
        start(activity, clearTask);
    }

    /**
     * After the back stack changed, the menu shows the items of the page now on top.
     */
    static void dispatchBack(MainActivity activity) {
        activity.updateMenuState();
    }

    /**
     * The loaded project settings go to the page on show, when it is one that offers to take them
     * (the home page and the training page); the menu shows the pages that they enable.
     */
    @Override
    protected void onProjectSettingsLoaded(ProjectSettingsLoadResult result) {
        invalidateOptionsMenu();
        Fragment fragment = getCurrentFragment2();
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).onProjectSettingsChanged(result);
        } else if (fragment instanceof HomeTrainingFragment) {
            ((HomeTrainingFragment) fragment).onSettingsChanged(result);
        }
    }

    @Override
    protected void initComponents() {
        getSupportFragmentManager().addOnBackStackChangedListener(new MainFragmentCallbacks(this));
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(pageCallbacks, false);
        ((ActivityMainBinding) binding).bottomNavigation.setOnItemSelectedListener(this::openTab);
        setBottomBarVisible(true);
        if (getSupportFragmentManager().findFragmentById(getContainerId(false)) == null) {
            openTab(1);
        }
    }

    /**
     * The settings are loaded for the member's own studio, so its sub project's settings apply.
     */
    @Override
    protected String getExtraProjectParams() {
        return getConfig().getProfileSettings().getPoiId();
    }

    /**
     * The toolbar holds the home toolbar (messages, search, notifications and the profile); its
     * badge shows the unread notifications.
     */
    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        new HomeToolbar(((ActivityMainBinding) binding).toolbar, this, getLayoutInflater(), true, getConfig(), prefs, null);
        actionBar = getSupportActionBar();
        notificationBadge = findViewById(R.id.menuCount);
    }

    /**
     * The menu offers the member's QR code when the project has a code to show (the PsTech
     * bridge, or the integration with a stored code), and the company fitness hub when the
     * project enables it (in custom apps only where its menu entry is on).
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        this.menu = menu;
        badgeIds = new HashSet<>();
        if (getConfig().getProjectData().enablePsTechBridge()
                || getConfig().getProjectData().enablePsTechIntegration() && prefs.contains("USER_QR")) {
            badgeIds.add(R.id.action_qr_code);
        }
        if ((getConfig().getProjectData().enableCompanyFitness() || getConfig().getProjectData().enableFnCompanyFitness())
                && (!BoolConstants.CUSTOM_APP || ((AppSettings) getConfig().getSession().getSettings()).menuCompanyFitness)) {
            badgeIds.add(R.id.action_company_fitness);
        }
        updateMenuState();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_qr_code) {
            SingleFragmentActivityNew.start(this, QrCodeFragment.class);
            return true;
        } else if (item.getItemId() == R.id.action_company_fitness) {
            SingleFragmentActivityNew.start(this, CompanyFitnessFragment.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the page of the bottom bar's tab (1 to 5) in place of the pages on show.
     */
    private void openTab(int tab) {
        ((ActivityMainBinding) binding).bottomNavigation.setSelectedTab(tab);
        setTitle(TAB_TITLES[tab - 1]);
        open(new FragmentNavigator(TAB_PAGES.get(tab - 1), TAB_TITLES[tab - 1], true));
    }

    private void open(FragmentNavigator navigator) {
        fragmentNavigator = navigator;
        navigator.configure(this);
    }

    private void open(Class<? extends Fragment> page) {
        open(new FragmentNavigator(page, page.getSimpleName()));
    }

    /**
     * Starts the main screen anew, so every page of the home screen loads again.
     */
    public void reloadHomeFragments() {
        recreate();
    }

    /**
     * A community stream's header row was tapped: the new-post editor opens for that stream.
     */
    public void switchStreamType(int type) {
        openWoym(type);
    }

    /**
     * A notification's task for the chat list opens it in its own screen, whose toolbar it uses.
     */
    @Override
    protected void onJobTaskRequested() {
        SingleFragmentActivityNew.start(this, ConversationListFragment.class);
    }

    /**
     * The magazine opens on the given category (all categories without one), once on the back
     * stack for each; a title replaces the category's own.
     */
    private void openCategory(String categoryId, String categoryTitle) {
        FragmentNavigator navigator = new FragmentNavigator(MagazineFragment.class, categoryId == null ? "MagazineFragment" : categoryId);
        navigator.putParams("EXTRA_CATEGORY_ID", categoryId);
        navigator.putParams("EXTRA_CATEGORY_TITLE", categoryTitle);
        open(navigator);
    }

    public void openNewsCategory(String categoryId) {
        openCategory(categoryId, null);
    }

    public void openNutritionCategory() {
        openCategory(ProfileUpdateJob.NUTRITION_CAT_ID, getConfig().getProjectData().nutritionCatTitle());
    }

    public void openTrainingCategory() {
        openCategory(ProfileUpdateJob.TRAINING_CAT_ID, getConfig().getProjectData().trainingCatTitle());
    }

    public void openGymsList() {
        open(GymLocationsFragment.class);
    }

    public void openPlanFragment() {
        open(HomeTrainingFragment.class);
    }

    public void openTrainingAi() {
        open(TrainingAiFragment.class);
    }

    public void openFoodPlan() {
        open(FoodplanFragment.class);
    }

    public void openFoodplanAi() {
        open(FoodplanFragment.class);
    }

    public void openFoodPlanWithMeals() {
        FragmentNavigator navigator = new FragmentNavigator(FoodplanFragment.class, "FoodplanFragment");
        navigator.putParams("KEY_SHOW_MEALS", true);
        open(navigator);
    }

    public void openAppointments() {
        CoursesScheduleActivity.launch(this);
    }

    /**
     * The photo missions open on the mission of the image (its targetId), if one is given.
     */
    public void openPhotoMission(Image missionImage) {
        FragmentNavigator navigator = new FragmentNavigator(PhotomissionDetailFragment.class, "PhotomissionDetailFragment");
        if (missionImage != null) navigator.putParams("KEY_ID", missionImage.targetId);
        open(navigator);
    }

    /**
     * The gyms of the user come with the project data, which is loaded anew.
     */
    public void loadUserGyms() {
        loadProjectData(true);
    }

    /**
     * After the membership pages the profile of the project is loaded anew.
     */
    public void runProfileJob() {
        loadProjectData(true);
    }

    public void openWebUrl(String title, String url) {
        WebViewActivity.startWebView(this, title, url, null);
    }

    public void openShopMain() {
        openWebUrl(null, toolbarHelper.getHomeUrl());
    }

    public void openShopCategory(String categoryId) {
        openWebUrl(null, toolbarHelper.getOfferUrl(categoryId));
    }

    public void openShopGym() {
        openWebUrl(null, toolbarHelper.getGymUrl());
    }

    public void openShopProduct(String productId) {
        openWebUrl(null, toolbarHelper.getProductUrl(productId));
    }
}
