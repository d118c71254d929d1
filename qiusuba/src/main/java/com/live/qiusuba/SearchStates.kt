/*
 * Creates and remembers every state the search page uses and hands them all to SearchScreen. The
 * values are remembered, so they survive recomposition but start fresh each time this composable
 * enters composition. Suggestions load once through a LaunchedEffect. Every state is passed as an
 * object, so changes made through SearchScreen are seen wherever the same object is read.
 */
package com.live.qiusuba

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.live.qiusuba.data.VideoInfo

/**
 * The search page's state (SearchStates.java, in Kotlin), handed to SearchScreen: not searching, not
 * loading, page 1, the stored history, and the suggestions, from keywords when given, else the server's.
 */
@Composable
fun SearchStates(history: List<String>, keywords: Array<String>?, activity: SearchActivity) {
    val scrollState = rememberScrollState()
    val isSearchState = remember { mutableStateOf(false) }
    val isLoadingState = remember { mutableStateOf(false) }
    // A SnapshotStateList, so adding to or clearing it recomposes whatever reads it.
    val videoList = remember { SnapshotStateList<VideoInfo>() }
    val pageState = remember { mutableStateOf(1) }
    val endReachedState = remember { mutableStateOf(false) }
    // A copy of history, made when this first composes
    val historyList = remember { SnapshotStateList<String>().apply { addAll(history) } }
    val suggestionList = remember { SnapshotStateList<String>() }
    // Keyed on Unit, suggestions load only once; later keywords or activity values do not reload
    // them.
    LaunchedEffect(Unit) { SearchSuggestionLoader(keywords, suggestionList, activity).load() }
    val scope = rememberCoroutineScope()
    // The field starts empty with the cursor at position 0.
    val response = remember { mutableStateOf(TextFieldValue("", TextRange(0, 0))) }
    val searchTextState = remember { mutableStateOf("") }
    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        // The SearchScreen object is built with the states and called at once inside the Surface,
        // on every composition of this function.
        SearchScreen(
            response, isSearchState, scope, searchTextState, pageState, endReachedState, videoList, activity,
            isLoadingState, historyList, scrollState, suggestionList,
        )()
    }
}
