/*
 * Wraps a Message so the recycler adapter can show it as a list row; bindHolder names the holder
 * class that renders it.
 */
package com.fenrotra.bear.pojo.magic.data.message;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Message;
import com.fenrotra.bear.pojo.magic.holder.message.MessageListViewHolder;

/**
 * 私信数据
 */
public class MessageListData extends Message implements IBaseData {

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return MessageListViewHolder.class;
    }
}
