package com.live.shuoqiudi.entity;

/**
 * A reply to a comment, as CommentExpandAdapter once listed them (it keeps a list of this type and fills none).
 */
public class ReplyDetailBean extends BaseVo {
}
