/*
 * Null checks that throw NullPointerException with different messages, plus
 * IllegalArgumentException for a malformed message template.
 */
package di;

public final class Preconditions {
    public static <T> T requireNonNull(T reference) {
        // Calling getClass() on null throws a NullPointerException with no message.
        reference.getClass();
        return reference;
    }

    /**
     * Returns the reference unchanged so the check can be used inline.
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        } else {
            return reference;
        }
    }

    public static <T> T checkNotNullWithTemplate(T reference, String errorMessageTemplate, Object argument) {
        if (reference == null) {
            // The template is examined only when reference is null, and it must hold exactly one
            // %s. Example: "%s not set" with argument String.class gives "java.lang.String not
            // set". Non-Class arguments go through String.valueOf, so a null argument gives "null
            // not set".
            if (!errorMessageTemplate.contains("%s")) {
                throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
            } else {
                int first = errorMessageTemplate.indexOf("%s");
                int last = errorMessageTemplate.lastIndexOf("%s");
                if (first == last) {
                    String replace = argument instanceof Class ? ((Class) argument).getCanonicalName() : String.valueOf(argument);
                    throw new NullPointerException(errorMessageTemplate.replace("%s", replace));
                } else {
                    throw new IllegalArgumentException("errorMessageTemplate has more than one format specifier");
                }
            }
        } else {
            return reference;
        }
    }

    public static <T extends Object> T checkProvidesNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return value;
        }
    }
}
