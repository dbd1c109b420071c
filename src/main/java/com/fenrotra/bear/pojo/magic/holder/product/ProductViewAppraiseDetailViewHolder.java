/*
 * Fills a review row from either ProductViewAppraiseDetailData or ShopCommentData, chosen by exact
 * class in bindData. Both paths set the name, text and date through bindWidget and may load an
 * avatar through FrescoUtils. Only the product path can show review images, up to three. Views
 * that a path does not write keep whatever an earlier bind left in this reused row.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.product.ProductViewAppraiseDetailData;
import com.fenrotra.bear.pojo.magic.data.shop.ShopCommentData;
import com.fenrotra.bear.utils.FrescoUtils;

public class ProductViewAppraiseDetailViewHolder extends BearBaseHolder {

    /**
     * 用户头像
     */
    @BindView(R.id.item_product_appraise_detail_avatar)
    SimpleDraweeView avatar;

    /**
     * 用户昵称
     */
    @BindView(R.id.item_product_appraise_detail_username)
    TextView username;

    /**
     * 评价时间
     */
    @BindView(R.id.item_product_appraise_detail_date)
    TextView date;

    /**
     * 产品评价视图
     */
    @BindView(R.id.item_product_appraise_detail_appraise_view)
    View appraiseView;

    /**
     * 产品评价内容
     */
    @BindView(R.id.item_product_appraise_detail_appraise_content)
    TextView appraiseContent;

    /**
     * 产品评价全部内容视图
     */
    @BindView(R.id.item_product_appraise_detail_appraise_all_content)
    View appraiseAllContent;

    /**
     * 产品评价图片视图
     */
    @BindView(R.id.item_product_appraise_detail_appraise_image_view)
    View appraiseImageView;

    /**
     * Three fixed image slots, so a review can show at most three pictures.
     */
    @BindView(R.id.item_product_appraise_detail_appraise_image1)
    SimpleDraweeView appraiseImage1;

    @BindView(R.id.item_product_appraise_detail_appraise_image2)
    SimpleDraweeView appraiseImage2;

    @BindView(R.id.item_product_appraise_detail_appraise_image3)
    SimpleDraweeView appraiseImage3;

    public ProductViewAppraiseDetailViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {

        if (data.getClass() == ProductViewAppraiseDetailData.class) {
            ProductViewAppraiseDetailData reviewData = (ProductViewAppraiseDetailData) data;

            // An empty username takes the anonymous branch. The name becomes the fixed anonymous
            // label, and when a head picture exists the avatar is passed the placeholder drawable
            // id instead of the user's picture.
            if (TextUtils.isEmpty(reviewData.getUsername())) {
                bindWidget(username, "匿名用户");
                if (!TextUtils.isEmpty(reviewData.getHeadPic())) {
                    FrescoUtils.loadUrl(avatar, R.drawable.fresco_place_holder);
                }
            } else {
                bindWidget(username, reviewData.getUsername());   // 用户名
                // An empty head picture leaves the avatar as the previous bind set it.
                if (!TextUtils.isEmpty(reviewData.getHeadPic())) {
                    FrescoUtils.loadUrl(avatar, reviewData.getHeadPic());   // 用户头像
                }
            }
            bindWidget(appraiseContent, reviewData.getNote());  // 商品评论
            bindWidget(date, reviewData.getCreatedAt());        // 评论时间
            appraiseImageView.setVisibility(View.GONE);
            if (reviewData.getImages() == null || reviewData.getImages().size() == 0) { // 判断是否有图片
                appraiseImageView.setVisibility(View.GONE);
            } else {
                appraiseImageView.setVisibility(View.VISIBLE);
                // All three slots are cleared before loading, so a reused row does not keep images
                // from an earlier review.
                appraiseImage1.setImageURI((Uri) null);
                appraiseImage2.setImageURI((Uri) null);
                appraiseImage3.setImageURI((Uri) null);
                // The cases fall through on purpose. Size 3 loads slots 3, 2 and 1; size 2 loads 2
                // and 1; size 1 loads only slot 1. Any other size reaches default with the strip
                // visible and all slots cleared.
                switch (reviewData.getImages().size()) {
                    case 3:           // 3张
                        FrescoUtils.loadUrl(appraiseImage3, reviewData.getImages().get(2));
                    case 2:           // 2张
                        FrescoUtils.loadUrl(appraiseImage2, reviewData.getImages().get(1));
                    case 1:           // 1张
                        FrescoUtils.loadUrl(appraiseImage1, reviewData.getImages().get(0));
                    default:          // 4张及以上不加载图片
                        break;
                }
            }
        } else if (ShopCommentData.class == data.getClass()) {
            ShopCommentData shopCommentData = (ShopCommentData) data;
            // The name is written here and again below once the hidden flag is checked, so the
            // later write wins.
            bindWidget(username, shopCommentData.getUserName());  // 用户名
            bindWidget(appraiseContent, shopCommentData.getComment());
            bindWidget(date, shopCommentData.getCreateAt());   // 评论时间
            if (!TextUtils.isEmpty(shopCommentData.getUserImg())) {
                FrescoUtils.loadUrl(avatar, shopCommentData.getUserImg());  // 用户头像
            }
            // A hidden value of exactly 1 keeps the user's name; null or any other value shows the
            // anonymous label.
            if(shopCommentData.getHidden() != null && shopCommentData.getHidden() == 1) { // 判断是否匿名
                bindWidget(username, shopCommentData.getUserName()); // 用户名
            } else {
                bindWidget(username, "匿名用户");
            }
            // This path shows no images, so the image strip is hidden every time.
            appraiseImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product_appraise_detail;
    }
}
