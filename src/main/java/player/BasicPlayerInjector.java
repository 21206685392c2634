package player;

import datasource.DataSource;

/**
 * Sets what BasicPlayer gets from the app component.
 */
public final class BasicPlayerInjector {

    private BasicPlayerInjector() {
    }

    public static void injectDataSource(BasicPlayer player, DataSource dataSource) {
        player.mDataSource = dataSource;
    }
}
