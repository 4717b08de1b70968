/*
 * Copies the launch Intent's extras into the routed fields of a FriendsContactActivity. inject
 * casts the target, then reads the fromModule string and the two Serializable extras, each under a
 * key equal to the field's name.
 */
package com.dorvator.chat.activity.contact;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.model.attachment.RoomShareAttachment;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;

/**
 * Autowired syringe : com.dorvator.chat.activity.contact.FriendsContactActivity
 */
public class FriendsContactActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given any object that is not a
    // FriendsContactActivity.
    FriendsContactActivity substitute = (FriendsContactActivity)target;
    substitute.fromModule = substitute.getIntent().getStringExtra("fromModule");
    // A missing extra leaves the field null, and an extra of another Serializable type fails this
    // cast.
    substitute.videoShowModel = (VideoShowModel) substitute.getIntent().getSerializableExtra("videoShowModel");
    substitute.roomShareAttachment = (RoomShareAttachment) substitute.getIntent().getSerializableExtra("roomShareAttachment");
  }
}
