/*
 * Wraps ScanCastEntry.INSTANCE once with m0.b_2.c for ProjectionButton's content.
 */
package app.cast;

import m0.a_2;
import m0.b_2;

public final class ScanCastEntryHolder {

    public static final a_2 scanCastLambda = b_2.c(-938672158, ScanCastEntry.INSTANCE, false);
}
