/*
 * Builds an app-update screen in Compose. updateScreen places the splash_bg and splash_icon
 * drawables and, when show is true, reads FileDownloadViewModel's current state and hands it to
 * downloadStateContent. That function picks a panel: installPrompt for Idle, progressScreen for
 * Downloading, errorScreen for Failed and successScreen for Success. Callbacks flow downward: a
 * cached start-download action becomes onRetry, and a cached action that passes the fixed APK path
 * to onInstallClicked becomes onInstall. Each function computes per-argument change flags, then
 * either calls x() or emits content, and finally stores a lambda in the scope from X() that calls
 * it again with the same arguments.
 */
package app.update.ui;

import android.content.Context;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.e;
import androidx.compose.ui.platform.j2_2;
import androidx.compose.ui.platform.u0_2;
import androidx.fragment.app.h0_2;

import b8.f_2;

import d0.g0_2;
import d0.j0_2;
import d0.k0_2;
import d0.x_2;

import d1.c_2;

import f0.d2_2;
import f0.e0_2;
import f0.e0_2$b;
import f0.i_2;
import f0.i_2$a_2$a;
import f0.j_2;
import f0.v1_2;

import i1.a0_2;
import i1.f_2$a_2$c;
import i1.r_2;

import j7.p_2;

import java.util.HashMap;

import k1.c0_2$a;
import k1.g_2;

import k7.l_2;

import kotlinx.coroutines.c0_2;
import kotlinx.coroutines.i1_2;
import kotlinx.coroutines.n0_2;

import q.t0_2;

import t.h_2;
import t.z0_2;

import v0.t_2;

import y6.k_2;

import filedownload.state.DownloadState;
import filedownload.viewmodel.DownloadFileCoroutine;
import filedownload.viewmodel.FileDownloadViewModel;

public final class DownloadComposables {
    /**
     * Emits the failure message (network error, download failed) through g0_2.c, then c_2.h, then
     * c_2.c with onRetry and the shared retryButton content. onRetry is the only argument tracked
     * in the flags.
     */
    public static final void errorScreen(j7.a_2<k_2> onRetry, i_2 composer, int changed) {
        // Bits 1 to 3 of dirty describe onRetry. Bit 0 comes from the caller's changed value,
        // which the restart lambda sets.
        int dirty = changed;
        j_2 restartGroup = composer.p(608542102);
        // A slot of 0 means the caller did not say whether onRetry changed, so l(onRetry) decides:
        // true gives 4, false gives 2. With changed=0, dirty becomes 4 or 2.
        if ((changed & 0xe) == 0) {
            dirty = (restartGroup.l(onRetry) ? 4 : 2) | changed;
        }
        // Mask 0xb keeps bits 0, 1 and 3 and drops bit 2, so the values 2 and 6 both read as 2.
        // dirty=2 may skip when r() is true. dirty=4 gives 0, and any value with bit 0 set fails
        // the test, so both always emit.
        if ((dirty & 0xb) == 2 && restartGroup.r()) {
            restartGroup.x();
        } else {
            e0_2$b marker = e0_2.a_5;
            // The text style is field g of the object read by k(k0_2.a_5), so it follows whatever
            // value that lookup returns in this composition.
            g0_2.c("网络异常下载失败", null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, null, ((j0_2) restartGroup.k(k0_2.a_5)).g, restartGroup, 6, 0, 32766);
            e.a_2 modifierCompanion = e.a_2.c;
            c_2.h(d_2.e(modifierCompanion, 8), restartGroup, 6);
            z0_2 contentPadding = d0.b_2.a;
            d0.a_2 buttonColors = d0.b_2.a(n1.b_2.a(restartGroup), restartGroup, 14);
            // dirty & 0xe copies onRetry's slot bits into the low slot of c_2.c's flag word,
            // matching onRetry's position as c_2.c's first argument.
            c_2.c(onRetry, d_2.i(modifierCompanion, 120), false, null, buttonColors, null, null, null,
                    ComposableSingletons.retryButton, restartGroup, 0x30000030 | dirty & 0xe, 492);
        }
        // X() is called on every pass, skipped or not. A null result means no lambda is registered
        // and nothing re-invokes this call.
        d2_2 scope = restartGroup.X();
        if (scope != null) {
            final class ErrorScreenRestart extends l_2 implements p_2 {
                @Override
                public final Object G0(Object composerArg, Object changedArg) {
                    i_2 restartComposer = (i_2) composerArg;
                    ((Number) changedArg).intValue();
                    // The original changed, not dirty, is reused, so the rerun recomputes
                    // onRetry's bits itself. Bit 0 is set before p_2.m0 sees the value.
                    int updatedFlags = androidx.activity.p_2.m0(changed | 1);
                    DownloadComposables.errorScreen(onRetry, restartComposer, updatedFlags);
                    return k_2.a;
                }

                public ErrorScreenRestart() {
                    super(2);
                }
            }
            scope.d = new ErrorScreenRestart();
        }
    }

