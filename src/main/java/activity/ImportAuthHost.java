/*
 * Contract between auth step fragments and their activity: it supplies the import source and
 * receives each step's result, sent as null, false or a token.
 */
package activity;

import androidx.fragment.app.Fragment;

import app.fitness.data.ImportSource;

public interface ImportAuthHost {
    ImportSource getSourceType();
    void setBackEnabled(boolean enable, boolean setAsDefault, boolean always);
    void onAuthResult(Fragment authFragment, Object authResult);
    void onAuthResultHandled(Fragment authFragment);
}
