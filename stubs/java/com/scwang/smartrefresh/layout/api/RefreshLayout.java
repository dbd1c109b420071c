/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), which no registry here
 * serves, written from the app's calls alone on Android's own views. (The served
 * io.github.scwang90 2.1.0 is on the support library too, but its kernel links the design library
 * whenever its content attaches, which this app does not have.)
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The layout that a refresh or load-more callback comes from.
 */
public interface RefreshLayout {
}
