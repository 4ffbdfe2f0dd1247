/*
 * Callback that receives the community manager contact bean from a community contract lookup.
 */
package com.telvonia.locallife.api.me.info;

import com.example.networklibrary.network.api.bean.home.CommunityManagerUserBean;

public interface ICommunityManagerContractLitener {
    void communityManagerContract(CommunityManagerUserBean communityManagerUserBean);
}
