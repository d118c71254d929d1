/*
 * Builds the cast screen's Compose UI: a device-selection screen with QR scanning, plus an exit
 * prompt and the dialog that shows it. In CastScreen, the projection button's handler checks the
 * camera permission status and either starts a zxing QR scan at once or calls state.a().
 * permissionCallback starts the same scan when given true, and only non-empty scan contents reach
 * onScanResult. Device data and onItemClick go straight to DeviceList, and onBack goes to
 * SelectDeviceHeader. ExitDialog hosts ExitPrompt, whose first row button reports true through
 * GrantedCallback. Each callback is rebuilt only when its key check reports a change or the slot
 * read back equals empty, and each composable stores a lambda in scope.d that calls it again with
 * the same arguments.
 */
package app.cast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;

import androidx.activity.p_2;
import androidx.compose.ui.platform.f2_2;
import androidx.compose.ui.platform.f2_2$a;
import androidx.compose.ui.platform.j2_2;
import androidx.compose.ui.platform.u0_2;
import androidx.fragment.app.h0_2;

import com.google.accompanist.permissions.PermissionsUtilKt;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.live.qiusuba.QRScanActivity;

import d0.g0_2;
import d0.j0_2;
import d0.k0_2;

import f0.d2_2;
import f0.e0_2;
import f0.e0_2$b;
import f0.g3_2;
import f0.i_2$a_2$a;
import f0.r2_2;
import f0.v1_2;
import f0.x0_2;

import i1.a0_2;
import i1.f_2$a_2$c;
import i1.r_2;

import java.util.List;

import k1.c0_2$a;
import k1.g_2$a_2$c;
import k1.g_2$a_2$e;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import q.t0_2;

import q1.x_2;

import style.Dimens;

import t.b_2$e;
import t.f1_2;
import t.o1_2;

import theme.Palette;

import v0.f0_2;
import v0.t_2;

