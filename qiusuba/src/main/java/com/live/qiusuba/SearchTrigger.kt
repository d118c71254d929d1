/*
 * Fills the search field with a given string and starts the search, in that order, so the query
 * sees the new text.
 */
package com.live.qiusuba

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Puts s in the search field, the cursor at its end, then runs the search (SearchTrigger.java, which
 * builds the inline-class TextRange that Java cannot, in Kotlin).
 */
class SearchTrigger(
    private val onDone: SearchTriggerAction,
    private val onSearch: (TextFieldValue) -> Unit,
) : (String) -> Unit {
    override fun invoke(s: String) {
        // The cursor sits after the last character: "abc" gives TextRange(3, 3).
        onSearch(TextFieldValue(s, TextRange(s.length, s.length)))
        // onDone runs after onSearch, so when onSearch stores the value in the field state the
        // trigger reads, the search uses the new text.
        onDone()
    }
}
