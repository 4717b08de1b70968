/*
 * Reads the videoId and videoCommentId extras into SinglePlayVideoActivity. A missing extra leaves
 * the field as it was. An absent videoCommentId therefore keeps its -1 initializer, so no comment
 * is opened, and an absent videoId stays 0.
 */
package com.dorvator.chat.activity.play;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired syringe : com.dorvator.chat.activity.play.SinglePlayVideoActivity
 */
public class SinglePlayVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SinglePlayVideoActivity substitute = (SinglePlayVideoActivity)target;
    substitute.videoId = substitute.getIntent().getLongExtra("videoId", substitute.videoId);
    substitute.videoCommentId = substitute.getIntent().getLongExtra("videoCommentId", substitute.videoCommentId);
  }
}
