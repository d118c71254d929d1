/*
 * QR scan screen whose content is QRScanContentLambda, built around this activity and drawn inside
 * Theme.AppTheme. onCreate installs a local composable root, ScanContent, which builds a fresh
 * scanner lambda on each composition that is not skipped.
 */
package com.live.qiusuba;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import theme.Theme;

public final class QRScanActivity extends ComponentActivity {
    public final long themeColor = ColorKt.Color(4279439895L);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As a local class, it reaches the activity through QRScanActivity.this rather than
        // through a field of its own.
        final class ScanContent extends Lambda implements Function2 {
            public ScanContent() {
                super(2);
            }

            @Override
            public final Object invoke(Object composerObject, Object changedFlags) {
                // If the composer reports skipping and the change flags pass the test, the old
                // output is kept; otherwise the scanner content is rebuilt.
                if ((((Number) changedFlags).intValue() & 11) == 2 && ((Composer) composerObject).getSkipping()) {
                    ((Composer) composerObject).skipToGroupEnd();
                } else {
                    QRScanContentLambda scanner = new QRScanContentLambda(QRScanActivity.this);
                    Theme.AppTheme(false, false, (Function2) ComposableLambdaKt.composableLambda((Composer) composerObject, -1523876065, true,
                            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                                // The scanner is invoked with the composer the theme passes to its
                                // content and with no change flags.
                                scanner.invoke(composer, 0);
                                return Unit.INSTANCE;
                            }), (Composer) composerObject, 384, 3);
                }
                return Unit.INSTANCE;
            }
        }
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(832859609, true, new ScanContent()));
    }
}
