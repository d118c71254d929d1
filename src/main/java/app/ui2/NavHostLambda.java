package app.ui2;

import android.content.Context;

import androidx.compose.ui.platform.u0_2;
import androidx.navigation.compose.n_2;
import androidx.navigation.compose.o_2;

import app.home.NavGraphKt;

import j3.o0_2;
import j3.t0_2;

import java.util.Arrays;

public final class NavHostLambda extends k7.l_2 implements j7.p_2 {

    public static final NavHostLambda instance = new NavHostLambda();

    @Override
    public final Object G0(Object obj, Object obj2) {
        f0.i_2 composer = (f0.i_2) obj;
        // Skips to composer.x() only when the masked flags equal 2 and composer.r() is true.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.x();
        } else {
            t0_2[] navigators = new t0_2[0];
            composer.f(-312215566);
            Context localContext = (Context) composer.k(u0_2.b_4);
            // Copying an empty navigator array leaves the input array empty. The same Context
            // feeds both the restorer and the controller factory.
            Object[] inputs = Arrays.copyOf(navigators, 0);
            o_2 restore = new o_2(localContext);
            o0_2 appNavController = (o0_2) a0.a_2.K(inputs, n0.m_2.a(n_2.b, restore), new androidx.navigation.compose.p_2(localContext), composer, 4);
            composer.E();
            // The controller built above is the only one handed to AppNavHost.
            NavGraphKt.AppNavHost(appNavController, androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.e.a_2.c), composer, 56, 0);
        }
        return y6.k_2.a;
    }

    public NavHostLambda() {
        super(2);
    }

}
