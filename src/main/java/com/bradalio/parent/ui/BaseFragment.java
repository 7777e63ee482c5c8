/*
 * Fragment counterpart of BaseActivity. onCreate builds the presenter and view from subclass
 * factories and attaches them, and onDestroy detaches the presenter. onCreateView inflates the
 * layout from getLayoutId and hands it to initViews. Toasts and hiding the loading dialog go to
 * the host when it is a BaseActivity.
 */
package com.bradalio.parent.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bradalio.parent.presenter.BasePresenter;

public abstract class BaseFragment<ViewType extends BaseView,
        PresenterType extends BasePresenter> extends Fragment implements BaseView {

    protected PresenterType presenter;

    /**
     * Set in onAttach and never cleared, so it still holds the old host after the fragment
     * detaches.
     */
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        ViewType view = createView();
        if (presenter != null && view != null) {
            presenter.attachView(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false returns the inflated view without adding it to the container, which the
        // fragment manager attaches itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showToast(String message) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToast(message);
        } else if (activity != null && message != null) {
            Toast toast = ((BaseApplication)activity.getApplication()).toast;
            if (toast == null) {
                toast = Toast.makeText(activity, message, message.length() > 15 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                ((BaseApplication)activity.getApplication()).toast = toast;
            }
            toast.setDuration(message.length() > 15 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setText(message);
            toast.show();
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void hideLoading() {
        // Nothing happens unless the host is a BaseActivity, whose dialog this closes.
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        }
    }

    protected abstract void initViews(View rootView);

    protected abstract int getLayoutId();

    public abstract PresenterType createPresenter();

    public abstract ViewType createView();
}
