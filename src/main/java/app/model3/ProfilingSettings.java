package app.model3;

public class ProfilingSettings {

    /**
     * Boxed Boolean, so null stays distinct from false; the value is set only by the constructor.
     */
    @B5.c_2("has_ai_profiling")
    private final Boolean has_ai_profiling;

    public ProfilingSettings(Boolean has_ai_profiling) {
        this.has_ai_profiling = has_ai_profiling;
    }
}
