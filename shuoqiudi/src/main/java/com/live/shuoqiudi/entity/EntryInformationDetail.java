/*
 * Serves as the response envelope for the article call: code and msg at the top, the article in
 * data. DataBean holds the counts, tags and comments; each CommentListBean nests its replies as
 * ReplyListBean objects. Comments and replies have setters for nickname, msg and createtime, so
 * client code can build or edit an entry locally, while id, head and the like flags stay as
 * parsed. The same comment type is also the row of the separate comment page bean, so a change to
 * it affects both.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * An article (info/detail) with its counts, the reader's like, its tags (flags: teams and leagues, some with a
 * match) and comments; also the answer to posting a comment or a reply (code and msg).
 */
public class EntryInformationDetail extends BaseVo {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Leaves data out, so logging a response prints only its status and never the whole article
     * body.
     */
    @Override
    public String toString() {
        return "EntryInformationDetail{code='" + code + "', msg='" + msg + "'}";
    }

    public static class DataBean extends BaseVo {
        private String title;
        private String cname;
        private String releasetime;
        private String content;
        /**
         * comments and likes are server counts kept as int; nothing in this class keeps them in
         * step with the size of commentList.
         */
        private int comments;
        private int likes;
        /**
         * An int flag compared as a number by callers rather than read as a boolean; it reads 0
         * when absent.
         */
        private int userIsLike;
        private List<FlagBean> flag;
        private List<CommentListBean> commentList;

        public String getTitle() {
            return title;
        }

        public String getCname() {
            return cname;
        }

        public String getReleasetime() {
            return releasetime;
        }

        public String getContent() {
            return content;
        }

        public int getComments() {
            return comments;
        }

        public int getLikes() {
            return likes;
        }

        public int getUserIsLike() {
            return userIsLike;
        }

        public List<FlagBean> getFlag() {
            return flag;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        /**
         * A tag; match_id and match_type stay 0 when the server sends no match for it, since unset
         * int fields default to 0.
         */
        public static class FlagBean extends BaseVo {
            private String flag_name;
            private int match_id;
            private int match_type;

            public String getFlag_name() {
                return flag_name;
            }

            public int getMatch_id() {
                return match_id;
            }

            public int getMatch_type() {
                return match_type;
            }
        }

        /**
         * Also the row type of the comment page bean's dataList, so fields added here appear in
         * both responses.
         */
        public static class CommentListBean extends BaseVo {
            private int id;
            private String nickname;
            private String head;
            private String msg;
            private String createtime;
            /**
             * This comment's own like flag for the reader, separate from the article's userIsLike.
             */
            private int userIsLike;
            private List<ReplyListBean> replyList;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            /**
             * The setters let client code fill a comment itself; id, head and userIsLike have none
             * and keep their parsed values.
             */
            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHead() {
                return head;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getUserIsLike() {
                return userIsLike;
            }

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            /**
             * Stores the given list reference as is; the list object is not copied, so later
             * changes to it show here.
             */
            public void setReplyList(List<ReplyListBean> replyList) {
                this.replyList = replyList;
            }

            @Override
            public String toString() {
                // Prints id, nickname and msg only; head, time and replies are left out.
                return "CommentListBean{id=" + id + ", nickname='" + nickname + "', msg='" + msg + "'}";
            }

            /**
             * A reply carries no id or avatar, only who wrote it, the text and the time.
             */
            public static class ReplyListBean extends BaseVo {
                private String nickname;
                private String msg;
                private String createtime;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getMsg() {
                    return msg;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }

                /**
                 * createtime has a setter but no getter, and toString omits it too.
                 */
                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                @Override
                public String toString() {
                    return "ReplyListBean{nickname='" + nickname + "', msg='" + msg + "'}";
                }
            }
        }
    }
}
