package com.ralraria.beergame;

import android.app.Application;
import android.content.Context;

/**
 * The application object, reachable from the helpers that have no context of their own.
 */
public class BeerGameApplication extends Application {

    private static BeerGameApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BeerGameApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
