// Stand-in for the Facebook SDK's CallbackManager: routes a Facebook screen's result to its callback; no Facebook screen is opened here, so no result is ever its own.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
