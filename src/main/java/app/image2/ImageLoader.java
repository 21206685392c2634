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

import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.G_2;
import com.bumptech.glide.load.resource.bitmap.o_2;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.model.ActivityType;
import de.lorletec.model.common.Image;
import de.lorletec.ui.home.model.StreamItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import o1.h_2;
import o1.i_2;

import p1.j_2;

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
    private h_2<Drawable> prefetchListener;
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
    public i_2 options;
    /**
     * 加载图片的请求管理器
     */
    private l_2 requestManager;
    /**
     * Built once at class load and shared by every call that passes useRound. The field is final
     * and never reassigned.
     */
    public static final o1.a_2<?> DEFAULT_OPTIONS = new i_2().s(null).r(null);


    /**
     * Leaves placeholder and options null and both thumbnail sizes at 0. Only the Context
     * constructor fills them.
     */
    public ImageLoader() {
    }

    /**
     * create configuration
     */
    public ImageLoader(Context context) {
        placeholder = j.a_2.b(context, R.drawable.ic_placeholder_24dp_gray);
        // Both sizes are read as pixel dimensions from resources, but only thumbWidth is passed to
        // the options below.
        thumbWidth = AndroidUtils.getDimensionPixelSize(context.getResources(), R.dimen.thumb_width);
        thumbHeight = AndroidUtils.getDimensionPixelSize(context.getResources(), R.dimen.thumb_height);
        options = new i_2()
            .r(placeholder)
            .o0(placeholder)
            .l0(thumbWidth);
    }

    private void createListener(HashMap<String, Image> imagesByUrl) {
        if (prefetchListener == null) {
            prefetchListener = new h_2<Drawable>() {
                @Override
                public boolean d(GlideException e, Object model, j_2<Drawable> target, boolean isFirstResource) {
                    // Each finished request counts down once, whether it failed or loaded. The
                    // callback runs when the counter reaches 0.
                    if (ImageLoader.this.requestCounter.decrementAndGet() == 0) {
                        //标记加载失败的图片
                        Image i = imagesByUrl.get(model);
                        if (i != null) {
                            i.imagePrefetchFailed = true;
                        }
                        ImageLoader.this.callback.onSuccess();
                    }
                    return false;
                }

                @Override
                public boolean l(Drawable resource, Object model, j_2<Drawable> target,
                                 X0.a_2 dataSource, boolean isFirstResource) {
                    if (ImageLoader.this.requestCounter.decrementAndGet() == 0) {
                        ImageLoader.this.callback.onSuccess();
                    }
                    return false;
                }
            };
        }
    }

    /**
     * Walks childs depth first, collecting advertisement previews, thumbnails and avatars. Keys
     * are urls, so a url seen twice is kept once and the last size put for it wins.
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
                        // Previews are stored with a null size, so prefetch loads them at the
                        // stream's default bounds.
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
                // Avatars always get podSize, even when the same url was added earlier as a
                // thumbnail.
                urls.put(child.userAvatar, podSize);
            }
            collectUrls(urls, imagesByUrl, child.childs, podSize, g);
        }
    }

    /**
     * Returns null when there is no bottom entry. Otherwise the first computed size is kept and
     * returned on every later call.
     */
    private Dimensions getThumbSize(Grid grid) {
        if (grid.bottom == null) {
            //no scale value available
            return null;
        }
        // Example: span 300 and scale 2 give 300 by 150. A fractional height is truncated by the
        // int cast.
        if (cachedThumbSize == null) {
            //height derived from the span and the scale
            cachedThumbSize = new Dimensions(grid.span, (int) (grid.span / grid.bottom.scale));
        }
        return cachedThumbSize;
    }

    /**
     * Shortcut for loadImageWithOptions with centerCrop true, so o_2.b is always applied.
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
        // Both branches build the same request. useRound only adds DEFAULT_OPTIONS before S0.
        if (useRound) {

            k_2<Drawable> d = com.bumptech.glide.c_2.u(context)
                .w(uri)
                .n();

            if (centerCrop) {
                d.p(o_2.b);
            }

            d.c(DEFAULT_OPTIONS)
                .S0(imageLoader);
        } else {

            k_2<Drawable> d = com.bumptech.glide.c_2.u(context)
                .w(uri)
                .n();

            if (centerCrop) {
                d.p(o_2.b);
            }

            d.S0(imageLoader);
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
        // Unlike loadImageWithOptions, o_2.b is applied in both branches here.
        if (useRound) {
            ((k_2<Drawable>) com.bumptech.glide.c_2.v(fragment)
                .w(uri)
                .n()
                .p(o_2.b))
                .c(DEFAULT_OPTIONS)
                .S0(target);
        } else {
            ((k_2<Drawable>) com.bumptech.glide.c_2.v(fragment)
                .w(uri)
                .n()
                .p(o_2.b))
                .S0(target);
        }
    }

    /**
     * Load image from an url into an ImageView
     *
     * @param requestManager The request manager to load with
     * @param uri            The image's url
     * @param view           The container that the image will be inserted into
     */
    public static void loadWithManager(l_2 requestManager, String uri, ImageView view) {
        requestManager.w(uri).S0(view);
    }

    public static void loadWithManagerOptional(l_2 requestManager, String uri, ImageView view,
                                               boolean useRound) {
        if (useRound) {
            requestManager.w(uri).c(DEFAULT_OPTIONS).S0(view);
        } else {
            loadWithManager(requestManager, uri, view);
        }
    }

    public static void loadRoundedImage(Context context, Image img, ImageView target, int
        radius) {
        // Any null argument makes this a silent no-op.
        if (context == null || img == null || target == null) {
            return;
        }
        o1.a_2<?> m = null;
        // Source precedence is url, then uri, then filePath, then file. With none set, m stays
        // null and target is left unchanged.
        if (!EmptyUtils.isEmptyString(img.url)) {
            m = com.bumptech.glide.c_2.u(context)
                .w(img.url);
        } else if (img.uri != null) {
            m = com.bumptech.glide.c_2.u(context)
                .u(img.uri);
        } else if (!EmptyUtils.isEmptyString(img.filePath)) {
            m = com.bumptech.glide.c_2.u(context)
                .w(img.filePath);
        } else if (img.file != null) {
            m = com.bumptech.glide.c_2.u(context)
                .v(img.file);
        }

        // Both transformations are passed together in this order, and radius goes to G_2.
        if (m != null) {
            ((k_2<?>) ((k_2<?>) m.p(o_2.b))
                .E0(new com.bumptech.glide.load.resource.bitmap.l_2(),
                    new G_2(radius)))
                .S0(target);
        }
    }

    @Override
    public void loadWithCallback(String url, ImageView into, VoidCallback callback) {
        // Uses the manager from initRequestManager when set, otherwise one obtained from the
        // view's own context.
        if (requestManager == null) {
            loadIntoView(com.bumptech.glide.c_2.u(into.getContext()), url, into, callback);
        } else {
            loadIntoView(requestManager, url, into, callback);
        }
    }

    public void loadFromActivity(Activity activity, String url, ImageView into) {
        loadIntoManager(com.bumptech.glide.c_2.t(activity), url, into);
    }

    public void loadFromFragment(Fragment f, String url, ImageView into) {
        loadIntoManager(com.bumptech.glide.c_2.v(f), url, into);
    }

    public void loadIntoManager(l_2 manager, String url, ImageView into) {
        // An empty or null url shows the placeholder directly, and no request is made.
        if (EmptyUtils.isEmptyString(url)) {
            into.setImageDrawable(placeholder);
        } else {
            manager.w(url).c(options).S0(into);
        }
    }

    private void loadIntoView(l_2 m, String url, ImageView into, VoidCallback callback) {
        // The callback runs at once here because no request exists to report back.
        if (EmptyUtils.isEmptyString(url)) {
            into.setImageDrawable(placeholder);
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            k_2<Drawable> r = m.w(url);
            // Without a callback no listener is attached. With one, onSuccess runs before the base
            // onLoaded.
            if (callback != null) {
                r = r.U0(new BitmapLoadListener<Drawable>() {
                    @Override
                    public boolean onLoaded(Drawable resource, Object model) {
                        callback.onSuccess();
                        return super.onLoaded(resource, model);
                    }
                });
            }
            r.c(options)
                .S0(into);
        }
    }

    public void load(String url, ImageView into) {
        if (requestManager == null) {
            loadIntoManager(com.bumptech.glide.c_2.u(into.getContext()), url, into);
        } else {
            loadIntoManager(requestManager, url, into);
        }
    }

    public void prefetch(List<StreamItem> items, Grid grid, boolean right, Context context,
                         VoidCallback callback) {
        // callback must not be null. It is called on this early return and on the empty-url return
        // below.
        if (EmptyUtils.isEmptyCollection(items) || context == null || grid == null) {
            callback.onSuccess();
            return;
        }

        //A zero dimension of the right stream means no size restriction
        int w = Integer.MIN_VALUE;
        int h = Integer.MIN_VALUE;
        if (right) {
            w = grid.right.width == 0 ? Integer.MIN_VALUE : grid.right.width;
            h = grid.right.height == 0 ? Integer.MIN_VALUE : grid.right.height;
        } else {
            // The left stream bounds only the width, to the span. The height keeps
            // Integer.MIN_VALUE.
            w = grid.span;
        }

        // Set before any request starts, because the listener reads this field when the counter
        // reaches 0.
        this.callback = callback;

        HashMap<String, Dimensions> urlToSize = new HashMap<>();
        final HashMap<String, Image> imagesByUrl = new HashMap<>();
        // One size object built from grid.index is shared by every avatar url.
        Dimensions d = new Dimensions(grid.index);
        collectUrls(urlToSize, imagesByUrl, items, d, grid);
        // With no url, no listener would ever fire, so the callback is run here.
        if (urlToSize.isEmpty()) {
            callback.onSuccess();
            return;
        }
        l_2 manager = com.bumptech.glide.c_2.u(context);

        // The listener and the counter both exist before the first request starts. A request
        // finishing early would otherwise find them unset.
        createListener(imagesByUrl);

        //The listener counts down and runs the callback once every url is done
        requestCounter = new AtomicInteger(urlToSize.size());
        // One request per distinct url. For example, three thumbnails plus an avatar sharing one
        // of their urls start 3 requests.
        for (Map.Entry<String, Dimensions> en : urlToSize.entrySet()) {
            k_2<Drawable> r = manager
                .w(en.getKey())
                .U0(prefetchListener);

            Dimensions dd = en.getValue();
            // Unsized urls use w and h and get g() only for the right stream. Sized urls always
            // get g() and their own width and height.
            if (dd == null) {
                if (right) {
                    r = r.g();
                }
                r.f1(w, h);
            } else {
                r.g().f1(dd.width, dd.height);
            }
        }
    }

    /**
     * After this call, load and loadWithCallback use this manager instead of one per view context.
     */
    public void initRequestManager(Context context) {
        this.requestManager = com.bumptech.glide.c_2.u(context);
    }
}
