/*
 * Orders Scope objects by comparing their scope URI strings lexicographically, shared through the
 * single INSTANCE; passing anything that is not a Scope throws ClassCastException.
 */
package signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {

    public static final ScopeComparator INSTANCE = new ScopeComparator();

    private ScopeComparator() {
    }

    @Override
    public final int compare(Object obj0, Object obj1) {
        Scope scope0 = (Scope) obj0;
        Scope scope1 = (Scope) obj1;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return scope0.getScopeUri().compareTo(scope1.getScopeUri());
    }
}
