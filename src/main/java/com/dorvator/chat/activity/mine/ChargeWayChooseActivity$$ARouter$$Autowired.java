/*
 * Fills ChargeWayChooseActivity.assestModel from the launching Intent's serializable extra
 * "assestModel" when ARouter.getInstance().inject(this) runs, casting it to
 * SystemConfigModel.AssestModel.
 */
package com.dorvator.chat.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;

/**
 * Autowired syringe : com.dorvator.chat.activity.mine.ChargeWayChooseActivity
 */
public class ChargeWayChooseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChargeWayChooseActivity substitute = (ChargeWayChooseActivity)target;
    // A missing extra leaves assestModel null, and an extra of another Serializable type makes
    // this cast throw ClassCastException.
    substitute.assestModel = (SystemConfigModel.AssestModel) substitute.getIntent().getSerializableExtra("assestModel");
  }
}
