/*
 * Supplies a list of Google API scopes to any consumer.
 */
package signin;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public interface ScopeSource {
    List<Scope> getScopes();
}
