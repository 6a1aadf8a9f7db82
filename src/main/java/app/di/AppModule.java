/*
 * Holds the application instance that ApplicationProvider and ApplicationAliasProvider both return
 * from get().
 */
package app.di;

import com.taldavel.jeddah.application.MyApplication;

public final class AppModule {
    public final MyApplication application;

    public AppModule( MyApplication application) {
        l.m.b.d.e(application, "application");
        this.application = application;
    }
}
