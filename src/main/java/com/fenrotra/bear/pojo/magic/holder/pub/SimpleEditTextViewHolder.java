/*
 * Single-line input row that writes every edit straight back into its SimpleEditTextData. Each
 * bind swaps the text watcher so that only the data currently bound receives changes. It then sets
 * the hint from that data.
 */
package com.fenrotra.bear.pojo.magic.holder.pub;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.pub.SimpleEditTextData;

public class SimpleEditTextViewHolder extends BearBaseHolder {
    @BindView(R.id.item_simple_edit_text_content)
    EditText context;

    /**
     * The watcher added by the latest bind. It is kept so the next bind can remove it before the
     * recycled row is reused.
     */
    private TextWatcher watcher;

    public SimpleEditTextViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData baseData, int position) {
        if (baseData.getClass() == SimpleEditTextData.class) {
            SimpleEditTextData data = (SimpleEditTextData) baseData;
            // Without this removal, edits on a recycled row would also be written into the
            // previous item's data.
            if (watcher != null) {
                context.removeTextChangedListener(watcher);
            }
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on each change, so the data always holds the field's full current text,
                    // not just the changed part.
                    data.setContext(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            context.addTextChangedListener(watcher);
            // Only the hint is taken from the data. The text already in the field is left as it
            // is.
            context.setHint(data.getHint());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_simple_edit_text;
    }
}
