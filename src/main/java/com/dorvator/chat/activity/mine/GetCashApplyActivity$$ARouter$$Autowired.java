/*
 * Populates GetCashApplyActivity's realName and payAccount from the "realName" and "payAccount"
 * string extras of the launching Intent when ARouter.getInstance().inject(this) runs; a missing
 * extra leaves its field null before it reaches the StringUtils formatters.
 */
package com.dorvator.chat.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired syringe : com.dorvator.chat.activity.mine.GetCashApplyActivity
 */
public class GetCashApplyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GetCashApplyActivity substitute = (GetCashApplyActivity)target;
    substitute.realName = substitute.getIntent().getStringExtra("realName");
    substitute.payAccount = substitute.getIntent().getStringExtra("payAccount");
  }
}
