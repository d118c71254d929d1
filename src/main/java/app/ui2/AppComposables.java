package app.ui2;

public final class AppComposables {
    /**
     * Both are built once at class load. appContent renders AppThemeLambda, which wraps
     * navHostContent.
     */
    public static final m0.a_2 navHostContent = m0.b_2.c(1394157951, NavHostLambda.instance, false);

    public static final m0.a_2 appContent = m0.b_2.c(-344292039, AppThemeLambda.instance, false);

}
