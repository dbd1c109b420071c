/*
 * Shows a score on five star images found in a given layout, rounded to the nearest half star. The
 * constructor looks up the images and then clears them. setStar fills stars from the left by
 * calling itself with the next lower whole score, then sets the one star that differs.
 */
package com.fenrotra.bear.view;

import android.view.View;
import android.widget.ImageView;

import com.fenrotra.bear.R;

public class StarView {
    ImageView imageView1, imageView2, imageView3, imageView4, imageView5;
    View view;

    public StarView(View v) {
        this.view = v;
        // initView must run before setStar(0), because setStar uses all five images.
        initView();
        setStar(0);
    }

    private void initView() {
        imageView1 = (ImageView) view.findViewById(R.id.layout_comment_view_img1);
        imageView2 = (ImageView) view.findViewById(R.id.layout_comment_view_img2);
        imageView3 = (ImageView) view.findViewById(R.id.layout_comment_view_img3);
        imageView4 = (ImageView) view.findViewById(R.id.layout_comment_view_img4);
        imageView5 = (ImageView) view.findViewById(R.id.layout_comment_view_img5);
    }

    /**
     * Example: 3.6 falls in [3.25, 3.75), so setStar(3) fills stars one to three (through
     * setStar(2), setStar(1) and setStar(0), which first clears all five), then star four is set
     * to half. Scores below 0.25, negatives included, show no stars. Scores of 4.75 and above,
     * even past 5, show five full stars. NaN matches no branch and leaves the images as they were.
     */
    public void setStar(float score) {
        if (score < 0.25f) {
            imageView1.setImageResource(R.drawable.icon_comment_star_normal);
            imageView2.setImageResource(R.drawable.icon_comment_star_normal);
            imageView3.setImageResource(R.drawable.icon_comment_star_normal);
            imageView4.setImageResource(R.drawable.icon_comment_star_normal);
            imageView5.setImageResource(R.drawable.icon_comment_star_normal);
        } else if (score >= 0.25f && score < 0.75f) {
            setStar(0);
            imageView1.setImageResource(R.drawable.icon_comment_star_half_selected);
        } else if (score >= 0.75f && score < 1.25f) {
            setStar(0);
            imageView1.setImageResource(R.drawable.icon_comment_star_selected);
        } else if (score >= 1.25f && score < 1.75f) {
            setStar(1);
            imageView2.setImageResource(R.drawable.icon_comment_star_half_selected);
        } else if (score >= 1.75f && score < 2.25f) {
            setStar(1);
            imageView2.setImageResource(R.drawable.icon_comment_star_selected);
        } else if (score >= 2.25f && score < 2.75f) {
            setStar(2);
            imageView3.setImageResource(R.drawable.icon_comment_star_half_selected);
        } else if (score >= 2.75f && score < 3.25f) {
            setStar(2);
            imageView3.setImageResource(R.drawable.icon_comment_star_selected);
        } else if (score >= 3.25f && score < 3.75f) {
            setStar(3);
            imageView4.setImageResource(R.drawable.icon_comment_star_half_selected);
        } else if (score >= 3.75f && score < 4.25f) {
            setStar(3);
            imageView4.setImageResource(R.drawable.icon_comment_star_selected);
        } else if (score >= 4.25f && score < 4.75f) {
            setStar(4);
            imageView5.setImageResource(R.drawable.icon_comment_star_half_selected);
        } else if (score >= 4.75) {
            setStar(4);
            imageView5.setImageResource(R.drawable.icon_comment_star_selected);
        }
    }
}
