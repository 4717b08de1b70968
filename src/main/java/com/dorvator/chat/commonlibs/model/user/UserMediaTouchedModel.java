/*
 * Request model that batches per-media play statistics as a list of TargetUserMediaData entries.
 * Each entry holds a play count, a total play time, a media id and a list of operation strings.
 * The list is passed in through the constructor.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.util.List;

/**
 * 功能描述：记录用户对视频传播、编排的密集行为
 */
public class UserMediaTouchedModel extends ReqDataBaseModel {
    public static class TargetUserMediaData{
        /**
         * The counters and the id start at zero, so an entry with only an id set reports no plays.
         */
        private long totalPalyCount = 0L;
        private long totalPlayTime = 0L;
        private long targetUserMediaId = 0L;
        /**
         * Starts null rather than empty, so readers must handle a missing list when no operations
         * were set.
         */
        private List<String> operationList = null;

        public void setTargetUserMediaId(long targetUserMediaId) {
            this.targetUserMediaId = targetUserMediaId;
        }

        public long getTargetUserMediaId() {
            return targetUserMediaId;
        }

        public List<String> getOperationList() {
            return operationList;
        }

        public void setOperationList(List<String> operationList) {
            this.operationList = operationList;
        }
        public long getTotalPalyCount() {
            return totalPalyCount;
        }

        public void setTotalPalyCount(long totalPalyCount) {
            this.totalPalyCount = totalPalyCount;
        }

        public long getTotalPlayTime() {
            return totalPlayTime;
        }

        public void setTotalPlayTime(long totalPlayTime) {
            this.totalPlayTime = totalPlayTime;
        }
    }

    private List<TargetUserMediaData> list;

    /**
     * Delegates to setList, which keeps the caller's list reference, so later changes to that list
     * show through getList.
     */
    public UserMediaTouchedModel(List<TargetUserMediaData> list){
        setList(list);
    }

    public List<TargetUserMediaData> getList() {
        return list;
    }

    public void setList(List<TargetUserMediaData> list) {
        this.list = list;
    }
}