    /**
     * Lays out a column holding one state panel. defaults bits 1, 2, 4 and 8 mark downloadState,
     * onRetry, onInstall and modifier as omitted by the caller. Only the modifier gets a
     * substitute value.
     */
    public static final void downloadStateContent(DownloadState downloadState, j7.a_2<k_2> onRetry,
            j7.a_2<k_2> onInstall, e modifierParam, i_2 composer, int changed, int defaults) {
        int dirty = changed;
        j_2 restartGroup = composer.p(-1873476302);
        // An omitted argument's slot is filled with 6, and likewise 0x30, 0x180 and 0xc00 for the
        // later slots. Under the 0x16db mask these read the same as 2, so omitted arguments never
        // force content to be emitted.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // downloadState and the modifier are compared with G, while the two callbacks use l,
            // as in the other functions here.
            dirty = (restartGroup.G(downloadState) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartGroup.l(onRetry) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartGroup.l(onInstall) ? 256 : 128;
        }
        // The flag is kept because it is checked twice: once to mark the slot, and again, only on
        // an emitting pass, to swap in the default modifier.
        int modifierDefaultFlag = defaults & 8;
        e modifier;
        if (modifierDefaultFlag != 0) {
            dirty |= 0xc00;
            modifier = modifierParam;
        } else if ((changed & 0x1c00) == 0) {
            modifier = modifierParam;
            dirty |= restartGroup.G(modifierParam) ? 2048 : 1024;
        } else {
            modifier = modifierParam;
        }
        // 0x16db keeps the outer bits of four 3-bit slots plus bit 0. Example: changed=0,
        // defaults=0 and all four comparisons false gives 2|16|128|1024 = 1170, the only value
        // that lets r() decide whether to skip.
        if ((dirty & 0x16db) == 1170 && restartGroup.r()) {
            restartGroup.x();
        } else {
            // The default replaces modifier only here. The restart lambda also passes defaults
            // unchanged, so a rerun applies the same substitution again.
            if (modifierDefaultFlag != 0) {
                modifier = androidx.compose.ui.e.a_2.c;
            }
            e0_2$b marker = e0_2.a_5;
            e columnModifier = androidx.compose.foundation.layout.c_2.d(d_2.d(modifier), 16);
            var verticalArrangement = t.b_2.e_3;
            q0.b_2.a_2 horizontalAlignment = q0.a_2.a_3.k;
            restartGroup.f(-483455358);
            a0_2 measurePolicy = h_2.a(verticalArrangement, horizontalAlignment, restartGroup);
            restartGroup.f(-1323940314);
            v1_2 localMap = restartGroup.P();
            g_2.P.getClass();
            c0_2$a nodeFactory = g_2.a_2.b_4;
            m0.a_2 modifierContent = r_2.b(columnModifier);
            // When field a is not an f0.d_2, p_2.S() runs and, should it return, throw null raises
            // a NullPointerException, so the steps below never run.
            if (!(restartGroup.a instanceof f0.d_2)) {
                androidx.activity.p_2.S();
                throw null;
            }
            restartGroup.q();
            // M selects between c(nodeFactory) and A(). The measure policy and locals are then set
            // through f_2.G and h0_2.c in that order, before the children.
            if (restartGroup.M) {
                restartGroup.c(nodeFactory);
            } else {
                restartGroup.A();
            }
            f_2.G(restartGroup, measurePolicy, g_2.a_2.f_4);
            com.hpplay.component.protocol.a_2.c(0, modifierContent,
                    h0_2.c(restartGroup, localMap, g_2.a_2.e_3, restartGroup), restartGroup, 2058660585);
            // Idle and Success are tested through k7.k_2.a against their INSTANCE objects, while
            // Downloading and Failed are tested by type. Any other state only opens the
            // f(-787025841) group and shows no panel.
            if (k7.k_2.a(downloadState, DownloadState.Idle.INSTANCE)) {
                // Each branch opens a group with its own key, so switching states does not reuse
                // the content of another branch.
                restartGroup.f(-787026342);
                // installPrompt receives onRetry as its onInstall argument. dirty >> 3 & 0xe moves
                // onRetry's slot (bits 4 to 6) down to bits 1 to 3. For example, dirty=32 gives 4.
                installPrompt(onRetry, restartGroup, dirty >> 3 & 0xe);
            } else if (downloadState instanceof DownloadState.Downloading) {
                restartGroup.f(-787026214);
                // Flags 0 leave the slot unknown, so progressScreen compares progress itself with
                // i().
                progressScreen(((DownloadState.Downloading) downloadState).progress, restartGroup, 0);
            } else if (downloadState instanceof DownloadState.Failed) {
                restartGroup.f(-787026078);
                errorScreen(onRetry, restartGroup, dirty >> 3 & 0xe);
            } else if (k7.k_2.a(downloadState, DownloadState.Success.INSTANCE)) {
                restartGroup.f(-787025957);
                // onInstall runs only when e0() returns i_2.a_2.a. N0 then stores TRUE in that
                // slot, so a later pass that reads TRUE there does not call onInstall again before
                // successScreen is drawn.
                Object installStarted = restartGroup.e0();
                if (installStarted == i_2.a_2.a) {
                    onInstall.invoke();
                    restartGroup.N0(Boolean.TRUE);
                }
                // dirty >> 6 & 0xe moves onInstall's slot (bits 7 to 9) to bits 1 to 3. For
                // example, dirty=256 gives 4.
                successScreen(onInstall, restartGroup, dirty >> 6 & 0xe);
            } else {
                restartGroup.f(-787025841);
            }
            a0.c_2.e(restartGroup, false, false, true, false);
            restartGroup.U(false);
        }
        d2_2 scope = restartGroup.X();
        if (scope != null) {
            // modifier is reassigned above, so this effectively final copy is what the local class
            // can capture.
            e finalModifier = modifier;
            final class DownloadStateContentRestart extends l_2 implements p_2 {
                @Override
                public final Object G0(Object composerArg, Object changedArg) {
                    i_2 restartComposer = (i_2) composerArg;
                    ((Number) changedArg).intValue();
                    DownloadComposables.downloadStateContent(downloadState, onRetry, onInstall, finalModifier,
                            restartComposer, androidx.activity.p_2.m0(changed | 1), defaults);
                    return k_2.a;
                }

                public DownloadStateContentRestart() {
                    super(2);
                }
            }
            scope.d = new DownloadStateContentRestart();
        }
    }

