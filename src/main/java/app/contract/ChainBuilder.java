package app.contract;

/**
 * A snackbar built step by step: showSnackbarRes, setSnackbarAction and setSnackbarDuration
 * each return a ChainBuilder, so calls chain and end with show.
 */
public interface ChainBuilder {
    ChainBuilder setSnackbarDuration(int millis);

    ChainBuilder setSnackbarAction(int resId, VoidCallback voidCallback);

    ChainBuilder showSnackbarRes(int resId, int duration);

    void show();
}
