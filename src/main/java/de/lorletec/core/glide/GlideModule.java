package de.lorletec.core.glide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import b1.g_2;

import com.bumptech.glide.d_2;

import de.lorletec.R;

import m1.a_2;

import o1.i_2;

public class GlideModule extends a_2 {

    @Override
    public void b(Context context, d_2 builder) {
        super.b(context, builder);
        int threads = 6;

        // Each call returns the builder, so all options form one chain.
        builder.e(threads)
                .d(true)
                .f(new g_2(new b1.i_2.a_2(context)
                        .c(20f)
                        .b(0.5f)
                        .a()
                        .d()))
                .c(new i_2()
                        .m()
                        .o0(new ColorDrawable(Color.LTGRAY))
                        .q(R.drawable.placeholder_image));
    }

    @Override
    public boolean c() {
        return false;
    }

}
