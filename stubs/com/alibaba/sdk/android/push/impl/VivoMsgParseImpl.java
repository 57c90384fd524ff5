// Stand-in for one of the push SDK's vendor message parsers: no vendor message arrives here.
package com.alibaba.sdk.android.push.impl;

public class VivoMsgParseImpl {
}
