/*
 * Copies the "aliPayAccount" and "phoneNum" string extras of PaySettingBindActivity's launching
 * Intent into the fields of the same names. The activity runs it through
 * ARouter.getInstance().inject(this) in onCreate. Missing extras leave those fields null.
 */
package com.dorvator.chat.activity.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired syringe : com.dorvator.chat.activity.setting.PaySettingBindActivity
 */
public class PaySettingBindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject, though both fields here are plain strings read straight from the
    // Intent.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaySettingBindActivity substitute = (PaySettingBindActivity)target;
    substitute.aliPayAccount = substitute.getIntent().getStringExtra("aliPayAccount");
    substitute.phoneNum = substitute.getIntent().getStringExtra("phoneNum");
  }
}
