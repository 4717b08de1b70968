/*
 * Copies the "type" and "content" string extras of the launching Intent into EditDataActivity's
 * fields when ARouter.getInstance().inject(this) runs; an absent extra leaves its field null,
 * which the activity reads as signature mode or as empty starting text.
 */
package com.dorvator.chat.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired syringe : com.dorvator.chat.activity.mine.EditDataActivity
 */
public class EditDataActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditDataActivity substitute = (EditDataActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
