/*
 * Sets a Content object as the screen content; its C0 either calls v on the composer or builds a
 * q_2 around this activity and passes it to a8.b_2.a.
 */
package com.live.qiusubasdk;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import f0.e0_2$b;

public final class QRScanActivity extends ComponentActivity {

    /**
     * Computed once per instance from the same constant as ScreenCastActivity.color, so both
     * screens hold equal values.
     */
    public final long color = androidx.activity.q_2.e(4279439895L);

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final class Content extends y8.l_2 implements x8.p_2 {
            public Content() {
                super(2);
            }

            @Override
            public final Object C0(Object composerObject, Object changed) {
                f0.i_2 composer = (f0.i_2) composerObject;
                // skip when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 11) == 2 && composer.q()) {
                    composer.v();
                } else {
                    e0_2$b marker = f0.e0_2.a_5;
                    a8.b_2.a(false, false, m0.b_2.b(composer, -1628669737, new q_2(QRScanActivity.this)), composer, 384, 3);
                }
                return l8.k_2.a;
            }
        }
        b.i_2.a(this, m0.b_2.c(-1946593315, new Content(), true));
    }
}
