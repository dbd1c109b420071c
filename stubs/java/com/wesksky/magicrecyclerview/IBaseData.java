/*
 * Stand-in for the MagicRecyclerView library (com.wesksky.magicrecyclerview), which no registry
 * here serves: written from the app's calls alone.
 */
package com.wesksky.magicrecyclerview;

import java.io.Serializable;

/**
 * A row of a MagicRecyclerView: it names the holder that shows it.
 */
public interface IBaseData extends Serializable {

    Class<? extends BaseHolder> bindHolder();
}
