/*
 * Sets ChatRoomSetNameActivity's audioLiveRoom from the "audioLiveRoom" serializable extra of its
 * launch Intent.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;

/**
 * Autowired syringe : com.dorvator.chat.imentertainment.activity.chatroom.ChatRoomSetNameActivity
 */
public class ChatRoomSetNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatRoomSetNameActivity substitute = (ChatRoomSetNameActivity)target;
    // With the key absent the field becomes null, and a value of any other class fails the cast to
    // AudioLiveRoom.
    substitute.audioLiveRoom = (AudioLiveRoom) substitute.getIntent().getSerializableExtra("audioLiveRoom");
  }
}
