/*
 * Read-only text row. When bound to TextAreaData, it sets the text view to the data's text, and
 * other data types are ignored.
 */
package com.fenrotra.bear.pojo.magic.holder.pub;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.pub.TextAreaData;

public class TextAreaViewHolder extends BearBaseHolder {
    @BindView(R.id.item_text_area_content)
    TextView context;

    public TextAreaViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData baseData, int position) {
        if (baseData.getClass() == TextAreaData.class) {
            TextAreaData data = (TextAreaData) baseData;
            // With null text the view is left untouched and keeps what it held before this bind.
            if (data.getContext() != null) {
                context.setText(data.getContext());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text_area;
    }
}
