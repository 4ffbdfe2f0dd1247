/*
 * Full merchant page: name, logo, address, star rating as text, a follow flag and three lists of
 * projects, comments and coupons. Each list is null when absent from the source, since nothing
 * initializes it.
 */
package com.example.networklibrary.network.api.bean.shop;

import java.util.List;

public class ShopDeatlBean {

    private String name;
    private String homeLogo;
    private String address;
    private String businessStar;
    /**
     * follow is an int flag, not a boolean.
     */
    private int follow;
    private List<BusinessProjectVoListBean> businessProjectVoList;
    private List<BusinessCommentVoListBean> businessCommentVoList;
    private List<BusinessCouponVoListBean> businessCouponVoList;

    public String getName() {
        return name;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessStar() {
        return businessStar;
    }

    public int getFollow() {
        return follow;
    }

    public List<BusinessProjectVoListBean> getBusinessProjectVoList() {
        return businessProjectVoList;
    }

    public List<BusinessCommentVoListBean> getBusinessCommentVoList() {
        return businessCommentVoList;
    }

    public List<BusinessCouponVoListBean> getBusinessCouponVoList() {
        return businessCouponVoList;
    }

    /**
     * One project; both prices are text, so any comparison needs parsing first.
     */
    public static class BusinessProjectVoListBean {

        private String projectId;
        private String projectName;
        private String projectIcon;
        private String originalPrice;
        private String presentPrice;

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectIcon() {
            return projectIcon;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPresentPrice() {
            return presentPrice;
        }
    }

    /**
     * Takes every CommentBean field and adds an int isAnonymous flag.
     */
    public static class BusinessCommentVoListBean extends CommentBean {

        private int isAnonymous;

        public int getIsAnonymous() {
            return isAnonymous;
        }
    }

    /**
     * status 1 received, 2 can be received.
     */
    public static class BusinessCouponVoListBean {

        /**
         * The status codes here differ from those in CouponStatusBean, where 1 means the coupon
         * can still be received.
         */
        private String couponName;
        private int status;

        public String getCouponName() {
            return couponName;
        }

        public int getStatus() {
            return status;
        }
    }
}
