/*
 * Shows the profile's services as a full-page list, building stream items from profileData's
 * service references and doing nothing until profileData exists.
 */
package app.gyms.schedule;

import de.lorletec.ui.home.model.StreamItem;

import java.util.List;

public class ProfileServicesFragment extends StreamFragment {

    @Override
    protected boolean isLoadingFullPage() {
        return true;
    }


    @Override
    protected boolean isInfoMode() {
        return true;
    }

    @Override
    protected void loadPage(int p) {
        if (profileData == null) {
            return;
        }
        List<StreamItem> items = StreamItem.fromServices(profileData.getReferences().getServices());
        pagedLoader.setData(items);
    }
}
