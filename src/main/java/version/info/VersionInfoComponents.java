package version.info;

import Q4.c_2;
import Q4.e_2;
import Q4.r_2;

import android.content.Context;

public class VersionInfoComponents {
    public static c_2<?> create(String name, String version) {
        return c_2.l(
                VersionInfo.create(name, version),
                VersionInfo.class
        );
    }

    /**
     * Unlike create, the version is computed only when the component is built, from a Context
     * taken from the container.
     */
    public static c_2<?> createWithContext(
            String name,
            VersionExtractor<Context> extractor
    ) {
        return c_2.m(VersionInfo.class)
                .b(r_2.k(Context.class))
                .f(container -> {
                    return createFromContext(name, extractor, container);
                })
                .d();
    }

    private static VersionInfo createFromContext(
            String name,
            VersionExtractor extractor,
            e_2 container
    ) {
        // The extractor is used raw here, so the Context cast is needed.
        return VersionInfo.create(
                name,
                extractor.extract((Context) container.a(Context.class))
        );
    }

    public interface VersionExtractor<T> {
        String extract(T input);
    }
}
