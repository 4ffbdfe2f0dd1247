/*
 * Hosts the app's tab screens as fragments in one container and switches between them from the
 * bottom bar. A tab position goes through selectFragment, which sets the status bar style and maps
 * the position to a tag, and then to addFragment, which hides the other fragments and shows, or
 * first creates, the one for that tag. Fragments are cached in fields and found again by tag in
 * the fragment manager, so references survive recreation. The static mMainActivity points to the
 * most recently resumed instance. A "mark" extra is shown in the home fragment's unread view one
 * second after creation.
 */
package com.telvonia.locallife;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.example.immersionbarlibrary.ImmersionBar;
import com.telvonia.locallife.base.viewpage.BaseFragmentActivity;
import com.telvonia.locallife.ui.dashboard.DashboardFragment;
import com.telvonia.locallife.ui.home.HomeFragment;
import com.telvonia.locallife.ui.me.MeFragment;
import com.telvonia.locallife.ui.opendoor.OpenDoorFragment;
import com.telvonia.locallife.utils.bottom.BottomBarItem;
import com.telvonia.locallife.utils.bottom.BottomBarLayout;
import com.telvonia.locallife.view.ShadowDrawable;

public class MainActivity extends BaseFragmentActivity {
    /**
     * Exposed through getBottomBarLayout; its selection listener drives every tab switch after the
     * first.
     */
    @BindView(R.id.bbl_home_tab)
    BottomBarLayout mBottomBarLayout;
    /**
     * Each fragment field is null until addFragment either finds a fragment under its tag or
     * creates one.
     */
    private HomeFragment mHomeFragment;
    private DashboardFragment mDashboardFragment;
    private MeFragment mMeFragment;
    private OpenDoorFragment mOpenDoorFragment;

    /**
     * Set in initData and on each resume, so it holds the instance last shown; cleared when that
     * instance is destroyed.
     */
    public static MainActivity mMainActivity;

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mark = getIntent().getStringExtra("mark");
        if (!TextUtils.isEmpty(mark)) {
            // The runnable fires 1000 ms later and reads mHomeFragment.mUnReadNumTv directly, so
            // it depends on the home fragment having been added and its view created by then. It
            // rereads the extra rather than using mark.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHomeFragment.mUnReadNumTv.setVisibility(View.VISIBLE);
                    mHomeFragment.mUnReadNumTv.setText(getIntent().getStringExtra("mark"));
                }
            }, 1000);
        }
    }

    @Override
    public void initData() {
        // The home tab is shown first, without going through selectFragment, so the status bar
        // styling for position 0 is not applied here.
        mMainActivity = MainActivity.this;
        addFragment("home");
        // Draws a shadow behind the bottom bar from colour and dimension resources.
        ShadowDrawable.setShadowDrawable(
                mBottomBarLayout,
                R.color.colorWhite,
                R.dimen.x0,
                R.color.gray_background,
                R.dimen.x2,
                R.dimen.x0,
                R.dimen._y3
        );
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // Only the new position is used; previousPosition is ignored.
                selectFragment(currentPosition);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reassigned on every resume so the static field follows the instance in front.
        mMainActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Clears only when the field still points here, so destroying an older instance does not
        // wipe a newer one's reference.
        if (mMainActivity == this) {
            mMainActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    public BottomBarLayout getBottomBarLayout() {
        return mBottomBarLayout;
    }

    /**
     * Handles positions 0, 1, 2 and 4; position 3 or any other value falls to default, leaving
     * both the shown fragment and the status bar unchanged. Only position 0 uses a yellow status
     * bar and resets the unread count at its bar index to 0.
     */
    public void selectFragment(int index) {
        switch (index) {
            case 0:
                ImmersionBar.with(this)
                        .statusBarDarkFont(true, 1f)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.yellow)
                        .init();
                mBottomBarLayout.setUnread(index,0);
                addFragment("home");
                break;
            case 1:
                ImmersionBar.with(this)
                        .statusBarDarkFont(true, 1f)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.colorWhite)
                        .init();
                addFragment("goods");
                break;
            case 2:
                ImmersionBar.with(this)
                        .statusBarDarkFont(true, 1f)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.colorWhite)
                        .init();
                addFragment("open");
                break;
            case 4:
                ImmersionBar.with(this)
                        .statusBarDarkFont(true, 1f)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.colorWhite)
                        .init();
                addFragment("me");
                break;
            default:
                break;
        }
    }

    private void hideFragment(Fragment fragment, FragmentTransaction ft) {
        if (fragment != null) {
            ft.hide(fragment);
        }
    }

    /**
     * type must be one of the tags "home", "goods", "open" or "me". Any other value still commits
     * a transaction that hides the home and dashboard fragments and shows nothing.
     */
    public void addFragment(String type) {
        FragmentTransaction ft;
        ft = getSupportFragmentManager().beginTransaction();
        // After recreation the fields start null while the fragment manager may still hold the
        // fragments, so they are recovered by tag before any new instance is made; without this a
        // duplicate fragment could be added under the same tag.
        if (mHomeFragment == null) {
            mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        }
        if (mDashboardFragment == null) {
            mDashboardFragment = (DashboardFragment) getSupportFragmentManager().findFragmentByTag("goods");
        }
        if (mOpenDoorFragment == null) {
            mOpenDoorFragment = (OpenDoorFragment) getSupportFragmentManager().findFragmentByTag("open");
        }
        if (mMeFragment == null) {
            mMeFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag("me");
        }
        // Hides home and dashboard up front; the transaction's steps run in order, so a later show
        // for the selected one of these leaves it visible.
        hideFragment(ft);
        switch (type) {
            case "home":
                hideFragment(mDashboardFragment,ft);
                hideFragment(mMeFragment,ft);
                hideFragment(mOpenDoorFragment,ft);
                if (mHomeFragment == null) {
                    // Added with its tag so later lookups by findFragmentByTag return this
                    // instance.
                    mHomeFragment = new HomeFragment();
                    ft.add(R.id.fl_home_content, mHomeFragment, "home");
                } else {
                    ft.show(mHomeFragment);
                }
                break;
            case "goods":
                hideFragment(mHomeFragment,ft);
                hideFragment(mMeFragment,ft);
                hideFragment(mOpenDoorFragment,ft);
                if (mDashboardFragment == null) {
                    mDashboardFragment = new DashboardFragment();
                    ft.add(R.id.fl_home_content, mDashboardFragment, "goods");
                } else {
                    ft.show(mDashboardFragment);
                }
                break;
            case "open":
                hideFragment(mHomeFragment,ft);
                hideFragment(mMeFragment,ft);
                hideFragment(mDashboardFragment,ft);
                if (mOpenDoorFragment == null) {
                    mOpenDoorFragment = new OpenDoorFragment();
                    ft.add(R.id.fl_home_content, mOpenDoorFragment, "open");
                }else {
                    ft.show(mOpenDoorFragment);
                }
                break;
            case "me":
                hideFragment(mHomeFragment,ft);
                hideFragment(mDashboardFragment,ft);
                hideFragment(mOpenDoorFragment,ft);
                if (mMeFragment == null) {
                    mMeFragment = new MeFragment();
                    ft.add(R.id.fl_home_content, mMeFragment, "me");
                }else {
                    ft.show(mMeFragment);
                }
                break;
            default:
                break;
        }
        // Unlike commit, this does not throw if called after the activity state is saved; the
        // change may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * Hides only the home and dashboard fragments, each only if it exists.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (mHomeFragment != null) {
            ft.hide(mHomeFragment);
        }
        if (mDashboardFragment != null) {
            ft.hide(mDashboardFragment);
        }
    }
}
