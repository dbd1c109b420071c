package com.fenrotra.bear.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenrotra.bear.R;

import java.util.concurrent.Executor;

/**
 * 网络图片加载器
 */
public class FrescoUtils {

    public static void loadUrl(SimpleDraweeView draweeView, String url){
        loadUrl(draweeView,url,null);
    }

    /**
     * 网络加载图片
     *
     * @param draweeView
     * @param url
     */
    public static void loadUrl(SimpleDraweeView draweeView, String url , final ImageLoadCallback callback) {
        if (draweeView == null) {
            return;
        }

        // Replacing null with an empty string means Uri.parse always receives a string.
        if (url == null) {
            url = "";
        }
        Uri uri = Uri.parse(url);

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        if (draweeView.getController() != null) {
            // Passing the current controller lets Fresco reuse it instead of allocating a new one
            // for each load.
            controllerBuilder.setOldController(draweeView.getController());
        }

        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        // The same drawable shows while the image loads and after a failed load.
        hierarchy.setPlaceholderImage(R.drawable.fresco_place_holder);
        hierarchy.setFailureImage(R.drawable.fresco_place_holder);
        draweeView.setHierarchy(hierarchy);

        DraweeController controller = controllerBuilder.setControllerListener(new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);

                // The callback fires only for a non-null final image; a failed load never reaches
                // it.
                if(imageInfo == null){
                    return;
                }

                if(callback != null){
                    callback.onSuccess();
                }
            }
        }).setUri(uri).build();
        draweeView.setController(controller);
    }


    /**
     * 加载本地资源图片
     *
     * @param draweeView
     * @param resId
     */
    public static void loadUrl(DraweeView draweeView, @DrawableRes int resId) {
        if (draweeView == null) {
            return;
        }

        //这里返回的是 "res://包名/" + resId 类型
        Uri uri = Uri.parse("res://" + draweeView.getContext().getApplicationInfo().packageName + "/" + resId);
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        if (draweeView.getController() != null) {
            controllerBuilder.setOldController(draweeView.getController());
        }

        DraweeController controller = controllerBuilder.setUri(uri).build();
        draweeView.setController(controller);
    }

    /**
     * Runs each subscriber callback by posting it to the main looper, so views can be touched
     * there; the callback runs later, not during the fetch.
     */
    private static final Executor UiExecutor = new Executor() {
        final Handler sHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            sHandler.post(command);
        }
    };

    public static void loadUrl(final ImageView view, String url) {
        // view and url must be non-null here; neither is checked.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, view.getContext().getApplicationContext());
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    // The pipeline's bitmap is only valid inside this callback, so the view keeps
                    // an immutable copy with the same config.
                    view.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                }
            }

            @Override
            protected void onFailureImpl(DataSource dataSource) {

            }
        }, UiExecutor);
    }

    /**
     * Receives a call after the Drawee URL overload has set a final image; it has no failure
     * method.
     */
    public interface ImageLoadCallback{

        void onSuccess();
    }
}
