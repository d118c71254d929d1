/*
 * Opens the search_history store and takes the titles of the VideoInfo items that b.f_2.j returns
 * for 10 and the shared media's posters as default words. It reads the saved history once and
 * installs a Content object whose C0 builds a z0_2 from the activity, the history and the
 * defaults. The store stays in sharePreferenceUtil after onCreate.
 */
package com.live.qiusubasdk;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.live.qiusubasdk.data.Global;
import com.live.qiusubasdk.data.VideoInfo;

import f0.e0_2$b;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchActivity extends ComponentActivity {
    /**
     * Null until onCreate runs, then holds the store opened there.
     */
    public h8.h_2<List<String>> sharePreferenceUtil;

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        h8.h_2<List<String>> preferences = new h8.h_2<>(this, "search_history", m8.r_2.b);
        this.sharePreferenceUtil = preferences;
        Iterable<VideoInfo> posters = b.f_2.j(10, Global.INSTANCE.getSharedMedia().getPoster());
        // The list starts empty; the Y0 result only sets its initial capacity, and titles are
        // appended in iteration order.
        ArrayList<String> defaultHistoryWord = new ArrayList<>(m8.k_2.Y0(posters));
        Iterator<VideoInfo> it = posters.iterator();
        while (it.hasNext()) {
            defaultHistoryWord.add(it.next().getTitle());
        }
        final List<String> historyList = preferences.a();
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
                    a8.b_2.a(false, false, m0.b_2.b(composer, 702120003, new z0_2(SearchActivity.this, historyList, (List) defaultHistoryWord)), composer, 384, 3);
                }
                return l8.k_2.a;
            }
        }
        b.i_2.a(this, m0.b_2.c(384196425, new Content(), true));
    }
}
