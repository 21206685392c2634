/*
 * Holds the banner ads and the promotion popups that come back together in one result.
 */
package de.lorletec.api.model;

import app.core.intro.Promotion;
import app.promo.Banner;

import java.util.List;

public class AdResult {

    public List<Banner> ads;

    public List<Promotion> popups;
}
