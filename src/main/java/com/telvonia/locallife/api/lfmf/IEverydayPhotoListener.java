/*
 * Callback contract whose single method is handed a list of EverydayPhotoBean entries.
 */
package com.telvonia.locallife.api.lfmf;

import com.example.networklibrary.network.api.bean.lfmf.EverydayPhotoBean;

import java.util.List;

public interface IEverydayPhotoListener {
    void everydayPhotoListener(List<EverydayPhotoBean> list);
}
