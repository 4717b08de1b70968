/*
 * Reads the boolean extra "isNeedJumpToPayAccount" from RealNameAuthActivity's launching Intent
 * into the field of the same name.
 */
package com.dorvator.chat.activity.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired syringe : com.dorvator.chat.activity.setting.RealNameAuthActivity
 */
public class RealNameAuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RealNameAuthActivity substitute = (RealNameAuthActivity)target;
    // The field's current value serves as the default, so without the extra it keeps whatever
    // value the activity set.
    substitute.isNeedJumpToPayAccount = substitute.getIntent().getBooleanExtra("isNeedJumpToPayAccount", substitute.isNeedJumpToPayAccount);
  }
}
