/*
 * Carries a voice-room volume report: one mixed energy value plus a per-user volume list. Both are
 * held as JSON strings, so parseData and packData copy them verbatim, while the typed getters and
 * setSpeakers convert on demand. Speakers are stored as an array of objects with "uid" and
 * "volume" keys.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 语音的功能的，上报自己房间中其他人的 音量大小
 */
public class ReportSpeakerAttachment extends CustomAttachment {

    private final String KEY_MIXED_ENERGY = "mixedEnergy"; //自己麦位语音的大小
    private final String KEY_SPEAKERS = "speakers"; //判断其他每个用户，上报的语音音量大小，array格式，[uid,volume]

    private String mixedEnergy; //混音后的音量
    private String speakers; //说话人的音量

    public ReportSpeakerAttachment() {
        super(23);
    }

    @Override
    protected void parseData(JSONObject data) {
        mixedEnergy = data.getString(KEY_MIXED_ENERGY);
        speakers = data.getString(KEY_SPEAKERS);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_MIXED_ENERGY, mixedEnergy);
        data.put(KEY_SPEAKERS, speakers);
        return data;
    }

    public String getMixedEnergy() {
        return mixedEnergy;
    }

    /**
     * Truncates toward zero after parsing, so "37.8" gives 37; null or empty gives 0, and
     * non-numeric text makes parseDouble throw.
     */
    public int getMixedEnergyInt() {
        if(EmptyUtils.isEmpty(mixedEnergy)) {
            return 0;
        }
        Double mix = Double.parseDouble(mixedEnergy);
        return mix.intValue();
    }

    public void setMixedEnergy(String mixedEnergy) {
        this.mixedEnergy = mixedEnergy;
    }

    /**
     * Builds a fresh map on each call; for [{"uid":"5","volume":"12.6"}] it returns {5=12}. An
     * empty volume counts as 0, and a repeated uid keeps the last entry's value.
     */
    public Map<String, Integer> getSpeakers() {
        JSONArray jsonArray = JSONObject.parseArray(this.speakers);
        int size = jsonArray.size();
        Map<String, Integer> map = new HashMap<>();
        for(int i= 0; i < size; i++) {
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
            String volumeStr = jsonObject.getString("volume");
            Double volume = Double.parseDouble(EmptyUtils.isEmpty(volumeStr) ? "0" : volumeStr);
            map.put(jsonObject.getString("uid"), volume.intValue());
        }
        return map;
    }

    /**
     * Replaces the stored list, so {5=12} becomes [{"uid":"5","volume":"12"}], with volume written
     * as a string that getSpeakers parses back.
     */
    public void setSpeakers(Map<String, Integer> speakers) {
        JSONArray jsonArray = new JSONArray();
        for(Map.Entry<String, Integer> entry : speakers.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", entry.getKey());
            jsonObject.put("volume", "" + String.valueOf(entry.getValue()));
            jsonArray.add(jsonObject);
        }
        this.speakers = jsonArray.toJSONString();
    }
}
