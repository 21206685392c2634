/*
 * Loads images into ImageViews through Glide and prefetches the images of a stream of items.
 * Static helpers build one-off requests from a Context, a Fragment or a RequestManager. The
 * instance methods use the placeholder and options built in the Context constructor, and they use
 * the RequestManager set by initRequestManager once one exists. prefetch walks the items and their
 * nested children, collects each distinct url with an optional target size, and submits one
 * request per url. One shared listener counts finished requests down on an AtomicInteger, marks
 * Images whose load failed, and calls the stored callback when the count reaches zero.
 */
package app.image2;

import app.contract.VoidCallback;
import app.model2.Dimensions;
import app.model2.Grid;
import app.util.AndroidUtils;
import app.util.BitmapLoadListener;
import app.util.EmptyUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.model.ActivityType;
import de.lorletec.model.common.Image;
import de.lorletec.ui.home.model.StreamItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

import androidx.appcompat.content.res.AppCompatResources;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * describes image loading related functions
 */

public class ImageLoader implements app.contract.ImageLoader {
    /**
     * 提前加载的回调
     */
    private VoidCallback callback;
    /**
     * 图片加载的url总数
     */
    private AtomicInteger requestCounter;
    /**
     * 提前加载的监听
     */
    private RequestListener<Drawable> prefetchListener;
    /**
     * 当前提前加载的url与图片的对应关系
     */
    private HashMap<String, Image> prefetchImages;
    /**
     * 缓存图片的尺寸
     */
    private Dimensions cachedThumbSize;
    /**
     * 默认图片
     */
    public Drawable placeholder;
    /**
     * 缩略图尺寸
     */
    public int thumbWidth, thumbHeight;
    /**
     * 加载图片的配置
     */
    public RequestOptions options;
    /**
     * 加载图片的请求管理器
     */
    private RequestManager requestManager;
    /**
     * Applied over a request, it sets both the fallback and the error drawable to null and
     * replaces any that the request already carries.
     */
    public static final BaseRequestOptions<?> DEFAULT_OPTIONS = new RequestOptions().fallback(null).error(null);


    /**
     * Leaves placeholder, options and the thumb sizes unset; only the Context constructor fills
     * them.
     */
    public ImageLoader() {
    }

    /**
     * create configuration
     */
    public ImageLoader(Context context) {
        // The placeholder and the pixel sizes are resolved once, so every instance load reuses the
        // same options object.
        placeholder = AppCompatResources.getDrawable(context, R.drawable.ic_placeholder_24dp_gray);
        thumbWidth = AndroidUtils.getDimensionPixelSize(context.getResources(), R.dimen.thumb_width);
        thumbHeight = AndroidUtils.getDimensionPixelSize(context.getResources(), R.dimen.thumb_height);
        // Passing one value to override asks Glide for a square target that is thumbWidth on each
        // side; the placeholder also serves as the error drawable.
        options = new RequestOptions()
            .error(placeholder)
            .placeholder(placeholder)
            .override(thumbWidth);
    }

