/*
 * Reuses EntryInformationDetail's comment type for its rows, so a comment page and the comments
 * inside an article detail have the same shape and can be handled by the same code.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * One page of an article's comments (info/comment/list), each with its replies; total counts them all.
 */
public class CommentListBean extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BaseVo {
        /**
         * A server count; it is not derived from the size of dataList, which holds only this page.
         */
        private int total;
        private List<EntryInformationDetail.DataBean.CommentListBean> dataList;

        public int getTotal() {
            return total;
        }

        public List<EntryInformationDetail.DataBean.CommentListBean> getDataList() {
            return dataList;
        }
    }
}
