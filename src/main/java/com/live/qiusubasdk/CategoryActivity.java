/*
 * Reads an optional header, tag type and tag value from the launch intent, checks the header
 * against Global's category names, and installs a Content object whose C0 builds an n_2 from the
 * activity and all four values. Each extra is read before Content is declared because the local
 * class can only capture effectively final locals.
 */
package com.live.qiusubasdk;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.live.qiusubasdk.data.Global;

import f0.e0_2$b;

public final class CategoryActivity extends ComponentActivity {

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        String headerExtra;
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        // Falls back to "电影" when there are no extras or no header string, and that default is
        // itself a key in the category map.
        String header = (extras == null || (headerExtra = extras.getString("header")) == null) ? "电影" : headerExtra;
        Bundle extras2 = getIntent().getExtras();
        // Bundle.getInt gives 0 for a missing key, so tagType is null only when the intent has no
        // extras at all.
        Integer tagType = extras2 != null ? Integer.valueOf(extras2.getInt("tag_type")) : null;
        Bundle extras3 = getIntent().getExtras();
        String tagValue = extras3 != null ? extras3.getString("tag_value") : null;
        boolean isCategory = Global.INSTANCE.getCategoryCodeDict().keySet().contains(header);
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
                    a8.b_2.a(false, false, m0.b_2.b(composer, 915950743, new n_2(CategoryActivity.this, isCategory, tagType, tagValue, header)), composer, 384, 3);
                }
                return l8.k_2.a;
            }
        }
        b.i_2.a(this, m0.b_2.c(74594461, new Content(), true));
    }
}
