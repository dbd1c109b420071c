/*
 * Feedback screen. On start it requests the feedback types and builds the recycler rows: spacers,
 * a text area for content, a contact field and an image row. Tapping the add-image row opens the
 * gallery; the result is turned into a file path in uriPath, write-storage permission is checked,
 * and uploadFile sends the image to OSS and appends the returned URL to updateImageData. submit
 * needs a chosen type from the popup and non-blank content, then posts everything through the
 * nested Service. typeList arrives asynchronously and stays null until then, so the type picker
 * does nothing before the response.
 */
package com.fenrotra.bear.page.user.suggustion;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.base.BaseOssManager;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.dto.response.suggestion.GetSuggestionListResponse;
import com.fenrotra.bear.pojo.javabean.SuggestionType;
import com.fenrotra.bear.pojo.magic.data.pub.SimpleDecoration;
import com.fenrotra.bear.pojo.magic.data.pub.SimpleEditTextData;
import com.fenrotra.bear.pojo.magic.data.pub.SimpleTextAreaData;
import com.fenrotra.bear.pojo.magic.data.pub.UpdateImageData;
import com.fenrotra.bear.pojo.magic.holder.pub.UpdateImageItemViewHolder;
import com.fenrotra.bear.utils.DisplayUtils;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;
import com.fenrotra.component.view.popupwindow.SelectorPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_suggestion)
@Route(path = "/suggestion/main")
public class SuggestionActivity extends BaseActivity implements MagicRecyclerView.IHandleMagicEvent {

    /**
     * Filled by the base class's title-bar handling rather than by the ButterKnife binding, which
     * leaves this field untouched.
     */
    @TitleBarManager(R.id.activity_suggestion_title_bar)
    NormalTitleBarManager titleBarManager;

    @BindView(R.id.activity_suggestion_recycler_view)
    MagicRecyclerView recyclerView;

    @BindView(R.id.activity_suggestion_title_bar)
    View titleBar;

    @BindView(R.id.activity_suggestion_submit)
    Button btnSuggesttion;

    @BindView(R.id.activity_suggestion_select_type_tv)
    TextView tvSelectType;

    /**
     * A new popup is built on each showTypePopupWindow call; this reference lets onKeyDown dismiss
     * the current one.
     */
    SelectorPopupWindow popupWindow;

    /**
     * The row order in this list is the display order of the recycler view.
     */
    List list;

    /**
     * These row data objects are kept as fields so submit can read the typed content and contact
     * from the same instances the rows display.
     */
    SimpleTextAreaData simpleTextAreaData = new SimpleTextAreaData();
    SimpleEditTextData simpleEditTextData = new SimpleEditTextData();
    UpdateImageData updateImageData;

