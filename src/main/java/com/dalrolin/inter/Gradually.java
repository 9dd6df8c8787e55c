package com.dalrolin.inter;

/**
 * A view whose background fades; driven by the bound scroll view.
 */
public interface Gradually {
    /**
     * The tests expect a scroll of 50 under a bar 200 high to set alpha 191 when fading out.
     */
    public void setGrade(int aver);

    /**
     * The tests expect later fades to keep this colour and change only its alpha.
     */
    public void setGradeColor(int r, int g, int b);
}
