/*
 * Shows a horizontal, paged list of profiles open to training together, loaded with
 * ProfileSearchJob over the bus and narrowed through a filter dialog. setup builds the list
 * adapter once and only for an authorized profile, and each endless-scroll page goes through
 * loadPartners. Results arrive in onGetProfilesEvent, are posted to the UI thread and land in
 * applyPartners, which hides the whole block when the first page is empty and no filter is set.
 * Opening a partner hands a Pager to TrainTogetherActivity, and on return the list takes over the
 * pager's items and position from the shared store under busManager.tag.
 */
package de.lorletec.ui.home.blocks

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.contract.AppConfig
import app.config.BoolConstants
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.profile.ProfileSearchJob
import de.lorletec.core.model.media.Cloudinary
import de.lorletec.ui.profile.TrainTogetherActivity
import de.lorletec.ui.profile.TrainTogetherFilter
import de.lorletec.ui.profile.TrainTogetherFilterDialog
import de.lorletec.ui.search.SearchResultModel
import de.lorletec.ui.search.adapters.SearchAdapter
import org.greenrobot.eventbus.Subscribe
import app.api.request2.ProfileSearchRequest
import app.extensions.postOnUiThread
import app.model2.Dimensions
import app.injection.AdapterBinder
import app.image.DataListAdapter
import androidx.activity.result.ActivityResult
import api.model.SortOrder
import app.core.callback.Pager
import app.core.callback.ValueStore
import app.util.ViewUtils2

