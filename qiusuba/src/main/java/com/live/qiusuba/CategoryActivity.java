/*
 * Category screen that reads up to three intent extras: header, tag_type and tag_value. It checks
 * whether the header is a known category code key and hands all of it to CategoryContentLambda
 * inside the app theme. onCreate gathers the values once and captures them in Content. Content is
 * the composable root that wraps the category content in Theme.AppTheme on each composition that
 * is not skipped.
 */
package com.live.qiusuba;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.live.qiusuba.data.Global;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import theme.Theme;

public final class CategoryActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String category;
        Integer tag_type;
        String tag_value;
        super.onCreate(savedInstanceState);
        Bundle extras = this.getIntent().getExtras();
        // If the bundle or the header key is missing, the fixed default header string is used, so
        // headerTitle is never null.
        if (extras == null || (category = extras.getString("header")) == null) {
            category = "电影";
        }
        String headerTitle = category;
        Bundle extras2 = this.getIntent().getExtras();
        if (extras2 != null) {
            // getInt yields 0 for a missing key, so tag_type is null only when there are no extras
            // at all.
            tag_type = Integer.valueOf(extras2.getInt("tag_type"));
        } else {
            tag_type = null;
        }
        Bundle extras3 = this.getIntent().getExtras();
        if (extras3 != null) {
            // tag_value stays null when either the extras or the key are missing, and is passed on
            // as is.
            tag_value = extras3.getString("tag_value");
        } else {
            tag_value = null;
        }
        // The flag is true exactly when headerTitle, compared as an exact string, is a key of the
        // category code map from Global.
        boolean isSearchMode = Global.INSTANCE.getCategoryCodeDict().keySet().contains(headerTitle);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1665484505, true, new Content(isSearchMode, this, tag_type, tag_value, headerTitle)));
    }

    /**
     * Holds the values captured in onCreate, so every recomposition builds the content from the
     * same header, tags and flag.
     */
    public static final class Content extends Lambda implements Function2 {
        public final boolean isSearchMode;
        public final CategoryActivity activity;
        public final Integer tag_type;
        public final String tag_value;
        public final String header;

        public Content(boolean isSearchMode, CategoryActivity activity, Integer tagType, String tagValue, String header) {
            super(2);
            this.isSearchMode = isSearchMode;
            this.activity = activity;
            this.tag_type = tagType;
            this.tag_value = tagValue;
            this.header = header;
        }

        @Override
        public final Object invoke(Object composerObject, Object changedFlags) {
            // If the composer reports it can skip and the change flags pass the test, the previous
            // output is kept. Otherwise a new CategoryContentLambda is built and drawn inside the
            // theme.
            if ((((Number) changedFlags).intValue() & 11) == 2 && ((Composer) composerObject).getSkipping()) {
                ((Composer) composerObject).skipToGroupEnd();
            } else {
                CategoryContentLambda content = new CategoryContentLambda(this.isSearchMode, this.activity, this.tag_type, this.tag_value, this.header);
                // CategoryContentLambda's composable invoke() takes the composer the theme hands its content
                Function2<Composer, Integer, Unit> themed = (composer, changed) -> {
                    // The content is called with the composer the theme hands to its own content
                    // and with no change flags.
                    content.invoke(composer, 0);
                    return Unit.INSTANCE;
                };
                Theme.AppTheme(false, false, (Function2) ComposableLambdaKt.composableLambda((Composer) composerObject, -1363786465, true, themed), (Composer) composerObject, 384, 3);
            }
            return Unit.INSTANCE;
        }
    }
}
