/*
 * Stand-in for the MagicRecyclerView library (com.wesksky.magicrecyclerview), which no registry
 * here serves: written from the app's calls alone.
 */
package com.wesksky.magicrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A vertical list of IBaseData rows: each row is shown by the holder its data names, inflated from
 * the holder's layout.
 */
public class MagicRecyclerView extends RecyclerView {

    public interface IHandleMagicEvent {
        void post(IMagicEvent event);
    }

    public interface OnResizeCallback {
        void resize(double ratio);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    IHandleMagicEvent handler;
    private List data;
    private IBaseData emptyData;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private boolean resizeTitleEnable;
    private OnResizeCallback resizeCallback;
    private float downY = -1;

    private final List<Class<? extends BaseHolder>> holderTypes = new ArrayList<>();
    private final Map<Class<? extends BaseHolder>, Integer> layoutIds = new HashMap<>();

    public MagicRecyclerView(Context context) {
        this(context, null);
    }

    public MagicRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MagicAdapter());
    }

    /**
     * Shows this list, kept by reference: later changes to it show on refresh().
     */
    public void setData(List data) {
        this.data = data;
        refresh();
    }

    /**
     * Shows the list's changes. Asked while the list lays out (a row's bind posts an event that
     * rebuilds the list), it waits until the layout is done.
     */
    public void refresh() {
        if (isComputingLayout()) {
            post(this::refresh);
            return;
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * The row shown while the list is null or empty.
     */
    public void setEmptyData(IBaseData emptyData) {
        this.emptyData = emptyData;
        refresh();
    }

    public void setIHandleMagicEvent(IHandleMagicEvent handler) {
        this.handler = handler;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        refresh();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
        refresh();
    }

    public void setResizebleTitleEnable(boolean enable) {
        this.resizeTitleEnable = enable;
    }

    public void setResizeCallback(OnResizeCallback callback) {
        this.resizeCallback = callback;
    }

    /**
     * Pulling down at the top of the list reports a ratio above 1; letting go reports 1.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (resizeTitleEnable && resizeCallback != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = e.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (downY < 0) downY = e.getY();
                    float dy = e.getY() - downY;
                    if (dy > 0 && !canScrollVertically(-1) && getHeight() > 0) {
                        resizeCallback.resize(1 + dy / getHeight());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    downY = -1;
                    resizeCallback.resize(1);
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    private boolean showsEmpty() {
        return (data == null || data.isEmpty()) && emptyData != null;
    }

    private IBaseData item(int position) {
        return showsEmpty() ? emptyData : (IBaseData) data.get(position);
    }

    private int layoutIdOf(Class<? extends BaseHolder> holderClass) {
        Integer id = layoutIds.get(holderClass);
        if (id == null) {
            // getLayoutId is asked of an instance made without running its constructor, which
            // would bind views that are not inflated yet.
            try {
                Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
                field.setAccessible(true);
                Object unsafe = field.get(null);
                Object probe = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, holderClass);
                id = ((BaseHolder) probe).getLayoutId();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot read the layout of " + holderClass, e);
            }
            layoutIds.put(holderClass, id);
        }
        return id;
    }

    /**
     * A null element of the list: an empty row.
     */
    public static class NullRow extends BaseHolder {

        public NullRow(View itemView) {
            super(itemView);
        }

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public void bindData(IBaseData data, int position) {
        }
    }

    private class MagicAdapter extends Adapter<BaseHolder> {

        @Override
        public int getItemCount() {
            if (showsEmpty()) return 1;
            return data == null ? 0 : data.size();
        }

        @Override
        public int getItemViewType(int position) {
            IBaseData row = item(position);
            Class<? extends BaseHolder> holderClass = row == null ? NullRow.class : row.bindHolder();
            int type = holderTypes.indexOf(holderClass);
            if (type < 0) {
                holderTypes.add(holderClass);
                type = holderTypes.size() - 1;
            }
            return type;
        }

        @NonNull
        @Override
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Class<? extends BaseHolder> holderClass = holderTypes.get(viewType);
            int layoutId = layoutIdOf(holderClass);
            View view = layoutId == 0 ? new View(parent.getContext())
                    : LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            try {
                BaseHolder holder = holderClass.getConstructor(View.class).newInstance(view);
                holder.owner = MagicRecyclerView.this;
                return holder;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + holderClass, e);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final BaseHolder holder, int position) {
            // Set before bindData, so a holder's own listener on its row wins.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition()));
            }
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    itemLongClickListener.onItemLongClick(holder.getAdapterPosition());
                    return true;
                });
            }
            holder.bindData(item(position), position);
        }
    }
}
