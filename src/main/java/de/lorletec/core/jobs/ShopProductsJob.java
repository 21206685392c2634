/*
 * Loads up to five shop products that pass the stock check, falling back to at most three others
 * when none remain. loadResult makes one request with true as its first argument and children
 * included, then drops excluded items through filterProducts and isExcluded. If nothing is left,
 * loadFallbackProducts queries by inventory type in order: without tracking, then parent tracking
 * with the "$gt:0" filter, then tracking variants that have a stocked child. Every returned
 * product then gets country pricing with the shop image size. ShopProductsJobInjector must set api
 * and settings before loadResult runs.
 */
package de.lorletec.core.jobs;

import app.contract.AppConfig;
import app.model2.Dimensions;
import app.shop.model.ChildItem;
import app.shop.model.Product;
import app.util.EmptyUtils;

import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.ShopApi;

import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loads products for the shop page
 */
public class ShopProductsJob extends AuthenticatedJob<List<Product>> {

    ShopApi api;

    AppConfig settings;

    private final Dimensions shopImageSize;

    /**
     * C'Tor
     */
    public ShopProductsJob(Dimensions shopImageSize, String eventId) {
        // Page 1 and count 5 go to the base job; the page is later handed to the result holder.
        super(1, 5, eventId);
        this.shopImageSize = shopImageSize;
    }

    /**
     * Loads up to 3 fallback products, trying one inventory type after the other
     */
    private List<Product> loadFallbackProducts(RequestParams params) {
        List<Product> res = new ArrayList<>();

        // first: products without inventory tracking
        List<Product> items = api.getShopProducts(false, "without_tracking", null,
                params.project, params.subProject, params.subSubProject, null, 1, 3).data;

        // count mirrors how many products res holds; each later query asks only for the remainder,
        // 3 - count.
        int count = 0;
        if (!EmptyUtils.isEmptyCollection(items)) {
            res.addAll(items);
            count = items.size();
        }


        if (count < 3) {
            // Example: if the first query returned 1 product, this asks for 2 more.
            items = api.getShopProducts(false, "parent_tracking", "$gt:0",
                    params.project, params.subProject, params.subSubProject, null, 1, 3 - count).data;
            if (!EmptyUtils.isEmptyCollection(items)) {
                // With res still empty the whole page is taken at once; otherwise products are
                // added one by one and the method returns as soon as res holds 3.
                if (count == 0) {
                    res.addAll(items);
                    count = items.size();
                } else {
                    for (Product p : items) {
                        count++;
                        res.add(p);
                        if (count >= 3) {
                            return res;
                        }
                    }
                }
            }
        }

        if (count < 3) {
            // Variant products are fetched with their children and a size of 100, because stock is
            // judged per child; a product whose children all lack stock is skipped.
            items = api.getShopProducts(false, "tracking_variants", null,
                    params.project, params.subProject, params.subSubProject, "children", 1, 100).data;
            if (!EmptyUtils.isEmptyCollection(items)) {
                for (Iterator<Product> it = items.iterator(); it.hasNext(); ) {
                    Product p = it.next();
                    if (!hasNoStockChildren(p)) {
                        count++;
                        res.add(p);
                        if (count >= 3) {
                            return res;
                        }
                    } else {
                        it.remove();
                    }
                }
            }
        }

        return res;
    }

    /**
     * Removes excluded products and limits the list to 5 items
     */
    private List<Product> filterProducts(final List<Product> items) {
        // i counts kept products; once the fifth is kept the method returns a subList view of the
        // first five, and later items are neither checked nor removed. Example: seven items with
        // the second excluded: it is removed, the sixth original item brings i to 5, and the five
        // kept items come back.
        int i = 0;
        for (Iterator<Product> it = items.iterator(); it.hasNext(); ) {
            if (isExcluded(it.next())) {
                it.remove();
            } else {
                i++;
                if (i >= 5) {
                    return items.subList(0, 5);
                }
            }
        }
        return items;
    }

    /**
     * Null products and unknown inventory types are excluded. Untracked products always pass,
     * parent-tracked ones need quantity above 0, and variant-tracked ones need a child in stock.
     */
    private boolean isExcluded(Product p) {
        if (p == null) {
            return true;
        }

        if ("without_tracking".equals(p.inventory_type)) {
            return false;
        }
        if ("parent_tracking".equals(p.inventory_type)) {
            return p.quantity <= 0;
        }
        if ("tracking_variants".equals(p.inventory_type)) {
            return hasNoStockChildren(p);
        }

        // unknown inventory type - exclude
        return true;
    }

    /**
     * A null or empty children list also returns true, so a variant product without children
     * counts as out of stock.
     */
    private boolean hasNoStockChildren(Product p) {
        if (!EmptyUtils.isEmptyCollection(p.children)) {
            for (ChildItem child : p.children) {
                if (child.quantity > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected ResultHolder<List<Product>> createResultEvent() {
        return new ShopProductsLoader(page, eventId);
    }

    @Override
    protected List<Product> loadResult() {
        final RequestParams params = RequestParams.shop(settings);

        List<Product> products = api.getShopProducts(true, null, null,
                params.project, params.subProject, params.subSubProject, "children", 1, 0).data;

        // filterProducts may remove every item, which sends the job into the fallback below.
        if (!EmptyUtils.isEmptyCollection(products)) {
            // remove products with no stocks
            products = filterProducts(products);
        }

        // Also reached when the first request returned nothing at all.
        if (EmptyUtils.isEmptyCollection(products)) {
            // fall back to other products
            products = loadFallbackProducts(params);
        }

        if (!EmptyUtils.isEmptyCollection(products)) {
            for (Product p : products) {
                // Pricing is applied to fallback products as well, with the country taken from the
                // shop request params.
                p.applyCountryPricing(shopImageSize, params.country);
            }
        }

        return products;
    }

    /**
     * Success result holder
     */
    public static class ShopProductsLoader extends ResultHolder<List<Product>> {
        public ShopProductsLoader(Integer page, String eventId) {
            super(page, eventId);
        }
    }


}
