/*
 * Base for auth step fragments. On attach it injects dependencies and takes the host when the
 * context implements ImportAuthHost. On view creation it copies the host's import source and
 * applies the theme. It holds one back-press callback, which it removes on destroy.
 */
package activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBinding;

import app.injection.AdapterBinder;
import app.fitness.data.ImportSource;

import de.lorletec.ui.base.BaseFragment2;

public class AuthFragmentBase<B extends ViewBinding> extends BaseFragment2<B> {
    protected OnBackPressedCallback backCallback;
    protected boolean injected;
    protected ImportAuthHost host;
    protected ImportSource sourceType;

    /**
     * The title of the step, null for none.
     */
    public String getTitle() {
        return null;
    }

    /**
     * Tints the step's views with the project theme; runs once the view exists.
     */
    protected void applyTheme() {
    }

    /**
     * Registered with this fragment as the lifecycle owner and kept so onDestroy can remove it.
     */
    protected void addBackCallback(OnBackPressedCallback onBackPressed) {
        this.backCallback = onBackPressed;
        requireActivity().getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection is skipped once injected is set.
        if (!injected) {
            AdapterBinder.inject(this);
        }
        if (context instanceof ImportAuthHost) {
            host = (ImportAuthHost) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (host != null) {
            this.sourceType = host.getSourceType();
        }
        applyTheme();
    }
}
