package com.dorrobex.alipush;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;

/**
 * The intent service that registerPushService hands to the push SDK for incoming pushes.
 */
public class MyMessageIntentService extends AliyunMessageIntentService {
}
