/*
 * Draws a text label: b0_2.a receives the modifier, which carries an optional outline, a shape
 * from y.f_2.a(20), and a TextLabelContent lambda that draws padded text on a background color.
 * showText resolves defaults from the `defaults` mask and packs the `changed` flags into `dirty`
 * before choosing between bypassing and drawing. TextLabelRetry calls showText again with the
 * captured values when X() returns a target.
 */
package app.ui;

import androidx.activity.p_2;

import d0.b0_2;
import d0.g0_2;

import f0.d2_2;
import f0.e0_2;
import f0.e0_2$b;
import f0.i_2;
import f0.j_2;

import k7.k_2;
import k7.l_2;

import q.q_2;

import theme.AppColors;

import v0.f0_2;
import v0.t_2;

public final class TextLabel {
    /**
     * defaults bits: 1 sets modifier to e.a_2.c, 2 only flags text, which has no default value, 4
     * sets fontSize to 14, 8 color to AppColors.secondaryText, 16 brush to null and 32 border to
     * false. The changed slots run from mask 14 for modifier up to 458752 for border.
     */
    public static final void showText(androidx.compose.ui.e modifier, final String text, int fontSize, long color, final t_2 brush, boolean border, i_2 composer, final int changed, final int defaults) {
        int dirty = changed;
        k_2.f(text, "text");
        j_2 composerImpl = composer.p(-226442753);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.G(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.G(text) ? 32 : 16;
        }
        int fontSizeDefault = defaults & 4;
        if (fontSizeDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.i(fontSize) ? 256 : 128;
        }
        int colorDefault = defaults & 8;
        if (colorDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.K(color) ? 2048 : 1024;
        }
        int brushDefault = defaults & 16;
        t_2 containerColor;
        if (brushDefault != 0) {
            dirty |= 24576;
            containerColor = brush;
        } else if ((changed & 57344) == 0) {
            containerColor = brush;
            dirty |= composerImpl.G(brush) ? 16384 : 8192;
        } else {
            containerColor = brush;
        }
        int borderDefault = defaults & 32;
        if (borderDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= composerImpl.d(border) ? 131072 : 65536;
        }
        androidx.compose.ui.e modifier2;
        // 74898 is 2+16+128+1024+8192+65536, the value 2 in each of the six slots; only then, with
        // r() true, is the body bypassed, and modifier2 keeps the passed modifier.
        if ((dirty & 374491) == 74898 && composerImpl.r()) {
            composerImpl.x();
            modifier2 = modifier;
        } else {
            if (modifierDefault != 0) {
                modifier2 = androidx.compose.ui.e.a_2.c;
            } else {
                modifier2 = modifier;
            }
            if (fontSizeDefault != 0) {
                fontSize = 14;
            }
            // Applied only after the bypass check, so a bypassed call never replaces the caller's
            // color.
            color = colorDefault != 0 ? AppColors.secondaryText : color;
            if (brushDefault != 0) {
                containerColor = null;
            }
            if (borderDefault != 0) {
                border = false;
            }
            e0_2$b marker = e0_2.a_5;
            // With border true the modifier gets a 1-wide outline through q_2.a in a fixed color
            // and the same y.f_2.a(20) shape passed to the container next; with border false the
            // modifier is used as is.
            androidx.compose.ui.e surfaceModifier = !border ? modifier2 : q_2.a(modifier2, 1, p_2.d(4293059298L), y.f_2.a(20));
            y.e shape = y.f_2.a(20);
            b0_2.a(surfaceModifier, shape, 0L, 0L, 0.0f, 0.0f, m0.b_2.b(composerImpl, -1601923964, new TextLabelContent(text, fontSize, containerColor, color, dirty)), composerImpl, 12582912, 124);
        }
        d2_2 dVarX = composerImpl.X();
        if (dVarX != null) {
            // The retry lambda captures modifier2 and the possibly defaulted values, but the
            // original changed and defaults words.
            dVarX.d = new TextLabelRetry(modifier2, text, fontSize, color, containerColor, border, changed, defaults);
        }
    }

    /**
     * Draws the label text; the brush contributes only its field a, used as the background color.
     */
    static final class TextLabelContent extends l_2 implements j7.p_2 {
        final String $text;
        final long $textColor;
        final int $fontSize;
        final t_2 $brush;
        final int $$dirty;

        TextLabelContent(String text, int fontSize, t_2 brush, long textColor, int dirty) {
            super(2);
            this.$text = text;
            this.$fontSize = fontSize;
            this.$brush = brush;
            this.$textColor = textColor;
            this.$$dirty = dirty;
        }

        @Override
        public final Object G0(Object p1, Object p2) {
            i_2 composer = (i_2) p1;
            // The text is drawn unless the flag masked with 11 equals 2 and r() is true, in which
            // case x() is called instead.
            if ((((Number) p2).intValue() & 11) != 2 || !composer.r()) {
                e0_2$b marker = e0_2.a_5;
                long textSize = d1.c_2.D(this.$fontSize);
                // The weight passed here is 400.
                v1.p_2 BOLD = new v1.p_2(400);
                androidx.compose.ui.e.a_2 companion = androidx.compose.ui.e.a_2.c;
                t_2 t_2Var = this.$brush;
                // The background is brush.a when a brush was supplied and
                // AppColors.labelBackground otherwise, followed by padding values 16 and 5.
                androidx.compose.ui.e textModifier = androidx.compose.foundation.layout.c_2.e(d1.c_2.o(companion, t_2Var != null ? t_2Var.a : AppColors.labelBackground, f0_2.a), 16, 5);
                String str = this.$text;
                long j = this.$textColor;
                int i = this.$$dirty;
                // (i >> 3) & 14 moves text's slot (mask 112) into the first slot, and (i >> 3) &
                // 896 moves color's slot (mask 7168) into the third, matching text and color as
                // g0_2.c's first and third arguments.
                g0_2.c(str, textModifier, j, textSize, null, BOLD, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, ((i >> 3) & 14) | 196608 | ((i >> 3) & 896), 0, 65488);
            } else {
                composer.x();
            }
            return y6.k_2.a;
        }
    }

    static final class TextLabelRetry extends l_2 implements j7.p_2 {
        final String $text;
        final long $textColor;
        final androidx.compose.ui.e $modifier;
        final int $fontSize;
        final t_2 $brush;
        /**
         * Holds the border flag passed to the constructor.
         */
        final boolean $deQuantity;
        final int $$changed;
        final int $$default;

        TextLabelRetry(androidx.compose.ui.e modifier, String text, int fontSize, long textColor, t_2 brush, boolean border, int changed, int defaults) {
            super(2);
            this.$modifier = modifier;
            this.$text = text;
            this.$fontSize = fontSize;
            this.$textColor = textColor;
            this.$brush = brush;
            this.$deQuantity = border;
            this.$$changed = changed;
            this.$$default = defaults;
        }

        @Override
        public final Object G0(Object p1, Object p2) {
            i_2 composer = (i_2) p1;
            ((Number) p2).intValue();
            // Calls showText again with the captured values, $$changed with its lowest bit set
            // (sent through m0) and the same default mask.
            TextLabel.showText(this.$modifier, this.$text, this.$fontSize, this.$textColor, this.$brush, this.$deQuantity, composer, p_2.m0(this.$$changed | 1), this.$$default);
            return y6.k_2.a;
        }
    }
}