    /**
     * Mirrors errorScreen, using the success message (download succeeded) and the shared
     * installButton content. onInstall's slot bits are forwarded to c_2.c the same way.
     */
    public static final void successScreen(j7.a_2<k_2> onInstall, i_2 composer, int changed) {
        int dirty = changed;
        j_2 restartGroup = composer.p(-1388078531);
        if ((changed & 0xe) == 0) {
            dirty = (restartGroup.l(onInstall) ? 4 : 2) | changed;
        }
        // The same 0xb test as in errorScreen: only 2 (or 6) with bit 0 clear and r() true leads
        // to x().
        if ((dirty & 0xb) == 2 && restartGroup.r()) {
            restartGroup.x();
        } else {
            e0_2$b marker = e0_2.a_5;
            g0_2.c("下载成功", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    ((j0_2) restartGroup.k(k0_2.a_5)).g, restartGroup, 6, 0, 32766);
            e.a_2 modifierCompanion = e.a_2.c;
            c_2.h(d_2.e(modifierCompanion, 8), restartGroup, 6);
            z0_2 contentPadding = d0.b_2.a;
            d0.a_2 buttonColors = d0.b_2.a(n1.b_2.a(restartGroup), restartGroup, 14);
            c_2.c(onInstall, d_2.i(modifierCompanion, 120), false, null, buttonColors, null, null, null,
                    ComposableSingletons.installButton, restartGroup, 0x30000030 | dirty & 0xe, 492);
        }
        d2_2 scope = restartGroup.X();
        if (scope != null) {
            final class SuccessScreenRestart extends l_2 implements p_2 {
                @Override
                public final Object G0(Object composerArg, Object changedArg) {
                    i_2 restartComposer = (i_2) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = androidx.activity.p_2.m0(changed | 1);
                    DownloadComposables.successScreen(onInstall, restartComposer, updatedFlags);
                    return k_2.a;
                }

                public SuccessScreenRestart() {
                    super(2);
                }
            }
            scope.d = new SuccessScreenRestart();
        }
    }

