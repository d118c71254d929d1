/*
 * Shows a camera barcode scanner inside Compose by wrapping a CompoundBarcodeView in AndroidView.
 * A CaptureManager configures it from the activity's intent. A lifecycle observer then matches its
 * camera to the screen's resume and pause events.
 */
package com.live.qiusuba

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.ui.viewinterop.AndroidView
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.CompoundBarcodeView

class QRScanContentLambda (val activity: QRScanActivity){

    @Composable
    operator fun invoke()
    {
       

            // remember builds the view and its CaptureManager once, so recomposition does not
            // restart the scan. decode() arms decoding and resume() starts the preview at once.
            val barcodeView = remember {
                CompoundBarcodeView(activity).apply {
                    // The view's context is the QRScanActivity it was built with, so this cast
                    // holds.
                    val capture = CaptureManager(context as Activity, this)
                    capture.initializeFromIntent(activity.intent, null)
                    setStatusText("") // 不显示“扫二维码”文字
                    capture.decode()
                    resume()
                }
            }

            AndroidView(factory = { barcodeView }, modifier = Modifier)

            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the owner and view, so a new owner moves the observer over. onDispose
            // removes it and pauses the camera, so the camera does not keep running after the view
            // leaves.
            DisposableEffect(lifecycleOwner, barcodeView) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> barcodeView.resume()
                        Lifecycle.Event.ON_PAUSE -> barcodeView.pause()
                        else -> {}
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                    barcodeView.pause()
                }
            }



    }

}
