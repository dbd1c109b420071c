/*
 * Builds a full-screen popup from the main popup layout, with four item views and a background
 * view. The constructor calls init(), which sets up the window and looks up the views, and the
 * caller then attaches a click listener to each item by index. A tap on the background view closes
 * the popup.
 */
package com.fenrotra.component.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrotra.component.R;

public class MainPopupWindow extends PopWindow {

    View item1;
    View item2;
    View item3;
    View item4;
    View background;
    Context context;

    public MainPopupWindow(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_main_view, null, false);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The window needs its own background drawable for the dimmed area behind the items.
        this.setBackgroundDrawable(new ColorDrawable(0x44000000));
        // With clipping off, the popup may extend past the screen edges, so MATCH_PARENT in both
        // directions can cover the whole display.
        this.setClippingEnabled(false);
        this.setContentView(view);
        setOutsideTouchable(true);
        setTouchable(true);
        item1 = view.findViewById(R.id.popupwindow_main_view_item_1);
        item2 = view.findViewById(R.id.popupwindow_main_view_item_2);
        item3 = view.findViewById(R.id.popupwindow_main_view_item_3);
        item4 = view.findViewById(R.id.popupwindow_main_view_item_4);
        background = view.findViewById(R.id.popupwindow_main_view_background);
        // A tap on the background view dismisses the popup, while a tap on an item view goes only
        // to that item's listener.
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Positions 0 to 3 map to item1 to item4; any other position falls through the switch and
     * changes nothing, without an error.
     */
    public void setOnClickListener(View.OnClickListener onClickListener, int position) {
        switch (position) {
            case 0:
                item1.setOnClickListener(onClickListener);
                break;
            case 1:
                item2.setOnClickListener(onClickListener);
                break;
            case 2:
                item3.setOnClickListener(onClickListener);
                break;
            case 3:
                item4.setOnClickListener(onClickListener);
                break;
        }

    }
}
