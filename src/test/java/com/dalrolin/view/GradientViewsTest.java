/*
 * Robolectric tests check the colour a gradient bar shows for each fade style and scroll position
 * once it is bound to a scroll view. They also check that drawing the bar passes its size to that
 * scroll view. Setup gives the scroll view a 500-pixel viewport over 2000 pixels of content. join
 * binds both ways, sets the colour and draws the bar at 300 by 200, so most tests fade over 200
 * pixels.
 */
package com.dalrolin.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import com.dalrolin.inter.GradientStyle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GradientViewsTest {

    private GradientActionBar bar;
    private GradientScrollView sv;
    private FrameLayout parent;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        bar = new GradientActionBar(context);
        parent = new FrameLayout(context);
        parent.addView(bar);
        sv = new GradientScrollView(context);
        View content = new View(context);
        // Content taller than the viewport gives a scroll range of 1500; ScrollView.scrollTo
        // clamps to that range, so without it every scroll would stay at 0.
        content.setMinimumHeight(2000);
        sv.addView(content);
        int spec = MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY);
        // Measure and layout must come before any scrollTo, because scrollTo clamps against the
        // laid-out sizes.
        sv.measure(spec, spec);
        sv.layout(0, 0, 500, 500);
    }

    /**
     * Draws last so the bar hands its 200-pixel height to the scroll view before any scroll.
     */
    private void join(int style) {
        bar.bind(sv, style);
        sv.bind(bar);
        bar.setGradeColor(10, 20, 30);
        draw(300, 200);
    }

    // Drawn through a parent, as on screen, so a bar that skips onDraw is seen.
    private void draw(int width, int height) {
        parent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        parent.layout(0, 0, width, height);
        parent.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }

    private int background() {
        return ((ColorDrawable) bar.getBackground()).getColor();
    }

    @Test
    public void setGradeColorShowsColourOpaqueForDescAndTransparentForAsc() {
        join(GradientStyle.DESC);
        assertEquals(Color.argb(255, 10, 20, 30), background());
        join(GradientStyle.ASC);
        assertEquals(Color.argb(0, 10, 20, 30), background());
    }

    @Test
    public void eachDrawHandsBarSizeToScrollView() {
        bar.bind(sv, GradientStyle.DESC);
        // Before any draw both sizes read 0; each later draw replaces them with the bar's current
        // size.
        assertEquals(0, sv.getHeight_actionBar());
        assertEquals(0, sv.getWidth_actionBar());
        draw(300, 200);
        assertEquals(200, sv.getHeight_actionBar());
        assertEquals(300, sv.getWidth_actionBar());
        draw(400, 100);
        assertEquals(100, sv.getHeight_actionBar());
        assertEquals(400, sv.getWidth_actionBar());
    }

    @Test
    public void scrollFadesBarInKeptColour() {
        join(GradientStyle.DESC);
        sv.scrollTo(0, 50);
        // At 50 of a 200-pixel fade, 255 * 150 / 200 gives 191.25, which is asserted as 191.
        assertEquals(Color.argb(191, 10, 20, 30), background());
        join(GradientStyle.ASC);
        // The scroll view is still at 50 from the DESC step, and scrolling to an unchanged
        // position fires no scroll change, so it moves away first.
        sv.scrollTo(0, 100);
        sv.scrollTo(0, 50);
        // ASC at 50 expects 64, which is 255 minus the 191 that DESC gives there.
        assertEquals(Color.argb(64, 10, 20, 30), background());
    }

    @Test
    public void listenerGetsEachScrollAfterBarUpdate() {
        join(GradientStyle.DESC);
        List<String> calls = new ArrayList<>();
        sv.setOnScrollChangedListener((l, t, oldl, oldt) ->
                calls.add(l + "," + t + "," + oldl + "," + oldt + " alpha " + Color.alpha(background())));
        sv.scrollTo(0, 50);
        sv.scrollTo(0, 150);
        // At 150, DESC gives 255 * 50 / 200 = 63.75, which is asserted as 63.
        assertEquals(List.of("0,50,0,0 alpha 191", "0,150,0,50 alpha 63"), calls);
    }

    @Test
    public void scrollToOrPastBarHeightGivesZero() {
        join(GradientStyle.DESC);
        // 200 equals the bar height, and 900 lies inside the 1500-pixel range, so neither scroll
        // is clamped.
        sv.scrollTo(0, 200);
        assertEquals(Color.argb(0, 10, 20, 30), background());
        sv.scrollTo(0, 900);
        assertEquals(Color.argb(0, 10, 20, 30), background());
    }

    @Test
    public void unboundViewsStillWork() {
        // Without bind no size reaches the scroll view, yet its listener still gets each scroll.
        draw(300, 200);
        assertEquals(0, sv.getHeight_actionBar());

        List<Integer> tops = new ArrayList<>();
        sv.setOnScrollChangedListener((l, t, oldl, oldt) -> tops.add(t));
        sv.scrollTo(0, 70);
        assertEquals(List.of(70), tops);
    }
}
