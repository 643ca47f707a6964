package com.ralraria.common.logging;

import android.util.Log;

/**
 * Logs a failure under the name of the class where it was caught.
 */
public class AppLogger {

    public static void log(Class source, Throwable error) {
        Log.e(source.getSimpleName(), String.valueOf(error.getMessage()), error);
    }
}
