/*
 * Stand-in for the auto image slider library, which no registry here serves: it shows the
 * adapter's slides one at a time and, while auto-cycling, moves to the next one every scroll time.
 * It draws no indicator and no transition.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout implements Runnable {

    private SliderViewAdapter adapter;
    private int position;
    private long scrollTimeInMillis = 2000;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        showSlide(0);
    }

    public SliderViewAdapter getSliderAdapter() {
        return adapter;
    }

    public int getCurrentPagePosition() {
        return position;
    }

    /**
     * Empty in this stub, unlike the library, which applies the animation to its page indicator.
     */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
    }

    /**
     * Empty here; the library sets the matching page transformer.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInMillis = seconds * 1000L;
    }

    public void startAutoCycle() {
        removeCallbacks(this);
        postDelayed(this, scrollTimeInMillis);
    }

    @Override
    public void run() {
        if (adapter.getCount() > 0) {
            showSlide((position + 1) % adapter.getCount());
        }
        postDelayed(this, scrollTimeInMillis);
    }

    @SuppressWarnings("unchecked")
    private void showSlide(int position) {
        this.position = position;
        removeAllViews();
        if (position < adapter.getCount()) {
            SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }
}
