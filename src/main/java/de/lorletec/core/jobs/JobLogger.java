package de.lorletec.core.jobs;

/**
 * Only d and e produce output, and both go to wd.a_2.e, with d passing no Throwable. b and c drop
 * their messages.
 */
public class JobLogger implements O0.a_2 {
    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void b(String format, Object... args) {

    }

    @Override
    public void c(String format, Object... args) {

    }

    @Override
    public void d(String format, Object... args) {
        e(null, format, args);
    }

    @Override
    public void e(Throwable t, String format, Object... args) {
        wd.a_2.e(t, format, args);
    }
}
