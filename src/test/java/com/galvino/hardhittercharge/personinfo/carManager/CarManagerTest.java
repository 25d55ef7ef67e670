/*
 * Tests vehicle management: the car list found by plate, a verified car shown read-only, a
 * rejected car sent again with a new licence photo, adding a car, and the add form's checks in the
 * order it makes them. Helpers find a list row by plate, choose a model from the brand sheet, make
 * a temp photo file and type a plate on the plate keyboard. Photos are handed in through
 * AppTestSupport.pickFromAlbum after tapping the control that asks for one, and results are judged
 * by toasts and by the list's status text.
 */
package com.galvino.hardhittercharge.personinfo.carManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CarManagerTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The list's row of this plate, once the list shows it. */
    private static View row(Activity list, String plate) {
        // Rows are scanned again on each frame until one shows the plate; the array lets the
        // lambda pass out the match.
        RecyclerView cars = list.findViewById(R.id.recyclerView);
        View[] found = new View[1];
        AppTestSupport.idleFramesUntil(() -> {
            for (int i = 0; i < cars.getChildCount(); i++) {
                if (plate.equals(text(cars.getChildAt(i), R.id.car_plate))) found[0] = cars.getChildAt(i);
            }
            return found[0] != null;
        }, 5000);
        // Uses the plate as the failure message so a missing row names the car.
        assertNotNull(plate, found[0]);
        return found[0];
    }

    /** Opens the model sheet, taps the brand and then the model. */
    private static void chooseModel(Activity form, String brand, String model) {
        form.findViewById(R.id.car_model_iv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The brand tap is retried until the brand appears in the sheet, which fills in after it
        // opens.
        assertTrue(AppTestSupport.idleFramesUntil(() -> AppTestSupport.clickText(sheet.getWindow().getDecorView(), brand), 5000));
        RecyclerView models = sheet.findViewById(R.id.model_recycler_view);
        // The model list is only searched once it is visible, since it appears after a brand is
        // picked.
        assertTrue(AppTestSupport.idleFramesUntil(() -> models.getVisibility() == View.VISIBLE
                && AppTestSupport.clickText(models, model), 5000));
        assertEquals(model, text(form.getWindow().getDecorView(), R.id.car_model_tv));
    }

    private static File photo() throws Exception {
        // A temp file with text bytes under a .jpg name, enough for the pick and upload path used
        // here.
        File photo = File.createTempFile("licence", ".jpg");
        Files.write(photo.toPath(), "licence photo".getBytes());
        return photo;
    }

    private static void typePlate(Activity form, String plate) {
        form.findViewById(R.id.car_number_tv).performClick();
        // The plate keyboard is taken as the last child added to the content view after the plate
        // field is tapped.
        ViewGroup content = form.findViewById(android.R.id.content);
        ((KeyboardView) content.getChildAt(content.getChildCount() - 1)).press(plate);
    }

    @Test
    public void verifiedVehicleOpensReadOnly() {
        AppTestSupport.login("13800000001", "Test1234");
        HHDCarManagerListActivity list = AppTestSupport.launch(HHDCarManagerListActivity.class);
        View verified = row(list, "浙A12345");
        assertEquals("已认证", text(verified, R.id.car_status));
        verified.performClick();
        Activity car = AppTestSupport.followNext(5000);
        assertEquals("已认证", AppTestSupport.latestToast());
        // A verified car opens with its plate and model shown, the verified toast, and submit
        // disabled.
        assertEquals("浙A12345", ((InputView) car.findViewById(R.id.car_number_tv)).getNumber());
        assertEquals("汉EV", text(car.getWindow().getDecorView(), R.id.car_model_tv));
        assertFalse(car.findViewById(R.id.submit_btn).isEnabled());
    }

    @Test
    public void rejectedVehicleIsResubmittedWithANewLicencePhoto() throws Exception {
        AppTestSupport.login("13800000001", "Test1234");
        HHDCarManagerListActivity list = AppTestSupport.launch(HHDCarManagerListActivity.class);
        View rejected = row(list, "浙B67890");
        assertEquals("未通过", text(rejected, R.id.car_status));
        rejected.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A rejected car opens a resubmit sheet prefilled with its VIN instead of the car screen.
        assertEquals("LRW3E7FA0NC000002", text(sheet.getWindow().getDecorView(), R.id.vin_edit));

        sheet.findViewById(R.id.select_image_button).performClick();
        // The pick goes through the list activity because the sheet is a dialog owned by it.
        AppTestSupport.pickFromAlbum(list, photo());
        sheet.findViewById(R.id.submit_button).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "提交成功".equals(AppTestSupport.latestToast()), 5000));
        // Resubmitting turns the row's status to under review.
        assertTrue(AppTestSupport.idleFramesUntil(() -> "审核中".equals(text(row(list, "浙B67890"), R.id.car_status)), 5000));

        // under review, the car shows the new photo, fetched from the address the upload answered
        row(list, "浙B67890").performClick();
        // Polled for 10 seconds, since the photo loads after the screen opens.
        ImageView photo = AppTestSupport.followNext(5000).findViewById(R.id.photo_iv);
        assertTrue(AppTestSupport.idleUntil(() -> photo.getDrawable() != null, 10000));
    }

    @Test
    public void addsAVehicleWithPlateModelAndLicencePhoto() throws Exception {
        AppTestSupport.login("13800000002", "Pass5678");
        HHDCarManagerListActivity list = AppTestSupport.launch(HHDCarManagerListActivity.class);
        list.findViewById(R.id.addButton).performClick();
        Activity form = AppTestSupport.followNext(5000);

        typePlate(form, "浙C98765");
        chooseModel(form, "特斯拉", "Model Y");
        ((Switch) form.findViewById(R.id.verified_sw)).setChecked(true);
        form.findViewById(R.id.photo_cl).performClick();
        AppTestSupport.pickFromAlbum(form, photo());
        ((EditText) form.findViewById(R.id.vin_et)).setText("LRW3E7FA0NC000009");
        // Picks the vehicle type radio button before submitting.
        form.findViewById(R.id.non_branch_vehicle_rb).performClick();
        form.findViewById(R.id.submit_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(form::isFinishing, 5000));
        assertEquals("提交成功", AppTestSupport.latestToast());

        // A fresh list shows the new car with its model and the under review status.
        View added = row(AppTestSupport.launch(HHDCarManagerListActivity.class), "浙C98765");
        assertEquals("Model Y", text(added, R.id.car_model));
        assertEquals("审核中", text(added, R.id.car_status));
    }

    @Test
    public void addChecksModelPlatePhotoAndVin() throws Exception {
        AppTestSupport.login("13800000002", "Pass5678");
        HHDAddCarActivity form = AppTestSupport.launch(HHDAddCarActivity.class);
        View submit = form.findViewById(R.id.submit_btn);
        submit.performClick();
        assertEquals("请选择车型", AppTestSupport.latestToast());

        chooseModel(form, "蔚来", "ES6");
        submit.performClick();
        assertEquals("请输入车牌", AppTestSupport.latestToast());

        typePlate(form, "沪A11111");
        ((Switch) form.findViewById(R.id.verified_sw)).setChecked(true);
        submit.performClick();
        assertEquals("请选择行驶证图片", AppTestSupport.latestToast());

        form.findViewById(R.id.photo_cl).performClick();
        AppTestSupport.pickFromAlbum(form, photo());
        submit.performClick();
        // Polled, since the VIN toast comes later than the earlier checks' toasts once a photo has
        // been picked.
        assertTrue(AppTestSupport.idleUntil(() -> "请输入车架号".equals(AppTestSupport.latestToast()), 5000));
    }
}
