// Stand-in for the app engine's resource lookup: ids by name in the running app, 0 when absent.
package com.uzmap.pkg.uzcore;

public class UZResourcesIDFinder {
    public static int getResRawID(String name) {
        return UZCoreUtil.application.getResources()
                .getIdentifier(name, "raw", UZCoreUtil.application.getPackageName());
    }
}