    /**
     * Shows a label built from the prefix, progress and "%", then passes x_2.a the fraction
     * progress / 100.0F. For example, progress 45 becomes 0.45F. Values outside 0 to 100 are
     * passed through unchanged.
     */
    public static final void progressScreen(int progress, i_2 composer, int changed) {
        j_2 restartGroup = composer.p(-1903206326);
        // The dirty value is computed inline and not stored, since only this test uses it.
        // progress is compared with i() when its slot is 0.
        if ((((changed & 0xe) == 0 ? (restartGroup.i(progress) ? 4 : 2) | changed : changed) & 0xb) == 2
                && restartGroup.r()) {
            restartGroup.x();
        } else {
            e0_2$b marker = e0_2.a_5;
            g0_2.c(com.hpplay.sdk.source.api.a_2.a("下载进度 ", progress, "%"), null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, null, ((j0_2) restartGroup.k(k0_2.a_5)).g, restartGroup, 0, 0,
                    32766);
            e.a_2 modifierCompanion = e.a_2.c;
            c_2.h(d_2.e(modifierCompanion, 8), restartGroup, 6);
            // The float division happens before the call. Integer division would turn every value
            // below 100 into 0.
            x_2.a(progress / 100.0F, d_2.d(modifierCompanion), n1.b_2.a(restartGroup), 0L, restartGroup, 48, 8);
        }
        d2_2 scope = restartGroup.X();
        if (scope != null) {
            final class ProgressScreenRestart extends l_2 implements p_2 {
                @Override
                public final Object G0(Object composerArg, Object changedArg) {
                    i_2 restartComposer = (i_2) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = androidx.activity.p_2.m0(changed | 1);
                    DownloadComposables.progressScreen(progress, restartComposer, updatedFlags);
                    return k_2.a;
                }

                public ProgressScreenRestart() {
                    super(2);
                }
            }
            scope.d = new ProgressScreenRestart();
        }
    }

