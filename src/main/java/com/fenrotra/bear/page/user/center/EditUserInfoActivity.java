/*
 * Lets the signed-in user edit their profile as a list of rows and save it to the server. The rows
 * are built from the user object. A save posts that object, then fetches it again, stores the
 * result as the login info and broadcasts an update. Changing the avatar is a chain of calls: a
 * pick event from the avatar row opens the gallery, the picked image goes to a square crop, and
 * the cropped file is uploaded once write-storage permission is held. The returned URL is then
 * saved through the same save path. The isFinish flag decides whether a finished save closes the
 * screen or redraws it.
 */
package com.fenrotra.bear.page.user.center;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.base.BaseOssManager;
import com.fenrotra.bear.page.main.MainActivity;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.dto.response.user.GetUserInfoResponse;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.pub.SimpleDecoration;
import com.fenrotra.bear.pojo.magic.data.user.UserEditAvatarData;
import com.fenrotra.bear.pojo.magic.data.user.UserEditInfoData;
import com.fenrotra.bear.pojo.magic.data.user.UserEditLikeClassData;
import com.fenrotra.bear.pojo.magic.data.user.UserEditLikeClassItemData;
import com.fenrotra.bear.pojo.magic.holder.user.UserEditAvatarViewHolder;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_edit_user_info)
@Route(path = "/user/info_edit")
public class EditUserInfoActivity extends BaseActivity implements MagicRecyclerView.IHandleMagicEvent {
    @TitleBarManager(R.id.activity_edit_user_info_title_bar)
    NormalTitleBarManager titleBarManager;

    @BindView(R.id.activity_edit_user_info_recycler_view)
    MagicRecyclerView recyclerView;

    /**
     * Row models shown by the recycler view, in display order.
     */
    List list;

    /**
     * Request codes that tell apart the pick and crop results in onActivityResult, and the
     * permission result in onRequestPermissionsResult.
     */
    public static final int CROP_REQUEST_CODE = 203;
    public static final int IMAGE_REQUEST_CODE = 204;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 205;
    /**
     * Decides whether a successful fetch in getUserInfo closes the screen. It starts true, so a
     * plain save exits. uploadFile sets it false so an avatar save redraws the rows instead, and
     * the fetch's onComplete sets it back to true.
     */
    boolean isFinish = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setIHandleMagicEvent(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only on create, so the screen never stays open without a
        // stored login account; greenChannel skips ARouter interceptors for this jump to the login
        // page.
        if (BearApplication.getLoginAccount() == null) {
            ARouter.getInstance().build("/user/login").greenChannel().navigation();
            finish();
        }
    }

    /**
     * Builds the rows from the current user and hands them to the recycler view; getUserInfo calls
     * it again after an avatar save so the rows show the freshly fetched user.
     */
    private void initView() {
        titleBarManager.setTitle("个人中心");
        titleBarManager.setRightText("保存");
        titleBarManager.setRightClickListener(view -> saveInfo());

        if (list == null) {
            list = new ArrayList();
        }
        // Clearing the reused list keeps a second call from appending a second set of rows.
        list.clear();
        // Row order is avatar, a SimpleDecoration row, the info row, then the liked-class row.
        list.add(new UserEditAvatarData(user));
        list.add(new SimpleDecoration());
        list.add(new UserEditInfoData(user));

        likeClassData =new UserEditLikeClassData(user);
        list.add(likeClassData);

        recyclerView.setData(list);
    }
    UserEditLikeClassData likeClassData;

