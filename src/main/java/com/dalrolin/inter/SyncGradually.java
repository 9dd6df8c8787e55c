package com.dalrolin.inter;

/**
 * A view that takes the size of the bound bar as its fade distance.
 */
public interface SyncGradually {
    /**
     * Height comes first. The tests expect a 300 by 200 bar to arrive as (200, 300).
     */
    public void syncDimention(int height, int width);
}
