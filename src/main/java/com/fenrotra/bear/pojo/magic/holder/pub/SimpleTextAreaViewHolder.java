/*
 * Multi-line input row with a character counter. Every edit is stored in the bound
 * SimpleTextAreaData, and the counter shows the text length against 150. Each bind removes the
 * previous watcher, attaches one for the new data, and then puts the stored text into the field.
 */
package com.fenrotra.bear.pojo.magic.holder.pub;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.pub.SimpleTextAreaData;

public class SimpleTextAreaViewHolder extends BearBaseHolder {
    @BindView(R.id.item_simple_text_area_content)
    EditText context;

    @BindView(R.id.item_simple_text_area_count)
    TextView count;

    /**
     * The watcher from the most recent bind. The next bind removes it, so a recycled row does not
     * write into old data.
     */
    private TextWatcher watcher;

    public SimpleTextAreaViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData baseData, int position) {
        if (baseData.getClass() == SimpleTextAreaData.class) {
            SimpleTextAreaData data = (SimpleTextAreaData) baseData;
            if (watcher != null) {
                context.removeTextChangedListener(watcher);
            }
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    data.setContext(s.toString());
                    // Qualified with the outer class because the callback's count parameter hides
                    // the field of the same name. For example, "hello" shows "5/150". This line
                    // only displays the length and does not limit the text.
                    SimpleTextAreaViewHolder.this.count.setText(s.toString().length() + "/150");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            context.addTextChangedListener(watcher);

            // Runs after the new watcher is attached, so setting the text fires onTextChanged.
            // That writes the same text back into the data and refreshes the counter for this row.
            // A null stored text becomes "" in the field and then in the data.
            context.setText(data.getContext());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_simple_text_area;
    }
}
