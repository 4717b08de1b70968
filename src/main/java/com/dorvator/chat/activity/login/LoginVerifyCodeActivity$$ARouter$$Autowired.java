/*
 * Fills LoginVerifyCodeActivity's mobile field from the string extra "mobile" of its launching
 * intent; unlike the long lookup there is no default, so a missing extra sets the field to null.
 */
package com.dorvator.chat.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired syringe : com.dorvator.chat.activity.login.LoginVerifyCodeActivity
 */
public class LoginVerifyCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a LoginVerifyCodeActivity throws ClassCastException here.
    LoginVerifyCodeActivity substitute = (LoginVerifyCodeActivity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
  }
}
