package com.fenrotra.bear.page.main.tab.subtab;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用RecyclerView适配器: every row is the one layout, filled by convert. The adapter shows the
 * list it was given, so callers change that list and then notify.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolderRecycler> {

    protected Context context;

    protected int layoutId;

    protected List<T> data;

    private OnItemClick onItemClick;

    public CommonRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    /**
     * 填充一行
     */
    public abstract void convert(ViewHolderRecycler holder, T item);

    /**
     * A tap on a row reports the row's view and its position in the list.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolderRecycler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        final ViewHolderRecycler holder = new ViewHolderRecycler(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClick != null && position != RecyclerView.NO_POSITION) {
                    onItemClick.itemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderRecycler holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
