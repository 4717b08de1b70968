/*
 * Keeps a short, saved history of chat room background images. addHistroyImg loads the
 * HistoryImgModel stored through SPUtils under KEY_CHAT_ROOM_HISTORY_IMG, puts the new image first
 * and writes the model back. getHistoryImg reads the same key and returns the list with the newest
 * image first.
 */
package com.dorvator.chat.commonlibs.biz.chatroom;

import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class ChatRoomBgImgBiz {
    
    private static final Object s_lockObj = new Object();
    private static ChatRoomBgImgBiz inst;
    private ChatRoomBgImgBiz(){ }

    public static ChatRoomBgImgBiz getInstance(){
        if(inst==null){
            synchronized (s_lockObj){
                if(inst==null){
                    inst = new ChatRoomBgImgBiz();
                }
            }
        }
        return inst;
    }

    public static final String KEY_CHAT_ROOM_HISTORY_IMG = "KEY_CHAT_ROOM_HISTORY_IMG";

    /**
     * Serializable holder for the image list; it is the object SPUtils stores under the history
     * key.
     */
    public static class HistoryImgModel implements Serializable {
        private LinkedList<String> imgs;

        public LinkedList<String> getImgs() {
            // When EmptyUtils reports the field empty, a new LinkedList takes its place. Adds made
            // through the returned list therefore change this model's own field.
            if(EmptyUtils.isEmpty(imgs)){
                imgs = new LinkedList<>();
            }
            return imgs;
        }

        public void setImgs(LinkedList<String> imgs) {
            this.imgs = imgs;
        }
    }

    public void addHistroyImg(String img){
        HistoryImgModel historyImgModel = SPUtils.getInstance().getSerializableOrParcelable(KEY_CHAT_ROOM_HISTORY_IMG,HistoryImgModel.class);
        if(historyImgModel==null){
            historyImgModel = new HistoryImgModel();
        }
        historyImgModel.getImgs().addFirst(img);
        // New entries go to the front. When an insert brings the list to four, the oldest entry is
        // dropped, so [c,b,a] plus d gives [d,c,b]. The same image added twice is kept twice.
        if(historyImgModel.getImgs().size() == 4){
            historyImgModel.getImgs().removeLast();
        }
        SPUtils.getInstance().put(KEY_CHAT_ROOM_HISTORY_IMG,historyImgModel);
    }

    public List<String> getHistoryImg(){
        HistoryImgModel historyImgModel = SPUtils.getInstance().getSerializableOrParcelable(KEY_CHAT_ROOM_HISTORY_IMG,HistoryImgModel.class);
        if(historyImgModel==null){
            historyImgModel = new HistoryImgModel();
        }
        return historyImgModel.getImgs();
    }
}
