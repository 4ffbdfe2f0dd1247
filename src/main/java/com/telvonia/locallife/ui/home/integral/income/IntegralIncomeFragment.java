/*
 * Shows one integral record list in a RecyclerView and reloads it each time the fragment resumes.
 * The type code to request comes from two static fields shared by every instance. mCode is set by
 * the hosting activity's tab listener. mVpCode is set by getInstance and is used only while mCode
 * is still empty.
 */
package com.telvonia.locallife.ui.home.integral.income;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.home.integral.IntegralIncomeAdapter;
import com.telvonia.locallife.api.home.interal.IntegralApi;
import com.telvonia.locallife.base.fragment.BaseFragment;
import com.telvonia.locallife.view.SpacesItemDecoration;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class IntegralIncomeFragment extends BaseFragment {

    /**
     * This value is shared by every instance and keeps its value after the activity closes; an
     * empty value means no tab has set it yet.
     */
    private static String mCode = "";
    /**
     * Every getInstance call overwrites this, so it holds the code of the page created last, not
     * necessarily this instance's code.
     */
    private static String mVpCode;
    @BindView(R.id.rv)
    RecyclerView rv;
    private IntegralIncomeAdapter mAdapter;

    public static IntegralIncomeFragment getInstance(String code) {
        mVpCode = code;
        return new IntegralIncomeFragment();
    }

    public void setCode(String code) {
        mCode = code;
        Logger.e("goodsTypeDetailsListener---code-setCode--->" + code);
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_goods_details;
    }

    @Override
    public void onResume() {
        // On first open mCode is "", so it takes mVpCode, for example "1" when only page 0 has
        // been created so far.
        if (TextUtils.isEmpty(mCode)) {
            mCode = mVpCode;
        }

        Logger.e("mCode--->" + mCode);

        // Requests again on every resume with the current shared code; an empty result hides the
        // list, otherwise the list shows again with the adapter rows replaced.
        IntegralApi.getInstance().setApiData(getActivity(), mCode).integralIncomeListener(list -> {
            if (list.size() == 0) {
                rv.setVisibility(View.GONE);
            } else {
                rv.setVisibility(View.VISIBLE);
                mAdapter.clearOldDataAndAddNewData(list);
            }
        });


        // The superclass onResume runs after the request has been sent.
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initData() {
        rv.setLayoutManager(new MyLinearLayoutManager(mContext));
        // The adapter starts with an empty list; rows arrive only through the resume callback.
        mAdapter = new IntegralIncomeAdapter(mContext, R.layout.adapter_integral_income, new ArrayList<>());
        rv.setAdapter(mAdapter);
        rv.addItemDecoration(new SpacesItemDecoration(R.dimen.x8, R.dimen.y20, 2));
        // With no item animator, replacing all rows redraws the list without change animations.
        rv.setItemAnimator(null);
    }


}
