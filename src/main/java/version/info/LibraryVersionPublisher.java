package version.info;

import Q4.c_2;
import Q4.e_2;
import Q4.r_2;

import java.util.Iterator;
import java.util.Set;

/**
 * Publishes a user agent made of "name/version" pairs separated by single spaces.
 */
public class LibraryVersionPublisher implements VersionPublisher {
    private final String infoString;
    private final HeartbeatController heartbeatController;

    LibraryVersionPublisher(Set<VersionInfo> versionInfos, HeartbeatController heartbeatController) {
        // The injected set is formatted once here. Heartbeat versions are formatted again on every
        // getUserAgent call.
        this.infoString = buildInfoString(versionInfos);
        this.heartbeatController = heartbeatController;
    }

    public static c_2<VersionPublisher> getComponent() {
        return c_2.e(
                        VersionPublisher.class
                )
                .b(r_2.n(VersionInfo.class))
                .f(container -> create(container))
                .d();
    }

    private static VersionPublisher create(e_2 container) {
        return new LibraryVersionPublisher(
                container.d(VersionInfo.class),
                HeartbeatController.getInstance()
        );
    }

    /**
     * Example: {a 1, b 2} gives "a/1 b/2". An empty set gives "". Pair order follows the set's
     * iteration order.
     */
    private static String buildInfoString(Set<VersionInfo> versionInfos) {
        StringBuilder builder = new StringBuilder();

        Iterator<VersionInfo> iterator = versionInfos.iterator();
        while (iterator.hasNext()) {
            VersionInfo versionInfo = iterator.next();
            builder.append(versionInfo.getLibraryName());
            builder.append('/');
            builder.append(versionInfo.getVersion());

            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    @Override
    public String getUserAgent() {
        // Checked first so no trailing space is added when nothing extra is registered.
        if (heartbeatController.getRegisteredVersions().isEmpty()) {
            return infoString;
        }
        return infoString + ' ' + buildInfoString(heartbeatController.getRegisteredVersions());
    }
}
