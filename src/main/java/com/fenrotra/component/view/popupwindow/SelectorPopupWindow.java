/*
 * Shows a full-screen popup with a title and a vertical RecyclerView that lists the given items by
 * their toString() text. The constructor stores the activity and the list and then calls init(),
 * which builds the window and attaches one PickerAdapter. The adapter reads the list and listener
 * fields directly. A row tap reports the row position to OnItemClickListener and closes the popup,
 * while the background and the sure view only close it.
 */
package com.fenrotra.component.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrotra.component.R;

import java.util.List;

public class SelectorPopupWindow extends PopWindow {

    View background;
    TextView tvTitle;
    View sure;
    RecyclerView recyclerView;
    PickerAdapter adapter;

    Activity context;
    /**
     * Raw List; rows show each element's toString(), so a null element throws when its row is
     * bound. A null list gives zero rows.
     */
    List list;

    /**
     * Read when each row is bound, not when it is clicked.
     */
    OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SelectorPopupWindow(Activity context, List list) {
        super(context);
        this.context = context;
        this.list = list;
        init();
    }

    /**
     * Rows bound before this call get no click handler, and no rebind is triggered here, so set
     * the listener before the popup is shown.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_selector_view, null, false);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(0x44000000));
        this.setClippingEnabled(false);
        this.setContentView(view);
        setOutsideTouchable(true);
        setTouchable(true);
        recyclerView = (RecyclerView) view.findViewById(R.id.popupwindow_selector_view_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        background = view.findViewById(R.id.popupwindow_selector_view_background);
        tvTitle = (TextView) view.findViewById(R.id.popupwindow_selector_view_title);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Closes the popup without calling the listener; a selection is reported only through a
        // row tap.
        sure = view.findViewById(R.id.id_popup_window_selector_view);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Created once; changes made to the list later are not announced to the adapter, so the
        // view shows them only after a rebind.
        adapter = new PickerAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView content;

        public ItemViewHolder(View view) {
            super(view);
            content = (TextView) view.findViewById(R.id.selector_item_view_content);
        }
    }

    class PickerAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the item root's layout parameters, so each row
            // uses the RecyclerView's default parameters.
            View view = LayoutInflater.from(context).inflate(R.layout.selector_item_view, null);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {
            // The position is the index into the list; for example, position 2 shows
            // list.get(2).toString().
            holder.content.setText(list.get(position).toString());
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is fixed when the row is bound, so a rebound row reports
                        // its new index. The listener runs before dismiss().
                        listener.onItemClick(position);
                        dismiss();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView binds no rows and never calls
            // list.get().
            if(list == null){
                return 0;
            }
            return list.size();
        }
    }
}
