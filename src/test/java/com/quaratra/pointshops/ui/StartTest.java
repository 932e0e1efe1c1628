/*
 * Robolectric tests of the app's entry flow: the splash screen with its first-run agreement prompt
 * and version check, the update offer and download screen, SMS-code login and tab switching on the
 * main screen. setUp starts the backend and grants permissions, and each test then sets local
 * state through UserUtils. Where needed a test edits server.store.versions and restores the list
 * in a finally block, so later tests see the original versions. Dialogs are found with
 * ShadowDialog.getLatestDialog and tapped through TestBackend.click, and asynchronous work is
 * awaited with waitFor or settle before the started intents are checked.
 */
package com.quaratra.pointshops.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.TestBackend;
import com.quaratra.pointshops.ui.home.MainActivity;
import com.quaratra.pointshops.ui.home.fragment.HomeBoxFragment;
import com.quaratra.pointshops.ui.home.fragment.HomeShopFragment;
import com.quaratra.pointshops.ui.login.LoginActivity;
import com.quaratra.pointshops.ui.mine.MineFrag;
import com.quaratra.pointshops.utils.LiveDataBus;
import com.quaratra.pointshops.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The running backend, kept so tests can read and change its store, such as the version list
     * and the issued codes.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Permissions are granted for every test; the storage-denied test below denies the storage
        // permissions again to take the refusal path.
        TestBackend.allowPermissions();
    }

    @Test
    public void firstRunShowsThePromptAndAgreeingGoesToTheMainScreen() throws Exception {
        // Saving true makes the splash show the agreement prompt on start, and tv_right is the
        // button that agrees.
        UserUtils.getInstance().saveIsFirstProtocol(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        TestBackend.click(prompt.findViewById(R.id.tv_right));
        // The splash finishing is taken as the sign that it has started its next screen, so the
        // intent is read only after that.
        TestBackend.waitFor(() -> splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Agreeing must also clear the first-run flag, so the prompt isn't shown on the next
        // start.
        assertFalse(UserUtils.getInstance().getIsFirstShowProtocol());
    }

    @Test
    public void agreeingWithNoVersionOnTheServerStillGoesToTheMainScreen() throws Exception {
        UserUtils.getInstance().saveIsFirstProtocol(true);
        // The versions are copied before clearing, so the finally block can put them back for
        // later tests.
        java.util.List<java.util.Map<String, Object>> versions = new java.util.ArrayList<>(server.store.versions);
        // With no version record the check has nothing to offer, and the flow must still reach
        // MainActivity.
        server.store.versions.clear();
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            TestBackend.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
            TestBackend.waitFor(() -> splash.get().isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.store.versions.addAll(versions);
        }
    }

    @Test
    public void theVersionCheckAndTheFadeOpenTheMainScreenOnce() throws Exception {
        // With the prompt already accepted, the splash runs its version check and its fade without
        // any tap.
        UserUtils.getInstance().saveIsFirstProtocol(false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        TestBackend.waitFor(() -> splash.get().isFinishing());
        // The extra settles give a second path time to start MainActivity again if it would.
        TestBackend.settle();
        TestBackend.settle();
        TestBackend.settle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so null here means no second start
        // of MainActivity was queued.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /** Puts a newer version with the given appForce on the server for the test's run. */
    private void newerVersion(String appForce) {
        // Copies the first version record and inserts the copy at index 0 with a higher version,
        // so it's the first one the server lists; callers remove index 0 in their finally blocks.
        server.store.versions.add(0, new java.util.HashMap<>(server.store.versions.get(0)));
        server.store.versions.get(0).put("appVersion", "9.0.0");
        server.store.versions.get(0).put("appForce", appForce);
        // The description holds a backslash followed by n, not a newline, and updateOffer expects
        // the dialog to show it as a real line break.
        server.store.versions.get(0).put("appDesc", "修复问题\\n新增功能");
    }

    private Dialog updateOffer(ActivityController<SplashActivity> splash) throws Exception {
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        // Every character that isn't a digit or a dot is stripped, so only "9.0.0" is compared,
        // whatever label surrounds it.
        assertEquals("9.0.0", ((TextView) update.findViewById(R.id.tv_version)).getText().toString().replaceAll("[^0-9.]", ""));
        assertEquals("修复问题\n新增功能", ((TextView) update.findViewById(R.id.tv_desc)).getText().toString());
        // While the offer is shown the splash must not have moved on.
        assertFalse(splash.get().isFinishing());
        return update;
    }

    @Test
    public void aForcedUpdateOpensTheDownloadWithItsNotesOnLines() throws Exception {
        UserUtils.getInstance().saveIsFirstProtocol(false);
        // In this flow appForce "0" is the forced case: the dialog's left button, which would
        // close the offer, is hidden.
        newerVersion("0");
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            Dialog update = updateOffer(splash);
            assertEquals(View.GONE, update.findViewById(R.id.tv_left).getVisibility());
            TestBackend.click(update.findViewById(R.id.tv_right));
            // Not on Wi-Fi: the app asks before using mobile data.
            TestBackend.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
            // After the mobile-data confirmation the splash starts UpdateActivity, and that intent
            // is used to build the screen and check that the notes keep their line break.
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
            UpdateActivity download = Robolectric.buildActivity(UpdateActivity.class, next).setup().get();
            assertEquals("修复问题\n新增功能", ((TextView) download.findViewById(R.id.tv_content)).getText().toString());
        } finally {
            // Removes the inserted newer version so the server lists the original first again.
            server.store.versions.remove(0);
        }
    }

    @Test
    public void aClosableUpdateOfferGoesOnToTheMainScreen() throws Exception {
        UserUtils.getInstance().saveIsFirstProtocol(false);
        newerVersion("1");
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            Dialog update = updateOffer(splash);
            TextView later = update.findViewById(R.id.tv_left);
            assertEquals(View.VISIBLE, later.getVisibility());
            assertEquals("以后再说", later.getText().toString());
            TestBackend.click(later);
            // Choosing later closes the offer and lets the splash finish into MainActivity.
            assertFalse(update.isShowing());
            assertTrue(splash.get().isFinishing());
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.store.versions.remove(0);
        }
    }

    @Test
    public void aClosableUpdateStaysOfferedWhenStorageIsDenied() throws Exception {
        UserUtils.getInstance().saveIsFirstProtocol(false);
        // With both storage permissions denied, tapping update leads to a permission reason
        // dialog, and its negative button is tapped below.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The phone's storage permission group, which the reason dialog names.
        android.content.pm.PermissionGroupInfo storage = new android.content.pm.PermissionGroupInfo();
        storage.name = "android.permission-group.STORAGE";
        storage.packageName = "android";
        storage.labelRes = android.R.string.untitled;
        storage.icon = android.R.drawable.ic_menu_save;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(storage);
        newerVersion("1");
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            Dialog update = updateOffer(splash);
            TestBackend.click(update.findViewById(R.id.tv_right));
            // Refusing in the reason dialog must show the toast saying the app can't be installed,
            // while the closable offer stays up and the splash doesn't finish.
            TestBackend.click(ShadowDialog.getLatestDialog().findViewById(com.permissionx.guolindev.R.id.negativeBtn));
            assertEquals("您拒绝了权限，将无法安装应用", TestBackend.toast());
            assertTrue(update.isShowing());
            assertFalse(splash.get().isFinishing());
        } finally {
            server.store.versions.remove(0);
        }
    }

    @Test
    public void loggingInWithTheServersCodeStoresTheUser() throws Exception {
        // Logging out first makes isLogin start false, so the later waitFor tracks this login
        // only.
        UserUtils.getInstance().logOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("13912345678");
        TestBackend.click(login.findViewById(R.id.tv_send_code));
        // The code is read from the backend's store once the send request has arrived, and is then
        // typed into the password field.
        TestBackend.waitFor(() -> server.store.codes.containsKey("13912345678"));
        ((EditText) login.findViewById(R.id.et_pwd)).setText(server.store.codes.get("13912345678"));
        TestBackend.click(login.findViewById(R.id.ll_check));
        TestBackend.click(login.findViewById(R.id.btn_register));
        TestBackend.waitFor(() -> UserUtils.getInstance().isLogin());
        // The stored uid must be the key of the server's user with this phone, which ties local
        // login state to the server record.
        assertEquals("13912345678", server.store.users.get(UserUtils.getInstance().getUid()).get("userPhone"));
        TestBackend.waitFor(() -> login.isFinishing());
    }

    @Test
    public void theCountdownSendsNoSecondCodeAndStopsWithTheScreen() throws Exception {
        UserUtils.getInstance().logOut();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.et_account)).setText("13912345679");
        TestBackend.click(login.findViewById(R.id.tv_send_code));
        TestBackend.waitFor(() -> server.store.codes.containsKey("13912345679"));
        // Removing the issued code shows whether a second tap sends another one; none may be sent
        // while the countdown runs.
        server.store.codes.remove("13912345679");
        TestBackend.click(login.findViewById(R.id.tv_send_code));
        TestBackend.settle();
        assertNull(server.store.codes.get("13912345679"));

        // The countdown thread sits in the private mThread field and is read by reflection, so its
        // end can be checked after the screen is destroyed.
        java.lang.reflect.Field field = LoginActivity.class.getDeclaredField("mThread");
        field.setAccessible(true);
        Thread ticker = (Thread) field.get(login);
        assertTrue(ticker.isAlive());
        controller.pause().stop().destroy();
        // join waits up to 3000 ms, and by then the thread must have stopped because the activity
        // was destroyed.
        ticker.join(3000);
        assertFalse(ticker.isAlive());
    }

    @Test
    public void aWrongCodeOrAnEmptyOrBadPhoneIsRefused() throws Exception {
        UserUtils.getInstance().logOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no phone typed, sending a code is refused with a toast; a seven-digit number is
        // refused too, and no code is issued for it.
        TestBackend.click(login.findViewById(R.id.tv_send_code));
        assertEquals("请输入您的手机号", TestBackend.toast());
        ((EditText) login.findViewById(R.id.et_account)).setText("1391234");
        TestBackend.click(login.findViewById(R.id.tv_send_code));
        assertEquals("请输入正确的手机号码", TestBackend.toast());
        assertNull(server.store.codes.get("1391234"));

        ((EditText) login.findViewById(R.id.et_account)).setText("13912340000");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("0000x");
        TestBackend.click(login.findViewById(R.id.ll_check));
        // The made-up code "0000x" must bring the wrong-code toast and leave the user logged out.
        TestBackend.click(login.findViewById(R.id.btn_register));
        TestBackend.waitFor(() -> "验证码错误".equals(TestBackend.toast()));
        assertFalse(UserUtils.getInstance().isLogin());
    }

    @Test
    public void theTabsSwitchByTapAndByThePageKey() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> true);
        CommonTabLayout tabs = main.findViewById(R.id.tablayout_main);
        // The tab layout's first child holds the tab views: index 4 is the fifth tab, which shows
        // MineFrag, and index 3 shows HomeShopFragment.
        TestBackend.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(4));
        TestBackend.waitFor(() -> true);
        assertTrue(visible(main, MineFrag.class));
        assertFalse(visible(main, HomeShopFragment.class));
        TestBackend.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        TestBackend.waitFor(() -> true);
        assertTrue(visible(main, HomeShopFragment.class));
        // Posting 1 on the "pageN" channel of LiveDataBus must switch to tab 1, HomeBoxFragment,
        // without any tap.
        LiveDataBus.get().with("pageN").postValue(1);
        TestBackend.waitFor(() -> visible(main, HomeBoxFragment.class));
        assertEquals(1, tabs.getCurrentTab());
        assertFalse(visible(main, HomeShopFragment.class));
    }

    /**
     * Reports whether the first fragment of the given type is shown, and returns false when no
     * fragment of that type has been added.
     */
    private static boolean visible(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return !f.isHidden();
        }
        return false;
    }
}
