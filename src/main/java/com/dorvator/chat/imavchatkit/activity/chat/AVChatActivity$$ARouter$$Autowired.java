/*
 * Fills AVChatActivity's @Autowired fields from its launch Intent extras, each keyed by its field
 * name.
 */
package com.dorvator.chat.imavchatkit.activity.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * Autowired syringe : com.dorvator.chat.imavchatkit.activity.chat.AVChatActivity
 */
public class AVChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AVChatActivity, because any other object fails this cast.
    AVChatActivity substitute = (AVChatActivity)target;
    // Primitive extras default to the field's current value, so a missing key keeps the field's
    // initial value. Missing String or serializable extras set the field to null.
    substitute.inComingCall = substitute.getIntent().getBooleanExtra("inComingCall", substitute.inComingCall);
    substitute.displayName = substitute.getIntent().getStringExtra("displayName");
    substitute.displayAvatarUrl = substitute.getIntent().getStringExtra("displayAvatarUrl");
    substitute.avChatData = (AVChatData) substitute.getIntent().getSerializableExtra("avChatData");
    substitute.sessionId = substitute.getIntent().getStringExtra("sessionId");
    substitute.callType = substitute.getIntent().getIntExtra("callType", substitute.callType);
  }
}
