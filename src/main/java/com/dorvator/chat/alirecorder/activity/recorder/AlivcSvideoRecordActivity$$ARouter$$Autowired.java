/*
 * Fills AlivcSvideoRecordActivity's @Autowired fields from the Intent that started it, when
 * ARouter's inject is called.
 */
package com.dorvator.chat.alirecorder.activity.recorder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired syringe : com.dorvator.chat.alirecorder.activity.recorder.AlivcSvideoRecordActivity
 */
public class AlivcSvideoRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlivcSvideoRecordActivity substitute = (AlivcSvideoRecordActivity)target;
    // videoShoot keeps its current value when the extra is absent. topic becomes null.
    substitute.videoShoot = substitute.getIntent().getBooleanExtra("videoShoot", substitute.videoShoot);
    substitute.topic = substitute.getIntent().getStringExtra("topic");
  }
}
