/*
 * Sets up push delivery on Android: it builds a notification channel from a JSON parameter object,
 * registers the device with the cloud push service and with every vendor channel whose credentials
 * are present, and keeps the outcome. One shared instance holds the latest result and a single
 * listener. The SDK's answer arrives in commonCallback, which records it and passes it on.
 * isRegister replays a stored result to a listener attached after the answer came in. Both
 * createNotificationChannel and registerPushService read keys named in AlipushConstant from the
 * same JSON object.
 */
package com.dorrobex.alipush;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.common.util.AppInfoUtil;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.impl.HuaweiMsgParseImpl;
import com.alibaba.sdk.android.push.impl.MeizuMsgParseImpl;
import com.alibaba.sdk.android.push.impl.OppoMsgParseImpl;
import com.alibaba.sdk.android.push.impl.VivoMsgParseImpl;
import com.alibaba.sdk.android.push.impl.XiaoMiMsgParseImpl;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.GcmRegister;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.ThirdPushManager;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.taobao.accs.utl.ALog;
import com.uzmap.pkg.uzcore.UZCoreUtil;
import com.uzmap.pkg.uzcore.UZResourcesIDFinder;

import org.json.JSONObject;

public class AliPushRegister {
    private static AliPushRegister instance;

    /**
     * Stays null until the SDK answers the register call. After that it holds success, or the
     * error code and message of the most recent answer.
     */
    private RegisterCallback registerBean = null;


    private AliPushRegister() {

    }

    /**
     * Creates the instance lazily on the first call, and every later call returns that same
     * object.
     */
    public static AliPushRegister getInstance() {
        if (instance == null) {
            instance = new AliPushRegister();
        }
        return instance;
    }

    /**
     * Does nothing below API 26, where notification channels do not exist. Each key is optional:
     * an empty channelId falls back to "1" and an empty channelName to the app name, and the
     * channel is always created with high importance.
     */
    public void createNotificationChannel(Context mContext, JSONObject registerParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = registerParams.optString(AlipushConstant.channelId);
            String channelName = registerParams.optString(AlipushConstant.channelName);
            String channelDes = registerParams.optString(AlipushConstant.channelDes);
            String enableLights = registerParams.optString(AlipushConstant.enableLights);
            String enableVibration = registerParams.optString(AlipushConstant.enableVibration);

            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            String id = "1";
            if (!TextUtils.isEmpty(channelId)) {
                id = channelId;
            }
            String name = UZCoreUtil.getAppName();
            if (!TextUtils.isEmpty(channelName)) {
                name = channelName;
            }

            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);

            if (!TextUtils.isEmpty(channelDes)) {
                mChannel.setDescription(channelDes);
            }
            // The flags are strings, not booleans. Only the exact text "true" turns the feature
            // on, any other non-empty text such as "yes" turns it off, and an empty or missing
            // value leaves the system default untouched.
            if (!TextUtils.isEmpty(enableLights)) {
                if ("true".equals(enableLights)) {
                    mChannel.enableLights(true);
                } else {
                    mChannel.enableLights(false);
                }
                // The red light color is applied only when the enableLights key was given, whether
                // it says on or off.
                mChannel.setLightColor(Color.RED);
            }

            if (!TextUtils.isEmpty(enableVibration)) {
                if ("true".equals(enableVibration)) {
                    mChannel.enableVibration(true);
                } else {
                    mChannel.enableVibration(false);
                }
            }
            if (UZResourcesIDFinder.getResRawID("alicloud_notification_sound") != 0) {
                mChannel.setSound(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + UZResourcesIDFinder.getResRawID("alicloud_notification_sound")), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }

