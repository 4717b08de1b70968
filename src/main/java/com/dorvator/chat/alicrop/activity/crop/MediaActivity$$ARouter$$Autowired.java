/*
 * Copies the "topic" and "sortMode" extras of the launching intent onto the MediaActivity passed
 * as target. A missing topic becomes null; a missing sortMode keeps the field's current value.
 */
package com.dorvator.chat.alicrop.activity.crop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired syringe : com.dorvator.chat.alicrop.activity.crop.MediaActivity
 */
public class MediaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaActivity substitute = (MediaActivity)target;
    substitute.topic = substitute.getIntent().getStringExtra("topic");
    substitute.sortMode = substitute.getIntent().getIntExtra("sortMode", substitute.sortMode);
  }
}