    /**
     * 保存信息
     */
    private void saveInfo() {
        // With no user there is nothing to send, so the save button does nothing.
        if (user == null) {
            return;
        }
        // Keeps only tags whose userId is non-null and non-zero: for tags with userIds 5, 0 and
        // null, only the first survives. A null tag list is left as it is.
        List<UserEditLikeClassItemData> memberTagList = new ArrayList<>();
        if (user.getMemberTagList() != null) {
            for (UserEditLikeClassItemData data : user.getMemberTagList()) {
                if (data.getUserId() != null && data.getUserId() != 0) {
                    memberTagList.add(data);
                }
            }
            user.setMemberTagList(memberTagList);
        }
        // The password is cleared on the user object before the object is posted.
        user.setPassword(null);
        retrofit.create(Service.class).modifyUserInfo(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // Only a success response shows the toast and triggers the fetch; on
                        // failure the screen stays open.
                        if (baseResponse.isSuccess()) {
                            ToastUtils.showToast("修改成功");
                            getUserInfo();
                        }
                    }
                });
    }

    /**
     * 重新获取用户信息
     */
    private void getUserInfo() {
        // Needs a user, because the fetch is keyed by its userId.
        if (user == null) {
            return;
        }
        retrofit.create(Service.class).getUserInfo(user.getUserId(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetUserInfoResponse>() {
                    @Override
                    public void onNext(GetUserInfoResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // The fetched user replaces the edited one, so later saves and row
                            // rebuilds start from the server's copy.
                            user = response.getObj();
                            // The login flag is copied from the stored login account before the
                            // user is saved as the new login info; this expects a login account to
                            // still be stored.
                            user.setUserLogin(BearApplication.getLoginAccount().isUserLogin());
                            BearApplication.saveLoginInfo(user);
                            // Broadcasts the MainActivity.UPDATE_USER_INFO_RECEIVER action so
                            // receivers registered for it can refresh their copy of the user.
                            sendBroadcast(new Intent(MainActivity.UPDATE_USER_INFO_RECEIVER));
                            if (isFinish) {
                                finish();
                            } else {
                                // The rows show and edit the user now held.
                                initView();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Resetting here makes an avatar save's false value last for one fetch
                        // only. An error ends an RxJava stream without onComplete, which leaves
                        // the flag as it was.
                        isFinish = true;
                    }
                });
    }

    /**
     * Retrofit endpoints used by saveInfo and getUserInfo, created from the retrofit instance on
     * each call.
     */
    private interface Service {
        @POST("bearApp_customer/modifyUserInfo")
        Observable<BaseResponse> modifyUserInfo(@Body User user);

        @GET("bearApp_customer/getUserInfo")
        Observable<GetUserInfoResponse> getUserInfo(@Query("userId") Integer userId, @Query("isReturnTag") String isReturnTag);
    }

    /**
     * Opens the system crop action on the picked image. The extras ask for a 1:1 frame scaled to
     * 150 by 150 and a JPEG written to uriTempFile. The result returns to onActivityResult under
     * CROP_REQUEST_CODE.
     */
    private void cropPhoto(Uri orgUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1); // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150); // 输出图片大小
        intent.putExtra("outputY", 150);
        intent.putExtra("scale", true);
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);

        // The Bear folder on external storage holds the crop output and is created when absent.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Bear");// 创建存放目录
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name holds the userId and the current millisecond, so each crop gets a new file:
        // userId 42 at time 12345 gives head_42_12345.jpg. uploadFile reads this field, so it must
        // be set before any crop result is handled.
        uriTempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/Bear/" + "head_"
                + user.getUserId()
                + "_" + System.currentTimeMillis()
                + ".jpg");
        intent.putExtra("output", uriTempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }


    @Override
    public void post(IMagicEvent event) {
        // Exact class match: only GetImageEvent opens the gallery, and other events and any
        // subclasses are ignored.
        if (event.getClass() == UserEditAvatarViewHolder.GetImageEvent.class) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, IMAGE_REQUEST_CODE);
        }
    }

    /**
     * Target file of the latest crop, set in cropPhoto and read in uploadFile; it is null until a
     * crop has been started.
     */
    Uri uriTempFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case IMAGE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // A picked image goes straight to cropping; a cancelled pick does nothing.
                    cropPhoto(data.getData());
                }
                break;
            case CROP_REQUEST_CODE:  //调用剪切图片功能后返回
                if (resultCode != RESULT_OK) {
                    break;
                }
                // Without write permission the upload waits for the permission answer in
                // onRequestPermissionsResult, which uploads only when the permission is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {//如果没有写SD卡权限获得权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    uploadFile();
                }
                break;
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                uploadFile();
                break;
            default:
                break;
        }
    }


    // Permission results arrive here, not in onActivityResult.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults or a denial skips the upload.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            uploadFile();
        }
    }

    /**
     * Uploads the cropped file. On success it stores the returned URL as the head picture and
     * saves with isFinish false, so the screen redraws with the new avatar instead of closing.
     */
    private void uploadFile() {
        try {
            // The Uri string is turned into a java.net.URI to build a File. A malformed string is
            // caught and only printed, so nothing is uploaded.
            File file = new File(new URI(uriTempFile.toString()));
            BaseOssManager.beginUpload(file.getName(), file.getPath(), new BaseOssManager.ProgressCallback() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                    // A null URL skips the save, but the rows are still refreshed.
                    if (url != null) {
                        user.setHeadPic(url);
                        isFinish = false;
                        saveInfo();
                    }
                    // runOnUiThread makes the refresh run on the main thread, whichever thread
                    // delivers this callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.refresh();
                        }
                    });
                }


            });
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }
}
