package com.fenrotra.bear.pojo.magic.holder.main;

import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.main.SimpleAdData;

import java.util.List;

/**
 * Row that cycles HTML ad strings through a TextSwitcher, switching every 3000 ms.
 */
public class SimpleAdHolder extends BearBaseHolder {
    @BindView(R.id.item_simple_ad_content)
    TextSwitcher content;

    /**
     * Count of strings shown so far. The next string is index modulo list size. Once nonzero,
     * later binds with the same strings do not restart the rotation.
     */
    int index = 0;

    /** Strings the running rotation cycles through. */
    List<String> shownStrs;

    Handler handler = new Handler();

    public SimpleAdHolder(View itemView) {
        super(itemView);
    }

    /**
     * Builds the TextViews the switcher alternates between: left-aligned, vertically centred and
     * 14sp.
     */
    private ViewSwitcher.ViewFactory mFactory = new ViewSwitcher.ViewFactory() {
        @Override
        public View makeView() {
            TextView t = new TextView(itemView.getContext());
            t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            t.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            t.setTextColor(0xff333333);
            t.setTextSize(14.0f);
            return t;
        }
    };

    /**
     * Keeps initView from calling setFactory again. A second call would add more than the two
     * children a ViewSwitcher accepts and throw.
     */
    boolean isInitialization = false;

    @Override
    public void bindData(IBaseData data, int position) {
        if(data.getClass() == SimpleAdData.class) {
            initView();
            SimpleAdData adData = (SimpleAdData) data;
            // A null or empty list shows nothing and schedules nothing, which also keeps the
            // modulo below from dividing by zero.
            if(adData.getHtmlStrs() == null || adData.getHtmlStrs().size() == 0) return;
            // Only the first bind of a given list starts the cycle. With 3 strings it shows item 0,
            // sets index to 1, and every later bind of the same strings returns here.
            if(index != 0 && adData.getHtmlStrs().equals(shownStrs)) return;
            handler.removeCallbacksAndMessages(null);
            shownStrs = adData.getHtmlStrs();
            index = 0;
            content.setText(Html.fromHtml(adData.getHtmlStrs().get(index % adData.getHtmlStrs().size())));
            index ++;
            // Each run posts a fresh runnable, so the chain continues every 3000 ms for as long as
            // content is non-null.
            handler.postDelayed(new TextSwitcherRunnable(adData.getHtmlStrs()), 3000);
        }
    }

    private void initView() {
        if(isInitialization) return;
        // Set the factory used to create TextViews to switch between.
        content.setFactory(mFactory);

        // Declare the animations and initialize them
        Animation in = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.slide_in_up);
        Animation out = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.slide_out_down);

        // set the animation type of textSwitcher
        content.setInAnimation(in);
        content.setOutAnimation(out);
        isInitialization = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_simple_ad;
    }

    class TextSwitcherRunnable implements Runnable {
        List<String> strs;

        public TextSwitcherRunnable(List<String> strs) {
            this.strs = strs;
        }

        @Override
        public void run() {
            // The chain stops once content is null, as it is after unbind clears it.
            if(content != null) {
                // With 3 strings, index values 1, 2, 3, 4 show items 1, 2, 0, 1.
                content.setText(Html.fromHtml(strs.get(index % strs.size())));
                index ++;
                handler.postDelayed(new TextSwitcherRunnable(strs), 3000);
            }
        }
    }
}