    /**
     * Builds a box whose modifier, made by j2_2.C, receives onInstall. Inside the box sit the
     * bg_app_download drawable and the prompt text. When reached from downloadStateContent,
     * onInstall is that function's onRetry.
     */
    public static final void installPrompt(j7.a_2<k_2> onInstall, i_2 composer, int changed) {
        j_2 restartGroup = composer.p(1472368745);
        // Same inline flag test as progressScreen, with onInstall compared through l.
        if ((((changed & 0xe) == 0 ? (restartGroup.l(onInstall) ? 4 : 2) | changed : changed) & 0xb) == 2
                && restartGroup.r()) {
            restartGroup.x();
        } else {
            e0_2$b marker = e0_2.a_5;
            e.a_2 modifierCompanion = e.a_2.c;
            // onInstall reaches only this modifier; the image and text below do not receive it.
            e clickableModifier = j2_2.C(d_2.e(d_2.d(modifierCompanion), 55), onInstall);
            q0.b_2 centerAlignment = q0.a_2.a_3.c;
            restartGroup.f(733328855);
            a0_2 measurePolicy = t.e.c(centerAlignment, false, restartGroup);
            restartGroup.f(-1323940314);
            v1_2 localMap = restartGroup.P();
            g_2.P.getClass();
            c0_2$a nodeFactory = g_2.a_2.b_4;
            m0.a_2 modifierContent = r_2.b(clickableModifier);
            if (!(restartGroup.a instanceof f0.d_2)) {
                androidx.activity.p_2.S();
                throw null;
            }
            restartGroup.q();
            if (restartGroup.M) {
                restartGroup.c(nodeFactory);
            } else {
                restartGroup.A();
            }
            f_2.G(restartGroup, measurePolicy, g_2.a_2.f_4);
            com.hpplay.component.protocol.a_2.c(0, modifierContent,
                    h0_2.c(restartGroup, localMap, g_2.a_2.e_3, restartGroup), restartGroup, 2058660585);
            // The drawable is loaded with n1.d_2.a on every emitting pass, with no caching here.
            t0_2.a(n1.d_2.a(com.live.qiusuba.R.drawable.bg_app_download, restartGroup), null,
                    d_2.c(modifierCompanion), null, null, 0.0F, null, restartGroup, 440, 120);
            g0_2.c("立即更新火影APP", null, t_2.d, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, null, ((j0_2) restartGroup.k(k0_2.a_5)).j, restartGroup, 390, 0, 32762);
            a0.c_2.e(restartGroup, false, true, false, false);
        }
        d2_2 scope = restartGroup.X();
        if (scope != null) {
            final class InstallPromptRestart extends l_2 implements p_2 {
                @Override
                public final Object G0(Object composerArg, Object changedArg) {
                    i_2 restartComposer = (i_2) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = androidx.activity.p_2.m0(changed | 1);
                    DownloadComposables.installPrompt(onInstall, restartComposer, updatedFlags);
                    return k_2.a;
                }

                public InstallPromptRestart() {
                    super(2);
                }
            }
            scope.d = new InstallPromptRestart();
        }
    }

