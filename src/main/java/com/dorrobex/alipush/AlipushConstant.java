/*
 * Names the keys shared by the feature config lookup and the JSON parameter object. Each
 * constant's text equals its own name except fcmProjectId and fcmApiKey, which hold "projectId"
 * and "apiKey". The fields are static and not final, so assigning one changes that key everywhere
 * it is read.
 */
package com.dorrobex.alipush;

public class AlipushConstant {
    public static String channelId = "channelId";
    public static String channelName = "channelName";
    public static String channelDes = "channelDes";
    public static String enableLights = "enableLights";
    public static String enableVibration = "enableVibration";
    public static String AppKey_Android = "AppKey_Android";
    public static String AppSecret_Android = "AppSecret_Android";
    public static String XmAppID = "XmAppID";
    public static String XmAppKey = "XmAppKey";
    public static String sendId = "sendId";
    public static String applicationId = "applicationId";
    public static String fcmSendId = "fcmSendId";
    public static String fcmAppId = "fcmAppId";
    public static String fcmProjectId = "projectId";
    public static String fcmApiKey = "apiKey";
    public static String OppoAppKey = "OppoAppKey";
    public static String OppoAppSecret = "OppoAppSecret";
    public static String MeizuAppId = "MeizuAppId";
    public static String MeizuAppKey = "MeizuAppKey";
}
