/*
 * Binds each FamilyListBean to a family member row, with an avatar, a display name and a role
 * label. BaseQuickAdapter calls convert for every row it binds, including recycled ones.
 */
package com.telvonia.locallife.ui.video;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.videolibra.video.bean.device.FamilyListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.app.ConfigType;
import com.telvonia.locallife.app.Latte;
import com.telvonia.locallife.utils.ImgSizeUtil;
import com.telvonia.locallife.view.CircleImageView;

import java.util.List;

public class FailyItemAdapter extends BaseQuickAdapter<FamilyListBean, BaseViewHolder> {
    public FailyItemAdapter(int layoutResId, @Nullable List<FamilyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyListBean item) {
        CircleImageView mHeaderImg = helper.getView(R.id.civ_familiy_item_img);
        // The image URL is the configured base URL, then the photo path, then ImgSizeUtil's
        // 100×100 size suffix. An empty photo sets the default head image directly, so a recycled
        // row does not keep the previous member's picture.
        if (!TextUtils.isEmpty(item.getPhoto())){
            Glide.with(mContext).load(Latte.getConfiguration(ConfigType.COMMON_IMG_URL.name())+item.getPhoto() +
                    ImgSizeUtil.setImgSize(mContext,100,100)
            ).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.head_img).into(mHeaderImg);
        }else{
            mHeaderImg.setImageResource(R.drawable.head_img);
        }

        // The nickname is preferred and the mobile is the fallback; when both are empty, setText
        // is not called for this row.
        if (!TextUtils.isEmpty(item.getNickname())){
            helper.setText(R.id.tv_familiy_item_name,item.getNickname());
        }else if (!TextUtils.isEmpty(item.getMobile())){
            helper.setText(R.id.tv_familiy_item_name,item.getMobile());
        }

        // A master value of 1 gives the administer label. Otherwise regStatus 1 gives family, and
        // any other value gives family followed by register_no in full-width parentheses.
        helper.setText(R.id.tv_familiy_item_typt,item.getMaster()==1?mContext.getResources().getString(R.string.administer):
                item.getRegStatus()==1?mContext.getResources().getString(R.string.family):mContext.getResources().getString(R.string.family)+"（"+mContext.getResources().getString(R.string.register_no)+"）");

    }
}
