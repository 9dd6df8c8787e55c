package com.dalrolin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalrolin.inter.GradientStyle;
import com.dalrolin.inter.Gradually;
import com.dalrolin.inter.SyncGradually;

public class GradientActionBar extends RelativeLayout implements Gradually {

    private SyncGradually scrollView;

    private int gradientStyle = GradientStyle.DESC;

    private int
            red = 255,
            blue = 255,
            green = 255;

    @Override
    public void setGrade(int aver) {
        // DESC uses aver directly as alpha; ASC inverts it, so aver 55 gives alpha 200.
        int alpha = gradientStyle == GradientStyle.DESC ? aver : 255 - aver;
        this.setBackgroundColor(Color.argb(alpha, red, green, blue));
    }

    @Override
    public void setGradeColor(int r, int g, int b) {
        // Resets to the unscrolled look, opaque for DESC and transparent for ASC, and keeps the
        // color for later setGrade calls.
        int alpha = gradientStyle == GradientStyle.DESC ? 255 : 0;
        red = r;
        green = g;
        blue = b;
        this.setBackgroundColor(Color.argb(alpha, r, g, b));
    }

    public GradientActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A layout without a background skips onDraw, which syncs the height to the scroll view.
        setWillNotDraw(false);
    }

    public GradientActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientActionBar(Context context) {
        this(context, null);
    }

    /**
     * bind scrollView and set gradient style
     *
     * @param sv    the scroll view that receives this bar's dimensions
     * @param style GradientStyle.DESC: 255-0 渐变
     *              GradientStyle.ASC： 0-255 渐变
     */
    public void bind(SyncGradually sv, int style) {
        scrollView = sv;
        // Any style other than DESC behaves as ASC in setGrade and setGradeColor.
        gradientStyle = style;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scrollView != null) {
            // Every draw pushes this bar's size to the bound scroll view, which uses the height as
            // the fade distance. Until the first draw, that height stays 0.
            scrollView.syncDimention(getHeight(), getWidth());
        }
    }

}