class TrainingPartnersBlock(
        private val fragment: Fragment,
        private val partnersWrapper: View,
        private val partnersFilter: TextView,
        private val partnersList: RecyclerView,
        private val partnersListShimmer: View,
        private val sharedStorage: ValueStore,
        private val settings: AppConfig,
        private val trainingPartnerImageSize: Dimensions) {

    /**
     * lateinit, assigned by injectFromFragment in init before setup reads it.
     */
    lateinit var busManager: BusManager

    /**
     * null while the profile is not authorized; otherwise it marks that setup has already built
     * the list.
     */
    private var partnersPager: DataListAdapter<SearchResultModel, SearchAdapter.ViewHolder>? = null

    /**
     * A null or empty filter means the search runs unfiltered.
     */
    private var filter: TrainTogetherFilter? = null
    /**
     * Rebuilt by each load that is accepted. openPartner reads it, so opening a partner depends on
     * a load having run before.
     */
    private lateinit var trainingPartnerJobParams: ProfileSearchJob.ProfileSearchParams

    init {
        AdapterBinder.injectFromFragment(this, fragment)
        setup()
    }

    private fun applyPartners(event: ProfileSearchRequest, list: List<SearchResultModel>?) {
        // first page came in but data is empty and no filter is set
        val page = event.statusCode
        // statusCode serves as the page number. An empty first page with no active filter hides
        // the whole block. With a filter active, the block stays visible so the filter can still
        // be changed.
        if (page == 1 && (list == null || list.isEmpty()) && (filter == null || filter!!.isEmpty)) {
            ViewUtils2.hide(partnersWrapper)
            return
        }

        ViewUtils2.show(partnersWrapper)

        // only hide the shimmer on the first page
        if (page == 1) {
            ViewUtils2.hide(partnersListShimmer)
        }
        partnersPager?.replaceDataWithPage(list, page, ProfileSearchJob.PAGE_SIZE)
    }

    /**
     * Returns true only when it builds the adapter. It returns false both when the profile is
     * unauthorized, where it hides the block, drops the pager and releases the bus, and when the
     * pager already exists, where it only shows the block and attaches the bus again.
     */
    fun setup(): Boolean {
        if (!settings.profileInfo.isAuthorized) {
            ViewUtils2.hide(partnersWrapper)
            partnersPager = null
            busManager.release()
            return false
        }

        ViewUtils2.show(partnersWrapper)
        // Attaching comes before the existing-pager check, so a repeat call after authorization
        // still subscribes.
        busManager.attach(fragment, this)

        if (partnersPager != null) {
            return false
        }

        val pAdapter = SearchAdapter(fragment, 8)
        val dataListAdapter = DataListAdapter(partnersList, pAdapter, false, false)
        dataListAdapter.lockPagerOnHorizontalScroll()

        partnersPager = dataListAdapter.apply {
            setOnItemClickListener { item, i, v, h -> openPartner(item, i, v, h) }
            setEndlessScrollListener(1) { page -> reloadPartners(page) }
        }

        settings.session.tintTextViews(true, true, partnersFilter)

        partnersFilter.setOnClickListener { onFilterClick(it) }
        return true
    }

    private fun showFilter() = TrainTogetherFilterDialog.showDialog(fragment.childFragmentManager, filter) { applyFilter(it) }

    /**
     * Keeps the new filter, null included, and restarts loading at page 1.
     */
    private fun applyFilter(filter: TrainTogetherFilter?) {
        this.filter = filter
        loadPartners(1)
    }

    private fun openPartner(model: SearchResultModel, i: Int, v: View, h: RecyclerView.ViewHolder) {
        // The Pager carries the adapter, the current search params and the tapped index. The
        // result callback reads back whatever the detail screen left in sharedStorage.
        TrainTogetherActivity.createIntent(fragment, trainingPartnerImageSize, sharedStorage, busManager.tag, Pager(partnersPager, trainingPartnerJobParams, i)) {
            updatePartnerFromResult(it)
        }
    }

    private fun updatePartnerFromResult(result: ActivityResult) {
        // Without a pager under busManager.tag the list stays as it is.
        val pager = sharedStorage.removeAndReturn(busManager.tag) as Pager<*>?
        if (pager != null) {
            // All three take the pager's item count, so with 30 items the next request starts at
            // offset 30 and the list continues after the items loaded on the detail screen.
            trainingPartnerJobParams.offset = pager.itemCount
            partnersPager?.page = pager.itemCount
            partnersPager?.hasMore = pager.pagingEnabled
            partnersPager?.data = pager.items as MutableList<SearchResultModel>?
        }
    }

    private fun reloadPartners(page: Int) = loadPartners(page)

    /**
     * Proceeds only when updatePage accepts the page; otherwise it removes the scroll listener,
     * which ends the paging. The params are built fresh for every page, so the filter and the
     * other settings are applied again each time.
     */
    fun loadPartners(page: Int) {
        if (partnersPager?.updatePage(page) == true) {
            trainingPartnerJobParams = ProfileSearchJob.newParams(busManager.tag).hideWithoutAvatar()
            // `filter?.isEmpty == false` is true only for a filter that is non-null and not empty.
            if (filter?.isEmpty == false) {
                trainingPartnerJobParams.setSport(filter!!.gender)
                        .setLocation(filter!!.city)
                        .setTrainTogetherTags(filter!!.sport)
                        .setTag(filter!!.studioId)
            }
            val rangeKey = if (BoolConstants.CUSTOM_APP) {
                if ("prj::<PROJECT_ID>".isNotEmpty())
                    "prj::<PROJECT_ID>"
                else "prj::<FALLBACK_PROJECT_ID>"
            } else "prj::<PROJECT_ID>"
            trainingPartnerJobParams.setAgeRange(rangeKey)
            val req = trainingPartnerJobParams.withSelect("train2gether,username,birthdate,is_professional," +
                            "profession,sub_profession,sub_sub_profession,profession_data.description,poi.title," + Cloudinary.toSelect("media.thumb"))
                    .withMAndFlag("poi", true)
                    .withOValue(settings.profileId)
                    .withQFrom(SortOrder.DATE_ACTIVATED)
                    .withCount(page)
                    .withLimit(ProfileSearchJob.PAGE_SIZE)
                    .createJob()
            busManager.enqueueJob(req)
        } else {
            partnersPager?.removeScrollListener()
        }
    }

    private fun onFilterClick(it: View) = showFilter()

    @Subscribe
    fun onGetProfilesEvent(event: ProfileSearchRequest) {
        if (busManager.isEventDelivered(event)) {
            return
        }

        // Models are built on the delivery thread, and only applying them goes to the UI thread.
        val list = SearchResultModel.buildListProfile(event.value, trainingPartnerImageSize)

        // A fragment that is no longer attached to an activity has a null activity, so the results
        // are dropped.
        fragment.activity?.postOnUiThread {
            applyPartners(event, list)
        }
    }
}
