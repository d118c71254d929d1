package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stand-in for Sophix's SophixApplication (Alibaba's hot-fix SDK, not served), the application class the
 * manifest names. It creates the class that the @SophixEntry on one of its nested classes names and runs it as
 * the real application: attached to the same base context, created in onCreate, and sharing this one's list of
 * activity lifecycle callbacks (the activities report to this application).
 */
public class SophixApplication extends Application {
    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            for (Class<?> nested : getClass().getDeclaredClasses()) {
                SophixEntry entry = nested.getAnnotation(SophixEntry.class);
                if (entry != null) {
                    realApplication = (Application) entry.value().getDeclaredConstructor().newInstance();
                }
            }
            if (realApplication == null) {
                return;
            }
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(realApplication, base);
            Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            callbacks.setAccessible(true);
            callbacks.set(realApplication, callbacks.get(this));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot start the @SophixEntry application", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (realApplication != null) {
            realApplication.onCreate();
        }
    }
}
