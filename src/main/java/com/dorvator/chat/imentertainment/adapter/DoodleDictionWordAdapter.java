/*
 * Supplies draw-and-guess word choices four at a time. startChooseDiction checks the word list
 * passed to setWordTagModels and pads short lists. It then draws 12 distinct entries at random and
 * shows the first four. anotherBatch steps through those 12 in blocks of four and wraps around.
 * setWordTagModels must run before startChooseDiction, and anotherBatch does nothing until a draw
 * has filled randomWords.
 */
package com.dorvator.chat.imentertainment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.utilcode.util.CloneUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.imentertainment.R;

import java.util.ArrayList;
import java.util.List;

public class DoodleDictionWordAdapter extends BaseQuickAdapter<SystemConfigModel.WordTagModel, BaseViewHolder> {
    private List<SystemConfigModel.WordTagModel> wordTagModels, randomWords;

    /**
     * Start offset of the shown batch within randomWords; it takes only the values 0, 4 and 8.
     */
    private int wordIndex = 0;

    public DoodleDictionWordAdapter() {
        super(R.layout.live_adapter_list_item_doodle_dicition_word);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemConfigModel.WordTagModel item) {
        helper.addOnClickListener(R.id.word);
        helper.setText(R.id.word, item.getWord());
    }

    @Override
    public int getItemCount() {
        // Never shows more than four words, even if more are set.
        return Math.min(super.getItemCount(), 4);
    }

    public void setWordTagModels(ArrayList<SystemConfigModel.WordTagModel> wordTagModels) {
        this.wordTagModels = wordTagModels;
    }

    public void startChooseDiction(){
        // With no words, or fewer than 4, an error toast is shown and the current batch is left
        // unchanged.
        if(EmptyUtils.isEmpty(wordTagModels) || wordTagModels.size() < 4){
            ToastMsg.showErrorToast("⚠️ 聊天室你画我猜 选词少于4个,请运营人员添加配置");
            return;
        }
        if(wordTagModels.size() >= 4 && wordTagModels.size() < 12){
            ToastMsg.showErrorToast("⚠️ 聊天室你画我猜 选词少于12个,请运营人员添加配置");
            // Two doublings quadruple the list in place, so 4 words become 16 and 11 become 44,
            // enough for a 12-entry draw. The clones are separate objects, so getRandomWord's
            // contains check sees them as distinct unless WordTagModel's equals says otherwise.
            wordTagModels.addAll(CloneUtils.deepCloneList(wordTagModels, SystemConfigModel.WordTagModel.class));
            wordTagModels.addAll(CloneUtils.deepCloneList(wordTagModels, SystemConfigModel.WordTagModel.class));
        }
        randomWords = getRandomWord(wordTagModels);
        wordIndex = 0;
        setNewData(getWordByIndex(randomWords, wordIndex));
    }

    public void anotherBatch(){
        if(EmptyUtils.isEmpty(wordTagModels)){
            return;
        }
        if(EmptyUtils.isEmpty(randomWords)){
            return;
        }
        // Offsets advance 0, 4, 8, then 12 exceeds 8 and resets to 0, so three batches cover all
        // 12 drawn words before repeating.
        wordIndex +=4;
        if(wordIndex > 8){
            wordIndex = 0;
        }
        setNewData(getWordByIndex(randomWords, wordIndex));
    }

    /**
     * Returns elements index through index + 3, so the list needs at least index + 4 entries.
     */
    public List<SystemConfigModel.WordTagModel> getWordByIndex(List<SystemConfigModel.WordTagModel> wordTagModels, int index) {
        List<SystemConfigModel.WordTagModel> result = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            result.add(wordTagModels.get(i + index));
        }
        return result;
    }

    /**
     * Casting Math.random() times the size to int gives an index from 0 to size - 1. Entries
     * already chosen are skipped, and drawing continues until 12 distinct entries are collected.
     */
    public ArrayList<SystemConfigModel.WordTagModel> getRandomWord(List<SystemConfigModel.WordTagModel> wordTagModels) {
        ArrayList<SystemConfigModel.WordTagModel> result = new ArrayList<>();
        int wordSize =  wordTagModels.size();
        while (result.size() < 12){
            int index = (int)(Math.random()*wordSize);
            SystemConfigModel.WordTagModel randomModel = wordTagModels.get(index);
            if(!result.contains(randomModel)){
                result.add(randomModel);
            }
        }
        return result;
    }
}
