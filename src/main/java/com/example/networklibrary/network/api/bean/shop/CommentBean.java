/*
 * One comment on a merchant, with the author, time, text, star rating and pictures, plus the
 * replies under it. The comment entries of ShopDeatlBean extend this type.
 */
package com.example.networklibrary.network.api.bean.shop;

import java.util.List;

public class CommentBean {

    private String commentId;
    private String photo;
    private String userName;
    private long createTime;
    private String comment;
    /**
     * The star rating is kept as text, not as a number.
     */
    private String commentStar;
    private List<CommentPicBean> imageList;
    /**
     * Replies, each with its own author, text and time but no pictures.
     */
    private List<CommentVosBean> commentVos;

    public String getCommentId() {
        return commentId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUserName() {
        return userName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentStar() {
        return commentStar;
    }

    public List<CommentPicBean> getImageList() {
        return imageList;
    }

    public List<CommentVosBean> getCommentVos() {
        return commentVos;
    }

    /**
     * One reply; it carries a userId but no photo, unlike the top-level comment.
     */
    public static class CommentVosBean {

        private String userId;
        private String userName;
        private String comment;
        private long createTime;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getComment() {
            return comment;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
