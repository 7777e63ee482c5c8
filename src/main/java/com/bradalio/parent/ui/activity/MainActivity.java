/*
 * Hosts three tab fragments in one container, switching between them as the RadioGroup selection
 * changes, and shows a banner while no network is available. showTab hides every fragment created
 * so far, then shows the selected one or creates and adds it, all in one transaction, so each
 * fragment is built at most once and then kept. The static exitAfterGuest flag is shared with
 * LoginActivity, which resets it after posting the "guest" event that jumpHome handles. While the
 * flag is true, switching to the baby or my tab calls checkCookieAndExit. Pressing back twice
 * within two seconds logs out and closes the activity.
 */
package com.bradalio.parent.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradalio.parent.R;
import com.bradalio.parent.presenter2.SettingsPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseApplication;
import com.bradalio.parent.ui.fragment.BabyFragment;
import com.bradalio.parent.ui.fragment.HomeFragment;
import com.bradalio.parent.ui.fragment.MyFragment;
import com.bradalio.parent.ui.view.PlainView;
import com.bradalio.parent.util.Logger;
import com.talrator.network.util.NetworkUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主activiy，承载三个tab的fragment
 */
public class MainActivity extends BaseActivity<PlainView, SettingsPresenter> implements RadioGroup.OnCheckedChangeListener, PlainView {

    HomeFragment homeFragment;
    BabyFragment babyFragment;
    MyFragment myFragment;
    @Bind(R.id.tab_rg)
    RadioGroup tabRg;
    @Bind(R.id.check_intent)
    TextView checkIntent;
    private FragmentTransaction fragmentTransaction;
    private long mExitTime = 0;
    public static boolean exitAfterGuest =false;
    @Override
    public SettingsPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public PlainView createView() {
        return getMainView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        requestStoragePermissions();

        initNetwork();
        tabRg.setOnCheckedChangeListener(this);
        // check fires onCheckedChanged only when the selection actually changes, so the explicit
        // showTab call covers a layout that already has home checked. If both calls run, the
        // second one just shows the fragment the first one added.
        tabRg.check(R.id.tab_home);
        showTab(R.id.tab_home);
    }
    private void initNetwork() {
        // Because this also runs in onResume, the banner reflects connectivity changes made while
        // the activity was in the background.
        if (NetworkUtil.isNetworkAvailable(this)) {
            checkIntent.setVisibility(View.GONE);
        } else {
            checkIntent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initNetwork();
    }

    private void showTab(int checkedId) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Hiding everything first means only the selected fragment is visible after commit; an id
        // that matches no case leaves all of them hidden.
        hideFragments(fragmentTransaction);

        switch (checkedId) {
            case R.id.tab_home:
                if (homeFragment != null) {
                    fragmentTransaction.show(homeFragment);
                } else {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.fl_content, homeFragment);
                }

                break;

            case R.id.tab_baby:
                if (babyFragment != null) {
                    fragmentTransaction.show(babyFragment);
                } else {
                    babyFragment = new BabyFragment();
                    fragmentTransaction.add(R.id.fl_content, babyFragment);

                }
                // While the guest flag is set, this runs on every switch to this tab, after the
                // fragment is queued but before the commit.
                if(exitAfterGuest){
                    checkCookieAndExit("exit");
                }




                break;
            case R.id.tab_my:
                if (myFragment != null) {
                    fragmentTransaction.show(myFragment);
                } else {
                    myFragment = new MyFragment();
                    fragmentTransaction.add(R.id.fl_content, myFragment);
                }
                if(exitAfterGuest){
                    checkCookieAndExit("exit");
                }

                break;

        }
        fragmentTransaction.commit();

    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (babyFragment != null) {
            fragmentTransaction.hide(babyFragment);
        }
        if (myFragment != null) {
            fragmentTransaction.hide(myFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showTab(checkedId);
    }

    @Override
    public String getTitleText() {
        return "";
    }

    public SettingsPresenter buildPresenter() {
        return null;
    }

    public PlainView getMainView() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press is counted, so holding the key down does not trigger the
        // exit.
        if(keyCode== KeyEvent.KEYCODE_BACK&& event.getRepeatCount()==0) {
            // mExitTime starts at 0, so the first press always shows the hint. For presses at
            // 10000 ms and 11500 ms, the first sets mExitTime to 10000 and the second differs by
            // 1500, which is not over 2000, so it logs out and finishes.
            long curr_time = System.currentTimeMillis();
            if (curr_time - mExitTime > 2000) {
                showToast("再点击一次退出");
                mExitTime = curr_time;
            } else {
                BaseApplication.getInstance().logout();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpHome(String referFlag) {
        // Every String posted on the bus reaches this method, but only "guest" acts: it resets the
        // selection to home, sets the guest flag and finishes this instance.
        if (referFlag.equals("guest")) {
            Logger.debug("TAG123", "guest");
            tabRg.check(R.id.tab_home);
            showTab(R.id.tab_home);
            exitAfterGuest =true;
            finish();
        }

    }
}
