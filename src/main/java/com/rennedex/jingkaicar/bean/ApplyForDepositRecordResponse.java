package com.rennedex.jingkaicar.bean;

import java.util.List;

/**
 * Deposit refund records plus the tip text and whether the deposit is over its days (1).
 */
public class ApplyForDepositRecordResponse {
    private String desc;
    private Integer isOverDay;
    private List<RecordListBean> recordList;

    public String getDesc() {
        return desc;
    }

    public Integer getIsOverDay() {
        return isOverDay;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    /**
     * One earlier refund request: its state text (e.g. "审核中") and creation time.
     */
    public static class RecordListBean {
        private String state;
        private String createTime;

        public String getState() {
            return state;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
