package com.live.qiusuba;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import theme.Theme;

/**
 * Hosts the QR scanner composable inside the app theme.
 */
public final class QRScanActivity extends ComponentActivity {
    /**
     * themeColor is derived from a fixed packed color value and does not change per instance.
     */
    public final long themeColor = androidx.activity.p_2.d(4279439895L);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final class ScanContent extends Lambda implements Function2 {
            public ScanContent() {
                super(2);
            }

            @Override
            public final Object invoke(Object composerObject, Object changedFlags) {
                // Skips recomposition when no inputs changed and the composer allows skipping.
                if ((((Number) changedFlags).intValue() & 11) == 2 && ((Composer) composerObject).getSkipping()) {
                    ((Composer) composerObject).skipToGroupEnd();
                } else {
                    f0.e0_2.b marker = f0.e0_2.a_5;
                    // The activity itself is passed so the scanner can reach it, for example to
                    // finish.
                    Theme.AppTheme(false, false, m0.b_2.b((Composer) composerObject, -1523876065, new QRScanComposable(QRScanActivity.this)), (Composer) composerObject, 384, 3);
                }
                return Unit.INSTANCE;
            }
        }
        b.h_2.a(this, m0.b_2.c(832859609, new ScanContent(), true));
    }
}
