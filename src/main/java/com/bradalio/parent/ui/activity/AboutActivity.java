/*
 * Shows the about screen, where tapping the contact row dials the number displayed in tvAbout and
 * tapping the protocol link opens ServiceProtocolActivity. Tapping the row only calls
 * requestCallPermission from the base class; dialing happens later, in onPermission102Granted. No
 * presenter or view is built, so both factory methods return null.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradalio.parent.R;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseView;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.tv_about)
    TextView tvAbout;
    @Bind(R.id.ll_about)
    LinearLayout llAbout;
    @Bind(R.id.service_protocol)
    TextView serviceProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before BaseActivity.onCreate runs, so they are in
        // place for whatever the base setup does.
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "关于我们";
    }

    @Override
    protected int getLeftButtonImageRes() {
        return R.mipmap.icon_back;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @OnClick(R.id.ll_about)
    public void onClick(View view) {
        // Only the ll_about id is handled; a click from any other view passed here does nothing.
        switch (view.getId()) {
            case R.id.ll_about:
                requestCallPermission();
                break;
        }
    }

    /**
     * Builds a tel: URI from whatever text tvAbout currently shows, so changing that label changes
     * the number dialled.
     */
    private void dialPhone() {
        //用intent启动拨打电话
        Uri uri=Uri.parse("tel:"+tvAbout.getText().toString());
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        Intent it=new Intent(Intent.ACTION_DIAL, uri);
        startActivity(it);
    }

    @OnClick(R.id.service_protocol)
    public void onClick() {
        ServiceProtocolActivity.start(this);
    }

    /**
     * Dialing is tied to this grant callback, so the number is only opened after
     * requestCallPermission leads here.
     */
    @Override
    public void onPermission102Granted() {
        super.onPermission102Granted();
        dialPhone();
    }
}
