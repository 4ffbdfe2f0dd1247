/*
 * Full detail of one feedback: the original submission, the reply, the evaluation and a list of
 * comments, each as a nested type. Three of the nested types keep their pictures as lists of the
 * shared ImgVosBean, which carries only a url. All fields are private with getters only, so values
 * come in through reflection. Any part missing from the source stays null.
 */
package com.example.networklibrary.network.api.bean.home;

import java.util.List;

public class FeedBackDeatilBean {

    private UserBackVoBean userBackVo;
    private UserBackReplyVoBean userBackReplyVo;
    private UserBackEvaluateVoBean userBackEvaluateVo;
    private List<UserBackCommentVosBean> userBackCommentVos;

    public UserBackVoBean getUserBackVo() {
        return userBackVo;
    }

    public UserBackReplyVoBean getUserBackReplyVo() {
        return userBackReplyVo;
    }

    public UserBackEvaluateVoBean getUserBackEvaluateVo() {
        return userBackEvaluateVo;
    }

    public List<UserBackCommentVosBean> getUserBackCommentVos() {
        return userBackCommentVos;
    }

    /**
     * The submission itself, with its community, label, text, time and pictures.
     */
    public static class UserBackVoBean {

        private String communityName;
        private long createDate;
        private String backDesc;
        private String backLabelName;
        private List<ImgVosBean> userBackImgVos;

        public String getCommunityName() {
            return communityName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getBackDesc() {
            return backDesc;
        }

        public String getBackLabelName() {
            return backLabelName;
        }

        public List<ImgVosBean> getUserBackImgVos() {
            return userBackImgVos;
        }
    }

    /**
     * The reply to the submission, with its own pictures under the same userBackImgVos name.
     */
    public static class UserBackReplyVoBean {

        private String replyId;
        private String replyDesc;
        private long createDate;
        private List<ImgVosBean> userBackImgVos;

        public String getReplyId() {
            return replyId;
        }

        public String getReplyDesc() {
            return replyDesc;
        }

        public long getCreateDate() {
            return createDate;
        }

        public List<ImgVosBean> getUserBackImgVos() {
            return userBackImgVos;
        }
    }

    /**
     * The evaluation; assessStar is a plain int, and its pictures sit in evaluateImgVos rather
     * than userBackImgVos.
     */
    public static class UserBackEvaluateVoBean {

        private String assessDesc;
        private long createDate;
        private int assessStar;
        private List<ImgVosBean> evaluateImgVos;

        public String getAssessDesc() {
            return assessDesc;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getAssessStar() {
            return assessStar;
        }

        public List<ImgVosBean> getEvaluateImgVos() {
            return evaluateImgVos;
        }
    }

    /**
     * One comment; unlike the other parts it has no pictures, and assessType is text.
     */
    public static class UserBackCommentVosBean {

        private String assessId;
        private String assessType;
        private String assessDesc;
        private long createDate;

        public String getAssessId() {
            return assessId;
        }

        public String getAssessType() {
            return assessType;
        }

        public String getAssessDesc() {
            return assessDesc;
        }

        public long getCreateDate() {
            return createDate;
        }
    }

    /**
     * Shared by the submission, the reply and the evaluation for their picture urls.
     */
    public static class ImgVosBean {

        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
