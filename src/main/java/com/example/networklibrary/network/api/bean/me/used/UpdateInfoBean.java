/*
 * Carries profile values (age, sex, remark, photo and nickname) as plain public fields with no
 * logic.
 */
package com.example.networklibrary.network.api.bean.me.used;

public class UpdateInfoBean {


    /**
     * age : 13
     * sex : 1
     * remark : 去玩去玩去玩去玩去玩去
     */

    public int age;
    public int sex;
    public String remark;
    public String photo;
    public String nickname;
}
