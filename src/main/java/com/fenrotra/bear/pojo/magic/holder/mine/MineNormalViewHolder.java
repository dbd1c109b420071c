/*
 * Renders a settings-style row (icon, title, description, arrow and divider) from either
 * MineNormalData or an order's OrderDetailInvoiceInfoData, choosing by exact data class. For
 * MineNormalData, a tap calls the row's own click listener if it has one; otherwise it posts a
 * NavigationEvent holding the data. NavigationEvent.navigation, given an Activity, builds an
 * ARouter route from the data's URL, typed parameters and request code. The invoice form sets
 * every widget itself and posts OrderDetailActivity.SkipEvent on tap.
 */
package com.fenrotra.bear.pojo.magic.holder.mine;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.page.order.OrderDetailActivity;
import com.fenrotra.bear.pojo.magic.data.mine.MineNormalData;
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailInvoiceInfoData;

import java.io.Serializable;

public class MineNormalViewHolder extends BearBaseHolder {

    @BindView(R.id.item_mine_normal_icon)
    ImageView icon;
    @BindView(R.id.item_mine_normal_arrow)
    ImageView arrow;
    @BindView(R.id.item_mine_normal_title)
    TextView title;
    @BindView(R.id.item_mine_normal_desc)
    TextView desc;
    @BindView(R.id.item_mine_normal_cut_line)
    View cutline;

    /**
     * Last bound MineNormalData, read by the click listener; the invoice branch does not set it.
     */
    MineNormalData data;

    public MineNormalViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == MineNormalData.class) {
            this.data = (MineNormalData) data;

            bindWidget(title, this.data.getTitle());
            title.setTextColor(this.data.getTitleColor());
            // A null flag counts as false. The hidden arrow goes INVISIBLE, so it keeps its space,
            // while the cut line below goes GONE.
            if (this.data.getHasArrow() != null && this.data.getHasArrow()) {
                arrow.setVisibility(View.VISIBLE);
            } else {
                arrow.setVisibility(View.INVISIBLE);
            }
            bindWidget(desc, this.data.getDesc());
            desc.setTextColor(this.data.getDescColor());
            if (this.data.getShowCutline() != null && this.data.getShowCutline()) {
                cutline.setVisibility(View.VISIBLE);
            } else {
                cutline.setVisibility(View.GONE);
            }
            // An icon id of zero or less hides the icon and collapses its space.
            if (this.data.getIconId() > 0) {
                icon.setImageResource(this.data.getIconId());
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }

            itemView.setOnClickListener((v) -> {
                // A listener supplied with the data takes precedence; otherwise the row posts a
                // NavigationEvent carrying this.data as it stands at click time.
                if (this.data.getOnClickListener() != null) {
                    this.data.getOnClickListener().onClick(v);
                } else {
                    NavigationEvent event = new NavigationEvent();
                    event.setData(this.data);
                    postEvent(event);
                }
            });
        } else if (data.getClass() == OrderDetailInvoiceInfoData.class) {
            // Every widget is set explicitly here because a recycled holder may still show a
            // MineNormalData row's state. An empty invoice title type shows a fixed placeholder
            // text instead.
            OrderDetailInvoiceInfoData dataCasted = (OrderDetailInvoiceInfoData) data;
            if (TextUtils.isEmpty(dataCasted.getInvoiceTitleType())) {
                desc.setText("不开发票");
            } else {
                desc.setText(dataCasted.getInvoiceTitleType());
            }
            icon.setVisibility(View.GONE);
            title.setText("发票信息");
            desc.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
            title.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_normal));
            cutline.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);

            itemView.setOnClickListener((v) -> {
                postEvent(new OrderDetailActivity.SkipEvent());
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_normal;
    }

    /**
     * Carries a MineNormalData to whoever handles the posted event; setData must be called before
     * navigation, which reads data without a null check.
     */
    public class NavigationEvent implements IMagicEvent {

        private MineNormalData data;

        public MineNormalData getData() {
            return data;
        }

        public void setData(MineNormalData data) {
            this.data = data;
        }

        public void navigation(Activity activity) {
            // With an empty route URL, nothing is started.
            if (!TextUtils.isEmpty(data.getRouteUrl())) {
                Postcard postcard = ARouter.getInstance().build(data.getRouteUrl());
                if (data.getRouteParams() != null) {
                    // Each value is matched by runtime type in this order, and Integer, Float and
                    // Boolean are tested before Serializable, which they also implement. For
                    // example, {"id": 5} goes through withInt, a Long 5L falls through to
                    // withSerializable, and a value that matches none of the types is dropped.
                    for (String key : data.getRouteParams().keySet()) {
                        if (data.getRouteParams().get(key) instanceof Integer) {
                            postcard.withInt(key, Integer.valueOf(data.getRouteParams().get(key).toString()));
                        } else if (data.getRouteParams().get(key) instanceof String) {
                            postcard.withString(key, data.getRouteParams().get(key).toString());
                        } else if (data.getRouteParams().get(key) instanceof Float) {
                            postcard.withFloat(key, Float.valueOf(data.getRouteParams().get(key).toString()));
                        } else if (data.getRouteParams().get(key) instanceof Boolean) {
                            postcard.withBoolean(key, Boolean.valueOf(data.getRouteParams().get(key).toString()));
                        } else if (data.getRouteParams().get(key) instanceof Serializable) {
                            postcard.withSerializable(key, (Serializable) data.getRouteParams().get(key));
                        }
                    }
                }
                // A positive route code starts the target from the activity for a result with that
                // request code; a code of zero or less starts it without one.
                if (data.getRouteCode() > 0) {
                    postcard.navigation(activity, data.getRouteCode());
                } else {
                    postcard.navigation();
                }
            }
        }
    }
}
