/*
 * Copies VideoPreviewActivity's routed fields from its launch intent when ARouter injects it. The
 * room id and the playing game id are read as longs, and the chosen video is read as a
 * Serializable.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;

/**
 * Autowired syringe : com.dorvator.chat.imentertainment.activity.chatroom.VideoPreviewActivity
 */
public class VideoPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoPreviewActivity substitute = (VideoPreviewActivity)target;
    // With no extra, the field keeps its prior value.
    substitute.userLiveBroadcastRoomId = substitute.getIntent().getLongExtra("userLiveBroadcastRoomId", substitute.userLiveBroadcastRoomId);
    // With no extra, the field keeps whatever initial value VideoPreviewActivity gives it.
    substitute.playingVideoGameId = substitute.getIntent().getLongExtra("playingVideoGameId", substitute.playingVideoGameId);
    // A missing extra leaves videoShowModel null; an extra of another type fails the cast with a
    // ClassCastException.
    substitute.videoShowModel = (VideoShowModel) substitute.getIntent().getSerializableExtra("videoShowModel");
  }
}
