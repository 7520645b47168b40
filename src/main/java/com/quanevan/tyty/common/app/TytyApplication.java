/*
 * Calls h.init and then AppConfig.init with the application when its process starts.
 */
package com.quanevan.tyty.common.app;

import android.app.Application;

import solid.ren.skinlibrary.b.h;

public class TytyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        h.init(this);
        AppConfig.init(this);
    }
}
