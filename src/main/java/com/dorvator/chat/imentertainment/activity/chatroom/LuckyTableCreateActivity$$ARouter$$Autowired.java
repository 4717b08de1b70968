/*
 * Copies the "userLiveBroadcastRoomId" long extra from LuckyTableCreateActivity's launch intent
 * into its field when ARouter injects the activity.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired syringe : com.dorvator.chat.imentertainment.activity.chatroom.LuckyTableCreateActivity
 */
public class LuckyTableCreateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LuckyTableCreateActivity substitute = (LuckyTableCreateActivity)target;
    // With no extra, the field keeps its prior value, which is 0 for an uninitialized long.
    substitute.userLiveBroadcastRoomId = substitute.getIntent().getLongExtra("userLiveBroadcastRoomId", substitute.userLiveBroadcastRoomId);
  }
}
