/*
 * Runs the wallet flows against the test backend. WalletSeed writes balances and flags for a user
 * straight into the backend, the screens are driven by clicks and typed text, and results are
 * checked both on screen and through queryMyself. Each test uses its own mobile numbers.
 * Navigation is followed with next, which takes the intent the app just started, checks its class
 * and builds that activity, while waitFor runs the main looper as network answers arrive.
 */
package com.dorvator.chat.activity.mine;

import static com.dorvator.chat.JobTestSupport.lastToast;
import static com.dorvator.chat.JobTestSupport.layout;
import static com.dorvator.chat.activity.mine.WalletTestSupport.PSD;
import static com.dorvator.chat.activity.mine.WalletTestSupport.click;
import static com.dorvator.chat.activity.mine.WalletTestSupport.enterPayPassword;
import static com.dorvator.chat.activity.mine.WalletTestSupport.me;
import static com.dorvator.chat.activity.mine.WalletTestSupport.next;
import static com.dorvator.chat.activity.mine.WalletTestSupport.setPayPassword;
import static com.dorvator.chat.activity.mine.WalletTestSupport.signIn;
import static com.dorvator.chat.activity.mine.WalletTestSupport.smsCode;
import static com.dorvator.chat.activity.mine.WalletTestSupport.type;
import static com.dorvator.chat.activity.mine.WalletTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.backend.WalletSeed;
import com.dorvator.chat.R;
import com.dorvator.chat.activity.setting.GetBackPsdActivity;
import com.dorvator.chat.activity.setting.GetBackPsdIDActivity;
import com.dorvator.chat.activity.setting.PaySettingUnBindActivity;
import com.dorvator.chat.activity.setting.RealNameAuthActivity;
import com.dorvator.chat.adapter.mine.PayTypeAdapter;
import com.dorvator.chat.commonlibs.BaseApplication;
import com.dorvator.chat.fragment.me.AccountOutDetailsFragment;
import com.dorvator.chat.commonlibs.model.params.ReqCashBalanceParams;
import com.dorvator.chat.commonlibs.model.pay.ReqCreatePayOrderModel;
import com.dorvator.chat.commonlibs.model.pay.ReqSystemPayModel;
import com.dorvator.chat.commonlibs.model.gift.ReqSendSingleGift;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.utilcode.util.EncryptUtils;
import com.dorvator.chat.view.InputPayPsdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs J49-J55: charge, wallet overview, income and withdrawal, records, gift records, pay password, promoter. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = BaseApplication.class)
public class WalletTest {

