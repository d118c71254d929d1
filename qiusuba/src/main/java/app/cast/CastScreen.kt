/*
 * Draws the cast device picker and the dialog shown when leaving while casting. CastScreen owns no
 * device state: the list, the selected device and the searching flag come from the caller, and
 * every tap leaves through a callback. Scanning follows a fixed order: the button checks the
 * camera permission and requests it if needed. Only after that does it start the QR scanner
 * through an activity-result launcher, whose result is parsed by zxing's IntentIntegrator.
 */
package app.cast

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import analytics.EventTracker
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.zxing.integration.android.IntentIntegrator
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.live.qiusuba.QRScanActivity
import com.live.qiusuba.R
import dimens.Dimens
import theme.Palette
import util.findActivity

/**
 * The cast screen: the 选择设备 header, the 扫一扫投屏 button (camera permission, then QRScanActivity; a non-empty
 * code goes to onScanResult) and the device list.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CastScreen(
    deviceList: List<LelinkServiceInfo>,
    selected: LelinkServiceInfo?,
    searching: Boolean,
    onScanResult: (String) -> Unit,
    onItemClick: (LelinkServiceInfo) -> Unit,
    onBack: () -> Unit,
) {
    // The launcher is registered during composition so it survives recomposition; its callback
    // runs when the scanner activity returns, whether the scan succeeded or not.
    val scanLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val contents = IntentIntegrator.parseActivityResult(result.resultCode, result.data).contents
        // Null or empty contents, as after backing out of the scanner, call nothing, so
        // onScanResult only ever receives a non-empty code.
        if (!contents.isNullOrEmpty()) onScanResult(contents)
    }
    val context = LocalContext.current
    // The intent is built at tap time; findActivity's result is cast to Activity, so this screen
    // must be hosted in an activity. The scanner is orientation-locked, reads only QR codes, uses
    // camera id 0 and shows QRScanActivity as its capture screen.
    val startScan = {
        scanLauncher.launch(
            IntentIntegrator(context.findActivity() as Activity).setOrientationLocked(true)
                .setDesiredBarcodeFormats("QR_CODE").setCameraId(0).setCaptureActivity(QRScanActivity::class.java)
                .createScanIntent()
        )
    }
    // This callback runs only after a request launched by the button below; a grant starts the
    // scan at once so no second tap is needed, and a denial does nothing.
    val camera = rememberPermissionState("android.permission.CAMERA") { granted -> if (granted) startScan() }
    Column(Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f).clickable(onClick = onBack), contentAlignment = Alignment.Center) {
                Image(painterResource(R.drawable.ic_arrow_white), null, Modifier.size(25.dp))
            }
            Box(Modifier.weight(8f), contentAlignment = Alignment.Center) {
                Text("选择设备", Modifier.padding(vertical = 2.dp), color = Color.White)
            }
            // An empty box with the same weight as the back arrow (1 of 10) balances it, so the
            // title stays centred across the row.
            Box(Modifier.weight(1f))
        }
        Spacer(Modifier.height(16.dp))
        Row(
            Modifier.fillMaxWidth().height(50.dp).background(Palette.castButton, RoundedCornerShape(5.dp)).clickable {
                EventTracker.track("投屏扫一扫", "按钮", "点击")
                // The permission is checked on every tap, since it can be revoked while the screen
                // is open. A missing permission goes to the request, and its result is handled in
                // the permission state's callback above.
                if (camera.status.isGranted) startScan() else camera.launchPermissionRequest()
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painterResource(R.drawable.ic_scan), null, Modifier.size(16.dp))
            Spacer(Modifier.width(10.dp))
            Text("扫一扫投屏", color = Color.White)
        }
        Spacer(Modifier.height(8.dp))
        // The list gets the caller's state unchanged and reports taps through onItemClick.
        DeviceList(deviceList, selected, searching, onItemClick)
    }
}

/** Asks whether to leave the screen and keep casting: 保持投屏 gives onResult(true), 取消投屏 false. */
@Composable
fun ExitDialog(onDismiss: () -> Unit = NoOpAction.INSTANCE, onResult: (Boolean) -> Unit = IgnoreBoolean.INSTANCE) {
    // onDismissRequest fires on back press or a tap outside the dialog, which calls neither
    // button's callback, so callers see three outcomes: keep, cancel or dismissed.
    Dialog(onDismissRequest = onDismiss) {
        Column(Modifier.background(Color.White), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(R.drawable.display), null, Modifier.padding(top = 40.dp).size(40.dp))
            Text(
                "是否退出当前页并保持投屏", Modifier.fillMaxWidth().padding(start = 25.dp, top = 10.dp, end = 25.dp),
                textAlign = TextAlign.Center,
            )
            Row(
                Modifier.fillMaxWidth().padding(top = 10.dp).background(Palette.buttonBarBackground),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = GrantedCallback(onResult)) { Text("保持投屏", color = Palette.Primary) }
                Box(Modifier.width(1.dp).height(20.dp).background(Palette.secondaryText))
                TextButton(onClick = DeniedCallback(onResult)) { Text("取消投屏", color = Palette.secondaryText) }
            }
        }
    }
}