    List<SuggestionType> typeList;
    /**
     * Null until the user picks an entry in the popup; submit refuses to send without it.
     */
    SuggestionType selectedType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        titleBarManager.setTitle("意见反馈");
        recyclerView.setIHandleMagicEvent(this);
    }

    private void initData() {
        // The type request is asynchronous; generateList runs at once without waiting for it.
        getTypeList();
        generateList();
    }

    private void generateList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        recyclerView.setData(list);

        list.add(new SimpleDecoration());
        list.add(new SimpleDecoration());

        list.add(simpleTextAreaData);

        list.add(new SimpleDecoration());
        simpleEditTextData.setHint("手机/邮箱/QQ");
        list.add(simpleEditTextData);

        list.add(new SimpleDecoration());

        updateImageData = new UpdateImageData();
        list.add(updateImageData);

        // Refresh runs after all rows are added so the recycler view shows the complete list.
        recyclerView.refresh();
    }

    private void showTypePopupWindow() {
        if (typeList == null) return;

        popupWindow = new SelectorPopupWindow(this, typeList);
        popupWindow.setTitle("请选择反馈类型");
        // position indexes typeList, the same list the popup was built from.
        popupWindow.setOnItemClickListener(position -> {
            selectedType = typeList.get(position);
            tvSelectType.setText(selectedType.getPtype());
            popupWindow.dismiss();
        });
        Point point = DisplayUtils.getNavigationBarSize(this);
        popupWindow.showAtLocation(titleBar, Gravity.NO_GRAVITY, 0, -point.y);
    }

    @Override
    public void post(IMagicEvent event) {
        // The class is compared exactly, so only an AddImageEvent itself opens the gallery and
        // every other event is ignored.
        if (event.getClass() == UpdateImageItemViewHolder.AddImageEvent.class) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, IMAGE_REQUEST_CODE);
        }
    }

    public static final int IMAGE_REQUEST_CODE = 200; //选择相册
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 201;

    /**
     * Holds the last picked image path between onActivityResult and uploadFile, which may run
     * later, after the permission is granted.
     */
    String uriPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves uriPath unchanged and uploads nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case IMAGE_REQUEST_CODE: {
                if (data == null) return;
                if (data.getDataString().contains("content")) {
                    uriPath = getRealPathFromURI(data.getData());
                } else {
                    uriPath = data.getDataString().replace("file://", "");
                }
                int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Without the permission, the upload waits for onRequestPermissionsResult; if the
                // user denies it, nothing is uploaded.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    uploadFile();
                }
            }
            break;

            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE: {
                uploadFile();
            }
            break;
        }
    }

    // Permission results arrive here, not in onActivityResult
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, since exactly one permission is requested.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            uploadFile();
        }
    }

    /**
     * When the resolver returns no cursor, the URI's own path is used; otherwise the DATA column
     * of the first row is read.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            // The cursor is closed on every way out, including an exception while reading.
            cursor.close();
        }
    }

    private void uploadFile() {
        // Without a picked path, there is nothing to upload.
        if (TextUtils.isEmpty(uriPath)) return;
        File uploadFile = new File(uriPath);

        // The object name joins the user id and current milliseconds with no separator, e.g. user
        // 42 at time T gives "suggestion_42T.jpg".
        BaseOssManager.beginUpload("suggestion_" + user.getUserId() + System.currentTimeMillis()
                + ".jpg", uploadFile.getPath(), new BaseOssManager.ProgressCallback() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                List<String> urls = updateImageData.getUrls();
                if (urls == null) {
                    urls = new ArrayList<>();
                }
                // A null URL adds nothing to the list, though the rows are still refreshed.
                if (url != null) {
                    urls.add(url);
                }
                // The refresh touches the view, so it is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.refresh();
                    }
                });
            }
        });
    }

    @OnClick(R.id.activity_suggestion_select_type_tv)
    public void selectType() {
        showTypePopupWindow();
    }

    @OnClick(R.id.activity_suggestion_submit)
    public void submit() {
        // With no retrofit or no logged-in user, submit returns without any message.
        if (retrofit == null) return;
        if (user == null) {
            return;
        }
        if (selectedType == null) {
            ToastUtils.showToast("请选择反馈类型");
            return;
        }
        // The content is trimmed first, so whitespace-only text counts as empty.
        if (TextUtils.isEmpty(simpleTextAreaData.getContext().trim())) {
            ToastUtils.showToast("请填写反馈内容");
            return;
        }
        // Disabling the button blocks repeat submits; it is re-enabled on a failed response or an
        // error and stays disabled on success because the screen finishes.
        btnSuggesttion.setEnabled(false);
        // Both ids are sent as strings, and Retrofit sends the image URL list as one "images"
        // query parameter per element.
        retrofit.create(Service.class)
                .publishSuggestion(
                        String.valueOf(user.getUserId()),
                        String.valueOf(selectedType.getId()),
                        simpleEditTextData.getContext(),
                        simpleTextAreaData.getContext(),
                        updateImageData.getUrls(),
                        "consumer"
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            ToastUtils.showToast("反馈成功");
                            finish();
                        } else {
                            btnSuggesttion.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        btnSuggesttion.setEnabled(true);
                    }
                });
    }

    public void getTypeList() {
        if (retrofit == null) return;
        retrofit.create(Service.class)
                .getTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetSuggestionListResponse>() {
                    @Override
                    public void onNext(GetSuggestionListResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // On a failed response typeList stays null, so selectType keeps doing
                            // nothing.
                            typeList = response.getResult();
                        }
                    }
                });
    }

    interface Service {
        @GET("api/feedback/type_list")
        Observable<GetSuggestionListResponse> getTypeList();

        @POST("api/feedback/publish")
        Observable<BaseResponse> publishSuggestion(
                @Query("userId") String userId,
                @Query("feedbackTypeId") String feedbackTypeId,
                @Query("contact") String contact,
                @Query("context") String context,
                @Query("images") List<String> images,
                @Query("deviceType") String deviceType
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press still goes to super after the dismiss, so the default back handling runs
        // as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupWindow != null) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
