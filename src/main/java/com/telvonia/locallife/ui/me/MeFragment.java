/*
 * Shows the "me" tab: on each resume it fills the avatar and nickname with either a login prompt
 * or user data from MeUserInfoApi, then loads the points balance for the community id read in
 * initData. Clicks on the bound rows open the matching activities. The avatar and name rows choose
 * between login and profile editing by checking whether the name still shows the prompt text that
 * initNetWork writes. A successful sign-in through IntegralApi reloads the points, so getIntermal
 * is shared by the resume path and the sign-in path.
 */
package com.telvonia.locallife.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.me.UserInfoBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.home.interal.IntegralApi;
import com.telvonia.locallife.api.me.info.IMeUserInfoListener;
import com.telvonia.locallife.api.me.info.MeUserInfoApi;
import com.telvonia.locallife.base.fragment.BaseFragment;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.ui.me.address.MeAddressActivity;
import com.telvonia.locallife.ui.me.community.MeCommunityActivity;
import com.telvonia.locallife.ui.me.coupon.MeCouponActivity;
import com.telvonia.locallife.ui.me.goods.MeGoodsOrderActivity;
import com.telvonia.locallife.ui.me.house.MeHouseActivity;
import com.telvonia.locallife.ui.me.info.MeInfoEditActivity;
import com.telvonia.locallife.ui.me.lease.MeLeaseActivity;
import com.telvonia.locallife.ui.me.setting.MeSettingActivity;
import com.telvonia.locallife.ui.me.used.MeUsedActivity;
import com.telvonia.locallife.ui.me.vip.VipActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.view.ShadowDrawable;
import com.xuexiang.xutil.data.SPUtils;

public class MeFragment extends BaseFragment {


    @BindView(R.id.me_avatar)
    ImageView meAvatar;
    @BindView(R.id.me_name)
    TextView meName;
    @BindView(R.id.me_integral)
    TextView meIntegral;
    @BindView(R.id.ly_me)
    LinearLayout lyMe;
    /**
     * Read only in initData, not in onResume, and passed to every points request made by
     * getIntermal.
     */
    private Long mCommunityId;

    @Override
    public int getLayout() {
        return R.layout.fragment_me;
    }

    @Override
    public void initData() {
        mCommunityId = MMKVUtil.getLongValuePN("communityId");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Gives the lyMe card a white background with a gray shadow, sized by the listed dimension
        // resources.
        ShadowDrawable.setShadowDrawable(lyMe, R.color.colorWhite, R.dimen.x12, R.color.shad_gray, R.dimen.x12,
                R.dimen.x0, R.dimen.y6);


    }

    @Override
    public void onResume() {
        // Reloading here rather than in initData refreshes the name, avatar and points each time
        // the tab comes back, for example after returning from LoginActivity or
        // MeInfoEditActivity.
        initNetWork();

        super.onResume();

    }

    @Override
    protected void initNetWork() {
        //判断是否有token
        String user_token = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_token", "");
        // An empty or missing token is treated as logged out. The name gets the login prompt,
        // which onClick later compares against, and the default icon is set as both fallback and
        // error drawable for the avatar.
        if (TextUtils.isEmpty(user_token)) {
            meName.setText("注册/登录");
            Glide.with(mContext).load("").circleCrop()
                    .fallback(R.drawable.icon_me_avatar)
                    .error(R.drawable.icon_me_avatar)
                    .into(meAvatar);
        } else {
            MeUserInfoApi.getInstance().setApiData(getActivity()).postDataListener(new IMeUserInfoListener() {
                @Override
                public void userInfoListener(UserInfoBean userInfoBean) {
                    // A null bean leaves the name and avatar unchanged, so the name keeps whatever
                    // text it had before this request.
                    if (userInfoBean != null) {
                        meName.setText(userInfoBean.nickname);
                        Glide.with(mContext).load(userInfoBean.photo)
                                .fallback(R.drawable.icon_me_avatar)
                                .error(R.drawable.icon_me_avatar)
                                .circleCrop()
                                .into(meAvatar);
                    }
                }
            });
        }
        // Points are loaded whether or not a token exists.
        getIntermal();
    }

    private void getIntermal() {

        //获取积分信息
        IntegralApi.getInstance().setApiData(getActivity(), mCommunityId)
                .userIntegralInfoListener(integralInfoBean -> {
                    // Wraps the balance in the points label; for example, integral 120 gives "积分:
                    // 120分".
                    meIntegral.setText("积分: " + integralInfoBean.integral + "分");

                });
    }

    @OnClick({R.id.ry_me_community, R.id.me_address_ry, R.id.ry_me_house, R.id.me_coupon_ry, R.id.ry_me_setting, R.id.ly_me_goods,
            R.id.ly_me_idle, R.id.ly_me_lease, R.id.me_shop, R.id.ly_name, R.id.me_avatar, R.id.iv_me_sign_in})
    void onClick(View View) {
        switch (View.getId()) {
            case R.id.ry_me_community://我的小区
                startActivity(new Intent(getActivity(), MeCommunityActivity.class));
                break;
            case R.id.me_address_ry://地址管理
                startActivity(new Intent(getActivity(), MeAddressActivity.class).putExtra("addressType", 0));
                break;
            case R.id.me_coupon_ry://优惠券
                startActivity(new Intent(getActivity(), MeCouponActivity.class));
                break;
            case R.id.ry_me_house://我的房屋
                startActivity(new Intent(getActivity(), MeHouseActivity.class));

                break;
            case R.id.ly_me_goods://商城订单
                startActivity(new Intent(getActivity(), MeGoodsOrderActivity.class));
                break;
            case R.id.ly_me_idle://闲置订单
                startActivity(new Intent(getActivity(), MeUsedActivity.class));
                break;
            case R.id.ly_me_lease://租赁订单
                startActivity(new Intent(getActivity(), MeLeaseActivity.class));
                break;
            case R.id.ry_me_setting://系统设置
                startActivity(new Intent(getActivity(), MeSettingActivity.class));
                break;
            case R.id.me_shop:
                startActivity(new Intent(getActivity(), VipActivity.class));
                break;
            case R.id.ly_name:
            case R.id.me_avatar://头像，昵称
                // Login state is read from the displayed name, not from the token. When the name
                // equals the prompt, the tap opens LoginActivity and returns before the profile
                // editor is started.
                if ("注册/登录".equals(meName.getText().toString().trim())) {
                    startActivity((new Intent(getActivity(), LoginActivity.class)));
                    return;
                }
                startActivity(new Intent(getActivity(), MeInfoEditActivity.class));
                break;
            case R.id.iv_me_sign_in://签到
                IntegralApi.getInstance().setApiData(getActivity()).signInListener((isSign, error) -> {
                    // Only an isSign of 1 counts as success; any other value shows the callback's
                    // error text. On success getIntermal reloads the balance, so the new points
                    // appear without waiting for the next resume.
                    if (isSign == 1) {
                        MyToast.successShortToast("签到成功");
                        getIntermal();
                    } else {
                        MyToast.errorShortToast(error);
                    }
                });
                break;


        }
    }


}
