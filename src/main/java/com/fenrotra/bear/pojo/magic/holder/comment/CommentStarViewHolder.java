/*
 * Shows a five-star rating picker in the comment form and keeps the chosen rating in the bound
 * CommentStarData. bindData stores the data, registers the holder as the click listener on all
 * five stars, and redraws from the stored rating. Each tap maps the star's id to a rating from 1
 * to 5 and redraws. setStar both paints the stars and writes the rating back, so after any tap the
 * data matches what is shown.
 */
package com.fenrotra.bear.pojo.magic.holder.comment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.comment.CommentStarData;

public class CommentStarViewHolder extends BearBaseHolder implements View.OnClickListener{

    @BindView(R.id.item_comment_star_view_star1)
    ImageView star1;
    @BindView(R.id.item_comment_star_view_star2)
    ImageView star2;
    @BindView(R.id.item_comment_star_view_star3)
    ImageView star3;
    @BindView(R.id.item_comment_star_view_star4)
    ImageView star4;
    @BindView(R.id.item_comment_star_view_star5)
    ImageView star5;

    /**
     * Set by bindData and read by setStar. A click that arrives before any CommentStarData has
     * been bound would reach setStar with this field null.
     */
    CommentStarData data;

    public CommentStarViewHolder(View v) {
        super(v);
    }

    @Override
    public void bindData(IBaseData baseData, int position) {
        if(baseData.getClass() == CommentStarData.class){
            data = (CommentStarData)baseData;

            star1.setOnClickListener(this);
            star2.setOnClickListener(this);
            star3.setOnClickListener(this);
            star4.setOnClickListener(this);
            star5.setOnClickListener(this);

            // Restores this row's rating when a reused holder shows it.
            setStar(data.getStar());
        }
    }

    @Override
    public void onClick(View v) {
        // The id is compared against the five star views; any other id is ignored.
        switch (v.getId()){
            case R.id.item_comment_star_view_star1:
                setStar(1);
                break;
            case R.id.item_comment_star_view_star2:
                setStar(2);
                break;
            case R.id.item_comment_star_view_star3:
                setStar(3);
                break;
            case R.id.item_comment_star_view_star4:
                setStar(4);
                break;
            case R.id.item_comment_star_view_star5:
                setStar(5);
                break;

        }
    }

    /**
     * Clears all stars before lighting any, so going from 4 to 2 leaves stars 3 and 4 normal. For
     * 3, the switch enters at case 3 and falls through to cases 2 and 1, lighting stars 1 to 3. A
     * value outside 1 to 5, such as 0, matches no case: every star stays normal, but the value is
     * still stored.
     */
    private void setStar(int star) {

        star1.setImageResource(R.drawable.icon_comment_star_normal);
        star2.setImageResource(R.drawable.icon_comment_star_normal);
        star3.setImageResource(R.drawable.icon_comment_star_normal);
        star4.setImageResource(R.drawable.icon_comment_star_normal);
        star5.setImageResource(R.drawable.icon_comment_star_normal);
        data.setStar(star);

        // Intentional fall-through: lights every star up to the selected one
        switch (star){
            case 5:
                star5.setImageResource(R.drawable.icon_comment_star_selected);
            case 4:
                star4.setImageResource(R.drawable.icon_comment_star_selected);
            case 3:
                star3.setImageResource(R.drawable.icon_comment_star_selected);
            case 2:
                star2.setImageResource(R.drawable.icon_comment_star_selected);
            case 1:
                star1.setImageResource(R.drawable.icon_comment_star_selected);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment_star_view;
    }
}
