/*
 * Search screen that loads the stored search history and an optional label array, then renders
 * SearchStates with them inside the app theme. onCreate creates the preference for the
 * search_history key with an empty list as its default and reads it once. It then captures the
 * result, the labels and the activity in Content, the composable root.
 */
package com.live.qiusuba;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.Theme;
import util.Preference;

import java.util.List;

public final class SearchActivity extends ComponentActivity {
    public Preference<List<String>> sharePreferenceUtil;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String[] searchLabels;
        super.onCreate(savedInstanceState);
        // The field is assigned here, before the null check below, so within this method that
        // check always passes.
        this.sharePreferenceUtil = new Preference<>(this, "search_history", CollectionsKt.emptyList());
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // searchLabels is null when there are no extras or no searchLabels key, and it is
            // passed on unchanged.
            searchLabels = extras.getStringArray("searchLabels");
        } else {
            searchLabels = null;
        }
        Preference<List<String>> listPreference = this.sharePreferenceUtil;
        if (listPreference != null) {
            // The history is read once here. Content keeps this list object, so recompositions use
            // what was read at creation.
            List<String> historyItems = listPreference.get();
            ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1422024039, true, new Content(historyItems, searchLabels, this)));
        } else {
            // Raises the Kotlin uninitialised-property error; the throw after it only ends the
            // branch.
            Intrinsics.throwUninitializedPropertyAccessException("sharePreferenceUtil");
            throw null;
        }
    }

    /**
     * Carries the history, labels and activity from onCreate into the composable root.
     */
    public static final class Content extends Lambda implements Function2 {
        public final List<String> historyItems;
        public final String[] searchLabels;
        public final SearchActivity activity;

        public Content(List<String> historyItems, String[] searchLabels, SearchActivity activity) {
            super(2);
            this.historyItems = historyItems;
            this.searchLabels = searchLabels;
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object composerObject, Object changedFlags) {
            // If the composer reports skipping and the change flags pass the test, the old output
            // is kept; otherwise SearchStates is drawn again inside the theme.
            if ((((Number) changedFlags).intValue() & 11) == 2 && ((Composer) composerObject).getSkipping()) {
                ((Composer) composerObject).skipToGroupEnd();
            } else {
                // SearchStates (the search page's state, written in Kotlin) takes the composer of the theme's content.
                Function2<Composer, Integer, Unit> states = (composer, changed) -> {
                    SearchStatesKt.SearchStates(this.historyItems, this.searchLabels, this.activity, composer, 0);
                    return Unit.INSTANCE;
                };
                Theme.AppTheme(false, false, (Function2) ComposableLambdaKt.composableLambda((Composer) composerObject, 516207583, true, states), (Composer) composerObject, 384, 3);
            }
            return Unit.INSTANCE;
        }
    }
}
