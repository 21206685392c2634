package app.contract;

/**
 * delay, then and repeat each return a ChainBuilder, so calls chain and end with run.
 */
public interface ChainBuilder {
    ChainBuilder delay(int millis);

    ChainBuilder then(int millis, VoidCallback voidCallback);

    ChainBuilder repeat(int times, int millis);

    void run();
}