    /**
     * Hosts the update screen. It obtains FileDownloadViewModel from the current store owner,
     * places the backdrop drawables, and when show is true builds the two cached actions and draws
     * downloadStateContent.
     */
    public static final void updateScreen(boolean show, String downloadUrl,
            j7.l_2<? super String, k_2> onInstallClicked, i_2 composer, int changed) {
        int dirty = changed;
        k7.k_2.f(downloadUrl, "downloadUrl");
        k7.k_2.f(onInstallClicked, "onInstallClicked");
        j_2 restartGroup = composer.p(-1642863429);
        // show, downloadUrl and onInstallClicked fill slots 1 to 3, compared with d, G and l
        // respectively.
        if ((changed & 0xe) == 0) {
            dirty = (restartGroup.d(show) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= restartGroup.G(downloadUrl) ? 32 : 16;
        }
        // 0x2db masks three slots plus bit 0. When all three are unchanged, the result is 2+16+128
        // = 146, and only then does r() decide whether to skip.
        if ((((changed & 0x380) == 0 ? dirty | (restartGroup.l(onInstallClicked) ? 256 : 128) : dirty) & 0x2db) == 146
                && restartGroup.r()) {
            restartGroup.x();
        } else {
            e0_2$b marker = e0_2.a_5;
            restartGroup.f(1729797275);
            // A missing store owner throws IllegalStateException, so this screen requires a
            // ViewModelStoreOwner.
            androidx.lifecycle.j0_2 storeOwner = h3.a_2.a(restartGroup);
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            // Owners of type androidx.lifecycle.h_2 supply their own extras through e(); all
            // others use g3.a_2.a_3.b.
            g3.a_2 extras = storeOwner instanceof androidx.lifecycle.h_2
                    ? ((androidx.lifecycle.h_2) storeOwner).e()
                    : g3.a_2.a_3.b;
            androidx.lifecycle.e0_2 createdViewModel = h3.b_2.a(FileDownloadViewModel.class, storeOwner, extras,
                    restartGroup);
            restartGroup.U(false);
            FileDownloadViewModel viewModel = (FileDownloadViewModel) createdViewModel;
            // The path is rebuilt each pass from the context's external files directory with a
            // fixed file name. The same string keys the cached actions and is passed to both
            // download and install.
            String apkPath = ((Context) restartGroup.k(u0_2.b_4)).getExternalFilesDir(null) + "/tmp_hy.apk";
            e.a_2 modifierCompanion = androidx.compose.ui.e.a_2.c;
            e boxModifier = d_2.c(modifierCompanion);
            restartGroup.f(733328855);
            a0_2 measurePolicy = t.e.c(q0.a_2.a_3.a, false, restartGroup);
            restartGroup.f(-1323940314);
            v1_2 localMap = restartGroup.P();
            g_2.P.getClass();
            c0_2$a nodeFactory = g_2.a_2.b_4;
            m0.a_2 modifierContent = r_2.b(boxModifier);
            if (!(restartGroup.a instanceof f0.d_2)) {
                androidx.activity.p_2.S();
                throw null;
            }
            restartGroup.q();
            if (restartGroup.M) {
                restartGroup.c(nodeFactory);
            } else {
                restartGroup.A();
            }
            f_2.G(restartGroup, measurePolicy, g_2.a_2.f_4);
            com.hpplay.component.protocol.a_2.c(0, modifierContent,
                    h0_2.c(restartGroup, localMap, g_2.a_2.e_3, restartGroup), restartGroup, 2058660585);
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            y0.c_2 backgroundPainter = n1.d_2.a(com.live.qiusuba.R.drawable.splash_bg, restartGroup);
            i1.f_2 cropScale = i1.f_2.a_2.e;
            e backgroundModifier = d_2.c(modifierCompanion);
            FileDownloadViewModel downloadViewModel = viewModel;
            t0_2.a(backgroundPainter, null, backgroundModifier, null, cropScale, 0.0F, null, restartGroup, 25016, 104);
            y0.c_2 iconPainter = n1.d_2.a(com.live.qiusuba.R.drawable.splash_icon, restartGroup);
            f_2$a_2$c fitScale = i1.f_2.a_2.b;
            t0_2.a(iconPainter, null,
                    d_2.e(d_2.i(androidx.compose.foundation.layout.c_2.h(boxScope.a(modifierCompanion, q0.a_2.a_3.c),
                            0.0F, 0.0F, 0.0F, 80, 7), 130), 156),
                    null, fitScale, 0.0F, null, restartGroup, 24632, 104);
            // With show false, only the two drawables are placed. The view model is still looked
            // up, but no state is read and no actions are built.
            if (show) {
                DownloadState downloadState = (DownloadState) downloadViewModel.state.getValue();
                restartGroup.f(1618982084);
                // Using | instead of || makes every G call run on every pass, so the number of
                // comparisons never depends on earlier results.
                boolean invalid = restartGroup.G(downloadViewModel) | restartGroup.G(downloadUrl);
                String savePath = apkPath;
                boolean invalidWithPath = invalid | restartGroup.G(savePath);
                Object startDownload = restartGroup.e0();
                i_2$a_2$a empty = i_2.a_2.a;
                // The start action is rebuilt only when the view model, URL or path compares as
                // changed, or when the slot holds i_2.a_2.a. Otherwise the cached instance is
                // passed down.
                if (invalidWithPath || startDownload == empty) {
                    final class StartDownloadAction extends l_2 implements j7.a_2 {
                        @Override
                        public final Object invoke() {
                            FileDownloadViewModel model = downloadViewModel;
                            model.getClass();
                            String url = downloadUrl;
                            k7.k_2.f(url, "downloadUrl");
                            String path = savePath;
                            k7.k_2.f(path, "savePath");
                            // The scope is read from the model's tag map under that map's lock. A
                            // null map simply leaves the scope unset.
                            HashMap tags = model.a;
                            Object scopeTag;
                            if (tags == null) {
                                scopeTag = null;
                            } else {
                                synchronized (tags) {
                                    scopeTag = model.a.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
                                }
                            }
                            c0_2 scope = (c0_2) scopeTag;
                            // With no stored scope, a new one is built from j2_2.d() combined with
                            // l_2.a.b0() and handed to model.d under the same key. Its return
                            // value is the scope used.
                            if (scope == null) {
                                i1_2 job = j2_2.d();
                                kotlinx.coroutines.scheduling.c_2 defaultDispatcher = n0_2.a;
                                c7.f_2 context = job.k(kotlinx.coroutines.internal.l_2.a.b0());
                                scope = (c0_2) model.d(new androidx.lifecycle.d_2(context),
                                        "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
                            }
                            // Every invocation launches a new DownloadFileCoroutine on n0_2.b with
                            // the URL and path. Nothing here cancels or checks for a download
                            // already running.
                            kotlinx.coroutines.g_2.b(scope, n0_2.b, 0, new DownloadFileCoroutine(model, url, path, null),
                                    2);
                            return k_2.a;
                        }

                        public StartDownloadAction() {
                            super(0);
                        }
                    }
                    startDownload = new StartDownloadAction();
                    restartGroup.N0(startDownload);
                }
                restartGroup.U(false);
                j7.a_2 startDownloadAction = (j7.a_2) startDownload;
                restartGroup.f(511388516);
                // The install action depends only on the callback and path, so it survives changes
                // to the view model or URL.
                boolean installInvalid = restartGroup.G(onInstallClicked) | restartGroup.G(savePath);
                Object installAction = restartGroup.e0();
                if (installInvalid || installAction == empty) {
                    final class InstallAction extends l_2 implements j7.a_2 {
                        @Override
                        public final Object invoke() {
                            // The only data given to the caller is savePath, handed to
                            // onInstallClicked through l.
                            onInstallClicked.l(savePath);
                            return k_2.a;
                        }

                        public InstallAction() {
                            super(0);
                        }
                    }
                    installAction = new InstallAction();
                    restartGroup.N0(installAction);
                }
                restartGroup.U(false);
                // Flags and defaults of 0 make downloadStateContent compare all four arguments
                // itself and use the given modifier, aligned through boxScope.a.
                downloadStateContent(downloadState, startDownloadAction, (j7.a_2) installAction,
                        boxScope.a(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 24, 32),
                                q0.a_2.a_3.e),
                        restartGroup, 0, 0);
            }
            a0.c_2.e(restartGroup, false, true, false, false);
        }
        d2_2 scope = restartGroup.X();
        if (scope != null) {
            final class UpdateScreenRestart extends l_2 implements p_2 {
                @Override
                public final Object G0(Object composerArg, Object changedArg) {
                    i_2 restartComposer = (i_2) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = androidx.activity.p_2.m0(changed | 1);
                    // Locals are copied from the captured parameters and passed with show; changed
                    // | 1 is fed through p_2.m0 as in the other restarts.
                    String url = downloadUrl;
                    j7.l_2<? super String, k_2> callback = onInstallClicked;
                    DownloadComposables.updateScreen(show, url, callback, restartComposer, updatedFlags);
                    return k_2.a;
                }

                public UpdateScreenRestart() {
                    super(2);
                }
            }
            scope.d = new UpdateScreenRestart();
        }
    }
}
