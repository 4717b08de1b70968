/*
 * Copies the "AgentStatus" string extra into AgentResultActivity.AgentStatus, leaving it null when
 * the extra is absent. The activity maps that null to an empty status, which shows the default
 * text.
 */
package com.dorvator.chat.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired syringe : com.dorvator.chat.activity.mine.AgentResultActivity
 */
public class AgentResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AgentResultActivity substitute = (AgentResultActivity)target;
    substitute.AgentStatus = substitute.getIntent().getStringExtra("AgentStatus");
  }
}
