/*
 * Application hook run by the host framework. On app creation it initializes a database helper and
 * sets push logging to debug. In the main process it then reads push settings from the
 * "aliPushNoUtdId" feature config and copies them into a JSON object. Next it initializes the push
 * SDK and creates the notification channel, and registers for push only if a stored preference
 * asks for it. The activity lifecycle hooks do nothing.
 */
package com.dorrobex.alipush;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.logger.LogLevel;
import com.alibaba.sdk.android.push.common.util.AppInfoUtil;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.taobao.accs.utl.AccsLogger;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public class XhPushDelegate extends ApplicationDelegate {

    @Override
    public void onActivityPause(Activity activity, AppInfo appInfo) {

    }

    @Override
    public void onActivityResume(Activity activity, AppInfo appInfo) {

    }

    @Override
    public boolean supportMulti() {
        return true;
    }

    @Override
    public void onActivityFinish(Activity activity, AppInfo appInfo) {

    }

    @Override
    public void onApplicationCreate(Context context, AppInfo appInfo) {
        // Runs in every process, before the main-process check below.
        DatabaseHelper.initHelper(context);
        AccsLogger.setLevel(LogLevel.DEBUG);
        // Everything below runs only in the main process, so other processes neither initialize
        // the push SDK nor register here.
        if (AppInfoUtil.isMainProcess(context)) {
            String featureName = "aliPushNoUtdId";
            String channelId = appInfo.getFeatureValue(featureName, AlipushConstant.channelId);
            String channelName = appInfo.getFeatureValue(featureName, AlipushConstant.channelName);
            String channelDes = appInfo.getFeatureValue(featureName, AlipushConstant.channelDes);
            String enableLights = appInfo.getFeatureValue(featureName, AlipushConstant.enableLights);
            String enableVibration = appInfo.getFeatureValue(featureName, AlipushConstant.enableVibration);

            // The app key and secret are not copied into the JSON object; they only decide which
            // init path is taken below.
            String AppKey_Android = appInfo.getFeatureValue(featureName, AlipushConstant.AppKey_Android);
            String AppSecret_Android = appInfo.getFeatureValue(featureName, AlipushConstant.AppSecret_Android);

            String XmAppID = appInfo.getFeatureValue(featureName, AlipushConstant.XmAppID);
            String XmAppKey = appInfo.getFeatureValue(featureName, AlipushConstant.XmAppKey);

            String sendId = appInfo.getFeatureValue(featureName, AlipushConstant.sendId);
            String applicationId = appInfo.getFeatureValue(featureName, AlipushConstant.applicationId);
            String fcmSendId = appInfo.getFeatureValue(featureName, AlipushConstant.fcmSendId);
            String fcmAppId = appInfo.getFeatureValue(featureName, AlipushConstant.fcmAppId);
            String fcmProjectId = appInfo.getFeatureValue(featureName, AlipushConstant.fcmProjectId);
            String fcmApiKey = appInfo.getFeatureValue(featureName, AlipushConstant.fcmApiKey);

            String OppoAppKey = appInfo.getFeatureValue(featureName, AlipushConstant.OppoAppKey);
            String OppoAppSecret = appInfo.getFeatureValue(featureName, AlipushConstant.OppoAppSecret);


            String MeizuAppId = appInfo.getFeatureValue(featureName, AlipushConstant.MeizuAppId);
            String MeizuAppKey = appInfo.getFeatureValue(featureName, AlipushConstant.MeizuAppKey);


            // The JSON object uses the same keys AliPushRegister reads, so the values pass through
            // unchanged. With org.json, putting a null value removes the key, and optString then
            // returns an empty string.
            JSONObject mRegisterParams=new JSONObject();
            setJSONObject(mRegisterParams,AlipushConstant.channelId,channelId);
            setJSONObject(mRegisterParams,AlipushConstant.channelName,channelName);
            setJSONObject(mRegisterParams,AlipushConstant.channelDes,channelDes);
            setJSONObject(mRegisterParams,AlipushConstant.enableLights,enableLights);
            setJSONObject(mRegisterParams,AlipushConstant.enableVibration,enableVibration);

            setJSONObject(mRegisterParams,AlipushConstant.XmAppID,XmAppID);
            setJSONObject(mRegisterParams,AlipushConstant.XmAppKey,XmAppKey);

            setJSONObject(mRegisterParams,AlipushConstant.sendId,sendId);
            setJSONObject(mRegisterParams,AlipushConstant.applicationId,applicationId);

            setJSONObject(mRegisterParams,AlipushConstant.fcmSendId,fcmSendId);
            setJSONObject(mRegisterParams,AlipushConstant.fcmAppId,fcmAppId);
            setJSONObject(mRegisterParams,AlipushConstant.fcmProjectId,fcmProjectId);
            setJSONObject(mRegisterParams,AlipushConstant.fcmApiKey,fcmApiKey);

            setJSONObject(mRegisterParams,AlipushConstant.OppoAppKey,OppoAppKey);
            setJSONObject(mRegisterParams,AlipushConstant.OppoAppSecret,OppoAppSecret);

            setJSONObject(mRegisterParams,AlipushConstant.MeizuAppId,MeizuAppId);
            setJSONObject(mRegisterParams,AlipushConstant.MeizuAppKey,MeizuAppKey);

            // The builder path is chosen when at least one of the two is non-empty. When both are
            // empty, the context-only init overload is used.
            if ((!TextUtils.isEmpty(AppKey_Android)) || (!TextUtils.isEmpty(AppSecret_Android))) {
                PushInitConfig.Builder builder = new PushInitConfig.Builder();
                builder.application((Application) context.getApplicationContext()).appKey(AppKey_Android).appSecret(AppSecret_Android);
                PushServiceFactory.init(builder.build());
            } else {
                PushServiceFactory.init(context);
            }

            // The channel is created on every start, before and regardless of the auto-register
            // decision.
            AliPushRegister.getInstance().createNotificationChannel(context, mRegisterParams);
            SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil(context);
            // Defaults to false, so startup registration happens only once true has been stored
            // under "isAutoRegister".
            boolean isAutoRegister = (boolean) preferencesUtil.getSharedPreference("isAutoRegister", false);
            if (isAutoRegister) {
                AliPushRegister.getInstance().registerPushService(context, mRegisterParams);
            }
        }

    }

   /**
    * Skips empty keys. A JSONException from put is caught and printed, so one failed entry does
    * not stop the remaining puts.
    */
   private void setJSONObject(JSONObject mRegisterParams, String mKey, Object value) {
        if (!TextUtils.isEmpty(mKey)) {
            try {
                mRegisterParams.put(mKey, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
