/*
 * Shows a section title row. When bound to an AreaTitleData, it writes the title text. An empty or
 * null title is written as an empty string, so a recycled row never keeps an earlier title. Other
 * data types leave the view unchanged.
 */
package com.fenrotra.bear.pojo.magic.holder.pub;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.pub.AreaTitleData;

public class AreaTitleViewHolder extends BearBaseHolder {
    @BindView(R.id.item_area_title)
    TextView title;

    public AreaTitleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData baseData, int position) {
        if(baseData.getClass() == AreaTitleData.class){
            AreaTitleData data = (AreaTitleData) baseData;
            // TextUtils.isEmpty treats null and "" alike, so both reach the else branch.
            if(!TextUtils.isEmpty(data.getTitle())){
                title.setText(data.getTitle());
            } else {
                title.setText("");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_area_title;
    }
}
