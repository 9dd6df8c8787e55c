/*
 * Two integer constants that choose which way the background alpha fades.
 */
package com.dalrolin.inter;

public interface GradientStyle {
    public final static int DESC = 0;
    public final static int ASC = 1;
}
