/*
 * Collects a parent id, comment text and business id through setters only; the fields are
 * package-private and have no getters.
 */
package com.example.networklibrary.network.api.bean.shop;

public class ReplyCommentBean {


    /**
     * parentId : 99885856115441716
     * comment : 部分服务室外作业，请耐心相待，也请注意防护减少灰尘与噪音的影响。
     * businessId : 101095441377412607
     */

    String parentId;
    String comment;
    String businessId;

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
