/*
 * Stand-in for the MagicRecyclerView library (com.wesksky.magicrecyclerview), which no registry
 * here serves: written from the app's calls alone.
 */
package com.wesksky.magicrecyclerview;

import java.io.Serializable;

/**
 * What a holder posts to the screen that shows its list.
 */
public interface IMagicEvent extends Serializable {
}
