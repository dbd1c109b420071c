/*
 * Binds one ad comment row: up to three thumbnail images, the author's name and avatar (or an
 * anonymous label), the text and the date. A delete button appears only on the logged-in user's
 * own comments. Tapping a thumbnail opens the image viewer for that URL. Confirming deletion posts
 * a DeleteCommentEvent with the comment id, so the actual removal is left to whoever handles that
 * event.
 */
package com.fenrotra.bear.pojo.magic.holder.ad;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.ad.AdCommentData;
import com.fenrotra.bear.utils.FrescoUtils;
import com.fenrotra.component.view.dialog.ConfirmDialog;

import java.util.List;

public class AdCommentViewHolder extends BearBaseHolder {

    AdCommentData data;

    @BindView(R.id.item_ad_comment_view_comment_img_view)
    View commentImgView;
    @BindView(R.id.item_ad_comment_view_comment_img1)
    SimpleDraweeView img1;
    @BindView(R.id.item_ad_comment_view_comment_img2)
    SimpleDraweeView img2;
    @BindView(R.id.item_ad_comment_view_comment_img3)
    SimpleDraweeView img3;

    @BindView(R.id.item_ad_comment_view_avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.item_ad_comment_view_username)
    TextView tvUsername;
    @BindView(R.id.item_ad_comment_view_content)
    TextView tvContent;
    @BindView(R.id.item_ad_comment_view_date)
    TextView tvDate;
    @BindView(R.id.item_ad_comment_view_delete)
    View ivDelete;

    public AdCommentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData jsonObject, int position) {
        // Binding happens only for an exact AdCommentData; other data leaves every view and the
        // data field untouched.
        if(jsonObject.getClass() == AdCommentData.class){
            data = (AdCommentData) jsonObject;

            // A null or empty image list hides the whole thumbnail strip.
            if(data.getImages() == null || data.getImages().size() == 0){
                commentImgView.setVisibility(View.GONE);
            }else{
                commentImgView.setVisibility(View.VISIBLE);

                List<String> images = null;
                // Keeps at most three images; subList returns a view of the first three entries of
                // the original list.
                if(data.getImages().size() >3){
                    images = data.getImages().subList(0,3);
                }else{
                    images = data.getImages();
                }
                // img2 and img3 are reset first because the cases below only ever make them
                // visible. img1 is not reset, since a non-empty list always fills it.
                img2.setVisibility(View.INVISIBLE);
                img3.setVisibility(View.INVISIBLE);
                // The cases fall through on purpose. With 3 images, case 3 fills img3 and then
                // runs on to fill img2 and img1; with 2 images, img2 and img1 are filled and img3
                // stays invisible; with 1 image, only img1 is filled.
                switch(images.size()){
                    case 3:
                        img3.setVisibility(View.VISIBLE);
                        FrescoUtils.loadUrl(img3,images.get(2));
                        img3.setOnClickListener(new ImagePreviewListener(images.get(2)));
                    case 2:
                        img2.setVisibility(View.VISIBLE);
                        FrescoUtils.loadUrl(img2,images.get(1));
                        img2.setOnClickListener(new ImagePreviewListener(images.get(1)));
                    case 1:
                        img1.setVisibility(View.VISIBLE);
                        FrescoUtils.loadUrl(img1,images.get(0));
                        img1.setOnClickListener(new ImagePreviewListener(images.get(0)));
                }
            }

            bindWidget(tvContent,data.getContext());

            // Hide is a nullable Boolean, so it is checked for null before unboxing. A hidden
            // comment shows the anonymous label and an empty avatar even when a member is present.
            if(data.getHide() != null && data.getHide()){
                bindWidget(tvUsername,"匿名");
                FrescoUtils.loadUrl(avatar, "");
            }else if(data.getMember() != null) {
                bindWidget(tvUsername, data.getMember().getNickName());
                FrescoUtils.loadUrl(avatar, data.getMember().getHeadPic());
            }else{
                bindWidget(tvUsername, "" );
                FrescoUtils.loadUrl(avatar, "");
            }
            bindWidget(tvContent, data.getContext());
            bindWidget(tvDate,data.getCreatedAt());
            User user = BearApplication.getLoginAccount();
            // The delete button shows only when the comment's member has the same user id as the
            // logged-in account.
            if(data.getMember() != null && data.getMember().getUserId().equals(user.getUserId())){
                ivDelete.setVisibility(View.VISIBLE);
            }else{
                ivDelete.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.item_ad_comment_view_delete)
    public void deleteComment(){
        ConfirmDialog dialog = new ConfirmDialog(itemView.getContext());
        dialog.setTitle("确认删除改评价");
        // Confirming does not delete anything here. It posts an event carrying the comment id,
        // read from the data field at click time, then closes the dialog.
        dialog.setConfirmListener(v -> {
            DeleteCommentEvent event = new DeleteCommentEvent();
            event.setId(data.getId());
            postEvent(event);

            dialog.dismiss();
        });
        dialog.setCancelListern(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_comment_view;
    }

    /**
     * Captures one image URL per thumbnail, so each click opens the image viewer route with its
     * own image.
     */
    class ImagePreviewListener implements View.OnClickListener{
        String url;

        public ImagePreviewListener(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            ARouter.getInstance().build("/main/image_loader")
                    .withString("intent_key_url",url)
                    .navigation();

        }
    }

    /**
     * Event handed to postEvent when deletion is confirmed; it carries only the id of the comment
     * to delete.
     */
    public class DeleteCommentEvent implements IMagicEvent {
        private Integer id;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }
    }
}
