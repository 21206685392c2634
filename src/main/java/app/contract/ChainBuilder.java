package app.contract;

/**
 * A snackbar built step by step: showSnackbarRes, setSnackbarAction and setSnackbarActionColor
 * each return a ChainBuilder, so calls chain and end with show.
 */
public interface ChainBuilder {
    ChainBuilder setSnackbarActionColor(int color);

    ChainBuilder setSnackbarAction(int resId, VoidCallback voidCallback);

    ChainBuilder showSnackbarRes(int resId, int duration);

    void show();
}
