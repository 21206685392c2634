package app.res.ids;

public final class StyleIds {
    /**
     * A compile-time constant inlined by callers; recompile them after changing it.
     */
    public static final int resId = 2132017614;
}
