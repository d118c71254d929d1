/*
 * Holds the two cast-button contents: the KeepCastButton and CancelCastButton instances, each
 * wrapped once by m0.b_2.c with its own fixed key.
 */
package app.cast;

import m0.a_2;
import m0.b_2;

public final class CastButtonsHolder {
    public static final a_2 keepCastLambda = b_2.c(1179585834, KeepCastButton.INSTANCE, false);
    public static final a_2 cancelCastLambda = b_2.c(1540460307, CancelCastButton.INSTANCE, false);
}
