/*
 * Defines six distinct int codes, 1 to 6, for the kinds of rows in a comment list, with no fields
 * or methods beyond them.
 */
package com.quaratra.pointshops.entity;

public class CommentEntity {
    /**
     * 一级评论
     */
    final public static int TYPE_COMMENT_PARENT = 1;
    /**
     * 二级评论
     */
    final public static int TYPE_COMMENT_CHILD = 2;
    /**
     * 查看更多
     */
    final public static int TYPE_COMMENT_MORE = 3;
    /**
     * 暂无评论
     */
    final public static int TYPE_COMMENT_EMPTY = 4;
    /**
     * 软键盘其他布局
     */
    final public static int TYPE_COMMENT_OTHER = 5;
    /**
     * 回复的人被删除或回复人被删除
     */
    final public static int TYPE_COMMENT_ERROR = 6;
}
