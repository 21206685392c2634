/*
 * Shows a user's body checks or body scans in one RecyclerView, chosen by the inherited mode. It
 * loads no pages itself: buildBodyJob only builds a job for a caller, and results reach refresh
 * through the base setResponse. refreshList, which the base onCreateView runs last, creates the
 * adapter, layout manager and RecyclerAdapterController for the current mode and applies any
 * response already held. After that, refresh, the header clicks and the item clicks change the
 * data or scanAdapter.mode, and updateVisibility sets the header controls and layout manager to
 * match. hasPendingChanges closes selection or expanded state.
 */
package app.gyms.schedule;

import app.config.BoolConstants;

import app.image.ServiceClient;

import app.model3.BodyAnalysis;

import app.profile.stream.StreamCallbacks;

import app.util.EmptyUtils;
import app.util.StringUtils;
import app.util.TimeUtils;

import adapters2.RecyclerAdapterController;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.BodyScanListJob;
import de.lorletec.core.model.bodyscan.BodyScanParsed;
import de.lorletec.ui.profile.ProfileHintDialogFragment;
import de.lorletec.ui.profile.adapters.BodycheckListAdapter;
import de.lorletec.ui.profile.adapters.BodyscanListAdapter;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.model.WOYM;

import java.util.ArrayList;
import java.util.List;

public class BodyCheckFragment extends StreamFragment implements StreamCallbacks {
    /**
     * Set through BodyCheckFragmentBinder; openInfo dereferences it, so it must be set before the
     * info text is tapped.
     */
    ServiceClient urlBuilder;
    
    /**
     * Lists last handed to the adapters; refresh compares the first scan with a freshly built
     * manual scan before replacing the list.
     */
    private ArrayList<BodyAnalysis> bodychecks;
    private ArrayList<BodyScanParsed> bodyScans;
    private BodycheckListAdapter checkAdapter;
    private BodyscanListAdapter scanAdapter;
    /**
     * Vertical list used only while scans are in selection mode; created on first need and reused
     * after that.
     */
    private LinearLayoutManager singleLayoutManager;
    /**
     * Holds the layout for either mode despite its name: refreshList stores a 2-column grid for
     * scans and a vertical list for checks, and updateVisibility puts it back when selection mode
     * ends.
     */
    private LinearLayoutManager scanLayoutManager;
    private TextView dateText;
    private TextView infoText;
    private TextView scanToggleText;
    private TextView scanViewText;
    /**
     * Rebuilt around the current adapter on every refreshList call; updateVisibility swaps its
     * layout manager and decorations.
     */
    private RecyclerAdapterController pager;
    /**
     * Whichever adapter refreshList built for the current mode, held as the common base type for
     * stable ids and the scan controller.
     */
    private RecyclerAdapterController.BaseListAdapter adapterRef;

    /**
     * Any mode other than MODE_BODYCHECK yields the first page of the scan list; AI plans are
     * requested only when isOwnUser is true.
     */
    public static AuthenticatedJob buildBodyJob(String userId, boolean isOwnUser, TabMode mode) {
        if (mode == TabMode.MODE_BODYCHECK) {
            return BodycheckJob.params(userId)
                    .setLoadAiPlans(isOwnUser)
                    .setAction(0)
                    .build();
        }
        return BodyScanListJob.newParams(userId).loadPage(1).build();
    }

    
    private void onInfoClick(View view) {
        openInfo();
    }

    
    private void onSelectClick(View view) {
        openSelection();
    }

    
    private void onToggleClick(View view) {
        toggleScanView();
    }

    /**
     * Registered in refreshList as the item-click listener for checks, so a click only puts the
     * clicked item's creation time in the date header.
     */
    private void bindBodycheckItem(BodyAnalysis item, int dataIndex, View itemView, RecyclerView.ViewHolder recyclerItemHolder) {
        dateText.setText(TimeUtils.formatDateTime(item.created));

    }

    /**
     * Item-click listener for scans; in selection mode a click also drops back to mode 0 and
     * re-applies visibility, so the header and scanLayoutManager return.
     */
    private void bindBodyscanItem(BodyScanParsed item, int dataIndex, View itemView, RecyclerView.ViewHolder recyclerItemHolder) {
        dateText.setText(TimeUtils.formatDateTime(item.created));

        if (scanAdapter.mode == 2) {
            scanAdapter.setMode(0);
            updateVisibility();
        }
    }

