/*
 * Lazily created singleton ScopedProvider whose get delegates to the static provideInstance. That
 * method passes InstanceModule's primary instance through ProvisionChecks.checkProvided on every
 * call.
 */
package injection;

import app.di2.ProvisionChecks;
import app.di2.ScopedProvider;

public final class PrimarySingletonProvider implements ScopedProvider<ProvidedInstance> {
    public static PrimarySingletonProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static ProvidedInstance provideInstance() {
        return ProvisionChecks.checkProvided(InstanceModule.primaryInstance());
    }

    @Override
    public ProvidedInstance get() {
        return provideInstance();
    }

    /**
     * The holder class is initialized only on the first getInstance call, which creates INSTANCE
     * once.
     */
    private static final class SingletonHolder {
        private static final PrimarySingletonProvider INSTANCE = new PrimarySingletonProvider();
    }
}
