package com.quaratra.pointshops.ui.mine;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.TestBackend;
import com.quaratra.pointshops.ui.home.MainActivity;
import com.quaratra.pointshops.ui.login.LoginActivity;
import com.quaratra.pointshops.ui.set.MinePersonalTelActivity;
import com.quaratra.pointshops.ui.set.MyInfoActivity;
import com.quaratra.pointshops.ui.set.SettingActivity;
import com.quaratra.pointshops.utils.UserUtils;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import backend.BackendServer;
import io.valuesfeng.picker.PickerActivity;

import static com.quaratra.pointshops.TestBackend.click;
import static com.quaratra.pointshops.TestBackend.count;
import static com.quaratra.pointshops.TestBackend.row;
import static com.quaratra.pointshops.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the mine tab, profile, phone, notice and logout screens against a TestBackend server. Each
 * test starts the server and logs in a fresh user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {

    private BackendServer server;
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestBackend.allowPermissions();
        // The suffix falls in 1000..9998, giving an 11-digit number such as 13000001234. The 450
        // is the point balance the first test expects in tv_point.
        user = TestBackend.login("1300000" + (int) (1000 + Math.random() * 8999), 450);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View mineTab(MainActivity main) throws Exception {
        // The first child of the tab layout holds the tabs, and index 4 is the fifth tab, the mine
        // tab. Reordering the tabs breaks this path.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout_main)).getChildAt(0)).getChildAt(4));
        // get() throws if clicking the tab did not attach a MineFrag.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFrag).findFirst().get().getView();
    }

    @Test
    public void theMineTabShowsTheServersDataOrTheLoggedOutHeader() throws Exception {
        View mine = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The header fills in only after the server answers, so the test waits instead of
        // asserting at once.
        waitFor(() -> text(mine, R.id.tv_nickname).equals(user.get("userNickname")));
        assertEquals("450", text(mine, R.id.tv_point));
        assertEquals("普通会员", text(mine, R.id.tv_identity));

        UserUtils.getInstance().logOut();
        // A new MainActivity is built so the header is drawn again in the logged-out state.
        View loggedOut = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> text(loggedOut, R.id.tv_nickname).equals("未登录"));
        assertEquals("--", text(loggedOut, R.id.tv_point));
    }

    private Uri picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        // The picture is 300 by 200, not square, so the square upload checked later proves the
        // crop step ran.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void theProfileEditsAreSavedAndShownAfterAReload() throws Exception {
        ActivityController<MyInfoActivity> controller = Robolectric.buildActivity(MyInfoActivity.class).setup();
        MyInfoActivity info = controller.get();
        waitFor(() -> text(info.getWindow().getDecorView(), R.id.tv_nick_name).equals(user.get("userNickname")));

        click(info.findViewById(R.id.mine_setting_nickname));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("小明");
        click(input.findViewById(R.id.tv_right));
        // This wait works only because user is the server's stored record, which updUser changes
        // in place.
        waitFor(() -> "小明".equals(user.get("userNickname")));

        click(info.findViewById(R.id.mine_setting_change_sex));
        ViewGroup sexes = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The third entry is the one the server stores as sex "2", which the reloaded screen shows
        // as 女.
        click(sexes.getChildAt(2));
        waitFor(() -> "2".equals(user.get("sex")));

        click(info.findViewById(R.id.mine_setting_birthday));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so (2000, 0, 2) is shown and saved as 2000年1月2日.
        date.updateDate(2000, 0, 2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2000年1月2日".equals(user.get("userBirthday")));

        click(info.findViewById(R.id.rl_user_info));
        // The chain runs in order: the picker, the picker's chooser result, the picker's result
        // handed back to the info screen, and then the crop screen.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pick).setup().get();
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(picture()));
        shadowOf(info).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(info).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitFor(() -> String.valueOf(user.get("headImg")).contains("/files/"));
        // The reduce keeps the last value the uploads map iterates, which is taken as this test's
        // upload.
        byte[] uploaded = server.store.uploads.values().stream().reduce((a, b) -> b).get();
        Bitmap square = android.graphics.BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertEquals(square.getWidth(), square.getHeight());

        TestBackend.settle();
        controller.pause().stop().destroy();
        // A new activity loads everything from the server, so the values it shows prove the edits
        // were saved.
        MyInfoActivity reloaded = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        View root = reloaded.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_nick_name).equals("小明"));
        assertEquals("女", text(root, R.id.tv_myinfo_sex));
        assertEquals("2000年1月2日", text(root, R.id.tv_myinfo_born));
    }

    @Test
    public void thePhoneIsChangedWithTheServersCodeAndABadNumberIsRefused() throws Exception {
        MinePersonalTelActivity phone = Robolectric.buildActivity(MinePersonalTelActivity.class).setup().get();
        click(phone.findViewById(R.id.tv_send_code));
        // An empty number and the four-digit "1300" are both refused with a toast before any code
        // is sent.
        assertEquals("请输入手机号", TestBackend.toast());
        ((EditText) phone.findViewById(R.id.mine_personal_tel_ettel)).setText("1300");
        click(phone.findViewById(R.id.tv_send_code));
        assertEquals("请输入正确的手机号码", TestBackend.toast());
        // A random number keeps the change from meeting an existing user's phone, which updUser
        // refuses.
        String newPhone = "1390000" + (int) (1000 + Math.random() * 8999);
        ((EditText) phone.findViewById(R.id.mine_personal_tel_ettel)).setText(newPhone);
        click(phone.findViewById(R.id.tv_send_code));
        waitFor(() -> server.store.codes.containsKey(newPhone));
        ((EditText) phone.findViewById(R.id.et_code)).setText(server.store.codes.get(newPhone));
        click(phone.findViewById(R.id.tv_ok));
        waitFor(() -> newPhone.equals(user.get("userPhone")));
    }

    @Test
    public void noticesAreReadFromTheMineTabAndItsDotGoesWithTheLastUnread() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View mine = mineTab(main.get());
        waitFor(() -> mine.findViewById(R.id.iv_my_msg_point).getVisibility() == View.VISIBLE);
        click(mine.findViewById(R.id.iv_my_msg));
        MsgListActivity notices = Robolectric.buildActivity(MsgListActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // The server holds two notices, 601 and 602, and both start unread.
        waitFor(() -> count(list) == 2);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_unread).getVisibility());
        click(row(list, 0));
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, shadowOf(notices).getNextStartedActivity()).setup().get();
        assertEquals("欢迎使用积分商城", text(detail.getWindow().getDecorView(), R.id.item_title));
        waitFor(() -> server.store.read.contains(user.get("id") + ":601"));
        waitFor(() -> row(list, 0).findViewById(R.id.iv_unread).getVisibility() == View.GONE);
        // Pausing and resuming makes the mine tab ask for the unread count again.
        main.pause().resume();
        TestBackend.settle();
        // The dot stays visible while notice 602 is still unread.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_my_msg_point).getVisibility());

        click(row(list, 1));
        Robolectric.buildActivity(MsgDetailActivity.class, shadowOf(notices).getNextStartedActivity()).setup();
        waitFor(() -> server.store.read.contains(user.get("id") + ":602"));
        main.pause().resume();
        // The dot goes away only after the last unread notice has been read.
        waitFor(() -> mine.findViewById(R.id.iv_my_msg_point).getVisibility() == View.GONE);
    }

    @Test
    public void settingsLogOut() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.tv_logout));
        assertFalse(UserUtils.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
