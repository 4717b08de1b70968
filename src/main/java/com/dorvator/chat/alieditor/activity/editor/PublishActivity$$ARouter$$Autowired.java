/*
 * Sets PublishActivity's videoInfoModel from the Serializable extra "videoInfoModel" and its topic
 * from the string extra "topic". Either becomes null when its extra is missing, and onCreate
 * closes the screen for a null model.
 */
package com.dorvator.chat.alieditor.activity.editor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.model.video.VideoInfoModel;

/**
 * Autowired syringe : com.dorvator.chat.alieditor.activity.editor.PublishActivity
 */
public class PublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishActivity substitute = (PublishActivity)target;
    substitute.videoInfoModel = (VideoInfoModel) substitute.getIntent().getSerializableExtra("videoInfoModel");
    substitute.topic = substitute.getIntent().getStringExtra("topic");
  }
}
