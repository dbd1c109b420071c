package com.fenrotra.bear.pojo.magic.holder.ad.announce;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that hears only onTextChanged, where the announce rows write what is typed back
 * into their data.
 */
abstract class TextChangedWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
