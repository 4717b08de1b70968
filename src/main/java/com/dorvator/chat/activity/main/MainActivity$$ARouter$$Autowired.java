/*
 * Fills MainActivity.tabIndex and cahtRoomIndex from int intent extras with the same names,
 * keeping each field's current value when its extra is absent. MainActivity calls this in onCreate
 * and again in onNewIntent after replacing its intent, so a new intent can switch tabs.
 */
package com.dorvator.chat.activity.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired syringe : com.dorvator.chat.activity.main.MainActivity
 */
public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.tabIndex = substitute.getIntent().getIntExtra("tabIndex", substitute.tabIndex);
    substitute.cahtRoomIndex = substitute.getIntent().getIntExtra("cahtRoomIndex", substitute.cahtRoomIndex);
  }
}
