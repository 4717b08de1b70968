/*
 * Fills ChatDetailActivity's route-injected field from its launching intent: chatUserId takes the
 * long extra "chatUserId", keeping the field's current value when the extra is absent.
 */
package com.dorvator.chat.activity.contact;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired syringe : com.dorvator.chat.activity.contact.ChatDetailActivity
 */
public class ChatDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a ChatDetailActivity throws ClassCastException here.
    ChatDetailActivity substitute = (ChatDetailActivity)target;
    substitute.chatUserId = substitute.getIntent().getLongExtra("chatUserId", substitute.chatUserId);
  }
}
