package com.dorvator.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.ImServer;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Diamonds (lipoBalance) and profit (userProfitBalance, in fen), diamond orders and recharges,
 * gifts, bills, withdrawals, the fund password and Alipay binding. WeChat Pay and Alipay
 * recharges stay unpaid.
 */
final class WalletApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Profit (fen) a receiver gets per diamond of a gift, and the room owner's rebate. */
    private static final int PROFIT_PER_DIAMOND = 5, OWNER_REBATE_PER_DIAMOND = 1;
    private static final List<String> PROFIT_TYPES = Arrays.asList("UserGiftReceive", "PromoteUserGiftRebate",
            "UserProfitTaxReturn", "RoomOwnerRoomGiftRebate", "LuckyTurntableRebate", "Withdraw", "LipoBalanceBuy");
    private static final JSONArray GIFTS = JSON.parseArray("["
            + "{\"id\":1,\"name\":\"玫瑰\",\"imageUrl\":\"https://cdn.example/gift/rose.png\",\"sellPrice\":1,\"seq\":\"1\"},"
            + "{\"id\":2,\"name\":\"爱心\",\"imageUrl\":\"https://cdn.example/gift/heart.png\",\"sellPrice\":10,\"seq\":\"2\"},"
            + "{\"id\":3,\"name\":\"跑车\",\"imageUrl\":\"https://cdn.example/gift/car.png\",\"animationScript\":\"https://cdn.example/gift/car.svga\",\"sellPrice\":520,\"seq\":\"3\"}]");
    private static final Map<Long, JSONObject> orders = new LinkedHashMap<>();
    private static final List<JSONObject> gifts = new ArrayList<>();
    private static final List<JSONObject> bills = new ArrayList<>();
    private static final List<JSONObject> withdrawals = new ArrayList<>();
    /** Fund password SMS codes by user id. */
    private static final Map<Long, String> codes = new HashMap<>();

    private WalletApi() {}

    static void register(Map<String, Endpoint> m) {
        m.put("GiftView.queryAll.query", c -> {
            List<JSONObject> all = new ArrayList<>();
            for (int i = 0; i < GIFTS.size(); i++) all.add(GIFTS.getJSONObject(i));
            return Store.page(all, c.body, false);
        });
        m.put("UserGiftTransactor.give.command", c -> give(c.me(), c.num("giftId"), singletonList(c.num("receiverUserId")), 0));
        m.put("UserGiftTransactor.batchGive.command", c -> give(c.me(), c.num("giftId"), c.ids("receiverUserIds"), c.num("userLiveBroadcastRoomId")));
        m.put("UserGiftView.queryMyReceiveAll.query", c -> giftPage(c, "receiverUserId"));
        m.put("UserGiftView.queryMyGiveAll.query", c -> giftPage(c, "giverUserId"));
        m.put("UserLipoBalanceOrderTransactor.place.command", c -> {
            JSONObject me = c.me();
            String sn = c.str("rechargePlatformSn", "sn", "id");
            JSONObject pkg = sn == null ? null : Config.PACKAGES.getJSONObject(sn);
            if (pkg == null) throw ApiError.bad("商品不存在");
            JSONObject o = new JSONObject(true);
            o.put("id", Store.nextId());
            o.put("no", "L" + o.getLongValue("id"));
            o.put("userId", me.getLongValue("id"));
            o.put("rechargePlatformSn", sn);
            o.put("description", pkg.getString("name"));
            o.put("amount", pkg.getLongValue("price"));
            o.put("lipoBalance", pkg.getLongValue("lipoBalance") + (me.getIntValue("userLipoBalanceOrderNum") == 0 ? pkg.getLongValue("firstBuyPresent") : 0));
            o.put("status", "Unpaid");
            o.put("vStatusText", "待支付");
            o.put("creationTime", Store.now());
            orders.put(o.getLong("id"), o);
            return o.getLongValue("id");
        });
        m.put("UserLipoBalanceOrderTransactor.paidForBalance.command", c -> {
            JSONObject me = c.me();
            JSONObject o = order(me, Long.parseLong(c.str("id")));
            checkFundPassword(me, c.str("fundPassword"));
            if (!"Unpaid".equals(o.getString("status"))) throw ApiError.bad("订单已支付");
            if (me.getLongValue("userProfitBalance") < o.getLongValue("amount")) throw ApiError.bad("余额不足");
            me.put("userProfitBalance", me.getLongValue("userProfitBalance") - o.getLongValue("amount"));
            bill(me, "Out", o.getLongValue("amount"), "LipoBalanceBuy", "购买" + o.getString("description"));
            o.put("vendorType", "Balance");
            paid(me, o);
            return o.getLongValue("id");
        });
        m.put("UserRechargeTransactor.applyWechatAppForUserLipoBalanceOrder.command", c -> recharge(c, "Wechat"));
        m.put("UserRechargeTransactor.applyAlipayAppForUserLipoBalanceOrder.command", c -> recharge(c, "Alipay"));
        m.put("UserRechargeView.queryMyOne.query", c -> {
            JSONObject o = order(c.me(), c.num("id"));
            JSONObject r = new JSONObject(true);
            r.putAll(o);
            r.put("rechargeStatus", o.getString("status"));
            r.put("vRechargeStatusText", o.getString("vStatusText"));
            r.put("associatedBizType", "UserLipoBalanceOrder");
            r.put("userSnapshot", RoomApi.snap(c.me()));
            return r;
        });
        m.put("UserLipoBalanceOrderView.queryMyAll.query", c -> {
            long me = c.myId();
            JSONArray statuses = c.params().getJSONArray("statuses");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : orders.values()) {
                if (o.getLongValue("userId") != me || o.containsKey("userLipoBalanceOrderId")) continue;
                if (statuses != null && !statuses.isEmpty() && !statuses.contains(o.getString("status"))) continue;
                JSONObject r = new JSONObject(true);
                r.putAll(o);
                r.put("rechargeOfAmount", String.valueOf(o.getLongValue("amount")));
                r.put("balanceOfAmount", "Balance".equals(o.getString("vendorType")) ? String.valueOf(o.getLongValue("amount")) : "0");
                out.add(r);
            }
            return Store.page(out, c.body, true);
        });
        m.put("UserBillView.queryMyAll.query", c -> {
            long me = c.myId();
            JSONObject p = c.params();
            JSONArray types = p.getJSONArray("associatedBizTypes"), subjects = p.getJSONArray("subjects");
            String direction = Call.str(p, "direction");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : bills) {
                if (b.getLongValue("userId") == me && (direction == null || direction.equals(b.getString("direction")))
                        && (types == null || types.contains(b.getString("associatedBizType")))
                        && (subjects == null || subjects.contains(b.getString("subject")))) {
                    out.add(b);
                }
            }
            return Store.page(out, c.body, true);
        });
        m.put("UserProfitOutView.queryMyAll.query", c -> {
            long me = c.myId();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : bills) {
                if (b.getLongValue("userId") == me && "Out".equals(b.getString("direction")) && "UserProfitBalance".equals(b.getString("subject"))) out.add(b);
            }
            return Store.page(out, c.body, true);
        });
        m.put("UserView.queryUserProfitBalanceStatisticsInfo.query", c -> {
            long me = c.myId();
            String today = Store.now().substring(0, 10);
            JSONArray types = c.body.getJSONArray("associatedBizTypes");
            long sum = 0;
            for (JSONObject b : bills) {
                if (b.getLongValue("userId") == me && "In".equals(b.getString("direction")) && "UserProfitBalance".equals(b.getString("subject"))
                        && b.getString("creationTime").startsWith(today) && (types == null || types.contains(b.getString("associatedBizType")))) {
                    sum += b.getLongValue("changeAmount");
                }
            }
            return new JSONObject().fluentPut("todayUserProfitBalance", sum);
        });
        m.put("SmsTransactor.userModifyFundPasswordValidationCode.command", c -> {
            JSONObject me = c.me();
            String phone = c.str("phoneNum");
            if (phone != null && !phone.isEmpty() && !phone.equals(me.getString("mobile"))) throw ApiError.bad("手机号与账号不符");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes.put(me.getLongValue("id"), code);
            System.out.println("backend: SMS fund password code for " + me.getString("mobile") + ": " + code);
            return "ok";
        });
        m.put("UserTransactor.modifyFundPassword.command", c -> {
            JSONObject me = c.me();
            String code = codes.get(me.getLongValue("id"));
            if (c.str("currentFundPassword") != null) checkFundPassword(me, c.str("currentFundPassword"));
            if (code == null || !code.equals(c.str("validationCode"))) throw ApiError.bad("验证码错误");
            String pw = c.str("fundPassword");
            if (pw == null || pw.isEmpty()) throw ApiError.bad("请输入支付密码");
            codes.remove(me.getLongValue("id"));
            me.put("fundPassword", pw);
            me.put("vcFundPasswordConfigured", "Yes");
            return true;
        });
        m.put("UserTransactor.updateAlipayFundAccount.command", c -> {
            JSONObject me = c.me();
            String account = c.str("alipayAccount", "account");
            if (account == null || account.trim().isEmpty()) throw ApiError.bad("请输入支付宝账号");
            JSONObject alipay = new JSONObject(true);
            alipay.put("account", account.trim());
            alipay.put("realName", me.getString("realName"));
            me.put("fundAccounts", new JSONObject().fluentPut("alipay", alipay));
            return true;
        });
        m.put("UserTransactor.realNameCertification.command", c -> {
            JSONObject me = c.me();
            String name = c.str("realName", "name"), idcard = c.str("idcard", "idCard", "idNumber");
            if (name == null || idcard == null || !idcard.matches("\\d{17}[\\dXx]")) throw ApiError.bad("身份信息有误");
            me.put("realName", name);
            me.put("idcard", idcard);
            me.put("realNameCertificationStatus", "Yes");
            return true;
        });
        m.put("UserTransactor.resetFundPasswordIdcardAndRealNameValidation.command", c -> {
            JSONObject me = c.me();
            if (!"Yes".equals(me.getString("realNameCertificationStatus")) || !me.getString("realName").equals(c.str("realName"))
                    || !me.getString("idcard").equalsIgnoreCase(String.valueOf(c.str("idCard", "idcard")))) {
                throw ApiError.bad("身份信息不一致");
            }
            return "ok";
        });
        m.put("UserWithdrawTransactor.applyAlipayForProfitBalance.command", c -> {
            JSONObject me = c.me();
            long amount = c.num("amount");
            checkFundPassword(me, c.str("fundPassword"));
            if (me.getJSONObject("fundAccounts") == null) throw ApiError.bad("请先绑定支付宝");
            if (amount <= 0 || amount > me.getLongValue("userProfitBalance")) throw ApiError.bad("余额不足");
            me.put("userProfitBalance", me.getLongValue("userProfitBalance") - amount);
            JSONObject w = bill(me, "Out", amount, "Withdraw", "提现到支付宝");
            withdrawals.add(w);
            return "ok";
        });
    }

    /** Takes amount diamonds from the user or refuses with "钻石不足". */
    static void spend(JSONObject user, long amount, String description) {
        if (user.getLongValue("lipoBalance") < amount) throw ApiError.bad("钻石不足");
        user.put("lipoBalance", user.getLongValue("lipoBalance") - amount);
        bill(user, "Out", amount, "LipoBalanceSpend", description);
    }

    /** Records a change of the user's diamonds, or of their profit for the profit biz types. */
    static JSONObject bill(JSONObject user, String direction, long amount, String bizType, String text) {
        JSONObject b = new JSONObject(true);
        b.put("id", Store.nextId());
        b.put("userId", user.getLongValue("id"));
        b.put("direction", direction);
        b.put("subject", PROFIT_TYPES.contains(bizType) ? "UserProfitBalance" : "UserLipoBalance");
        b.put("changeAmount", amount);
        b.put("associatedBizType", bizType);
        b.put("vAssociatedBizTypeText", text);
        b.put("description", text);
        b.put("userSnapshot", RoomApi.snap(user));
        b.put("creationTime", Store.now());
        bills.add(b);
        return b;
    }

    private static List<Long> singletonList(long id) {
        List<Long> l = new ArrayList<>();
        l.add(id);
        return l;
    }

    private static Object give(JSONObject me, long giftId, List<Long> receivers, long roomId) {
        JSONObject gift = null;
        for (int i = 0; i < GIFTS.size(); i++) {
            if (GIFTS.getJSONObject(i).getLongValue("id") == giftId) gift = GIFTS.getJSONObject(i);
        }
        if (gift == null) throw ApiError.bad("礼物不存在");
        if (receivers.isEmpty()) throw ApiError.bad("请选择赠送对象");
        long price = gift.getLongValue("sellPrice");
        for (long r : receivers) {
            Store.user(r);
            if (r == me.getLongValue("id")) throw ApiError.bad("不能给自己送礼物");
        }
        spend(me, price * receivers.size(), "赠送" + gift.getString("name"));
        JSONObject room = roomId == 0 ? null : RoomApi.room(roomId);
        List<Long> ids = new ArrayList<>();
        for (long r : receivers) {
            JSONObject receiver = Store.user(r);
            receiver.put("userProfitBalance", receiver.getLongValue("userProfitBalance") + price * PROFIT_PER_DIAMOND);
            bill(receiver, "In", price * PROFIT_PER_DIAMOND, "UserGiftReceive", "收到" + gift.getString("name"))
                    .fluentPut("giftSnapshot", gift).put("userSnapshot", RoomApi.snap(me));
            JSONObject g = new JSONObject(true);
            g.put("id", Store.nextId());
            g.put("no", "G" + g.getLongValue("id"));
            g.put("giftId", giftId);
            g.put("giftSnapshot", gift);
            g.put("purchasePrice", price);
            g.put("giverUserId", me.getLongValue("id"));
            g.put("giverUserSnapshot", RoomApi.snap(me));
            g.put("receiverUserId", r);
            g.put("receiverUserSnapshot", RoomApi.snap(receiver));
            g.put("status", "Given");
            g.put("creationTime", Store.now());
            g.put("givenTime", g.get("creationTime"));
            if (room != null) {
                g.put("userLiveBroadcastRoomId", String.valueOf(roomId));
                room.put("giftCount", room.getIntValue("giftCount") + 1);
                JSONObject owner = Store.user(room.getLongValue("userId"));
                if (owner.getLongValue("id") != r && owner.getLongValue("id") != me.getLongValue("id")) {
                    owner.put("userProfitBalance", owner.getLongValue("userProfitBalance") + price * OWNER_REBATE_PER_DIAMOND);
                    bill(owner, "In", price * OWNER_REBATE_PER_DIAMOND, "RoomOwnerRoomGiftRebate", "房间礼物分成");
                }
            }
            if (room == null) {
                // A private gift shows in the chat as an image message with type "7".
                Map<String, Object> ext = new HashMap<>();
                ext.put("type", "7");
                ext.put("giftName", gift.getString("name"));
                ext.put("animationScript", gift.getString("animationScript"));
                ext.put("sellPrice", price);
                ImServer.sendImageMessage(me.getString("accid"), receiver.getString("accid"), gift.getString("imageUrl"), ext);
            }
            gifts.add(g);
            ids.add(g.getLongValue("id"));
        }
        return ids;
    }

    private static JSONObject giftPage(Call c, String key) {
        long me = c.myId();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : gifts) {
            if (g.getLongValue(key) == me) out.add(g);
        }
        return Store.page(out, c.body, true);
    }

    private static JSONObject order(JSONObject me, long id) {
        JSONObject o = orders.get(id);
        if (o == null || o.getLongValue("userId") != me.getLongValue("id")) throw ApiError.bad("订单不存在");
        return o;
    }

    private static void paid(JSONObject me, JSONObject o) {
        o.put("status", "Paid");
        o.put("vStatusText", "交易成功");
        o.put("rechargedTime", Store.now());
        me.put("lipoBalance", me.getLongValue("lipoBalance") + o.getLongValue("lipoBalance"));
        me.put("userLipoBalanceOrderNum", me.getIntValue("userLipoBalanceOrderNum") + 1);
        bill(me, "In", o.getLongValue("lipoBalance"), "UserLipoBalanceOrder", "充值" + o.getString("description"));
    }

    /** A WeChat Pay or Alipay recharge of an order: made, but the stand-in vendors never pay it. */
    private static Object recharge(Call c, String vendor) {
        JSONObject me = c.me();
        JSONObject o = order(me, c.num("userLipoBalanceOrderId"));
        checkFundPassword(me, c.str("fundPassword"));
        JSONObject r = new JSONObject(true);
        r.put("id", Store.nextId());
        r.put("no", "R" + r.getLongValue("id"));
        r.put("userId", me.getLongValue("id"));
        r.put("userLipoBalanceOrderId", o.getLongValue("id"));
        r.put("associatedBizId", String.valueOf(o.getLongValue("id")));
        r.put("amount", o.getLongValue("amount"));
        r.put("description", o.getString("description"));
        r.put("vendorType", vendor);
        r.put("status", "Unpaid");
        r.put("vStatusText", "待支付");
        r.put("creationTime", Store.now());
        JSONObject launch = new JSONObject(true);
        launch.put("appId", "YOUR_WX_APP_ID");
        launch.put("partnerId", "0");
        launch.put("prepayId", r.getString("no"));
        launch.put("packageValue", "Sign=WXPay");
        launch.put("nonceStr", Long.toHexString(RANDOM.nextLong()));
        launch.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        launch.put("sign", "");
        launch.put("body", "out_trade_no=" + r.getString("no") + "&total_amount=" + o.getLongValue("amount"));
        r.put("launchVendorPaymentParams", launch);
        orders.put(r.getLong("id"), r);
        return r.getLongValue("id");
    }

    private static void checkFundPassword(JSONObject me, String md5) {
        String pw = me.getString("fundPassword");
        if (pw == null) throw ApiError.bad("请先设置支付密码");
        if (md5 == null || !(md5.equalsIgnoreCase(pw) || md5.equalsIgnoreCase(md5Hex(pw)))) throw ApiError.bad("支付密码错误");
    }

    private static String md5Hex(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
