/*
 * Publishes a user-agent string made of space-separated name/version entries. The injected
 * VersionInfo set is joined once, when the component is created. Each getUserAgent call appends
 * the heartbeat controller's registered versions, formatted the same way, whenever that set is
 * non-empty.
 */
package version.info;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionPublisher implements VersionPublisher {
    /**
     * Fixed at construction, so VersionInfo entries registered later appear only through the
     * heartbeat controller.
     */
    private final String infoString;
    private final HeartbeatController heartbeatController;

    LibraryVersionPublisher(Set<VersionInfo> versionInfos, HeartbeatController heartbeatController) {
        this.infoString = buildInfoString(versionInfos);
        this.heartbeatController = heartbeatController;
    }

    /**
     * Declares a dependency on every VersionInfo contributed to the container. The factory
     * receives that set through create.
     */
    public static Component<VersionPublisher> getComponent() {
        return Component.builder(
                        VersionPublisher.class
                )
                .add(Dependency.setOf(VersionInfo.class))
                .factory(container -> create(container))
                .build();
    }

    private static VersionPublisher create(ComponentContainer container) {
        return new LibraryVersionPublisher(
                container.setOf(VersionInfo.class),
                HeartbeatController.getInstance()
        );
    }

    private static String buildInfoString(Set<VersionInfo> versionInfos) {
        StringBuilder builder = new StringBuilder();

        Iterator<VersionInfo> iterator = versionInfos.iterator();
        while (iterator.hasNext()) {
            VersionInfo versionInfo = iterator.next();
            // Example: entries a at 1.0 and b at 2.0 give "a/1.0 b/2.0", in the set's iteration
            // order. An empty set gives an empty string.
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
        if (heartbeatController.getRegisteredVersions().isEmpty()) {
            return infoString;
        }
        // Example: infoString "a/1.0" and a registered c at 3.0 give "a/1.0 c/3.0".
        return infoString + ' ' + buildInfoString(heartbeatController.getRegisteredVersions());
    }
}
