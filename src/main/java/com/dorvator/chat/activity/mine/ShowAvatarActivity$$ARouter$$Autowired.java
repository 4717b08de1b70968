/*
 * Fills ShowAvatarActivity's isNeedModifyAvatar from the "isNeedModifyAvatar" boolean extra and
 * avatarUrl from the "avatarUrl" string extra when ARouter injection runs. A missing boolean keeps
 * the field's current value, false on a new instance, and a missing URL leaves avatarUrl null.
 */
package com.dorvator.chat.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired syringe : com.dorvator.chat.activity.mine.ShowAvatarActivity
 */
public class ShowAvatarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowAvatarActivity substitute = (ShowAvatarActivity)target;
    substitute.isNeedModifyAvatar = substitute.getIntent().getBooleanExtra("isNeedModifyAvatar", substitute.isNeedModifyAvatar);
    substitute.avatarUrl = substitute.getIntent().getStringExtra("avatarUrl");
  }
}
