package com.dorrobex.alipush;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.alibaba.sdk.android.push.CommonCallback;
import com.uzmap.pkg.uzcore.UZCoreUtil;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.FileInputStream;
import java.io.InputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the app engine's part at app start (run it with -Dtest=AppStartExample): reads the app
 * config given by -Dconfig, stores the flag given by -DautoRegister, starts the module and prints
 * what it did.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartExample {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Application application = RuntimeEnvironment.getApplication();
        UZCoreUtil.setApplication(application);
        AppInfo appInfo;
        // try-with-resources closes the file once AppInfo has parsed it; a missing file throws
        // FileNotFoundException and ends the run.
        try (InputStream config = new FileInputStream(System.getProperty("config", "example/config.xml"))) {
            appInfo = new AppInfo(config);
        }
        boolean autoRegister = Boolean.parseBoolean(System.getProperty("autoRegister", "true"));
        application.getSharedPreferences(SharedPreferencesUtil.FILE_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("isAutoRegister", autoRegister).commit();

        new XhPushDelegate().onApplicationCreate(application, appInfo);

        // The callback is attached before the looper is idled, so a registration posted during the
        // start is printed once idle runs it. With autoRegister false, the tests expect no line
        // from it.
        AliPushRegister.getInstance().isRegister(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                System.out.println("registered, device id: " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                System.out.println("register failed: " + errorCode + " " + errorMessage);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Prints each channel the notification manager holds after the start, with the settings
        // taken from the config.
        for (NotificationChannel channel : application.getSystemService(NotificationManager.class).getNotificationChannels()) {
            System.out.println("channel id=" + channel.getId() + " name=" + channel.getName()
                    + " description=" + channel.getDescription() + " lights=" + channel.shouldShowLights()
                    + " vibration=" + channel.shouldVibrate());
        }
    }
}
