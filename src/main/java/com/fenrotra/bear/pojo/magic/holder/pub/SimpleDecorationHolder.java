/*
 * Fills a spacer row by colouring its one view. WhiteDecoration data gets white. SimpleDecoration
 * data, and any other data type, gets the main background colour.
 */
package com.fenrotra.bear.pojo.magic.holder.pub;

import android.view.View;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.pub.SimpleDecoration;
import com.fenrotra.bear.pojo.magic.data.pub.WhiteDecoration;

public class SimpleDecorationHolder extends BearBaseHolder {
    @BindView(R.id.item_simple_decoration_view)
    View view;

    public SimpleDecorationHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData baseData, int position) {
        // Classes are compared exactly, so a subclass of either decoration falls through to the
        // last branch.
        if (baseData.getClass() == SimpleDecoration.class) {
            view.setBackgroundResource(R.color.main_background);
        } else if (baseData.getClass() == WhiteDecoration.class) {
            view.setBackgroundResource(android.R.color.white);
        } else {
            // Setting a colour in every branch means a recycled spacer that was white is always
            // reset.
            view.setBackgroundResource(R.color.main_background);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_simple_decoration;
    }
}
