/*
 * Base screen for a presenter/view pattern that sets up shared behaviour in onCreate and undoes it
 * in onDestroy. onCreate tints the status bar, builds the presenter and view from the subclass
 * factories and attaches them. It then registers a logout broadcast receiver and an EventBus
 * subscription. onResume rebinds the title bar from overridable hooks and looks up the empty-state
 * layout. Toast and loading helpers are shared with BaseFragment. The permission helpers request
 * fixed request codes, and onRequestPermissionsResult routes each code to an empty Granted or
 * Denied hook that subclasses override.
 */
package com.bradalio.parent.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.a.device.StatsManager;
import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.R;
import com.bradalio.parent.module.db_module.CommonModule;
import com.bradalio.parent.module.http.CheckCookieRequest;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must implement getTitleText, createPresenter and createView. Every other hook has a
 * default.
 */
public abstract class BaseActivity<ViewType extends BaseView,
        PresenterType extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * initTitleBar reads this on every resume, so a changed title appears after the next onResume.
     */
    public abstract String getTitleText();

    protected PresenterType presenter;

    /**
     * This flag makes onDestroy unregister the receiver at most once. Unregistering a receiver
     * that is not registered throws.
     */
    private boolean receiverRegistered;

    private ProgressDialog progressDialog;

    /**
     * The lookup runs again on each onResume. The field is null before the first resume and also
     * when the layout has no R.id.no_data view.
     */
    private LinearLayout noDataLayout;

    /**
     * Finishes each registered activity when ACTIVITY_LOGOUT_ACTION arrives, except LoginActivity,
     * so the login screen survives a logout.
     */
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (!(BaseActivity.this instanceof LoginActivity)) {
                finish();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent flag lets content draw under the status bar. A coloured view of
        // status-bar height is then added to the decor view. The first content child is set to fit
        // system windows, which gives it top padding. Precondition: the content view must already
        // be set when this runs, or getChildAt(0) returns null and the next call throws.
        if (isStatusBarTintEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            View statusView = createStatusBarView(this, ContextCompat.getColor(this, R.color.tab_text_pre));
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            decorView.addView(statusView);

            ViewGroup rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        }
        // The presenter is attached only when both factories return non-null; otherwise it stays
        // detached.
        presenter = createPresenter();
        ViewType view = createView();
        if (presenter != null && view != null) {
            presenter.attachView(view);
        }

        // This action string must match the one BaseApplication.logout broadcasts.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTIVITY_LOGOUT_ACTION");
        registerReceiver(logoutReceiver, filter);
        receiverRegistered = true;
        // EventBus.register needs at least one @Subscribe method on the class. checkCookieAndExit
        // provides it, so removing that method makes this call throw.
        EventBus.getDefault().register(this);

    }

    /**
     * Both onSaveInstanceState overloads route here, so state written here is saved whichever
     * overload the platform calls.
     */
    private void saveState(Bundle outState) {

    }

    /**
     * Both onRestoreInstanceState overloads route here.
     */
    private void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreState(savedInstanceState);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        saveState(outState);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        restoreState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the StatsManager.onPause call in onPause.
        StatsManager.onResume(this);
        // The title bar is rebound on every resume, not only once, so the hooks may return
        // different values over time.
        initTitleBar();
        noDataLayout = (LinearLayout) findViewById(R.id.no_data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatsManager.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Catching a failed unregister lets the presenter detach and the EventBus unregister below
        // still run.
        try {
            if (receiverRegistered) {
                unregisterReceiver(logoutReceiver);
                receiverRegistered = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (presenter != null) {
            presenter.detachView();
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Each title-bar part is optional and is skipped when its id is missing. Precondition: when
     * back_btn exists, left_img must also exist. When the right button is shown, right_btn_img and
     * right_btn_text must exist, or the cast view is null and the call throws.
     */
    private void initTitleBar() {
        TextView titleTextView = (TextView) findViewById(R.id.title);
        if (titleTextView != null) {
            titleTextView.setText(getTitleText());
        }
        LinearLayout backButton = (LinearLayout) findViewById(R.id.back_btn);
        if (backButton != null) {
            if (!showBackButton()) {
                backButton.setVisibility(View.GONE);
            } else {
                backButton.setVisibility(View.VISIBLE);
                ImageView backImg = (ImageView) findViewById(R.id.left_img);
                backImg.setImageResource(getLeftButtonImageRes());
            }
        }
        // The right button is only ever made visible here, never hidden. When showRightButton is
        // false it keeps the visibility set in its layout.
        ViewGroup rightBtn = (ViewGroup) findViewById(getRightButtonId());
        if (rightBtn != null && showRightButton()) {
            rightBtn.setVisibility(View.VISIBLE);
            ImageView rightImg = (ImageView) findViewById(R.id.right_btn_img);
            rightImg.setImageResource(getRightButtonImageRes());
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightBtnClick(v);
                }
            });
            TextView rightText = (TextView) findViewById(R.id.right_btn_text);
            rightText.setText(getRightButtonText());
            // Text wins over image. For example, a null or empty text shows only the image, while
            // "Save" hides the image and shows only the text.
            if (TextUtils.isEmpty(getRightButtonText())) {
                rightImg.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.GONE);
            } else {
                rightImg.setVisibility(View.GONE);
                rightText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * default is R.id.right_btn
     */
    public int getRightButtonId() {
        // Overriding this changes only the container that is looked up. The image and text inside
        // are still found by the fixed ids right_btn_img and right_btn_text.
        return R.id.right_btn;
    }

    protected boolean showRightButton() {
        return false;
    }

    protected int getRightButtonImageRes() {
        return 0;
    }

    protected int getLeftButtonImageRes() {
        return 0;
    }

    public void onLeftBtnClick(View view) {
        onBackPressed();
    }

    public void onRightBtnClick(View v) {

    }

    protected String getRightButtonText() {
        return "";
    }

    protected boolean showBackButton() {
        return true;
    }

    protected boolean isStatusBarTintEnabled() {
        return true;
    }

    public abstract PresenterType createPresenter();

    public abstract ViewType createView();

    /**
     * One Toast is kept on the application, so a new message replaces the one on screen instead of
     * queueing behind it. Its duration is fixed only when it is first created. For example, an
     * 8-character first message gives LENGTH_SHORT, and a later 30-character message reuses that
     * short toast. A null message throws at length().
     */
    @Override
    public void showToast(String message) {
        if (getApplication() instanceof BaseApplication) {
            BaseApplication app = (BaseApplication) getApplication();
            if (app.toast == null) {
                app.toast = Toast.makeText(getApplicationContext(), message, message.length() <= 10 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
            }
            app.toast.setText(message);
            app.toast.show();
        } else {
            Toast.makeText(getApplicationContext(), message, message.length() <= 10 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void showMessage(String msg) {
    }

    /**
     * One dialog is reused for the whole activity. It cannot be cancelled, so only hideLoading
     * closes it. A null or empty message falls back to the default loading text.
     */
    public void showLoading(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(TextUtils.isEmpty(message) ? "正在加载..." : message);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void requestStoragePermissions() {
        // Below API 23, permissions are granted at install, so the grant hook is called at once.
        // On API 23 and above, the hook is also called at once if both permissions are already
        // held. Otherwise the answer arrives later through request code 107.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        107);
            } else {

                onPermission107Granted();
            }

        } else {
            onPermission107Granted();
        }

    }

    public void requestCallPermission() {
        // This follows the same pattern as the storage request but uses request code 102, which
        // goes to onPermission102Granted or onPermission102Denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        102);
            } else {

                onPermission102Granted();
            }

        } else {
            onPermission102Granted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code maps to its own Granted and Denied pair, and unknown codes are
        // ignored. An empty grantResults, as when the request is cancelled, counts as denied. Only
        // 102 and 107 are requested in this class, so a subclass using another code must request
        // with that exact code.
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermission100Granted();
                } else {

                    onPermission100Denied();
                }
                break;
            case 101:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermission101Granted();
                } else {

                    onPermission101Denied();
                }
                break;
            case 102:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermission102Granted();
                } else {

                    onPermission102Denied();
                }
                break;
            case 104:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermission104Granted();
                } else {

                    onPermission104Denied();
                }

                break;
            case 105:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermission105Granted();
                } else {

                    onPermission105Denied();
                }
                break;
            case 106:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermission106Granted();
                } else {
                    onPermission106Denied();
                }

                break;
            case 107:
                // Code 107 needs both entries granted. For example, results of write granted and
                // read denied go to onPermission107Denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    onPermission107Granted();
                } else {
                    onPermission107Denied();
                }

                break;
            case 108:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermission108Granted();
                } else {
                    onPermission108Denied();
                }
                break;
            default:
                break;

        }
    }

    // 下面这些方法，如果子类需要使用权限，需要自己实现
    public void onPermission105Granted() {
    }

    public void onPermission107Granted() {
    }

    public void onPermission104Granted() {
    }

    public void onPermission104Denied() {
    }

    public void onPermission107Denied() {
    }

    public void onPermission106Granted() {
    }

    public void onPermission106Denied() {
    }

    public void onPermission102Granted() {
    }

    public void onPermission101Granted() {
    }

    public void onPermission100Granted() {
    }

    public void onPermission102Denied() {
    }

    public void onPermission101Denied() {
    }

    public void onPermission100Denied() {
    }

    public void onPermission105Denied() {
    }

    public void onPermission108Granted() {
    }

    public void onPermission108Denied() {
    }

    /**
     * The system dimension "status_bar_height" is looked up by name. If it cannot be found,
     * resourceId is 0 and getDimensionPixelSize throws Resources.NotFoundException.
     */
    private static View createStatusBarView(Activity activity, int color) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }

    public LinearLayout getNoDataLayout() {
        return noDataLayout;
    }

    /**
     * EventBus delivers every posted String here on the main thread, but only "exit" triggers the
     * check. Each registered activity receives the event, so one post sends one request per live
     * BaseActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkCookieAndExit(String message) {

        if ("exit".equals(message)) {
            HttpManager.getInstance().execute(new CheckCookieRequest(), new HttpCallback<CommonModule>() {
                @Override
                public void onSuccess(CommonModule result, String message) {
                    // do nothing
                }

                @Override
                public void onFailure(int code, String message) {
                    // Only a failed check opens the login screen, and it is started with no flags,
                    // so it goes on top of the current stack.
                    Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            });
        }

    }
}