    /**
     * setup drives the activity through create, start and resume, so its views are laid out and
     * its first requests are sent.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Returns 0 while the list or its adapter is not yet there, so waitFor can poll it before the
     * screen has loaded.
     */
    private static int items(Activity a, int recyclerViewId) {
        RecyclerView rv = a.findViewById(recyclerViewId);
        return rv == null || rv.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** J49: diamonds bought from the balance; WeChat Pay and Alipay check the pay password, stay unpaid, change nothing and can be paid again. */
    @Test
    public void chargeFromBalanceAndUnpaidVendors() throws Exception {
        UserModel me = signIn("13900000491");
        // Seeds 1000 in profit balance; buying the default package leaves 400, so by the asserts
        // below that package costs 600 and adds 60 diamonds.
        WalletSeed.put(me.getId(), "userProfitBalance", 1000L);
        // A pay password must exist before any purchase, since every payment route below asks for
        // it.
        setPayPassword(open(PaySettingUnBindActivity.class));

        click(open(MineWalletActivity.class), R.id.tv_charge);
        AssetsChargeActivity charge = next(AssetsChargeActivity.class);
        // Three packages are expected from the backend before buying.
        waitFor(() -> items(charge, R.id.recyclerView) == 3);
        // Buying without touching the list uses the default package and, on the next screen, the
        // default pay way, here the balance.
        click(charge, R.id.tv_sure_buy);
        ChargeWayChooseActivity choose = next(ChargeWayChooseActivity.class);
        click(choose, R.id.tv_pay);
        enterPayPassword(PSD);
        waitFor(choose::isFinishing);
        assertEquals(60, me().getLipoBalance());
        assertEquals(400, me().getUserProfitBalance());

        // Positions 1 and 2 of the pay-way list are the two vendor rows, and each is tried in turn
        // from the same charge screen.
        for (int vendor = 1; vendor <= 2; vendor++) {
            Thread.sleep(650);
            click(charge, R.id.tv_sure_buy);
            ChargeWayChooseActivity way = next(ChargeWayChooseActivity.class);
            RecyclerView rv = way.findViewById(R.id.recyclerView);
            // Waiting for position 2 ensures both vendor rows are bound before one is picked.
            waitFor(() -> rv.findViewHolderForAdapterPosition(2) != null);
            android.view.View radio = rv.findViewHolderForAdapterPosition(vendor).itemView.findViewById(R.id.rb_pay);
            // The radio is pressed and then clicked, and the selection is confirmed through the
            // adapter's current model rather than through the view.
            radio.setPressed(true);
            radio.performClick();
            // chosen copies the loop variable because the lambda needs an effectively final value.
            int chosen = vendor;
            PayTypeAdapter adapter = (PayTypeAdapter) rv.getAdapter();
            waitFor(() -> adapter.getData().indexOf(adapter.getCurrentSelectModel()) == chosen);
            for (int attempt = 0; attempt < 2; attempt++) { // paying again after the failure
                Thread.sleep(650);
                click(way, R.id.tv_pay);
                if (attempt == 0) { // a wrong pay password is refused before the vendor is asked
                    ShadowToast.reset();
                    enterPayPassword("000000");
                    waitFor(() -> "支付密码错误".equals(lastToast()));
                }
                enterPayPassword(PSD);
                // The dialog closes once the password is accepted, which here ends the attempt
                // without any payment being made.
                InputPayPsdDialog dialog = (InputPayPsdDialog) ShadowDialog.getLatestDialog();
                waitFor(() -> !dialog.isShowing());
            }
            // Balances equal those after the first purchase, so neither vendor attempt took or
            // added anything.
            assertEquals(60, me().getLipoBalance());
            assertEquals(400, me().getUserProfitBalance());
        }
    }

    /** J50: the wallet shows the diamonds and opens its entries. */
    @Test
    public void walletOverview() throws Exception {
        UserModel me = signIn("13900000501");
        WalletSeed.put(me.getId(), "lipoBalance", 120L);
        MineWalletActivity wallet = open(MineWalletActivity.class);
        waitFor(() -> text(wallet, R.id.tv_jewel_num).equals("120"));
        click(wallet, R.id.tv_mine_income);
        next(MineIncomeActivity.class);
        click(wallet, R.id.tv_mine_bill);
        next(MineTransactionRecordActivity.class);
        click(wallet, R.id.tv_mine_gift_record);
        next(MineGiftActivity.class);
    }

    /** J51: cash out asks for real name and pay settings first, then withdraws to Alipay. */
    @Test
    public void withdrawal() throws Exception {
        UserModel me = signIn("13900000511");
        // 5000 is shown as 50.00, so the profit balance is kept in hundredths of the displayed
        // amount.
        WalletSeed.put(me.getId(), "userProfitBalance", 5000L);
        MineIncomeActivity income = open(MineIncomeActivity.class);
        waitFor(() -> text(income, R.id.tv_balance).equals("50.00"));
        // The first cash-out attempt, made with no real name or pay password yet, leads to the
        // real-name page and from there to pay settings.
        click(income, R.id.tv_cash);
        RealNameAuthActivity realName = next(RealNameAuthActivity.class);
        type(realName, R.id.edt_real_name, "张三");
        type(realName, R.id.edt_id_card, "110101199001011234");
        click(realName, R.id.tv_sure);
        setPayPassword(next(PaySettingUnBindActivity.class));

        // A new income screen is opened for the second attempt, now that both conditions are met.
        MineIncomeActivity again = open(MineIncomeActivity.class);
        waitFor(() -> text(again, R.id.tv_balance).equals("50.00"));
        click(again, R.id.tv_cash);
        GetCashApplyActivity cash = next(GetCashApplyActivity.class);
        waitFor(() -> text(cash, R.id.tv_balance).contains("50.00"));
        type(cash, R.id.edt_amount, "20");
        click(cash, R.id.tv_sure);
        enterPayPassword(PSD);
        waitFor(cash::isFinishing);
        // Withdrawing 20 takes 2000 from 5000, leaving 3000, which the first income screen shows
        // as 30.00 once it refreshes.
        assertEquals(3000, me().getUserProfitBalance());
        waitFor(() -> text(income, R.id.tv_balance).equals("30.00"));

        AccountDetailsActivity bills = open(AccountDetailsActivity.class);
        ((ViewPager) bills.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor(() -> {
            // The fragment's list is read only once its view exists; until then the condition
            // stays false and polling continues.
            for (Fragment f : bills.getSupportFragmentManager().getFragments()) {
                if (f instanceof AccountOutDetailsFragment && f.getView() != null) {
                    return ((BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter()).getData().size() == 1;
                }
            }
            return false;
        });
    }

    /** J52: the diamond orders are listed. */
    @Test
    public void transactionRecords() throws Exception {
        UserModel me = signIn("13900000521");
        WalletSeed.put(me.getId(), "userProfitBalance", 600L);
        // The fund password is seeded as an MD5 hash, matching the hash the pay request sends.
        WalletSeed.put(me.getId(), "fundPassword", EncryptUtils.encryptMD5ToString(PSD));
        Long order = ApiHelper.post().payCreatePayOrder(new ReqCreatePayOrderModel("diamond60")).blockingFirst();
        ApiHelper.post().paySystemPayOrder(new ReqSystemPayModel(String.valueOf(order), EncryptUtils.encryptMD5ToString(PSD))).blockingFirst();
        // Two orders are created but only the first is paid, and the list must show one entry, so
        // an unpaid order is not listed.
        ApiHelper.post().payCreatePayOrder(new ReqCreatePayOrderModel("diamond300")).blockingFirst();
        click(open(MineWalletActivity.class), R.id.tv_mine_bill);
        MineTransactionRecordActivity records = next(MineTransactionRecordActivity.class);
        waitFor(() -> items(records, R.id.recyclerView) == 1);
    }

    /** J53: a received gift is listed. */
    @Test
    public void giftRecords() throws Exception {
        UserModel me = signIn("13900000531");
        UserModel giver = signIn("13900000532");
        // The giver is seeded with 10 diamonds so that the gift can be paid for.
        WalletSeed.put(giver.getId(), "lipoBalance", 10L);
        ApiHelper.post().sendGift(new ReqSendSingleGift(2, me.getId())).blockingFirst();
        // Signing in again switches the app's session back to the receiver, since the last sign-in
        // was the giver's.
        signIn("13900000531");
        click(open(MineWalletActivity.class), R.id.tv_mine_gift_record);
        MineGiftActivity gifts = next(MineGiftActivity.class);
        waitFor(() -> items(gifts, R.id.recyclerView) == 1);
    }

    /** J54: the pay password is set with an SMS code, then found again after the real-name check. */
    @Test
    public void payPassword() throws Exception {
        UserModel me = signIn("13900000541");
        setPayPassword(open(PaySettingUnBindActivity.class));
        // Setting the password through the screen marks it configured and stores the Alipay
        // account typed there.
        assertEquals("Yes", me().getVcFundPasswordConfigured());
        assertEquals("pay@example.com", me().getFundAccounts().getAlipay().getAccount());
        RealNameAuthActivity realName = open(RealNameAuthActivity.class);
        type(realName, R.id.edt_real_name, "李四");
        type(realName, R.id.edt_id_card, "11010119900101123X");
        click(realName, R.id.tv_sure);
        waitFor(realName::isFinishing);

        MineWalletActivity host = open(MineWalletActivity.class);
        // The dialog is shown on its own here only to reach its forgot-password entry.
        new InputPayPsdDialog(host).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_forget_psd).performClick();
        GetBackPsdIDActivity id = next(GetBackPsdIDActivity.class);
        type(id, R.id.edt_real_name, "李四");
        type(id, R.id.edt_id_card, "11010119900101123X");
        click(id, R.id.tv_next);
        GetBackPsdActivity reset = next(GetBackPsdActivity.class);
        waitFor(() -> text(reset, R.id.tv_phone).length() > 0);
        String code = smsCode("SMS fund password code", () -> click(reset, R.id.tv_very_code));
        type(reset, R.id.edt_pay_psd, "654321");
        type(reset, R.id.edt_pay_psd_again, "654321");
        type(reset, R.id.edt_very_code, code);
        click(reset, R.id.tv_save);
        waitFor(reset::isFinishing);
        // A cash-out signed with the MD5 of the new password returning ok shows the reset took
        // effect; the balance is seeded just before so the request is not made against an empty
        // balance.
        WalletSeed.put(me.getId(), "userProfitBalance", 100L);
        assertEquals("ok", ApiHelper.post().getCashBalance(new ReqCashBalanceParams(1, EncryptUtils.encryptMD5ToString("654321"))).blockingFirst());
    }

    /** J55: poster, agreement, conditions met, a reason chosen, application submitted. */
    @Test
    public void promoterApplication() throws Exception {
        UserModel me = signIn("13900000551");
        WalletSeed.put(me.getId(), "realNameCertificationStatus", "Yes");
        WalletSeed.put(me.getId(), "fundPassword", PSD);
        WalletSeed.put(me.getId(), "userLipoBalanceOrderNum", 1);

        click(open(AgentPosterActivity.class), R.id.ivBtn);
        AgentPosterAgreementActivity agreement = next(AgentPosterAgreementActivity.class);
        click(agreement, R.id.tv_agree);
        AgentActivity agent = next(AgentActivity.class);
        // Four condition rows are expected before a reason is picked.
        waitFor(() -> items(agent, R.id.recyclerViewType) == 4);
        RecyclerView reasons = agent.findViewById(R.id.recyclerView);
        // Layout is forced on each poll because the reason list's view holders exist only after it
        // has been laid out.
        waitFor(() -> {
            layout(reasons);
            return reasons.findViewHolderForAdapterPosition(0) != null;
        });
        reasons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.consAgentReason).performClick();
        click(agent, R.id.tvApplyAgent);
        AgentResultActivity result = next(AgentResultActivity.class);
        assertEquals("审核中", text(result, R.id.tv_status));
        // Submitting also finishes the agreement page, so going back does not return to it.
        waitFor(agreement::isFinishing);
        assertEquals("Applied", me().getAgentStatus());
    }

    /** J55: unmet conditions open their pages: pay password (real name done, the row above), charge. */
    @Test
    public void promoterConditionsOpenTheirPages() throws Exception {
        UserModel me = signIn("13900000553");
        WalletSeed.put(me.getId(), "realNameCertificationStatus", "Yes");
        // Only the real-name flag is seeded, so the pay-password and charge conditions remain
        // unmet and their rows open pages.
        RecyclerView rows = open(AgentActivity.class).findViewById(R.id.recyclerViewType);
        // Waiting for position 3 means both rows 2 and 3 are bound before they are clicked.
        waitFor(() -> rows.findViewHolderForAdapterPosition(3) != null);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        next(PaySettingUnBindActivity.class);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        next(AssetsChargeActivity.class);
    }
}
