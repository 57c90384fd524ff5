// Stand-in for the app engine that hosts this module (not served by any registry): the engine
// knows its own running Application; here whoever starts the app hands it over.
package com.uzmap.pkg.uzcore;

import android.app.Application;

public class UZCoreUtil {
    static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    /** The running app's label. */
    public static String getAppName() {
        return application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
    }
}
