/*
 * Runs device discovery for the cast screen as the body of a DisposableEffect. invoke raises both
 * flags and starts the SDK browse. Each browse callback launches a coroutine on scope that merges
 * the devices into results and, once the callback reports done, clears both flags. The
 * ScreenCastUnbinder it returns runs when the effect leaves composition.
 */
package com.live.qiusuba

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui2.ScreenCastUnbinder
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Browses for devices while the cast screen shows: each device found joins results once (ScreenCastDiscoveryCoroutine);
 * loading ("搜索中...") and browsing hold until the browse is done. Leaving unbinds the SDK.
 */
class ScreenCastEffect(
    val loading: MutableState<Boolean>,
    val browsing: MutableState<Boolean>,
    val results: SnapshotStateList<LelinkServiceInfo>,
    val activity: ScreenCastActivity,
    val scope: CoroutineScope,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // The flags are raised before the browse starts, so the screen shows loading before any
        // callback arrives.
        loading.value = true
        browsing.value = true
        // Each callback's work runs in a coroutine on scope, so results and flags change there
        // rather than inside the callback.
        LelinkSourceSDK.getInstance().startBrowse { devices, done ->
            scope.launch {
                // The cast only widens the element type to nullable for the coroutine's parameter;
                // the same list object is passed.
                @Suppress("UNCHECKED_CAST")
                ScreenCastDiscoveryCoroutine(activity, results as SnapshotStateList<LelinkServiceInfo?>, devices)()
                // Only a callback with done set clears the flags; until one arrives, the screen
                // stays loading.
                if (done) {
                    loading.value = false
                    browsing.value = false
                }
            }
        }
        // Compose calls this result's dispose when the effect leaves composition.
        return ScreenCastUnbinder(activity)
    }
}