    /**
     * Stores the url-to-Image map for the listener and builds the listener only once. It reads
     * prefetchImages, requestCounter and callback through ImageLoader.this when it is called, so
     * it always acts on the values set by the latest prefetch.
     */
    private void createListener(HashMap<String, Image> imagesByUrl) {
        prefetchImages = imagesByUrl;
        if (prefetchListener == null) {
            prefetchListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Each finished request counts down once, whether it failed or loaded. The
                    // callback runs when the counter reaches 0.
                    //标记加载失败的图片
                    Image i = ImageLoader.this.prefetchImages.get(model);
                    // model is the url String passed to load, which is the key collectUrls used;
                    // avatar urls are not put in that map, so they give null unless they equal a
                    // thumb or ad url.
                    if (i != null) {
                        i.imagePrefetchFailed = true;
                    }
                    if (ImageLoader.this.requestCounter.decrementAndGet() == 0) {
                        ImageLoader.this.callback.onSuccess();
                    }
                    // Returning false lets Glide carry on with its normal handling of the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                 DataSource dataSource, boolean isFirstResource) {
                    if (ImageLoader.this.requestCounter.decrementAndGet() == 0) {
                        ImageLoader.this.callback.onSuccess();
                    }
                    return false;
                }
            };
        }
    }

    /**
     * Fills urls with each distinct url and its requested size, where null means prefetch picks
     * the size, and fills imagesByUrl with the Image behind each thumb or ad url. A repeated url
     * keeps the size from its later put. Example: a shared News item with thumb u1 and avatar a,
     * plus a plain item with thumb u2 and the same avatar, give {u1: thumb size, u2: null, a:
     * podSize}, which means three requests.
     */
    private void collectUrls(HashMap<String, Dimensions> urls, HashMap<String, Image> imagesByUrl,
                             List<StreamItem> childs, Dimensions podSize, Grid g) {
        if (EmptyUtils.isEmptyCollection(childs)) {
            return;
        }
        for (StreamItem child : childs) {
            //Gets the image url of the dynamic list
            if (ActivityType.ADVERTISEMENT.equals(child.type)) {
                if (!EmptyUtils.isEmptyCollection(child.images)) {
                    for (Image i : child.images) {
                        urls.put(i.previewUrl, null);
                        imagesByUrl.put(i.previewUrl, i);
                    }
                }
            } else {
                String url = child.getThumbUrl();
                if (!EmptyUtils.isEmptyString(url)) {
                    //shared news are loaded at the computed thumb size
                    if (ActivityType.SHARE.equals(child.type) && child.mTarget instanceof News) {
                        urls.put(url, getThumbSize(g));
                    } else {
                        urls.put(url, null);
                    }
                    imagesByUrl.put(url, child.image);
                }
            }
            if (!EmptyUtils.isEmptyString(child.userAvatar)) {
                urls.put(child.userAvatar, podSize);
            }
            // Recurses into nested items with the same maps, so the children's urls join the same
            // count.
            collectUrls(urls, imagesByUrl, child.childs, podSize, g);
        }
    }

    /**
     * Returns null when the grid has no bottom entry, which makes collectUrls use the default
     * size. The first non-null result is cached for the life of this loader, so later grids with
     * another span or scale get the same size. The height is the span divided by the scale and
     * truncated to an int: span 300 with scale 1.5 gives 200, and span 100 with scale 3 gives 33.
     */
    private Dimensions getThumbSize(Grid grid) {
        if (grid.bottom == null) {
            //no scale value available
            return null;
        }
        if (cachedThumbSize == null) {
            //height derived from the span and the scale
            cachedThumbSize = new Dimensions(grid.span, (int) (grid.span / grid.bottom.scale));
        }
        return cachedThumbSize;
    }

    /**
     * Shortcut for loadImageWithOptions with centerCrop true, so DownsampleStrategy.AT_MOST is always applied.
     */
    public static void loadImage(Context context, String uri, ImageView target, boolean
        useRound) {
        loadImageWithOptions(context, uri, target, useRound, true);
    }

    /**
     * Load image from an url into an ImageView
     *
     * @param context     Context
     * @param useRound    whether DEFAULT_OPTIONS are applied
     * @param centerCrop  whether the downsample strategy is applied
     * @param uri         the image's url
     * @param imageLoader the ImageView
     */
    public static void loadImageWithOptions(Context context, String uri, ImageView imageLoader, boolean useRound, boolean
        centerCrop) {
        // useRound only decides whether DEFAULT_OPTIONS are applied. dontTransform stops Glide
        // from adding the transformation that into() would otherwise pick from the view's scale
        // type, so the ImageView scales the drawable itself.
        if (useRound) {

            RequestBuilder<Drawable> d = Glide.with(context)
                .load(uri)
                .dontTransform();

            if (centerCrop) {
                d.downsample(DownsampleStrategy.AT_MOST);
            }

            d.apply(DEFAULT_OPTIONS)
                .into(imageLoader);
        } else {

            RequestBuilder<Drawable> d = Glide.with(context)
                .load(uri)
                .dontTransform();

            if (centerCrop) {
                d.downsample(DownsampleStrategy.AT_MOST);
            }

            d.into(imageLoader);
        }
    }

    /**
     * Load image from an url into an ImageView
     *
     * @param fragment The fragment context
     * @param uri      The image's url
     * @param target   The container that the image will be inserted into
     */
    public static void loadImageForFragment(Fragment fragment, String uri, ImageView target, boolean
        useRound) {
        // Unlike loadImageWithOptions, DownsampleStrategy.AT_MOST is applied in both branches here.
        if (useRound) {
            ((RequestBuilder<Drawable>) Glide.with(fragment)
                .load(uri)
                .dontTransform()
                .downsample(DownsampleStrategy.AT_MOST))
                .apply(DEFAULT_OPTIONS)
                .into(target);
        } else {
            ((RequestBuilder<Drawable>) Glide.with(fragment)
                .load(uri)
                .dontTransform()
                .downsample(DownsampleStrategy.AT_MOST))
                .into(target);
        }
    }

    /**
     * Load image from an url into an ImageView
     *
     * @param requestManager The request manager to load with
     * @param uri            The image's url
     * @param view           The container that the image will be inserted into
     */
    public static void loadWithManager(RequestManager requestManager, String uri, ImageView view) {
        requestManager.load(uri).into(view);
    }

    public static void loadWithManagerOptional(RequestManager requestManager, String uri, ImageView view,
                                               boolean useRound) {
        if (useRound) {
            requestManager.load(uri).apply(DEFAULT_OPTIONS).into(view);
        } else {
            loadWithManager(requestManager, uri, view);
        }
    }

    public static void loadRoundedImage(Context context, Image img, ImageView target, int
        radius) {
        if (context == null || img == null || target == null) {
            return;
        }
        BaseRequestOptions<?> m = null;
        // Uses the first source found in the order url, uri, filePath, file; if none is set,
        // nothing is loaded and the view keeps its current drawable.
        if (!EmptyUtils.isEmptyString(img.url)) {
            m = Glide.with(context)
                .load(img.url);
        } else if (img.uri != null) {
            m = Glide.with(context)
                .load(img.uri);
        } else if (!EmptyUtils.isEmptyString(img.filePath)) {
            m = Glide.with(context)
                .load(img.filePath);
        } else if (img.file != null) {
            m = Glide.with(context)
                .load(img.file);
        }

        // Both transformations are passed together in this order, and radius goes to RoundedCorners.
        if (m != null) {
            ((RequestBuilder<?>) ((RequestBuilder<?>) m.downsample(DownsampleStrategy.AT_MOST))
                .transform(new CenterCrop(),
                    new RoundedCorners(radius)))
                .into(target);
        }
    }

    @Override
    public void loadWithCallback(String url, ImageView into, VoidCallback callback) {
        // Uses a manager for the view's context until initRequestManager has been called.
        if (requestManager == null) {
            loadIntoView(Glide.with(into.getContext()), url, into, callback);
        } else {
            loadIntoView(requestManager, url, into, callback);
        }
    }

    public void loadFromActivity(Activity activity, String url, ImageView into) {
        loadIntoManager(Glide.with(activity), url, into);
    }

    public void loadFromFragment(Fragment f, String url, ImageView into) {
        loadIntoManager(Glide.with(f), url, into);
    }

    public void loadIntoManager(RequestManager manager, String url, ImageView into) {
        // A url that EmptyUtils treats as empty never reaches Glide; the placeholder is set
        // directly.
        if (EmptyUtils.isEmptyString(url)) {
            into.setImageDrawable(placeholder);
        } else {
            manager.load(url).apply(options).into(into);
        }
    }

    private void loadIntoView(RequestManager m, String url, ImageView into, VoidCallback callback) {
        // The callback runs at once, before this method returns, because no request will report
        // back.
        if (EmptyUtils.isEmptyString(url)) {
            into.setImageDrawable(placeholder);
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            RequestBuilder<Drawable> r = m.load(url);
            if (callback != null) {
                // listener() replaces any earlier listener, and the callback runs only from
                // onLoaded, so a failed load does not trigger it here.
                r = r.listener(new BitmapLoadListener<Drawable>() {
                    @Override
                    public boolean onLoaded(Drawable resource, Object model) {
                        callback.onSuccess();
                        return super.onLoaded(resource, model);
                    }
                });
            }
            r.apply(options)
                .into(into);
        }
    }

    public void load(String url, ImageView into) {
        if (requestManager == null) {
            loadIntoManager(Glide.with(into.getContext()), url, into);
        } else {
            loadIntoManager(requestManager, url, into);
        }
    }

    public void prefetch(List<StreamItem> items, Grid grid, boolean right, Context context,
                         VoidCallback callback) {
        // callback must not be null: it is called directly on these early returns and later from
        // the shared listener.
        if (EmptyUtils.isEmptyCollection(items) || context == null || grid == null) {
            callback.onSuccess();
            return;
        }

        //A zero dimension of the right stream means no size restriction
        int w = Integer.MIN_VALUE;
        int h = Integer.MIN_VALUE;
        // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so a missing dimension loads at
        // source size. On the right stream a grid of 0 by 400 gives submit(SIZE_ORIGINAL, 400);
        // otherwise the width is grid.span and the height stays at source size.
        if (right) {
            w = grid.right.width == 0 ? Integer.MIN_VALUE : grid.right.width;
            h = grid.right.height == 0 ? Integer.MIN_VALUE : grid.right.height;
        } else {
            w = grid.span;
        }

        // callback, prefetchImages and requestCounter are shared with the listener and replaced on
        // every call, so the listener reports to the callback of the latest prefetch.
        this.callback = callback;

        HashMap<String, Dimensions> urlToSize = new HashMap<>();
        final HashMap<String, Image> imagesByUrl = new HashMap<>();
        Dimensions d = new Dimensions(grid.index);
        collectUrls(urlToSize, imagesByUrl, items, d, grid);
        // With no url, no request would ever count down to zero, so the callback is called here
        // instead.
        if (urlToSize.isEmpty()) {
            callback.onSuccess();
            return;
        }
        RequestManager manager = Glide.with(context);

        // The listener and the counter are set before the first submit, because a request served
        // from cache may report back before the loop ends. The counter starts at the number of
        // distinct urls, so the callback fires once, after the last request finishes.
        createListener(imagesByUrl);

        //The listener counts down and runs the callback once every url is done
        requestCounter = new AtomicInteger(urlToSize.size());
        for (Map.Entry<String, Dimensions> en : urlToSize.entrySet()) {
            RequestBuilder<Drawable> r = manager
                .load(en.getKey())
                .listener(prefetchListener);

            Dimensions dd = en.getValue();
            // Without a requested size, the right stream is center-cropped to the grid's right
            // size and other items load at span width without a crop; a requested size is always
            // center-cropped.
            if (dd == null) {
                if (right) {
                    r = r.centerCrop();
                }
                r.submit(w, h);
            } else {
                r.centerCrop().submit(dd.width, dd.height);
            }
        }
    }

    /**
     * Stores Glide's manager for this context; from then on, load and loadWithCallback use it
     * instead of one taken from the view's context.
     */
    public void initRequestManager(Context context) {
        this.requestManager = Glide.with(context);
    }
}