            notificationManager.createNotificationChannel(mChannel);


        }
    }

    /**
     * Each SDK answer replaces registerBean with a fresh record, so only the latest outcome
     * survives. The answer is then forwarded only if a listener is already attached; a listener
     * attached later hears it through isRegister.
     */
    private CommonCallback commonCallback = new CommonCallback() {
        @Override
        public void onSuccess(String response) {
            registerBean = new RegisterCallback();
            registerBean.setStatus(true);
            if (myCommonCallback != null) {
                myCommonCallback.onSuccess(response);
            }
        }

        @Override
        public void onFailed(String errorCode, String errorMessage) {
            registerBean = new RegisterCallback();
            registerBean.setStatus(false);
            registerBean.setErrorCode(errorCode);
            registerBean.setErrorMessage(errorMessage);
            if (myCommonCallback != null) {
                myCommonCallback.onFailed(registerBean.getErrorCode(), registerBean.getErrorMessage());
            }
        }
    };

    /**
     * Holds only one external listener, so isRegister or addRegisterCallBack replaces any earlier
     * one.
     */
    private CommonCallback myCommonCallback;

    /**
     * The cloud registration and the intent service are set up in every process, but vendor
     * channels only in the main process. The result comes back later through commonCallback, not
     * from this method. Each vendor's message parser is registered with ThirdPushManager just
     * before that vendor's register call.
     */
    public void registerPushService(Context mContext, JSONObject registerParams) {
        ALog.e("MPS:AliPushRegister", "register param : ", registerParams);
        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        cloudPushService.register(mContext, commonCallback);
        cloudPushService.setPushIntentService(MyMessageIntentService.class);
        if (AppInfoUtil.isMainProcess(mContext)) {
            String xmAppID = registerParams.optString(AlipushConstant.XmAppID);
            String xmAppKey = registerParams.optString(AlipushConstant.XmAppKey);
            // A vendor channel is registered only when both of its credentials are non-empty.
            // Huawei and Vivo are registered unconditionally because they take no parameters here.
            if ((!TextUtils.isEmpty(xmAppID)) && (!TextUtils.isEmpty(xmAppKey))) {
                ThirdPushManager.registerImpl(new XiaoMiMsgParseImpl());
                MiPushRegister.register(mContext, xmAppID, xmAppKey, false);
            }
            ThirdPushManager.registerImpl(new HuaweiMsgParseImpl());
            HuaWeiRegister.register((Application) mContext.getApplicationContext());


            String sendId = registerParams.optString(AlipushConstant.sendId);
            String applicationId = registerParams.optString(AlipushConstant.applicationId);
            String fcmProjectId = registerParams.optString(AlipushConstant.fcmProjectId);
            String fcmApiKey = registerParams.optString(AlipushConstant.fcmApiKey);


            // Two credential pairs feed the same GcmRegister.register: sendId/applicationId and
            // fcmSendId/fcmAppId. If both pairs are filled, register runs twice, each time with
            // the shared projectId and apiKey, which need not be non-empty.
            if ((!TextUtils.isEmpty(sendId)) && (!TextUtils.isEmpty(applicationId))) {
                GcmRegister.register(mContext, sendId, applicationId, fcmProjectId, fcmApiKey);
            }
            String fcmSendId = registerParams.optString(AlipushConstant.fcmSendId);
            String fcmAppId = registerParams.optString(AlipushConstant.fcmAppId);
            if ((!TextUtils.isEmpty(fcmSendId)) && (!TextUtils.isEmpty(fcmAppId))) {
                GcmRegister.register(mContext, fcmSendId, fcmAppId, fcmProjectId, fcmApiKey);
            }
            String oppoAppKey = registerParams.optString(AlipushConstant.OppoAppKey);
            String oppoAppSecret = registerParams.optString(AlipushConstant.OppoAppSecret);
            if ((!TextUtils.isEmpty(oppoAppKey)) && (!TextUtils.isEmpty(oppoAppSecret))) {
                ThirdPushManager.registerImpl(new OppoMsgParseImpl());
                OppoRegister.registerAsync(mContext, oppoAppKey, oppoAppSecret);
            }

            String meizuAppId = registerParams.optString(AlipushConstant.MeizuAppId);
            String meizuAppKey = registerParams.optString(AlipushConstant.MeizuAppKey);
            if ((!TextUtils.isEmpty(meizuAppId)) && (!TextUtils.isEmpty(meizuAppKey))) {
                ThirdPushManager.registerImpl(new MeizuMsgParseImpl());
                MeizuRegister.registerAsync(mContext, meizuAppId, meizuAppKey);
            }
            ThirdPushManager.registerImpl(new VivoMsgParseImpl());
            VivoRegister.registerAsync(mContext);
        }


    }

    /**
     * Stores the callback, then replays a result at once if one has arrived. A replayed success
     * passes an empty string, not the original response. With no result yet, the callback fires
     * later from commonCallback.
     */
    public void isRegister(CommonCallback callback) {
        myCommonCallback = callback;
        if (registerBean != null) {
            if (registerBean.isStatus()) {
                myCommonCallback.onSuccess("");
            } else {
                myCommonCallback.onFailed(registerBean.getErrorCode(), registerBean.getErrorMessage());
            }
        }
    }

    /**
     * Only attaches the listener and does not replay an earlier result.
     */
    public void addRegisterCallBack(CommonCallback registerCallback) {
        myCommonCallback = registerCallback;
    }

}