    // scan adapter modes: 2 = selection, 1 = photo grid, 0 = list with dates
    private void updateVisibility() {
        // Check tabs have no scan header to adjust.
        if (mode != TabMode.MODE_BODYSCAN) {
            return;
        }

        if (scanAdapter.mode == 2) {
            dateText.setVisibility(View.GONE);
            scanToggleText.setVisibility(View.GONE);
            scanViewText.setVisibility(View.GONE);
            if (singleLayoutManager == null) {
                singleLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
            }
            
            // Selection shows one item per row with the default decoration; the other branch
            // removes decorations again before restoring scanLayoutManager.
            pager.addDefaultDecoration();
            pager.setLayoutManager(singleLayoutManager);
        } else {
            
            // When the first scan holds manual data, like the placeholder refresh builds from the
            // profile, all header controls are hidden and the layout manager is left as it was.
            if (!EmptyUtils.isEmptyCollection(bodyScans) && bodyScans.get(0).isManualData) {
                dateText.setVisibility(View.GONE);
                scanToggleText.setVisibility(View.GONE);
                scanViewText.setVisibility(View.GONE);
            } else {
                scanToggleText.setVisibility(View.VISIBLE);
                scanViewText.setVisibility(View.VISIBLE);
                pager.removeAllDecorations();
                pager.setLayoutManager(scanLayoutManager);

                // Grid mode hides the date header and list mode shows it; each sets its own icon
                // on scanViewText.
                if (scanAdapter.mode == 1) {
                    dateText.setVisibility(View.GONE);
                    scanViewText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_3_columns_18dp, 0, 0, 0);
                } else if (scanAdapter.mode == 0) {
                    dateText.setVisibility(View.VISIBLE);
                    scanViewText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_list_black_18dp, 0, 0, 0);
                }
            }
        }
    }

    

    

    /**
     * Called by the base setResponse. In scan mode a null response builds a placeholder scan from
     * userProfile, and the list is replaced only if it is empty or its first entry differs per
     * equalsManual, so repeated refreshes with the same profile do not reset the adapter. A value
     * that is not a List is ignored in both modes. The adapters come from refreshList, so this
     * needs onCreateView to have run.
     */
    @Override
    public void refresh() {
        if (mode == TabMode.MODE_BODYSCAN) {
            if (response == null) {
                BodyScanParsed manualBodyScan = new BodyScanParsed(userProfile);
                if (EmptyUtils.isEmptyCollection(bodyScans) || !manualBodyScan.equalsManual(bodyScans.get(0))) {
                    bodyScans = new ArrayList<>();
                    bodyScans.add(manualBodyScan);
                    scanAdapter.setItems(bodyScans);
                }
            } else if (response.value instanceof List) {
                bodyScans = (ArrayList) response.value;
                scanAdapter.setItems(bodyScans);
            }
            updateVisibility();
        } else {
            if (response != null && response.value instanceof List) {
                bodychecks = (ArrayList) response.value;

                checkAdapter.setItems(bodychecks);
            }
        }
    }

    /**
     * Switches between grid (1) and list (0); in selection mode (2) the mode stays as it is, but
     * visibility is still re-applied.
     */
    void toggleScanView() {
        if (mode == TabMode.MODE_BODYSCAN) {
            if (scanAdapter.mode == 1) {
                scanAdapter.setMode(0);
            } else if (scanAdapter.mode == 0) {
                scanAdapter.setMode(1);
            }
            updateVisibility();
        }

    }

    /**
     * Check tabs expand the check adapter; scan tabs enter selection mode, which updateVisibility
     * turns into the single-column layout.
     */
    void openSelection() {
        if (mode == TabMode.MODE_BODYCHECK) {
            checkAdapter.setExpandedState(true);
        } else {
            scanAdapter.setMode(2);
            updateVisibility();
        }
    }

    

    
    /**
     * Ignored when no checks are loaded, the adapter is missing or item is null. Otherwise, if the
     * context is a FragmentActivity that is not finishing, opens the WOYM editor with the WOYM
     * that shareBodycheck builds from the item.
     */
    @Override
    public void onResult(BodyAnalysis item) {
        if (EmptyUtils.isEmptyCollection(bodychecks) || checkAdapter == null || item == null)
            return;
        Context context = requireContext();
        if (context instanceof FragmentActivity) {
        	FragmentActivity activity = (FragmentActivity) context;
            if (activity.isFinishing())
                return;
            WOYMActivity.startEdit(activity, WOYM.shareBodycheck(item));
        }
    }

    /**
     * Opens a web view titled with the bodycheck_info string, on the URL urlBuilder builds from
     * the profile's POI id; refreshList shows the info text only when that id is non-empty.
     */
    void openInfo() {
        WebViewActivity.getResultLauncher(getHostActivity(), getStringRes(R.string.bodycheck_info),
                urlBuilder.getPlanUrl(session.getProfileSettings().getPoiId()),
                null);
    }

    /**
     * Keeps the base recyclerView and progressBar lookups. toggleText opens selection while
     * scanViewText toggles grid and list, and all three clickable views must exist in
     * tab_bodycheck, or setOnClickListener throws.
     */
    @Override
    protected void bindViews(View view) {
    	super.bindViews(view);
        dateText = view.findViewById(R.id.dateText);
        scanToggleText = view.findViewById(R.id.toggleText);
        scanViewText = view.findViewById(R.id.scanViewText);
        infoText = view.findViewById(R.id.infoText);
        infoText.setOnClickListener(this::onInfoClick);
        scanToggleText.setOnClickListener(this::onSelectClick);
        scanViewText.setOnClickListener(this::onToggleClick);

        
    }

    /**
     * Read only by the base setupAdapter, to skip endless-scroll paging; this class receives whole
     * lists through setResponse.
     */
    @Override
    protected boolean isLoadingFullPage() {
        return true;
    }

    /**
     * True makes the base onCreateView skip registering the EventBus subscriber, so no result
     * events reach this tab.
     */
    @Override
    protected boolean isInfoMode() {
        
        return true;
    }

    @Override
    protected int layoutResId() {
        return R.layout.tab_bodycheck;
    }

    @Override
    public void onStreamAction(String title, String text, String analytics) {
        Context context = requireContext();
        if (context instanceof FragmentActivity) {

            ProfileHintDialogFragment.show(title, text, analytics, ((FragmentActivity) context).getSupportFragmentManager());
        }
    }

    /**
     * Returns true only when selection mode or an expanded check list was actually closed. Either
     * adapter may still be null before refreshList, which gives false.
     */
    @Override
    public boolean hasPendingChanges() {
        boolean collapsed = false;
        if (mode == TabMode.MODE_BODYSCAN) {
            if (scanAdapter != null) {
                collapsed = scanAdapter.exitSelectionMode();
                if (collapsed) {
                    updateVisibility();
                }
            }
        } else if (checkAdapter != null) {
            collapsed = checkAdapter.collapseIfExpanded();
        }

        return collapsed;
    }


    /**
     * Rebuilds everything for the current mode on each call: adapter, layout manager, controller
     * and click listener, then applies any response already held. Scans and checks store their
     * layout in the same scanLayoutManager field.
     */
    @Override
    public void refreshList() {
        if (mode == TabMode.MODE_BODYSCAN) {
            scanAdapter = new BodyscanListAdapter(context, this);
            adapterRef = scanAdapter;
            // Two columns; updateVisibility installs this again after selection mode.
            scanLayoutManager = new GridLayoutManager(requireContext(), 2);
            scanViewText.setVisibility(View.VISIBLE);

        } else {
            checkAdapter = new BodycheckListAdapter(context, session, this);
            adapterRef = checkAdapter;
            scanLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);

            // The info link is offered only when the profile has a POI id, because openInfo builds
            // its URL from it.
            if (!EmptyUtils.isEmptyString(session.getProfileSettings().getPoiId())) {
                // The link text is appended after bodychecks_info and tinted with the session
                // accent colour when brand colours are on, otherwise with the muted text colour.
                if (BoolConstants.USE_BRAND_COLOR) {
                    infoText.setText(StringUtils.concatSpannable(getStringRes(R.string.bodychecks_info), StringUtils.colorText(getStringRes(R.string.bodycheck_info), session.getSession().getAccentColor())));
                } else {
                    infoText.setText(StringUtils.concatSpannable(getStringRes(R.string.bodychecks_info), StringUtils.colorText(getStringRes(R.string.bodycheck_info), ContextCompat.getColor(requireContext(), R.color.text_muted))));
                }
                infoText.setVisibility(View.VISIBLE);
            } else {
                infoText.setVisibility(View.GONE);
            }

        }

        // Set before the controller below receives the adapter; RecyclerView.Adapter throws if
        // stable ids change while it has observers.
        adapterRef.setHasStableIds(true);
        recyclerView.setHasFixedSize(true);

        
        // The casts fix the listener's item type, so each mode's click handler receives typed
        // items.
        if (mode == TabMode.MODE_BODYCHECK) {
        	pager = new RecyclerAdapterController<>(recyclerView, checkAdapter, false, true,
                    scanLayoutManager);
        	pager.setOnItemClickListener((RecyclerAdapterController.OnItemClickListener<BodyAnalysis>) this::bindBodycheckItem);
        } else {
        	pager = new RecyclerAdapterController<>(recyclerView, adapterRef, false, true,
                    scanLayoutManager);
        	pager.setOnItemClickListener((RecyclerAdapterController.OnItemClickListener<BodyScanParsed>) this::bindBodyscanItem);
        }

        pager.removeItemAnimator();

        // Applies a response already held, like refresh but without the manual-scan fallback.
        if (response != null) {
            if (mode == TabMode.MODE_BODYSCAN) {
                if (response.value instanceof List) {
                    bodyScans = (ArrayList) response.value;
                    scanAdapter.setItems(bodyScans);
                }
            }
            else {
                if (response.value instanceof List) {
                    bodychecks = (ArrayList) response.value;
                    checkAdapter.setItems(bodychecks);
                }
            }
            updateVisibility();
        }
    }


}
