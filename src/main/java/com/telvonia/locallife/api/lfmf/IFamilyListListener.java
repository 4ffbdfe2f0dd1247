/*
 * Callback contract whose one method receives a list of FamilyListBean results.
 */
package com.telvonia.locallife.api.lfmf;

import com.example.videolibra.video.bean.device.FamilyListBean;

import java.util.List;

public interface IFamilyListListener {
    void showListResult(List<FamilyListBean> list);
}
