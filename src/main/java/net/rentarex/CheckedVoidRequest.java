package net.rentarex;

import android.content.Context;

import feedback.ResultHolder;

public class CheckedVoidRequest extends ResultHolder<Void> {
    public CheckedVoidRequest(String code) {
        super(code);
    }

    @Override // feedback.ResultHolder
    public boolean hasError(Context ctx) {
        // A request without data never counts as an error; otherwise ResultHolder decides.
        if (this.data == null) {
            return false;
        }
        if (this.code == 5045) {
            return super.hasError(ctx);
        }
        return super.hasError(ctx);
    }
}
