/*
 * Copies position, page, userId, videoShowModel and status from the intent extras into
 * VideoShowFromUserActivity. The numeric fields keep their current values when an extra is
 * missing, which is 0 on a fresh instance, so status then means 0. videoShowModel is read as a
 * Serializable and cast. When it is absent it is null, which makes loadData fetch page 1 from the
 * server.
 */
package com.dorvator.chat.activity.play;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.model.video.videoshow.RouterVideoShowModel;

/**
 * Autowired syringe : com.dorvator.chat.activity.play.VideoShowFromUserActivity
 */
public class VideoShowFromUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoShowFromUserActivity substitute = (VideoShowFromUserActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.page = substitute.getIntent().getIntExtra("page", substitute.page);
    substitute.userId = substitute.getIntent().getLongExtra("userId", substitute.userId);
    substitute.videoShowModel = (RouterVideoShowModel) substitute.getIntent().getSerializableExtra("videoShowModel");
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
  }
}
