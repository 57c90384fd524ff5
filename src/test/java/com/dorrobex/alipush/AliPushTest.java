package com.dorrobex.alipush;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Process;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.uzmap.pkg.uzcore.UZCoreUtil;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AliPushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each outcome is appended in order as "ok <response>" or "failed <code> <message>", so
     * assertions can compare whole sequences of replayed and live results.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * One callback per test, so a replayed result and later live results land in the same list in
     * arrival order.
     */
    private final CommonCallback callback = new CommonCallback() {
        @Override
        public void onSuccess(String response) {
            results.add("ok " + response);
        }

        @Override
        public void onFailed(String errorCode, String errorMessage) {
            results.add("failed " + errorCode + " " + errorMessage);
        }
    };

    @Before
    public void setUp() throws Exception {
        UZCoreUtil.setApplication(app);
        // Nulls the static singleton so getInstance builds a fresh object; without this, a result
        // kept by an earlier test could be replayed into this one.
        Field instance = AliPushRegister.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Starts the module as the engine does, with feature params given as name, value pairs. */
    private void start(boolean autoRegister, String... params) throws Exception {
        // Params come in name, value pairs, so an odd count throws ArrayIndexOutOfBoundsException
        // at params[i + 1]; ("channelName", "News") becomes <param name="channelName"
        // value="News"/>.
        StringBuilder xml = new StringBuilder("<widget><feature name=\"aliPushNoUtdId\">");
        for (int i = 0; i < params.length; i += 2) {
            xml.append("<param name=\"").append(params[i]).append("\" value=\"").append(params[i + 1]).append("\"/>");
        }
        xml.append("</feature></widget>");
        // Only true is written; false leaves the flag unset, which a fresh Robolectric app reads
        // as absent.
        if (autoRegister) {
            app.getSharedPreferences(SharedPreferencesUtil.FILE_NAME, Context.MODE_PRIVATE).edit()
                    .putBoolean("isAutoRegister", true).commit();
        }
        new XhPushDelegate().onApplicationCreate(app, new AppInfo(new ByteArrayInputStream(xml.toString().getBytes())));
    }

    private static int logs(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    private NotificationChannel channel(String id) {
        return app.getSystemService(NotificationManager.class).getNotificationChannel(id);
    }

    private void runInOtherProcess() {
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        other.processName = app.getPackageName() + ":channel";
        other.pid = Process.myPid();
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(other));
    }

    private void registerWith(String appKey, String appSecret) {
        PushServiceFactory.init(new PushInitConfig.Builder().appKey(appKey).appSecret(appSecret).build());
        AliPushRegister.getInstance().registerPushService(app, new JSONObject());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void appStartCreatesChannelAndRegisters() throws Exception {
        start(true, "AppKey_Android", "key", "AppSecret_Android", "secret", "channelName", "News",
                "XmAppID", "mi-id", "XmAppKey", "mi-key");
        AliPushRegister.getInstance().addRegisterCallBack(callback);
        // The callback is added before idling, so it is in place when the posted register result
        // runs.
        shadowOf(getMainLooper()).idle();

        assertEquals("News", channel("1").getName());
        assertEquals(1, logs("MiPushRegister"));
        assertEquals(1, results.size());
        assertTrue(results.get(0), results.get(0).matches("ok [0-9a-f]{32}"));
    }

    /**
     * With the flag off, nothing registers: even after idling, the callback hears nothing and Vivo
     * is not set up. In a non-main process, even a flagged start creates no channel and sets up no
     * vendor.
     */
    @Test
    public void startRegistersOnlyWithFlagAndSetsUpOnlyInMainProcess() throws Exception {
        start(false, "AppKey_Android", "key", "AppSecret_Android", "secret");
        AliPushRegister.getInstance().isRegister(callback);
        shadowOf(getMainLooper()).idle();
        assertEquals(Collections.emptyList(), results);
        assertEquals(0, logs("VivoRegister"));

        runInOtherProcess();
        // Removes channel "1" left by the first start, so the later assertNull passes only if this
        // start created none.
        app.getSystemService(NotificationManager.class).deleteNotificationChannel("1");
        start(true, "channelId", "1");
        assertNull(channel("1"));
        assertEquals(0, logs("VivoRegister"));
    }

    /**
     * An explicit init is expected whenever key or secret is given, and the manifest-based init
     * when neither is. The logs therefore read key, then null (the secret-only config has no key),
     * then the context path.
     */
    @Test
    public void initUsesExplicitCredentialsWhenEitherIsSet() throws Exception {
        start(false, "AppKey_Android", "key");
        start(false, "AppSecret_Android", "secret");
        start(false);
        List<String> inits = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PushServiceFactory")) {
            inits.add(item.msg);
        }
        assertEquals(Arrays.asList("init with appKey key", "init with appKey null", "init from context"), inits);
    }

    /**
     * The string 'true' turns on lights and vibration, and the channel is expected at
     * IMPORTANCE_HIGH.
     */
    @Test
    public void notificationChannelTakesConfiguredValues() throws Exception {
        AliPushRegister.getInstance().createNotificationChannel(app, new JSONObject(
                "{channelId:'news', channelName:'News', channelDes:'Breaking', enableLights:'true', enableVibration:'true'}"));

        NotificationChannel news = channel("news");
        assertEquals("News", news.getName());
        assertEquals("Breaking", news.getDescription());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, news.getImportance());
        assertTrue(news.shouldShowLights());
        assertTrue(news.shouldVibrate());
    }

    /**
     * An empty id and name fall back to id "1" and the app label, which Robolectric reports as
     * org.robolectric.default. 'TRUE' and '1' both leave lights and vibration off.
     */
    @Test
    public void notificationChannelFallsBackAndTakesOnlyExactTrue() throws Exception {
        AliPushRegister.getInstance().createNotificationChannel(app, new JSONObject(
                "{channelId:'', channelName:'', enableLights:'TRUE', enableVibration:'1'}"));

        NotificationChannel fallback = channel("1");
        assertEquals("org.robolectric.default", fallback.getName());
        assertFalse(fallback.shouldShowLights());
        assertFalse(fallback.shouldVibrate());
    }

    /**
     * Every keyed vendor with both keys given is set up once, and Huawei and Vivo need no keys.
     * GcmRegister is expected twice for these params, while the next test shows a lone
     * applicationId or fcmSendId gives none.
     */
    @Test
    public void registerSetsUpEveryVendorWhoseKeysAreGiven() throws Exception {
        AliPushRegister.getInstance().registerPushService(app, new JSONObject(
                "{XmAppID:'1', XmAppKey:'2', sendId:'3', applicationId:'4', fcmSendId:'5', fcmAppId:'6',"
                        + " OppoAppKey:'7', OppoAppSecret:'8', MeizuAppId:'9', MeizuAppKey:'10'}"));

        assertEquals("intent service " + MyMessageIntentService.class.getName(),
                ShadowLog.getLogsForTag("CloudPushService").get(0).msg);
        for (String vendor : new String[]{"MiPushRegister", "OppoRegister", "MeizuRegister", "HuaWeiRegister", "VivoRegister"}) {
            assertEquals(vendor, 1, logs(vendor));
        }
        assertEquals(2, logs("GcmRegister"));
    }

    /**
     * A vendor given only one of its two keys is skipped, while Huawei and Vivo still run. In a
     * non-main process, even a full Xiaomi pair is skipped and Huawei is not called again, yet the
     * intent service is still set, giving a second CloudPushService log.
     */
    @Test
    public void vendorsNeedBothKeysAndTheMainProcess() throws Exception {
        AliPushRegister.getInstance().registerPushService(app, new JSONObject(
                "{XmAppID:'1', applicationId:'4', fcmSendId:'5', OppoAppSecret:'8', MeizuAppId:'9'}"));
        for (String vendor : new String[]{"MiPushRegister", "GcmRegister", "OppoRegister", "MeizuRegister"}) {
            assertEquals(vendor, 0, logs(vendor));
        }
        assertEquals(1, logs("HuaWeiRegister"));
        assertEquals(1, logs("VivoRegister"));

        runInOtherProcess();
        AliPushRegister.getInstance().registerPushService(app, new JSONObject("{XmAppID:'1', XmAppKey:'2'}"));
        assertEquals(0, logs("MiPushRegister"));
        assertEquals(1, logs("HuaWeiRegister"));
        assertEquals(2, logs("CloudPushService"));
    }

    /**
     * The success is replayed at once, without idling, and carries an empty response rather than
     * the device id, hence "ok ". The callback stays attached, so the next failure reaches it
     * live.
     */
    @Test
    public void isRegisterReplaysSuccessThenGetsLiveResults() {
        registerWith("key", "secret");
        AliPushRegister.getInstance().isRegister(callback);
        assertEquals(Collections.singletonList("ok "), results);

        registerWith("key", null);
        assertEquals(Arrays.asList("ok ", "failed 10001 appKey or appSecret is empty"), results);
    }

    /**
     * A stored failure is replayed with its code and message. addRegisterCallBack replays nothing
     * and hears only the next result, here a success with a non-empty id.
     */
    @Test
    public void replayKeepsFailureCodeAndAddRegisterCallBackWaitsForNextResult() {
        registerWith(null, "secret");
        AliPushRegister.getInstance().isRegister(callback);
        assertEquals(Collections.singletonList("failed 10001 appKey or appSecret is empty"), results);

        results.clear();
        AliPushRegister.getInstance().addRegisterCallBack(callback);
        assertEquals(Collections.emptyList(), results);
        registerWith("key", "secret");
        assertEquals(1, results.size());
        assertTrue(results.get(0).startsWith("ok ") && results.get(0).length() > 3);
    }
}
