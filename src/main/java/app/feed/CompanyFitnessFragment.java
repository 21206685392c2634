/*
 * Hosts a screen of five feed controllers that all draw into the same root view: an article feed,
 * a magazine feed, the company news section and two livestream feeds. Each controller is built in
 * onViewCreated from the three injected fields plus the inherited request dispatcher and event
 * bus, so injection must be done before the view is created. The fragment owns the controllers'
 * lifetime: it forwards activity results to the on-demand livestream controller only, and tells
 * each controller to destroy itself in onDestroyView.
 */
package app.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.contract.AppConfig;
import app.core.ui.Language;
import app.prefs.PreferenceStore;

import de.lorletec.databinding.FragmentCompanyFitnessBinding;
import de.lorletec.ui.base.BaseFragment;

import javax.inject.Inject;

public class CompanyFitnessFragment extends BaseFragment<FragmentCompanyFitnessBinding> {
    @Inject
    Language tracker;
    @Inject
    PreferenceStore controller;
    @Inject
    AppConfig navigator;
    //child sections managed by this fragment
    private ArticleFeedController newsPopups;
    private MagazineFeedController offers;
    private CompanyNewsSection news;
    private LivestreamFeedController sections, popupsFragment;

    @Override
    public String getScreenName() {
        return "Company Fitness";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (popupsFragment != null) {
            popupsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (newsPopups != null) {
            newsPopups.onDestroy();
        }
        if (offers != null) {
            offers.onDestroy();
        }
        if (news != null) {
            news.onDestroy();
        }
        if (sections != null) {
            sections.onDestroy();
        }
        if (popupsFragment != null) {
            popupsFragment.onDestroy();
        }
    }

    @Override
    public void onViewCreated(View rootLayout, Bundle savedInstanceState) {
        super.onViewCreated(rootLayout, savedInstanceState);
        newsPopups = new ArticleFeedController(getActivity(), rootLayout, controller, tracker, navigator, requestDispatcher, eventBus);
        offers = new MagazineFeedController(getActivity(), rootLayout, controller, tracker, navigator, requestDispatcher, eventBus);
        news = new CompanyNewsSection(getActivity(), rootLayout, controller, tracker, navigator, requestDispatcher, eventBus);
        sections = new RegularLivestreamFeedController(getActivity(), rootLayout, controller, tracker, navigator, requestDispatcher, eventBus);
        popupsFragment = new OnDemandLivestreamFeedController(getActivity(), this, rootLayout, controller, tracker, navigator, requestDispatcher, eventBus);
    }
}
