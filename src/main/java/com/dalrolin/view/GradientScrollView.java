/*
 * Turns the vertical scroll offset into a grade from 0 to 255 for a bound Gradually bar. The grade
 * is scaled by the bar height received through syncDimention. Each scroll event is then passed on
 * to the optional listener.
 */
package com.dalrolin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.dalrolin.inter.Gradually;
import com.dalrolin.inter.SyncGradually;

public class GradientScrollView extends ScrollView implements SyncGradually {

    private onScrollChangedListener listener;
    private Gradually actionBar;
    private int height_actionBar;
    private int width_actionBar;

    public int getHeight_actionBar() {
        return height_actionBar;
    }

    public int getWidth_actionBar() {
        return width_actionBar;
    }

    public GradientScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void bind(Gradually gActionBar) {
        actionBar = gActionBar;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (actionBar != null) {
            int aver;
            // Before syncDimention runs the height is 0, so any non-negative t lands here and the
            // division below is skipped.
            if (t >= height_actionBar)
                aver = 0;
            else
                aver = (height_actionBar - t) * 255 / height_actionBar;
            actionBar.setGrade(aver);
        }
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }

    }

    public void setOnScrollChangedListener(onScrollChangedListener listener) {
        this.listener = listener;
    }


    public GradientScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientScrollView(Context context) {
        this(context, null);
    }

    @Override
    public void syncDimention(int height, int width) {
        // Only the height feeds the grade; the width is just stored for its getter.
        height_actionBar = height;
        width_actionBar = width;
    }

    public interface onScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

}
