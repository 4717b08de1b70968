/*
 * Copies the route arguments from the launching Intent into the @Autowired fields of
 * UserReportActivity when ARouter injection runs for that activity.
 */
package com.dorvator.chat.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.model.user.ReportUserDetail;

public class UserReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserReportActivity substitute = (UserReportActivity)target;
    // A missing userId extra keeps the field's current value, whereas missing string or
    // serializable extras set the field to null.
    substitute.userId = substitute.getIntent().getLongExtra("userId", substitute.userId);
    substitute.fromModule = substitute.getIntent().getStringExtra("fromModule");
    substitute.reportUserDetail = (ReportUserDetail) substitute.getIntent().getSerializableExtra("reportUserDetail");
  }
}
