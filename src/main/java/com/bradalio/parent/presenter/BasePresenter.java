/*
 * Holds the attached view through a soft reference, so getView returns null before attachView,
 * after detachView, or once the collector clears it; detachView first calls hideLoading on a view
 * it can still reach.
 */
package com.bradalio.parent.presenter;

import com.bradalio.parent.ui.BaseView;

import java.lang.ref.SoftReference;

public class BasePresenter<V extends BaseView> {

    private SoftReference<V> viewRef;

    public void attachView(V view){
        viewRef = new SoftReference<>(view);
    }


    public void detachView(){
        if(null != viewRef){
            if(null != viewRef.get()){
                viewRef.get().hideLoading();
            }

            viewRef.clear();
        }

        viewRef = null;
    }



    public V getView(){
        return viewRef != null ? viewRef.get() : null;
    }
}
