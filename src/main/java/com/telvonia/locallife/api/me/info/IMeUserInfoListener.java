/*
 * Callback that receives the fetched user info bean, or null when the fetch fails.
 */
package com.telvonia.locallife.api.me.info;

import com.example.networklibrary.network.api.bean.me.UserInfoBean;

public interface IMeUserInfoListener {
    void userInfoListener(UserInfoBean userInfoBean);
}
