/*
 * Wraps loadCategoryMedia as a suspend (CoroutineScope) -> Unit so it can be given straight to a
 * launch. It carries the screen's state holders as fields.
 */
package com.live.qiusuba

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.live.qiusuba.data.VideoInfo
import kotlinx.coroutines.CoroutineScope
import model.CategoryInfo

class CategoryLabelLoadCoroutine(
    val activity: CategoryActivity,
    val videoList: SnapshotStateList<VideoInfo>,
    val isLoading: MutableState<Boolean>,
    val selectLabel: MutableState<String>,
    val page: MutableState<Int>,
    val info: MutableState<CategoryInfo>,
    val hasMore: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    /** A label click launches the load in the screen's scope. */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    /**
     * The scope argument is ignored. Both entry points forward the same state to the companion
     * loader.
     */
    suspend operator fun invoke() {
        CategoryContentLambda.Companion.loadCategoryMedia(
            activity,
            videoList,
            isLoading,
            selectLabel,
            page,
            info,
            hasMore
        )
    }


}
