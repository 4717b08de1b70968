/*
 * Drives the login screens against a local backend and checks both the screens and the stored
 * results. The first test logs a new number in by SMS code, completes the profile and checks what
 * the backend then returns. The second test enters as a guest. The third edits the profile, logs
 * out, and then sees a signed-out request send the app back to login. The fourth fails the address
 * query and checks that the address picker still fills in. Each test opens its next screen only
 * after the step before it has started that screen, so the order of the steps matters.
 */
package com.dorvator.chat.activity.login;

import static com.dorvator.chat.JobTestSupport.click;
import static com.dorvator.chat.JobTestSupport.clickText;
import static com.dorvator.chat.JobTestSupport.confirm;
import static com.dorvator.chat.JobTestSupport.lastToast;
import static com.dorvator.chat.JobTestSupport.clickInDialog;
import static com.dorvator.chat.JobTestSupport.next;
import static com.dorvator.chat.JobTestSupport.signIn;
import static com.dorvator.chat.JobTestSupport.smsCode;
import static com.dorvator.chat.JobTestSupport.start;
import static com.dorvator.chat.JobTestSupport.started;
import static com.dorvator.chat.JobTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvator.backend.BackendServer;
import com.dorvator.backend.TestBackend;
import com.dorvator.chat.R;
import com.dorvator.chat.activity.main.MainActivity;
import com.dorvator.chat.activity.mine.EditDataActivity;
import com.dorvator.chat.activity.mine.UserDataEditActivity;
import com.dorvator.chat.activity.setting.SettingActivity;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitExt;
import com.dorvator.chat.commonlibs.picture.PictureSelectorActivity;
import com.dorvator.chat.commonlibs.picture.entity.LocalMedia;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** J02, J03, J04, J15: phone and SMS code login, guest mode, completing and editing the profile, logging out. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Test
    public void smsLoginOfNewUserThenCompleteProfile() throws Exception {
        String mobile = "13700000091";
        // The backend must be running before the first screen starts, because every later step
        // here goes through it.
        BackendServer.start();
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.loginMobile);
        LoginMobileActivity phone = next(LoginMobileActivity.class);
        ((EditText) phone.findViewById(R.id.phoneEDT)).setText(mobile);
        // The code is read back while the tap on the send-code control is made, so the test knows
        // the right code without a real SMS.
        String code = smsCode(mobile, () -> click(phone, R.id.verificationCodeTV));

        LoginVerifyCodeActivity verify = next(LoginVerifyCodeActivity.class);
        // Tapping login with the field still empty must be rejected with the please-enter-the-code
        // toast, before any code is typed.
        click(verify, R.id.loginTV);
        assertEquals("请输入验证码", lastToast());
        EditText input = verify.findViewById(R.id.verificationCodeET);
        // The wrong code is always different from the real one: a real code of 000000 gets 111111,
        // and any other code gets 000000.
        input.setText(code.equals("000000") ? "111111" : "000000");
        // A wrong code must both show the wrong-code toast and clear the field, so the real code
        // typed next starts from an empty input.
        waitFor(() -> "验证码错误".equals(lastToast()) && input.length() == 0);
        // Nothing taps login after this, so the profile screen that follows is expected from the
        // full code being entered alone.
        input.setText(code);

        LoginEditUserInFoActivity edit = next(LoginEditUserInFoActivity.class);
        UserModel me = ApiHelper.post().queryMyself().blockingFirst();
        assertTrue(RetrofitExt.isLogin());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // The NIM account and token saved locally must match the yunxinAccount the backend holds
        // for this user.
        assertEquals(me.getYunxinAccount().getAccid(), SPUtils.getInstance().getString("KEY_NIM_ACCOUNT"));
        assertEquals(me.getYunxinAccount().getToken(), SPUtils.getInstance().getString("KEY_NIM_ATOKEN"));

        // The picked avatar goes through UploadAvatarBiz and the OSS SDK to the backend, which serves it back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The storage permission granted above comes first, so this tap starts the picture
        // selector and asks for nothing.
        click(edit, R.id.user_header_image);
        Intent pick = started(PictureSelectorActivity.class);
        File jpg = File.createTempFile("avatar", ".jpg");
        Files.write(jpg.toPath(), new byte[]{1, 2, 3});
        ArrayList<LocalMedia> picked = new ArrayList<>(Collections.singletonList(new LocalMedia(jpg.getPath(), jpg.getPath())));
        // The selected file is handed back as the result of the pending picker intent, in the
        // extra_result_media list, just as a real pick would return it.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
        // The upload runs off the test thread, so the profile is polled until it carries an avatar
        // URL.
        waitFor(() -> ApiHelper.post().queryMyself().blockingFirst().getAvatarUrl() != null);
        String avatar = ApiHelper.post().queryMyself().blockingFirst().getAvatarUrl();
        // The avatar URL is checked against the base address set in the dorvator.oss.base system
        // property, and is printed if the check fails.
        assertTrue(avatar, avatar.startsWith(System.getProperty("dorvator.oss.base")));
        // Downloading the URL must give back exactly the three bytes written to the temp file.
        assertArrayEquals(new byte[]{1, 2, 3}, new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute().body().bytes());
        // Birthday and nickname come first; the gender pick is the last condition met, and the
        // birthday picker it reopens is cancelled, so the pick alone must enable commit.
        click(edit, R.id.user_birthday_btn);
        // The birthday shown after the picker's confirm button is remembered, to compare with the
        // text after the cancelled picker and with the saved profile.
        clickInDialog("完成");
        String birthday = ((TextView) edit.findViewById(R.id.user_birthday_btn)).getText().toString();
        ((EditText) edit.findViewById(R.id.user_nick_name_edit)).setText("小明");
        ((EditText) edit.findViewById(R.id.user_sign_edit)).setText("你好");
        // With birthday, nickname and signature set but no gender, commit must still be disabled.
        assertFalse(edit.findViewById(R.id.edit_user_commit_button).isEnabled());
        click(edit, R.id.user_sex_woman);
        // Confirming the gender warning is what opens the birthday picker again.
        confirm("性别设置后不能修改");
        clickInDialog("取消");
        // The cancel must leave the birthday text as it was picked.
        assertEquals(birthday, ((TextView) edit.findViewById(R.id.user_birthday_btn)).getText().toString());
        assertTrue(edit.findViewById(R.id.edit_user_commit_button).isEnabled());
        click(edit, R.id.edit_user_commit_button);

        // A successful commit starts the main screen.
        started(MainActivity.class);
        me = ApiHelper.post().queryMyself().blockingFirst();
        assertEquals("小明", me.getNickname());
        // Tapping the woman option is stored by the backend as Female.
        assertEquals("Female", me.getGender());
        assertEquals(birthday, me.getBirthday());
        assertEquals("你好", me.getCharacteristics().getPersonalSign());
        assertEquals(avatar, me.getAvatarUrl());
    }

    @Test
    public void guestButtonOpensMainAsTourist() throws Exception {
        // No login happens here; only the guest button is used.
        BackendServer.start();
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.loginGuest);
        next(MainActivity.class);
        // The guest path must leave the app in tourist mode.
        assertTrue(LoginBiz.isTourist());
    }

    @Test
    public void editProfileThenLogOutAndForcedRelogin() throws Exception {
        // This number is separate from those of the other tests, so each test works on its own
        // user.
        signIn("13700000092");
        SettingActivity setting = start(SettingActivity.class, null);
        click(setting, R.id.tv_user_info);
        UserDataEditActivity data = next(UserDataEditActivity.class);
        // A non-empty ID field shows that the profile has loaded, and only then does the test tap
        // the rows.
        waitFor(() -> ((TextView) data.findViewById(R.id.tvID)).length() > 0);
        // the birthday picked is kept in the stored profile, and its avatar stays, even when the
        // page's reload after it fails; set first, while no other reload of the page is under way
        String avatar = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class).getAvatarUrl();
        // The named backend query fails until the returned Runnable is run, and running it stops
        // the failure.
        Runnable restore = TestBackend.fail("UserView.queryMy.query");
        click(data, R.id.llBirthday);
        clickInDialog("完成");
        // Going by the comment above, the down toast comes from the page reload that the failed
        // query breaks.
        waitFor(() -> "down".equals(lastToast()));
        // The query is restored at once, so the name and signature edits below reload normally.
        restore.run();
        UserModel stored = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        // The locally stored profile must already hold the birthday on screen, even though the
        // reload after it failed.
        assertEquals(((TextView) data.findViewById(R.id.tvBirthday)).getText().toString(), stored.getBirthday());
        assertEquals(avatar, stored.getAvatarUrl());
        click(data, R.id.llUsername);
        EditDataActivity name = next(EditDataActivity.class);
        ((EditText) name.findViewById(R.id.inputEDT)).setText("赌博大王");
        clickText(name.findViewById(R.id.title_layout), "保存");
        // The nickname is rejected for a sensitive word, and the edit page stays open.
        assertEquals("存在敏感词", lastToast());
        Thread.sleep(700); // a second tap within 600 ms counts as a double tap
        ((EditText) name.findViewById(R.id.inputEDT)).setText("新名字");
        clickText(name.findViewById(R.id.title_layout), "保存");
        // A successful save closes the edit page.
        waitFor(name::isFinishing);
        click(data, R.id.llSign);
        EditDataActivity sign = next(EditDataActivity.class);
        // A signature that merely mentions "exception" is plain data, and the page reloads to show it.
        ((EditText) sign.findViewById(R.id.inputEDT)).setText("新签名 no exception");
        clickText(sign.findViewById(R.id.title_layout), "保存");
        waitFor(sign::isFinishing);
        // The signature shows on the profile page only after that page has reloaded, so the test
        // waits for it.
        waitFor(() -> "新签名 no exception".contentEquals(((TextView) data.findViewById(R.id.tvSign)).getText()));
        UserModel me = ApiHelper.post().queryMyself().blockingFirst();
        assertEquals("新名字", me.getNickname());
        assertEquals("新签名 no exception", me.getCharacteristics().getPersonalSign());

        // The settings screen started at the top is still open and logs out from here.
        click(setting, R.id.tv_login_out);
        confirm("确定退出登录吗");
        next(LoginActivity.class);
        // The login state clears off the test thread, so the test waits for it and does not check
        // it at once.
        waitFor(() -> !RetrofitExt.isLogin());
        assertNotEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // After logout the saved NIM account, NIM token and user model all read back as empty
        // strings.
        assertEquals("", SPUtils.getInstance().getString("KEY_NIM_ACCOUNT"));
        assertEquals("", SPUtils.getInstance().getString("KEY_NIM_ATOKEN"));
        assertEquals("", SPUtils.getInstance().getString("KEY_USER_MODEL_MIME"));

        // Signed out, a screen's request is answered 未登录 and the app opens the login screen again.
        start(UserDataEditActivity.class, null);
        // The login screen is started again by the app itself, not by the test.
        started(LoginActivity.class);
    }

    @Test
    public void addressPickerFallsBackToTheBundledTree() throws Exception {
        signIn("13700000093");
        // With the address tree query failing, the picker has to fill itself from data it already
        // holds.
        Runnable restore = TestBackend.fail("treeAddress.query");
        try {
            UserDataEditActivity data = start(UserDataEditActivity.class, null);
            click(data, R.id.llAddress);
            // Confirming the picker with its first choice must give an address that starts with
            // Beijing.
            clickInDialog("确定");
            waitFor(() -> ((TextView) data.findViewById(R.id.tvAddress)).getText().toString().startsWith("北京市"));
        } finally {
            // Running this in the finally block restores the query even when an assertion fails.
            restore.run();
        }
    }
}
