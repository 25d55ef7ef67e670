/*
 * Picks an image from the gallery or the camera, optionally crops it to a square, and reports a
 * file path through SelectImageListener. selectedImageByGalleryFinal stores the listener and crop
 * flag on the shared singleton and shows a two-item sheet. The camera item launches capture with
 * request code 1, and selecteImg launches the picker with code 2. The host activity must forward
 * its results to onActivityResult, which either reports the path or routes it through
 * cropRawPhoto, whose UCrop result comes back to onActivityResult again. A second selection
 * started before the first returns overwrites listener, cropEnabled and photoFile.
 */
package com.galvino.hardhittercharge.utils.selectImage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseApplication;
import com.galvino.hardhittercharge.utils.ActionSheetDialog;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.PermissionUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class SelectImageUtils {
    /**
     * Set for each selection; decides whether a picked or captured image goes to cropRawPhoto
     * before being reported.
     */
    private boolean cropEnabled;
    private SelectImageListener listener;
    /**
     * Seconds since the epoch at capture launch, used as the prefix of the photo file name.
     */
    private long captureTime;
    /**
     * Target file handed to the camera through EXTRA_OUTPUT; it must persist until request code 1
     * returns, because that branch reads the photo from here rather than from the result Intent.
     */
    private File photoFile;

    /**
     * requestPermission receives "store" when the album item is tapped, leaving the caller to
     * obtain storage access.
     */
    public interface SelectImageListener {
        void success(String photoPath);
        void error(String error);
        void requestPermission(String permission);
    }

    private String getPathFromUri(Activity activity, Uri uri) {
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            Cursor cursor = activity.getContentResolver().query(uri,
                    new String[]{ MediaStore.Images.Media.DATA },
                    null, null, null);
            if (null != cursor) {
                String imagePath = "";
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex >= 0) {
                        imagePath = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
                return imagePath;
            }
            return "";
        }
        return uri.getPath();
    }

    /**
     * Crops to a 1:1 ratio, capped at 200 by 200 pixels, as JPEG at quality 100; the cropped file
     * comes back through onActivityResult with UCrop.REQUEST_CROP.
     */
    public void cropRawPhoto(Activity activity, Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(activity.getResources().getColor(R.color.x5BBBF5));
        options.setStatusBarColor(activity.getResources().getColor(R.color.x5BBBF5));
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setCompressionQuality(100);
        options.setShowCropGrid(false);

        File file;
        // From Android 11 the output goes to the app's own pictures directory, otherwise to the
        // external storage root; the name is current milliseconds plus "tmp.jpg", e.g.
        // 12345tmp.jpg.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis()
                    + "tmp.jpg");
        } else {
            file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis()
                    + "tmp.jpg");
        }
        UCrop.of(uri, Uri.fromFile(file))
                .withAspectRatio(1, 1)
                .withMaxResultSize(200, 200)
                .withOptions(options)
                .start(activity);
    }

    /**
     * The success paths call listener without a null check, so selectedImageByGalleryFinal must
     * have run first. A result that is not OK, for any request code, reports cancelOperate if a
     * listener exists.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                // With no result Intent nothing is reported.
                if (null != data) {
                    Uri uri = data.getData();
                    if (cropEnabled) {
                        cropRawPhoto(activity, uri);
                    } else {
                        // An empty path means the gallery entry could not be resolved, reported as
                        // the uploadImgTip1 error.
                        String imagePath = getPathFromUri(activity, uri);
                        if (TextUtils.isEmpty(imagePath)) {
                            listener.error(activity.getString(R.string.uploadImgTip1));
                        } else {
                            listener.success(imagePath);
                        }
                    }
                }
            } else if (requestCode == 1) {
                // The camera wrote into photoFile, so data is not read here.
                if (cropEnabled) {
                    cropRawPhoto(activity, Uri.fromFile(photoFile));
                } else {
                    listener.success(photoFile.getAbsolutePath());
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                LogUtil.v("onActivityResult: " + UCrop.getOutput(data));
                Uri resultUri = UCrop.getOutput(data);
                // A null crop output is not reported.
                if (resultUri != null) {
                    listener.success(resultUri.getPath());
                }
            }
        } else {
            LogUtil.d("取消拍照-------------");
            if (null != listener) {
                listener.error(activity.getResources().getString(R.string.cancelOperate));
            }
        }
    }

    /**
     * Request code 2 routes the picker result to the gallery branch of onActivityResult.
     */
    public void selecteImg(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 2);
    }

    public void selectedImageByGalleryFinal(Activity activity, boolean cropEnabled, SelectImageListener listener) {
        this.listener = listener;
        this.cropEnabled = cropEnabled;
        new ActionSheetDialog(activity).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(activity.getResources().getString(R.string.set_album), ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Only asks the caller for storage permission; the picker is not opened
                        // here.
                        SelectImageUtils.this.listener.requestPermission("store");
                    }
                })
                .addSheetItem(activity.getResources().getString(R.string.set_camera), ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PermissionUtil.PermissionTool permissionTool = PermissionUtil.getPermissionTool(new PermissionUtil.PermissionListener() {
                            @Override
                            public void allGranted(boolean allGranted) {
                            }

                            @Override
                            public void partiallyGranted(String... permission) {

                            }
                        });
                        // Without camera permission it requests camera and storage access, shows a
                        // hint and returns, so the user must tap the item again after granting.
                        if (!PermissionUtil.isCameraPermission()) {
                            permissionTool.checkAndRequestPermission(activity, activity.getResources().getString(R.string.callAndStorage), activity.getResources().getString(R.string.callAndStorageMsg), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            ToastUtil.getInstance().toast(activity.getResources().getString(R.string.open_capture_pms));
                            return;
                        }
                        // Cleared first so a null rootPath leaves no file from an earlier capture.
                        photoFile = null;
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        captureTime = System.currentTimeMillis() / 1000;
                        File rootPath;
                        // With captureTime 12345 the file is 12345temp_photo.jpg in the chosen
                        // directory.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            //适配android 10
                            rootPath = BaseApplication.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        } else {
                            rootPath = Environment.getExternalStorageDirectory();
                        }
                        if (null != rootPath) {
                            photoFile = new File(rootPath.getAbsolutePath() + "/" + captureTime + "temp_photo.jpg");
                            photoFile.getParentFile().mkdirs();
                            LogUtil.d("name--------------" + activity.getPackageName());
                            // The authority, package name plus ".fileprovider", must match a
                            // FileProvider declared in the manifest, or getUriForFile throws.
                            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            // Request code 1 routes the result to the camera branch of
                            // onActivityResult.
                            activity.startActivityForResult(intent, 1);
                        }
                    }
                }).show();
    }

    /**
     * Holder idiom: the instance is created by class initialization on the first getInstance call.
     */
    private static class InstanceHolder {
        private static SelectImageUtils instance = new SelectImageUtils();
    }

    private SelectImageUtils() {}

    public static SelectImageUtils getInstance() {
        return InstanceHolder.instance;
    }

}
