package de.lorletec.ui;

import app.garteno.ui.FragmentNavigator;
import app.garteno.ui.MainActivityBase;
import app.image.ContextHelper;
import app.prefs.AuthDataStore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import dagger.Lazy;

import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.model.common.Image;
import de.lorletec.ui.gyms.GymLocationsFragment;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.home.FoodplanFragment;
import de.lorletec.ui.home.HomeFragment;
import de.lorletec.ui.home.HomeTrainingFragment;
import de.lorletec.ui.home.TrainingAiFragment;
import de.lorletec.ui.magazine.MagazineFragment;
import de.lorletec.ui.webview.WebViewActivity;

/**
 * The main screen. It starts on the home page and opens the app's sections (news, gyms, food
 * plan, training, shop pages) in its content container, each section once on the back stack.
 */
public class MainActivity extends MainActivityBase {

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
     * (the home page and the training page).
     */
    @Override
    protected void onProjectSettingsLoaded(ProjectSettingsLoadResult result) {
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
        if (getSupportFragmentManager().findFragmentById(getContainerId(false)) == null) {
            open(new FragmentNavigator(HomeFragment.class, 2131952511, true));
        }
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
     * The community page changed between its streams; the menu follows.
     */
    public void switchStreamType(int type) {
        invalidateOptionsMenu();
    }

    public void openNewsCategory(String categoryId) {
        open(MagazineFragment.class);
    }

    public void openNutritionCategory() {
        open(MagazineFragment.class);
    }

    public void openTrainingCategory() {
        open(MagazineFragment.class);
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
     * A photo mission is answered with a post: the post screen opens.
     */
    public void openPhotoMission(Image missionImage) {
        openWoym(0);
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
