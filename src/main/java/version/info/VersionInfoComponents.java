/*
 * Builds container components that add a VersionInfo to the shared VersionInfo set. create uses a
 * fixed name and version. createWithContext defers the version until the container instantiates
 * the component, then resolves it from the required Context through a caller-supplied extractor.
 */
package version.info;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import android.content.Context;

public class VersionInfoComponents {
    public static Component<?> create(String name, String version) {
        return Component.intoSet(
                VersionInfo.create(name, version),
                VersionInfo.class
        );
    }

    public static Component<?> createWithContext(
            String name,
            VersionExtractor<Context> extractor
    ) {
        // The extractor runs only when the container builds this entry, and it needs Context
        // registered as a dependency.
        return Component.intoSetBuilder(VersionInfo.class)
                .add(Dependency.required(Context.class))
                .factory(container -> {
                    return createFromContext(name, extractor, container);
                })
                .build();
    }

    private static VersionInfo createFromContext(
            String name,
            VersionExtractor extractor,
            ComponentContainer container
    ) {
        return VersionInfo.create(
                name,
                extractor.extract((Context) container.get(Context.class))
        );
    }

    public interface VersionExtractor<T> {
        String extract(T input);
    }
}
