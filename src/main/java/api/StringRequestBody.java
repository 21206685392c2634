/*
 * Carries a string as UTF-8 bytes in a JSON body, together with a read-only set of field names.
 * isAllowed is true only for names in that set; with no names given, varargs yields an empty
 * array, so every name is refused.
 */
package api;

import java.nio.charset.StandardCharsets;
import java.util.Set;

import okhttp3.RequestBody;

public class StringRequestBody extends ByteArrayRequestBody {

    private Set<String> allowedNames;

    private StringRequestBody(byte[] content, String... allowedNames) {
        super(content);
        if (allowedNames != null) {
            this.allowedNames = Sets.unmodifiableSetOf(allowedNames);
        }
    }

    public static RequestBody create(String content, String... fieldsToAdd) {
        if (content == null) throw new NullPointerException("content == null");
        return new StringRequestBody(content.getBytes(StandardCharsets.UTF_8), fieldsToAdd);
    }

    public boolean isAllowed(String field) {
        return allowedNames != null && allowedNames.contains(field);
    }
}
