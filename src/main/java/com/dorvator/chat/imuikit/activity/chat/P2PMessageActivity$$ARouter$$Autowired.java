/*
 * Fills P2PMessageActivity's chatUserModel field from the launch intent's "chatUserModel"
 * serializable extra when the activity calls ARouter's inject.
 */
package com.dorvator.chat.imuikit.activity.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.model.user.UserModel;

/**
 * Autowired syringe : com.dorvator.chat.imuikit.activity.chat.P2PMessageActivity
 */
public class P2PMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    P2PMessageActivity substitute = (P2PMessageActivity)target;
    // A missing extra leaves the field null, and the activity dereferences it straight after
    // injection.
    substitute.chatUserModel = (UserModel) substitute.getIntent().getSerializableExtra("chatUserModel");
  }
}
