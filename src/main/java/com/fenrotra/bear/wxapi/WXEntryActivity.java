package com.fenrotra.bear.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;

/**
 * 微信分享回调
 *
 */
@BaseActivity.ActivityLayoutId(R.layout.activity_wxentry)
public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler{
}
