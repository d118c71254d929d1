/*
 * Turns a chosen string into a text value with the cursor at its end, passes it to onSearch, and
 * then runs onDone.
 */
package com.live.qiusuba;

import j7.Function0;
import j7.Function1;
import k7.Intrinsics;
import k7.Lambda;
import w1.TextFieldValue;
import y6.Unit;

// 搜索触发处理 🚀
public final class SearchTrigger extends Lambda implements Function1 {
    public final Function1<TextFieldValue, Unit> onSearch;
    public final Function0<Unit> onDone;

    public SearchTrigger(SearchTriggerAction searchTriggerAction, Function1 onSearch) {
        super(1);
        this.onSearch = onSearch;
        this.onDone = searchTriggerAction;
    }

    @Override
    public final Object l(Object obj) {
        String s = (String) obj;
        Intrinsics.f(s, "s");
        // For "abc" both selection ends are 3, placing the cursor after the last character;
        // onSearch always runs before onDone.
        this.onSearch.l(new TextFieldValue(s, androidx.activity.p_2.h(s.length(), s.length()), 4));
        this.onDone.invoke();
        return Unit.a;
    }
}
