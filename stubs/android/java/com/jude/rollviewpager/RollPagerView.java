package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the RollViewPager carousel library, which no registry serves: a ViewPager in a
 * frame that moves to the next page every playDelay ms while attached to a window.
 */
public class RollPagerView extends FrameLayout {
    private ViewPager viewPager;
    private View hintView;
    private OnItemClickListener onItemClickListener;
    private int playDelay = 3000;
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable playTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next < adapter.getCount() ? next : adapter.getCount() / 2);
            }
            handler.postDelayed(this, playDelay);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the RollViewPager library, which reads its own XML attributes such as
     * rollviewpager_play_delay from attrs, this stub reads none of them, so the fixed 3000 ms
     * delay applies until setPlayDelay is called.
     */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /** Replaces the view drawn over the pages (e.g. page dots); null shows none. */
    public void setHintView(View view) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = view;
        if (view != null) {
            addView(view);
        }
    }

    /** Milliseconds between page turns; 0 stops auto-play. */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        stopPlay();
        startPlay();
    }

    private void startPlay() {
        if (playDelay > 0 && isAttachedToWindow()) {
            handler.postDelayed(playTask, playDelay);
        }
    }

    private void stopPlay() {
        handler.removeCallbacks(playTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }
}
