/*
 * Copies the "defaultItem" string extra from LuckyTableChooseTextActivity's launch intent into its
 * defaultItem field when ARouter injects the activity.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired syringe : com.dorvator.chat.imentertainment.activity.chatroom.LuckyTableChooseTextActivity
 */
public class LuckyTableChooseTextActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LuckyTableChooseTextActivity substitute = (LuckyTableChooseTextActivity)target;
    // With no extra present, defaultItem becomes null.
    substitute.defaultItem = substitute.getIntent().getStringExtra("defaultItem");
  }
}