public final class CastScreenKt {
    /**
     * Takes the found devices, the current lelinkServiceInfo and connected, and forwards all three
     * with onItemClick to DeviceList. onScanResult receives scanned QR text, and onBack is wrapped
     * for the header. changed is never tested here; its bits are only passed on to DeviceList and
     * to the restart lambda.
     */
    public static final void CastScreen(List<? extends LelinkServiceInfo> deviceList, LelinkServiceInfo lelinkServiceInfo, boolean connected,
            Function1<? super String, Unit> onScanResult, Function1<? super LelinkServiceInfo, Unit> onItemClick, Function0<Unit> onBack,
            f0.i_2 composer, int changed) {
        f0.j_2 current = composer.p(279046177);
        e0_2$b traceMarker = e0_2.a_5;
        d.d_2 scanContract = new d.d_2();
        current.f(1157296644);
        boolean scanResultChanged = current.G(onScanResult);
        Object scanCallback = current.e0();
        i_2$a_2$a empty = f0.i_2.a_2.a;
        // scanCallback is built on the first run, when the value read back equals empty, and again
        // whenever scanResultChanged is true. Otherwise the instance from an earlier run is
        // reused, so scanLauncher is built from the same callback object.
        if (scanResultChanged || scanCallback == empty) {
            scanCallback = new Function1<androidx.activity.result.a_2, Unit>() {
                @Override
                public Unit invoke(androidx.activity.result.a_2 result) {
                    IntentResult parsed = IntentIntegrator.parseActivityResult(result.b, result.c);
                    String contents = parsed.getContents();
                    Log.d("ACCCCCCC", "StartActivityForResult " + parsed.getContents());
                    // Null contents and the empty string are both dropped here, so onScanResult
                    // only ever receives non-empty text.
                    if (contents != null && contents.length() != 0) {
                        onScanResult.invoke(contents);
                    }
                    return Unit.INSTANCE;
                }
            };
            current.N0(scanCallback);
        }
        current.U(false);
        final b.k_2 scanLauncher = kotlinx.coroutines.e0_2.t(scanContract, (Function1) scanCallback, current);
        g3_2 localContext = u0_2.b_4;
        final Context context = (Context) current.k(localContext);
        // Builds a zxing scan intent that accepts only QR_CODE, with orientation locked, camera id
        // 0 and QRScanActivity as the capture activity, and passes it to scanLauncher.a. startScan
        // is a new object on every run of CastScreen, and it serves as a key for both
        // permissionCallback and castCallback.
        final Function0<Unit> startScan = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Intent intent = new IntentIntegrator(j2_2.q(context)).setOrientationLocked(true)
                        .setDesiredBarcodeFormats("QR_CODE").setCameraId(0).setCaptureActivity(QRScanActivity.class)
                        .createScanIntent();
                scanLauncher.a(intent);
                return Unit.INSTANCE;
            }
        };
        current.f(1157296644);
        boolean startScanChanged = current.G(startScan);
        Object permissionCallback = current.e0();
        if (startScanChanged || permissionCallback == empty) {
            // With true it starts the scan. With false it only logs, so a refusal leaves the
            // screen as it was.
            permissionCallback = new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean granted) {
                    boolean isGranted = granted;
                    Log.d("ACCCCCCC", "rememberPermissionState " + isGranted);
                    if (isGranted) {
                        startScan.invoke();
                    }
                    return Unit.INSTANCE;
                }
            };
            current.N0(permissionCallback);
        }
        current.U(false);
        final Function1 onPermissionResult = (Function1) permissionCallback;
        current.f(923020361);
        current.f(1424240517);
        Context permissionContext = (Context) current.k(localContext);
        current.f(1157296644);
        // The fixed camera permission string is the only key, so the Activity lookup below runs
        // only when that check reports a change or nothing is stored yet.
        boolean permissionChanged = current.G("android.permission.CAMERA");
        Object permissionHolder = current.e0();
        if (permissionChanged || permissionHolder == empty) {
            // Walk the wrapper chain up to the hosting Activity.
            Context searched = permissionContext;
            // Activity is itself a ContextWrapper, so it passes the first check and stops the walk
            // at the second. For example, a ContextWrapper around an Activity takes one
            // getBaseContext step. A chain that reaches a non-wrapper context before any Activity
            // throws IllegalStateException, so CastScreen must be hosted inside an Activity.
            while (true) {
                if (!(searched instanceof ContextWrapper)) {
                    throw new IllegalStateException("Permissions should be called in the context of an Activity");
                }
                if (searched instanceof Activity) {
                    Activity activity = (Activity) searched;
                    // The holder keeps both the context read from the composition and the Activity
                    // the walk found.
                    permissionHolder = new com.google.accompanist.permissions.a_2(permissionContext, activity);
                    current.N0(permissionHolder);
                    break;
                }
                searched = ((ContextWrapper) searched).getBaseContext();
            }
        }
        current.U(false);
        final com.google.accompanist.permissions.a_2 permissionState = (com.google.accompanist.permissions.a_2) permissionHolder;
        PermissionsUtilKt.a(permissionState, null, current, 0, 2);
        d.c_2 permissionContract = new d.c_2();
        current.f(511388516);
        // Both permissionState and onPermissionResult are keys. The non-short-circuit | evaluates
        // both checks every time, and a change in either rebuilds launcherCallback.
        boolean launcherChanged = current.G(permissionState) | current.G(onPermissionResult);
        Object launcherCallback = current.e0();
        if (launcherChanged || launcherCallback == empty) {
            launcherCallback = new com.google.accompanist.permissions.d_2(permissionState, onPermissionResult);
            current.N0(launcherCallback);
        }
        current.U(false);
        b.k_2 permissionLauncher = kotlinx.coroutines.e0_2.t(permissionContract, (Function1) launcherCallback, current);
        x0_2.b(permissionState, permissionLauncher, new com.google.accompanist.permissions.c_2(permissionState, permissionLauncher), current);
        e0_2$b endTraceMarker = e0_2.a_5;
        current.U(false);
        current.U(false);
        androidx.compose.ui.e.a_2 base = androidx.compose.ui.e.a_2.c;
        // Outer padding comes from Dimens.horizontalPadding and Dimens.verticalPadding. The same
        // base modifier is reused later for both spacers.
        androidx.compose.ui.e modifier = b8.f_2.H(androidx.compose.foundation.layout.c_2.e(base, Dimens.horizontalPadding, Dimens.verticalPadding));
        // The column's children, in order, are the header, a d1.c_2.h element sized with 16, the
        // projection button, another d1.c_2.h sized with 8, and DeviceList.
        current.f(-483455358);
        a0_2 columnPolicy = t.h_2.a(t.b_2.c, q0.a_2.a_3.j, current);
        current.f(-1323940314);
        v1_2 locals = current.P();
        c0_2$a nodeFactory = k1.g_2.a_2.b_4;
        m0.a_2 columnContent = r_2.b(modifier);
        if (!(current.a instanceof f0.d_2)) {
            p_2.S();
            throw null;
        }
        current.q();
        if (current.M) {
            current.c(nodeFactory);
        } else {
            current.A();
        }
        b8.f_2.G(current, columnPolicy, k1.g_2.a_2.f_4);
        columnContent.O(h0_2.c(current, locals, k1.g_2.a_2.e_3, current), current, 0);
        current.f(2058660585);
        current.f(1157296644);
        boolean backChanged = current.G(onBack);
        Object backCallback = current.e0();
        // Wraps onBack in a separate Function0 keyed on onBack, so the header gets the same object
        // until the key check on onBack reports a change.
        if (backChanged || backCallback == empty) {
            backCallback = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    onBack.invoke();
                    return Unit.INSTANCE;
                }
            };
            current.N0(backCallback);
        }
        current.U(false);
        // The header receives backCallback, not onBack itself.
        SelectDeviceHeader.Header((Function0) backCallback, current, 0);
        d1.c_2.h(androidx.compose.foundation.layout.d_2.e(base, 16), current, 6);
        current.f(511388516);
        boolean castChanged = current.G(permissionState) | current.G(startScan);
        Object castCallback = current.e0();
        if (castChanged || castCallback == empty) {
            // First calls c2.i_2.Q with three fixed strings, then reads the permission status
            // three times. The first two reads only feed the log line. The third decides between
            // starting the scan and calling state.a(). It is keyed on permissionState and
            // startScan.
            castCallback = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    c2.i_2.Q("\u6295\u5c4f\u626b\u4e00\u626b", "\u6309\u94ae", "\u70b9\u51fb");
                    com.google.accompanist.permissions.e state = (com.google.accompanist.permissions.e) permissionState;
                    com.google.accompanist.permissions.f_2 status = state.b();
                    com.google.accompanist.permissions.f_2.b_2 granted = com.google.accompanist.permissions.f_2.b_2.a;
                    boolean isGranted = Intrinsics.areEqual(status, granted);
                    com.google.accompanist.permissions.f_2 rationaleStatus = state.b();
                    boolean shouldShowRationale;
                    if (Intrinsics.areEqual(rationaleStatus, granted)) {
                        shouldShowRationale = false;
                    } else {
                        // A status that is neither granted nor an f_2.a_2 throws
                        // NoWhenBranchMatchedException. For an f_2.a_2, the value of its a field
                        // is copied into shouldShowRationale.
                        if (!(rationaleStatus instanceof com.google.accompanist.permissions.f_2.a_2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        shouldShowRationale = ((com.google.accompanist.permissions.f_2.a_2) rationaleStatus).a;
                    }
                    Log.d("ACCCCCCC", "hasCameraPermission isGranted " + isGranted + " shouldShowRationale " + shouldShowRationale);
                    // Example: a not-granted status whose a field is true logs isGranted false
                    // shouldShowRationale true, and then state.a() runs instead of startScan.
                    com.google.accompanist.permissions.f_2 currentStatus = state.b();
                    // When granted, the scan starts directly, without going through
                    // permissionLauncher or permissionCallback.
                    if (Intrinsics.areEqual(currentStatus, granted)) {
                        startScan.invoke();
                    } else {
                        state.a();
                    }
                    return Unit.INSTANCE;
                }
            };
            current.N0(castCallback);
        }
        current.U(false);
        // ProjectionButton.Button gets castCallback, so its action runs the permission check and
        // scan logic above.
        ProjectionButton.Button((Function0) castCallback, current, 0);
        d1.c_2.h(androidx.compose.foundation.layout.d_2.e(base, 8), current, 6);
        // connected is the third parameter of both functions, so its bits (0x380) stay in place.
        // onItemClick moves from fifth parameter to fourth, so shifting right by 3 moves its bits
        // from 0xe000 to 0x1c00. 0x48 adds fixed bits for the first two arguments. Example:
        // changed 0xe380 gives 0x380 | 0x48 | 0x1c00 = 0x1fc8.
        DeviceListKt.DeviceList(deviceList, lelinkServiceInfo, connected, onItemClick, current, changed & 0x380 | 0x48 | changed >> 3 & 0x1c00);
        current.U(false);
        current.U(true);
        current.U(false);
        current.U(false);
        d2_2 scope = current.X();
        if (scope != null) {
            // Re-runs this composable when the group is recomposed.
            scope.d = new Function2<f0.i_2, Integer, Unit>() {
                @Override
                public Unit invoke(f0.i_2 recomposer, Integer ignored) {
                    // Bit 0 is set in changed before p_2.m0. Every other argument is the value
                    // captured from this run.
                    CastScreenKt.CastScreen(deviceList, lelinkServiceInfo, connected, onScanResult, onItemClick, onBack, recomposer, p_2.m0(changed | 1));
                    return Unit.INSTANCE;
                }
            };
        }
    }

    /**
     * Shows ExitPrompt through e2.b_2.a, passing onDismiss as its first argument. Bit 0 of
     * defaults marks onDismiss as omitted and bit 1 marks onResult. Omitted ones become
     * NoOpAction.INSTANCE and IgnoreBoolean.INSTANCE before use.
     */
    public static final void ExitDialog(Function0<Unit> onDismiss, Function1<? super Boolean, Unit> onResult, f0.i_2 composer, int changed, int defaults) {
        f0.j_2 current = composer.p(-1999246598);
        int dismissDefault = defaults & 1;
        // dirty holds three bits per parameter: 0xe for onDismiss and 0x70 for onResult. An
        // omitted parameter gets fixed bits (6 or 0x30). Otherwise, when changed leaves that slot
        // empty, current.l picks 4 or 2 (32 or 16 for onResult).
        int dirty;
        if (dismissDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (current.l(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int resultDefault = defaults & 2;
        if (resultDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= current.l(onResult) ? 32 : 16;
        }
        // 0x5b keeps bit 0 plus the lowest and highest bit of each slot (0x2, 0x8, 0x10, 0x40).
        // With both parameters omitted and changed 0, dirty is 0x36 and dirty & 0x5b is 0x12,
        // which is 18, so the body is skipped when current.r() is also true. An odd dirty, such as
        // one built from changed | 1, can never equal 18, so it always runs the body.
        if ((dirty & 0x5b) == 18 && current.r()) {
            current.x();
        } else {
            // Defaults are filled in only on this path. When the body is skipped, the restart
            // lambda captures the values as passed, and the unchanged defaults mask makes the next
            // run substitute them again.
            if (dismissDefault != 0) {
                onDismiss = NoOpAction.INSTANCE;
            }
            if (resultDefault != 0) {
                onResult = IgnoreBoolean.INSTANCE;
            }
            e0_2$b traceMarker = e0_2.a_5;
            final int dirtyFlags = dirty;
            final Function1<? super Boolean, Unit> resultCallback = onResult;
            // The content lambda, keyed 712538641, shows ExitPrompt with a null modifier; its
            // defaults of 1 mark that modifier omitted. dirtyFlags & 0x70 passes on only
            // onResult's bits, which sit in the same slot because onResult is the second parameter
            // of both functions. The outer call gets onDismiss's bits (dirty & 0xe) plus a fixed
            // 0x180.
            e2.b_2.a(onDismiss, null, m0.b_2.b(current, 712538641, new Function2<f0.i_2, Integer, Unit>() {
                @Override
                public Unit invoke(f0.i_2 inner, Integer innerChanged) {
                    // Example: innerChanged 2 passes this test and defers to inner.r(), while 3
                    // has bit 0 set and always runs the body.
                    if ((innerChanged & 0xb) == 2 && inner.r()) {
                        inner.x();
                    } else {
                        e0_2$b innerTraceMarker = e0_2.a_5;
                        int promptChanged = dirtyFlags & 0x70;
                        CastScreenKt.ExitPrompt(null, resultCallback, inner, promptChanged, 1);
                    }
                    return Unit.INSTANCE;
                }
            }), current, dirty & 0xe | 0x180, 2);
        }
        d2_2 scope = current.X();
        if (scope != null) {
            final Function0<Unit> scopeDismiss = onDismiss;
            final Function1<? super Boolean, Unit> scopeResult = onResult;
            // Captures onDismiss and onResult as they stand after the branch above, together with
            // the original changed and defaults, for the call that runs ExitDialog again.
            scope.d = new Function2<f0.i_2, Integer, Unit>() {
                @Override
                public Unit invoke(f0.i_2 recomposer, Integer ignored) {
                    int updatedChanged = p_2.m0(changed | 1);
                    CastScreenKt.ExitDialog(scopeDismiss, scopeResult, recomposer, updatedChanged, defaults);
                    return Unit.INSTANCE;
                }
            };
        }
    }

    /**
     * Draws a card holding an icon, the exit question and a row of two buttons. Bit 0 of defaults
     * omits modifier, which is replaced by the plain base modifier. Bit 1 omits onResult, which is
     * replaced by IgnoreBooleanDefault.INSTANCE. The slot bits and the 0x5b skip test match
     * ExitDialog's, except that modifier is checked with current.G rather than current.l.
     */
    public static final void ExitPrompt(androidx.compose.ui.e modifier, Function1<? super Boolean, Unit> onResult, f0.i_2 composer, int changed, int defaults) {
        f0.j_2 current = composer.p(938301971);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (current.G(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int resultDefault = defaults & 2;
        if (resultDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= current.l(onResult) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && current.r()) {
            current.x();
        } else {
            androidx.compose.ui.e base = androidx.compose.ui.e.a_2.c;
            if (modifierDefault != 0) {
                modifier = base;
            }
            if (resultDefault != 0) {
                onResult = IgnoreBooleanDefault.INSTANCE;
            }
            e0_2$b traceMarker = e0_2.a_5;
            // cardSpacing 8 serves both as the card's outer padding and as the argument to y.f_2.a
            // for its shape.
            float cardSpacing = 8;
            y.e shape = y.f_2.a(cardSpacing);
            // The caller's modifier does not touch the card, which always gets base padded by 8.
            // cardModifier is applied to the inner column instead, combined with t_2.d.
            final androidx.compose.ui.e cardModifier = modifier;
            final Function1<? super Boolean, Unit> resultCallback = onResult;
            c2.i_2.c(androidx.compose.foundation.layout.c_2.d(base, cardSpacing), shape, null, null,
                    m0.b_2.b(current, -1243953439, new Function3<t.j_2, f0.i_2, Integer, Unit>() {
                        @Override
                        public Unit invoke(t.j_2 columnScope, f0.i_2 inner, Integer innerChanged) {
                            // 0x51 tests bits 0, 0x10 and 0x40. innerChanged 16 passes and defers
                            // to inner.r(), while any value with bit 0 or 0x40 set runs the body.
                            if ((innerChanged & 0x51) == 16 && inner.r()) {
                                inner.x();
                            } else {
                                e0_2$b innerTraceMarker = e0_2.a_5;
                                androidx.compose.ui.e columnModifier = d1.c_2.p(cardModifier, t_2.d);
                                inner.f(-483455358);
                                a0_2 columnPolicy = t.h_2.a(t.b_2.c, q0.a_2.a_3.j, inner);
                                inner.f(-1323940314);
                                v1_2 columnLocals = inner.z();
                                c0_2$a nodeFactory = k1.g_2.a_2.b_4;
                                m0.a_2 columnContent = r_2.b(columnModifier);
                                if (!(inner.u() instanceof f0.d_2)) {
                                    p_2.S();
                                    throw null;
                                }
                                inner.q();
                                if (inner.m()) {
                                    inner.c(nodeFactory);
                                } else {
                                    inner.A();
                                }
                                // setMeasurePolicy, setLocals and nodeFactory are read once here
                                // and reused for the button row below.
                                g_2$a_2$c setMeasurePolicy = k1.g_2.a_2.f_4;
                                b8.f_2.G(inner, columnPolicy, setMeasurePolicy);
                                g_2$a_2$e setLocals = k1.g_2.a_2.e_3;
                                b8.f_2.G(inner, columnLocals, setLocals);
                                columnContent.O(new r2_2<>(inner), inner, 0);
                                inner.f(2058660585);
                                // The icon comes from R.drawable.display and is placed with
                                // center. iconSize 40 is used twice, once among the c_2.h padding
                                // arguments and once in d_2.e.
                                y0.c_2 icon = n1.d_2.a(com.live.qiusuba.R.drawable.display, inner);
                                f_2$a_2$c center = i1.f_2.a_2.b;
                                androidx.compose.ui.e.a_2 innerBase = androidx.compose.ui.e.a_2.c;
                                float iconSize = 40;
                                t0_2.a(icon, null,
                                        androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.c_2.h(innerBase,
                                        0.0F, iconSize, 0.0F, 0.0F, 13), iconSize)), null, center, 0.0F, null, inner, 25016, 104);
                                // gap 10 is passed to both the text's and the row's c_2.h call,
                                // and sidePadding 25 is passed twice to the text's.
                                float gap = 10;
                                float sidePadding = 25;
                                androidx.compose.ui.e textModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.c_2.h(innerBase,
                                        sidePadding, gap, sidePadding, 0.0F, 8));
                                x_2 textStyle = ((j0_2) inner.k(k0_2.a_5)).k;
                                g0_2.c("是否退出当前页并保持投屏", textModifier, 0L, 0L,
                                        null, null, null, 0L, null, new b2.h_2(3), 0L, 0, false, 0, null, textStyle, inner, 6, 0, 32252);
                                // Palette.buttonBarBackground is applied to the row's modifier
                                // through d1.c_2.p, and the row uses t.b_2.g as its arrangement.
                                androidx.compose.ui.e rowModifier = d1.c_2.p(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.d_2.d(innerBase),
                                        0.0F, gap, 0.0F, 0.0F, 13), Palette.buttonBarBackground);
                                b_2$e arrangement = t.b_2.g;
                                inner.f(693286680);
                                a0_2 rowPolicy = f1_2.a(arrangement, q0.a_2.a_3.h, inner);
                                inner.f(-1323940314);
                                v1_2 rowLocals = inner.z();
                                m0.a_2 rowContent = r_2.b(rowModifier);
                                if (!(inner.u() instanceof f0.d_2)) {
                                    p_2.S();
                                    throw null;
                                }
                                inner.q();
                                if (inner.m()) {
                                    inner.c(nodeFactory);
                                } else {
                                    inner.A();
                                }
                                b8.f_2.G(inner, rowPolicy, setMeasurePolicy);
                                b8.f_2.G(inner, rowLocals, setLocals);
                                rowContent.O(new r2_2<>(inner), inner, 0);
                                inner.f(2058660585);
                                inner.f(1157296644);
                                Function1<? super Boolean, Unit> callback = resultCallback;
                                boolean confirmChanged = inner.G(callback);
                                Object confirmAction = inner.g();
                                i_2$a_2$a empty = f0.i_2.a_2.a;
                                // confirmAction is a GrantedCallback around callback, so the first
                                // row action calls resultCallback with true. It is rebuilt only
                                // when the key check on callback reports a change or nothing is
                                // stored yet.
                                if (confirmChanged || confirmAction == empty) {
                                    confirmAction = new GrantedCallback(callback);
                                    inner.B(confirmAction);
                                }
                                inner.E();
                                // Labelled DeniedCallbackHolder.confirmLabel. The second action
                                // below uses cancelLabel.
                                d1.c_2.i((Function0) confirmAction, null, false, null, null, null, null, null, DeniedCallbackHolder.confirmLabel, inner, 805306368, 510);
                                // A separator built with the numbers 20 and 1 and an o1_2 sits
                                // between the two actions.
                                androidx.compose.ui.e divider = androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.d_2.e(d1.c_2.o(innerBase,
                                        t_2.c, f0_2.a), 20), 1);
                                f2_2$a inspectorInfo = f2_2.a_5;
                                d1.c_2.h(divider.f(new o1_2()), inner, 0);
                                inner.f(1157296644);
                                boolean dismissChanged = inner.G(callback);
                                Object dismissAction = inner.g();
                                // dismissAction wraps the same callback in DeniedCallback. It uses
                                // the same key but is kept in its own slot, apart from
                                // confirmAction.
                                if (dismissChanged || dismissAction == empty) {
                                    dismissAction = new DeniedCallback(callback);
                                    inner.B(dismissAction);
                                }
                                inner.E();
                                d1.c_2.i((Function0) dismissAction, null, false, null, null, null, null, null, DeniedCallbackHolder.cancelLabel, inner, 805306368, 510);
                                inner.E();
                                inner.F();
                                inner.E();
                                inner.E();
                                inner.E();
                                inner.F();
                                inner.E();
                                inner.E();
                            }
                            return Unit.INSTANCE;
                        }
                    }), current, 196614, 28);
        }
        d2_2 scope = current.X();
        if (scope != null) {
            // Captures modifier and onResult as they stand after the branch above, substituted
            // only if the body ran, together with the original changed and defaults, for the call
            // that runs ExitPrompt again.
            final androidx.compose.ui.e scopeModifier = modifier;
            final Function1<? super Boolean, Unit> scopeResult = onResult;
            scope.d = new Function2<f0.i_2, Integer, Unit>() {
                @Override
                public Unit invoke(f0.i_2 recomposer, Integer ignored) {
                    int updatedChanged = p_2.m0(changed | 1);
                    CastScreenKt.ExitPrompt(scopeModifier, scopeResult, recomposer, updatedChanged, defaults);
                    return Unit.INSTANCE;
                }
            };
        }
    }
}
