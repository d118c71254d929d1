/*
 * Merges a batch of discovered devices into the shared list under activity.mutex, adding each one
 * only if the list does not already hold an equal entry. Null entries are also added at most once.
 */
package com.live.qiusuba

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import kotlinx.coroutines.sync.withLock

class ScreenCastDiscoveryCoroutine(
    val activity: ScreenCastActivity,
    val list : SnapshotStateList<LelinkServiceInfo?>,
    val deviceList : List<LelinkServiceInfo?>
) {


    suspend operator fun invoke() {

        activity.mutex.withLock {
            for (device in deviceList) {
                if (!list.contains(device)) {
                    list.add(device)
                }
            }
        }
    }

}
