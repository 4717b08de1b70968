package com.dorvator.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Signing in, the session, the user's profile, follows, blacklist, reports and feedback. */
final class UserApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Long> byMobile = new HashMap<>();
    /** Login SMS codes by mobile: {code, time}. */
    private static final Map<String, String[]> codes = new HashMap<>();
    private static final Map<String, Long> tokens = new HashMap<>();
    private static final Map<String, Long> heartbeatTokens = new HashMap<>();
    /** Follow records keyed "user>target". */
    private static final Map<String, JSONObject> follows = new LinkedHashMap<>();
    private static final Map<Long, Set<Long>> blacklists = new HashMap<>();
    private static final Map<Long, JSONObject> favors = new LinkedHashMap<>();
    private static final Map<String, Integer> strangerMessages = new HashMap<>();
    private static final List<JSONObject> reports = new ArrayList<>();
    private static final List<JSONObject> feedback = new ArrayList<>();

    private UserApi() {}

    static void register(Map<String, Endpoint> m) {
        // The system account that sends notices is a user too, so the app can open its chat.
        JSONObject admin = Store.users.get(signUp("admin"));
        admin.put("accid", "admin");
        admin.getJSONObject("yunxinAccount").put("accid", "admin");
        admin.put("nickname", "系统消息");
        m.put("SmsTransactor.userLoginValidationCode.command", c -> {
            String mobile = c.str("mobile", "phoneNumber", "phone", "phoneNum", "username");
            if (mobile == null || !mobile.matches("1\\d{10}")) throw ApiError.bad("请输入正确的手机号码");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
            System.out.println("backend: SMS login code for " + mobile + ": " + code);
            return "ok";
        });
        m.put("user.login.do", UserApi::login);
        m.put("user.logout.do", c -> {
            if (c.session != null) Store.sessions.remove(c.session);
            c.setCookie = "";
            return "ok";
        });
        m.put("UserView.queryMy.query", c -> view(c.me(), c.me()));
        m.put("UserTransactor.firstLoginYunxin.command", c -> {
            JSONObject me = c.me();
            if (me.get("firstLoginYunxinTime") != null) return 0;
            ImLink.account(me);
            me.put("firstLoginYunxinTime", Store.now());
            return 1;
        });
        m.put("UserView.queryToken.query", c -> token(tokens, c.myId()));
        m.put("UserView.queryHearBeatToken.query", c -> token(heartbeatTokens, c.myId()));
        m.put("UserTransactor.online.command", c -> {
            Long id = heartbeatTokens.get(c.str("token"));
            if (id == null) return "-1";
            JSONObject u = Store.user(id);
            u.put("lastOnlineTime", Store.now());
            u.put("playingUserLiveBroadcastRoomId", c.num("playingUserLiveBroadcastRoomId"));
            return "ok";
        });
        m.put("SystemConfigurationView.queryAll.query", c -> Config.system());
        m.put("treeAddress.query", c -> Config.addressTree());
        m.put("UserView.queryOne.query", c -> {
            JSONObject me = c.meOrNull();
            String roomNo = c.str("roomNo", "keyword");
            if (roomNo == null) return view(Store.user(c.num("id", "userId", "targetUserId")), me);
            for (JSONObject u : Store.users.values()) {
                if (roomNo.equals(u.getString("roomNo")) || roomNo.equals(u.getString("nickname"))) return view(u, me);
            }
            throw ApiError.bad("用户不存在");
        });
        m.put("UserView.queryAllByAccids.query", c -> {
            JSONObject me = c.meOrNull();
            List<String> accids = new ArrayList<>();
            if (c.body.get("accids") instanceof JSONArray) accids.addAll(c.body.getJSONArray("accids").toJavaList(String.class));
            if (c.str("accid") != null) accids.add(c.str("accid"));
            JSONObject out = new JSONObject(true);
            for (JSONObject u : Store.users.values()) {
                if (accids.contains(u.getString("accid"))) out.put(u.getString("accid"), view(u, me));
            }
            return out;
        });
        m.put("UserTransactor.editBaseInfo.command", c -> {
            JSONObject me = c.me();
            String nickname = c.str("nickname", "nickName");
            if (nickname == null || nickname.trim().isEmpty()) throw ApiError.bad("请输入昵称");
            if (me.get("gender") == null) me.put("gender", c.str("gender"));
            me.put("nickname", nickname.trim());
            for (String k : new String[]{"avatarUrl", "birthday"}) {
                if (c.str(k) != null) me.put(k, c.str(k));
            }
            constellation(me);
            String sign = c.str("personalSign");
            if (sign == null && c.body.getJSONObject("characteristics") != null) {
                sign = c.body.getJSONObject("characteristics").getString("personalSign");
            }
            if (sign != null) me.getJSONObject("characteristics").put("personalSign", sign);
            sync(me);
            return "ok";
        });
        m.put("UserTransactor.updateAvatarUrl.command", c -> set(c, "avatarUrl"));
        m.put("UserTransactor.updateNickname.command", c -> set(c, "nickname"));
        m.put("UserTransactor.updateBirthday.command", c -> {
            set(c, "birthday");
            constellation(c.me());
            return "ok";
        });
        m.put("UserTransactor.updateCharacteristics.command", c -> {
            JSONObject ch = c.body.getJSONObject("characteristics");
            c.me().getJSONObject("characteristics").put("personalSign",
                    ch != null ? ch.getString("personalSign") : c.str("personalSign"));
            return "ok";
        });
        m.put("UserTransactor.updateLastLocationInfo.command", c -> {
            JSONObject me = c.me();
            for (String k : new String[]{"lastLocationGeometryPoint", "lastLocationCountry", "lastLocationProvince",
                    "lastLocationRegion", "lastLocationCounty"}) {
                if (c.str(k) != null) me.put(k, c.str(k));
            }
            return 1;
        });
        m.put("UserTransactor.updatePrivacyLimitConfiguration.command", c -> {
            JSONObject p = c.body.getJSONObject("privacyLimitConfiguration");
            if (p != null) c.me().getJSONObject("privacyLimitConfiguration").putAll(p);
            return "ok";
        });
        m.put("UserFavorTransactor.attention.command", c -> {
            long me = c.myId(), target = c.num("targetUserId");
            Store.user(target);
            if (me == target) throw ApiError.bad("不能关注自己");
            if (blocked(me, target)) throw ApiError.bad("解除拉黑后才可关注对方");
            if (blocked(target, me)) throw ApiError.bad("对方已将你拉黑");
            if (!follows.containsKey(me + ">" + target)) {
                JSONObject f = new JSONObject(true);
                f.put("id", Store.nextId());
                f.put("userId", me);
                f.put("targetUserId", target);
                f.put("attentionStatus", "Yes");
                f.put("creationTime", Store.now());
                f.put("attentionTime", f.get("creationTime"));
                follows.put(me + ">" + target, f);
                ImLink.relation(202, c.me(), Store.user(target));
            }
            return 1; // read both as String (attentionFriend) and as Object (followUser)
        });
        m.put("UserFavorTransactor.cancelAttention.command", c -> {
            if (follows.remove(c.myId() + ">" + c.num("targetUserId")) != null) {
                ImLink.relation(203, c.me(), Store.user(c.num("targetUserId")));
            }
            return 1;
        });
        m.put("UserFavorView.queryAllForMyAttention.query", c -> followPage(c, c.myId(), true));
        m.put("UserFavorView.queryAllForAttentionMe.query", c -> followPage(c, c.myId(), false));
        m.put("UserFavorView.queryAllForWhoAttention.query", c -> followPage(c, Call.num(c.params(), "userId"), true));
        m.put("UserFavorView.queryAllForWhoFans.query", c -> followPage(c, Call.num(c.params(), "userId"), false));
        m.put("UserBlackListTransactor.add.command", c -> {
            long me = c.myId(), target = c.num("targetUserId");
            Store.user(target);
            Store.set(blacklists, me).add(target);
            follows.remove(me + ">" + target);
            follows.remove(target + ">" + me);
            ImLink.relation(205, c.me(), Store.user(target));
            return true;
        });
        m.put("UserBlackListTransactor.remove.command", c -> {
            if (Store.set(blacklists, c.myId()).remove(c.num("targetUserId"))) {
                ImLink.relation(204, c.me(), Store.user(c.num("targetUserId")));
            }
            return "ok";
        });
        m.put("UserBlackListTransactor.batchRemove.command", c -> {
            for (long target : c.ids("targetUserIdList")) {
                if (Store.set(blacklists, c.myId()).remove(target)) ImLink.relation(204, c.me(), Store.user(target));
            }
            return "ok";
        });
        m.put("UserBlackListView.queryMyAll.query", c -> {
            JSONObject me = c.me();
            List<JSONObject> out = new ArrayList<>();
            for (long t : Store.set(blacklists, me.getLongValue("id"))) {
                JSONObject b = new JSONObject(true);
                b.put("id", t);
                b.put("targetUserId", t);
                b.put("targetUserSnapshot", view(Store.user(t), me));
                out.add(b);
            }
            return Store.page(out, c.body, true);
        });
        m.put("UserIllegalReportTransactor.report.command", c -> {
            c.body.put("id", Store.nextId());
            c.body.put("userId", c.myId());
            c.body.put("creationTime", Store.now());
            reports.add(c.body);
            return c.body.getLongValue("id");
        });
        m.put("UserFeedbackInformationTransactor.opine.command", c -> {
            c.body.put("id", Store.nextId());
            c.body.put("userId", c.myId());
            feedback.add(c.body);
            return c.body.getLongValue("id");
        });
        m.put("UserFavorView.strangerMessageCountCheck.query", c -> {
            long me = c.myId(), target = c.num("targetUserId");
            if (!follows.containsKey(target + ">" + me) && strangerMessages.getOrDefault(me + ">" + target, 0) >= 3) {
                throw ApiError.bad("你已发送了3条消息，对方关注你后即可畅聊");
            }
            return strangerMessages.getOrDefault(me + ">" + target, 0);
        });
        m.put("UserFavorTransactor.strangerMessageCount.command", c -> {
            String key = c.myId() + ">" + c.num("targetUserId");
            strangerMessages.put(key, strangerMessages.getOrDefault(key, 0) + 1);
            return strangerMessages.get(key);
        });
        m.put("UserFavorTransactor.favor.command", c -> {
            long me = c.myId(), target = c.num("targetUserId");
            Store.user(target);
            for (JSONObject f : favors.values()) {
                if (f.getLongValue("userId") == me && f.getLongValue("targetUserId") == target) return 0;
            }
            JSONObject f = new JSONObject(true);
            f.put("id", Store.nextId());
            f.put("userId", me);
            f.put("targetUserId", target);
            f.put("showStatus", "No");
            f.put("favorTime", Store.now());
            favors.put(f.getLong("id"), f);
            return 1;
        });
        m.put("UserFavorView.queryAllForFavorMe.query", c -> {
            long me = c.myId();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : favors.values()) {
                if (f.getLongValue("targetUserId") != me) continue;
                JSONObject r = new JSONObject(true);
                r.putAll(f);
                r.put("avatarUrl", Store.user(f.getLongValue("userId")).getString("avatarUrl"));
                // "Available": not revealed yet, the app asks for 100 diamonds to see this user
                r.put("targetUserCheckStatus", "Yes".equals(f.getString("showStatus")) ? "Checked" : "Available");
                out.add(r);
            }
            return Store.page(out, c.body, true);
        });
        m.put("UserFavorTransactor.showFavorMeUser.command", c -> {
            JSONObject f = favors.get(c.num("id"));
            if (f == null || f.getLongValue("targetUserId") != c.myId()) throw ApiError.bad("记录不存在");
            if (!"Yes".equals(f.getString("showStatus"))) {
                WalletApi.spend(c.me(), 100, "查看谁喜欢我");
                f.put("showStatus", "Yes");
            }
            return 1;
        });
        m.put("UserView.queryAgentApplyConditions.query", c -> agentConditions(c.me()));
        m.put("UserTransactor.applyAgent.command", c -> {
            JSONObject me = c.me();
            if (!"Pending".equals(me.getString("agentStatus"))) throw ApiError.bad("已提交申请");
            for (Object o : agentConditions(me)) {
                JSONObject k = (JSONObject) o;
                if (!"Yes".equals(k.getString("status"))) throw ApiError.bad("请先完成" + k.getString("description"));
            }
            me.put("agentStatus", "Applied");
            me.put("agentApplyReasons", c.str("reasons"));
            return "ok";
        });
    }

    private static Object login(Call c) {
        String username = c.str("username"), password = c.str("password");
        long id;
        if ("Token".equalsIgnoreCase(c.str("action"))) {
            Long byToken = tokens.get(password);
            if (byToken == null) throw new ApiError("BadCredentials", "登录已失效，请重新登录");
            id = byToken;
        } else {
            String[] code = username == null ? null : codes.get(username);
            if (code == null || !code[0].equals(password)
                    || System.currentTimeMillis() - Long.parseLong(code[1]) > 10 * 60 * 1000) {
                throw new ApiError("BadCredentials", "验证码错误");
            }
            codes.remove(username);
            Long known = byMobile.get(username);
            id = known != null ? known : signUp(username);
        }
        String session = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        Store.sessions.put(session, id);
        c.setCookie = session;
        return "ok";
    }

    private static long signUp(String mobile) {
        long id = Store.nextId();
        JSONObject u = new JSONObject(true);
        u.put("id", id);
        u.put("mobile", mobile);
        u.put("roomNo", String.valueOf(id));
        u.put("accid", "lipo" + id);
        JSONObject account = new JSONObject(true);
        account.put("accid", "lipo" + id);
        account.put("token", Long.toHexString(RANDOM.nextLong()));
        u.put("yunxinAccount", account);
        u.put("characteristics", new JSONObject(true));
        JSONObject privacy = new JSONObject(true);
        privacy.put("ignoreTelephoneBookUser", "No");
        privacy.put("showMutualTelephoneBookUser", "Yes");
        u.put("privacyLimitConfiguration", privacy);
        u.put("lipoBalance", 0L);
        u.put("userProfitBalance", 0L);
        u.put("realNameCertificationStatus", "No");
        u.put("vcFundPasswordConfigured", "No");
        u.put("agentStatus", "Pending");
        u.put("enableApplyAgent", "Yes");
        u.put("creationTime", Store.now());
        Store.users.put(id, u);
        byMobile.put(mobile, id);
        return id;
    }

    private static String token(Map<String, Long> map, long id) {
        String t = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(id);
        map.put(t, id);
        return t;
    }

    private static Object set(Call c, String key) {
        String v = c.str(key);
        if (v == null || v.isEmpty()) throw ApiError.bad("参数错误");
        c.me().put(key, v);
        sync(c.me());
        return "ok";
    }

    /** Keeps the IM account's name and avatar as the profile's, once it exists. */
    private static void sync(JSONObject u) {
        if (u.get("firstLoginYunxinTime") != null) ImLink.account(u);
    }

    private static void constellation(JSONObject u) {
        String b = u.getString("birthday");
        if (b == null || !b.matches("\\d{4}-\\d{2}-\\d{2}.*")) return;
        int md = Integer.parseInt(b.substring(5, 7)) * 100 + Integer.parseInt(b.substring(8, 10));
        int[] starts = {120, 219, 321, 420, 521, 621, 723, 823, 923, 1024, 1123, 1222};
        String[] names = {"摩羯", "水瓶", "双鱼", "白羊", "金牛", "双子", "巨蟹", "狮子", "处女", "天秤", "天蝎", "射手", "摩羯"};
        int i = 0;
        while (i < starts.length && md >= starts[i]) i++;
        u.getJSONObject("characteristics").put("constellation", names[i]);
        u.put("vConstellationText", names[i] + "座");
    }

    static boolean follows(long user, long target) {
        return follows.containsKey(user + ">" + target);
    }

    static boolean blocked(long owner, long target) {
        Set<Long> s = blacklists.get(owner);
        return s != null && s.contains(target);
    }

    /** viewer's relation to u, as FavorSnapshot. */
    static JSONObject favor(long viewer, long u) {
        JSONObject f = new JSONObject(true);
        f.put("attentionStatus", follows(viewer, u) ? "Yes" : "No");
        f.put("vBeAttentionStatus", follows(u, viewer) ? "Yes" : "No");
        f.put("vMutualAttentionStatus", follows(viewer, u) && follows(u, viewer) ? "Yes" : "No");
        return f;
    }

    /** The user as viewer sees them: private fields only for themself, counts and relations added. */
    static JSONObject view(JSONObject u, JSONObject viewer) {
        long id = u.getLongValue("id");
        long viewerId = viewer == null ? 0 : viewer.getLongValue("id");
        JSONObject v = new JSONObject(true);
        v.putAll(u);
        v.keySet().removeAll(java.util.Arrays.asList("fundPassword", "idcard", "agentApplyReasons"));
        if (id != viewerId) {
            v.keySet().removeAll(java.util.Arrays.asList("mobile", "lipoBalance", "userProfitBalance", "realName",
                    "fundAccounts", "lastLocationGeometryPoint", "userLipoBalanceOrderNum"));
            JSONObject account = new JSONObject(true);
            account.put("accid", u.getString("accid"));
            v.put("yunxinAccount", account);
        }
        int attention = 0, fans = 0;
        for (JSONObject f : follows.values()) {
            if (f.getLongValue("userId") == id) attention++;
            if (f.getLongValue("targetUserId") == id) fans++;
        }
        JSONObject snap = new JSONObject(true);
        snap.put("attentionNum", attention);
        snap.put("fansNum", fans);
        snap.put("praiseNum", VideoApi.praiseCount(id));
        snap.put("virtualPraiseNum", snap.get("praiseNum"));
        snap.put("userProfitFreezeBalance", 0);
        v.put("vcUserSnapshot", snap);
        v.put("userFavorSnapshot", favor(viewerId, id));
        v.put("inUserBlackList", blocked(viewerId, id));
        v.put("inTargetUserBlackList", blocked(id, viewerId));
        v.put("relationship", follows(viewerId, id) && follows(id, viewerId) ? "Friend" : "Stranger");
        return v;
    }

    private static JSONObject followPage(Call c, long user, boolean following) {
        JSONObject me = c.me();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : follows.values()) {
            if (f.getLongValue(following ? "userId" : "targetUserId") != user) continue;
            long other = f.getLongValue(following ? "targetUserId" : "userId");
            JSONObject r = new JSONObject(true);
            r.putAll(f);
            r.put(following ? "targetUserSnapshot" : "userSnapshot", view(Store.user(other), me));
            JSONObject rel = favor(me.getLongValue("id"), other);
            r.put("vLoginUserFavorSnapshot", rel);
            r.put("vMutualAttentionStatus", rel.get("vMutualAttentionStatus"));
            r.put("targetUserCheckStatus", "Available");
            out.add(r);
        }
        return Store.page(out, c.body, true);
    }

    /** The promoter conditions, keyed by name as AgentActivity reads them; fund password right after real name. */
    private static JSONArray agentConditions(JSONObject me) {
        JSONArray out = new JSONArray();
        out.add(condition("mobile", "手机号绑定", me.getString("mobile") != null));
        out.add(condition("realNameCertificationStatus", "实名认证", "Yes".equals(me.getString("realNameCertificationStatus"))));
        out.add(condition("fundPassword", "支付密码设置", me.getString("fundPassword") != null));
        out.add(condition("rechargeAmount", "首次充值", me.getIntValue("userLipoBalanceOrderNum") > 0));
        return out;
    }

    private static JSONObject condition(String name, String description, boolean met) {
        JSONObject o = new JSONObject(true);
        o.put("name", name);
        o.put("description", description);
        o.put("status", met ? "Yes" : "No");
        return o;
    }
}
