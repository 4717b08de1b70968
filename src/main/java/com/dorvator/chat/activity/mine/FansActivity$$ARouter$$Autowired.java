/*
 * Reads the "userId" long extra into FansActivity.userId during ARouter injection, with the
 * field's current value, 0 on a new instance, as the default, so a missing extra leaves 0.
 */
package com.dorvator.chat.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired syringe : com.dorvator.chat.activity.mine.FansActivity
 */
public class FansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FansActivity substitute = (FansActivity)target;
    substitute.userId = substitute.getIntent().getLongExtra("userId", substitute.userId);
  }
}
