/*
 * Sets TopicShowActivity.topicStr from the "topicStr" string extra. Unlike the numeric fields
 * elsewhere, a missing extra makes it null instead of keeping a prior value. TopicShowActivity
 * runs this first in onCreate.
 */
package com.dorvator.chat.activity.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired syringe : com.dorvator.chat.activity.main.TopicShowActivity
 */
public class TopicShowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicShowActivity substitute = (TopicShowActivity)target;
    substitute.topicStr = substitute.getIntent().getStringExtra("topicStr");
  }
}
