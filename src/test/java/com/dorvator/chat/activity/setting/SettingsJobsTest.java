/*
 * Drives the settings screens end to end under Robolectric against the test backend, each test
 * signing in with its own phone number. The first test walks from the settings hub to account
 * safety and contact us, then toggles phone-book matching on the privacy screen and checks both
 * the switch and the privacy configuration read back from the server. The second blocks a user,
 * reports them and unblocks them from the blacklist, verifying each step through queryUser or the
 * backend's stored reports. The third sends feedback after an empty attempt is refused and reads
 * the stored record back.
 */
package com.dorvator.chat.activity.setting;

import static com.dorvator.chat.JobTestSupport.backendRecords;
import static com.dorvator.chat.JobTestSupport.click;
import static com.dorvator.chat.JobTestSupport.clickRow;
import static com.dorvator.chat.JobTestSupport.confirm;
import static com.dorvator.chat.JobTestSupport.id;
import static com.dorvator.chat.JobTestSupport.lastToast;
import static com.dorvator.chat.JobTestSupport.next;
import static com.dorvator.chat.JobTestSupport.other;
import static com.dorvator.chat.JobTestSupport.signIn;
import static com.dorvator.chat.JobTestSupport.start;
import static com.dorvator.chat.JobTestSupport.texts;
import static com.dorvator.chat.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.R;
import com.dorvator.chat.activity.mine.TargetUserSettingActivity;
import com.dorvator.chat.activity.mine.UserReportActivity;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.model.user.ReqUserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J31, J30, J29, J32, J62: the settings hub, privacy, the blacklist, reporting a user, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Test
    public void settingsHubAndPrivacySwitch() throws Exception {
        signIn("13700000101");
        SettingActivity setting = start(SettingActivity.class, null);
        // Only the prefix is checked, so the version number itself can be anything.
        assertTrue(((TextView) setting.findViewById(R.id.tv_version)).getText().toString().startsWith("37度 version "));
        click(setting, R.id.tvAccountSafety);
        FundSafetyActivity safety = next(FundSafetyActivity.class);
        TextView phone = safety.findViewById(R.id.tv_phone);
        // The bound number is shown masked: for 13700000101 the first three and last two digits
        // stay, giving 137******01.
        waitFor(() -> "绑定手机：137******01".contentEquals(phone.getText()));
        // The hub activity is still alive under the safety screen, so several sub-screens are
        // opened from the same instance.
        click(setting, R.id.cons_contact_us);
        next(ContactUsActivity.class);

        // Without the contacts permission the screen turns matching by phone book off; granted, the switch turns it back on.
        click(setting, R.id.tvPrivacySetting);
        PrivacySettingActivity privacy = next(PrivacySettingActivity.class);
        Switch matching = privacy.findViewById(R.id.switch_button);
        // Before any permission is granted, the server-side flag for ignoring phone-book users
        // reads the string "true" while the switch is off.
        waitFor(() -> "true".equals(ApiHelper.post().queryMyself().blockingFirst().getPrivacyLimitConfiguration().getIgnoreTelephoneBookUser()));
        assertFalse(matching.isChecked());
        // The permission is granted on the application shadow before the tap on viewBlank, so the
        // switch can then turn on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        click(privacy, R.id.viewBlank);
        waitFor(matching::isChecked);
        // The flag is stored as a string and is the inverse of the switch: checked means "false".
        assertEquals("false", ApiHelper.post().queryMyself().blockingFirst().getPrivacyLimitConfiguration().getIgnoreTelephoneBookUser());
    }

    @Test
    public void blockReportThenUnblockFromBlacklist() throws Exception {
        signIn("13700000111");
        // The display name 黑名单甲 is what later identifies this user's row in the blacklist.
        long target = id(other("13700000112", "黑名单甲"));
        ARouterHelper.TargetUserSettingActivity(target);
        TargetUserSettingActivity more = next(TargetUserSettingActivity.class);
        TextView black = more.findViewById(R.id.tv_black);
        // The label reads 拉黑 while the target is not blocked and 解除拉黑 once blocked, so it serves
        // as the block state on screen.
        waitFor(() -> "拉黑".contentEquals(black.getText()));
        black.performClick();
        confirm("是否拉黑");
        waitFor(() -> "解除拉黑".contentEquals(black.getText()));
        // Checks that the block reached the server, not just the label.
        assertTrue(ApiHelper.post().queryUser(new ReqUserModel(target)).blockingFirst().isInUserBlackList());

        click(more, R.id.tv_report);
        UserReportActivity report = next(UserReportActivity.class);
        TextView reason = report.findViewById(R.id.selectReasonName);
        waitFor(() -> reason.length() > 0);
        click(report, R.id.selectReasonLayout);
        // The reason picker is a popup window; its content view is searched for the row with the
        // given text.
        clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "垃圾广告");
        assertEquals("垃圾广告", reason.getText().toString());
        ((EditText) report.findViewById(R.id.inputEDT)).setText("一直发广告");
        click(report, R.id.submitTV);
        // The report is read from the backend only after the report screen has finished.
        waitFor(report::isFinishing);
        List<JSONObject> reports = backendRecords("UserApi", "reports");
        // The newest report is taken from the end of the stored list.
        JSONObject sent = reports.get(reports.size() - 1);
        assertEquals(target, sent.getLongValue("targetUserId"));
        // fromModule is UserProfile because the report was opened from the target user's settings
        // screen.
        assertEquals("UserProfile", sent.getString("fromModule"));
        assertEquals("垃圾广告", sent.getString("category"));
        assertEquals("一直发广告", sent.getString("content"));

        // The privacy screen is started directly here rather than through the settings hub.
        PrivacySettingActivity privacy = start(PrivacySettingActivity.class, null);
        click(privacy, R.id.tv_black_list);
        BlackListActivity list = next(BlackListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() > 0 && texts(rows.getChildAt(0)).contains("黑名单甲|"));
        rows.getChildAt(0).findViewById(R.id.rl_delete).performClick();
        confirm("是否解除黑名单");
        // Success needs both the toast and the list holding at most one item.
        waitFor(() -> "解除拉黑成功".equals(lastToast()) && rows.getAdapter().getItemCount() <= 1);
        // Checks that the unblock reached the server.
        assertFalse(ApiHelper.post().queryUser(new ReqUserModel(target)).blockingFirst().isInUserBlackList());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        signIn("13700000121");
        ARouterHelper.FeedbackActivity();
        FeedbackActivity feedback = next(FeedbackActivity.class);
        // Submitting with no content is refused with the 请填写反馈内容 toast.
        click(feedback, R.id.tv_submit);
        assertEquals("请填写反馈内容", lastToast());
        click(feedback, R.id.tv_type);
        // The feedback type picker is a popup window, searched the same way as the report reasons.
        clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "密码管理");
        waitFor(() -> "密码管理".contentEquals(((TextView) feedback.findViewById(R.id.tv_type)).getText()));
        ((EditText) feedback.findViewById(R.id.et_content)).setText("找回密码收不到短信");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("qq 10001");
        View submit = feedback.findViewById(R.id.tv_submit);
        // The refused tap at the start also counts, so the 700 ms wait puts this tap outside that
        // window.
        Thread.sleep(700); // the submit button drops a second tap within 600 ms
        submit.performClick();
        waitFor(feedback::isFinishing);
        List<JSONObject> all = backendRecords("UserApi", "feedback");
        // The newest feedback record is taken from the end of the list.
        JSONObject sent = all.get(all.size() - 1);
        assertEquals("密码管理", sent.getString("category"));
        assertEquals("找回密码收不到短信", sent.getString("content"));
        assertEquals("qq 10001", sent.getString("contact"));
    }
}
