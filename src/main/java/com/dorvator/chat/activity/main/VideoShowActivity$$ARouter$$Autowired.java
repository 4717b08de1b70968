/*
 * Restores VideoShowActivity.videoShowModel from the "videoShowModel" serializable extra, cast to
 * VideoShowModel. The field becomes null when the extra is absent, and VideoShowActivity.loadData
 * finishes the screen in that case.
 */
package com.dorvator.chat.activity.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;

/**
 * Autowired syringe : com.dorvator.chat.activity.main.VideoShowActivity
 */
public class VideoShowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoShowActivity substitute = (VideoShowActivity)target;
    substitute.videoShowModel = (VideoShowModel) substitute.getIntent().getSerializableExtra("videoShowModel");
  }
}
