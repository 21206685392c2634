/*
 * Fetches promotional banners and one-time offers through AdApi. getAdList builds RequestParams
 * from the injected AppConfig and either makes one request for a single project or merges the
 * banner lists of all listed projects.
 */
package de.lorletec.core.api.service;

import app.config.BoolConstants;

import app.contract.AppConfig;

import app.core.intro.Promotion;

import app.promo.Banner;

import app.util.EmptyUtils;

import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.AdApi;

import java.util.ArrayList;
import java.util.List;

/**
 * delegate to request ads
 */
public class AdService {

    private final AdApi api;
    private final AppConfig settings;
    public static final int AD_INTENSIVITY = 5;

    public AdService(AdApi api, AppConfig settings) {
        this.api = api;
        this.settings = settings;
    }

    // get promo ad list from api
    public List<Banner> getAdList() {
        RequestParams params = new RequestParams(8, settings);

        // An empty projects list means one request for params.project, whose data is returned as
        // is; otherwise each project is fetched in turn, empty results are skipped, and the merged
        // list keeps project order and is never null.
        if (EmptyUtils.isEmptyCollection(params.projects)) {
            return api.getAdList(params.project).data;
        } else {
            List<Banner> list = new ArrayList<>();
            if (BoolConstants.FEATURE_ENABLED) {
                for (String p : params.projects) {
                    List<Banner> data = api.getAdList(p).data;
                    if (!EmptyUtils.isEmptyCollection(data)) {
                        list.addAll(data);
                    }
                }
            } else {
                for (int i = 0; i < params.projects.size(); i++) {
                    List<Banner> data = api.getAdList(params.projects.get(i)).data;
                    if (!EmptyUtils.isEmptyCollection(data)) {
                        list.addAll(data);
                    }
                }
            }
            return list;
        }
    }

    // get promotion list from api
    public List<Promotion> getOneTimeOffers(String key, String user, String object ) {
        return api.getOneTimeOffers(key, user, object).data;
    }
}
