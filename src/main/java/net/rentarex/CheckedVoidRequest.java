package net.rentarex;

import android.content.Context;

import feedback.ResultHolder;

public class CheckedVoidRequest extends ResultHolder<Void> {
    public CheckedVoidRequest(String code) {
        super(code);
    }

    @Override // feedback.ResultHolder
    public boolean showError(Context ctx) {
        // A request without an exception never counts as an error; otherwise ResultHolder decides.
        if (this.throwable == null) {
            return false;
        }
        if (this.errorRes == 5045) {
            return super.showError(ctx);
        }
        return super.showError(ctx);
    }
}
