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

/**
 * Voice chat rooms (create, broadcast, enter, leave, kick, close, background) and their games:
 * red packets, the lucky turntable and draw and guess, whose turns advance with the clock when
 * read. Room events reach the room through the IM replacement.
 */
final class RoomApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int PICK_SECONDS = 15, DRAW_SECONDS = 60, REST_SECONDS = 5, RED_PACKET_SECONDS = 30;
    private static final Map<Long, JSONObject> rooms = new LinkedHashMap<>();
    private static final Map<Long, JSONObject> games = new LinkedHashMap<>();
    private static final Map<Long, JSONObject> participations = new LinkedHashMap<>();
    /** Who is in which room: user id -> room id. */
    private static final Map<Long, Long> inRoom = new HashMap<>();
    private static final Map<Long, Set<Long>> audiences = new HashMap<>();
    private static final Map<Long, Set<Long>> everEntered = new HashMap<>();
    /** Kicked users by room: user id -> time allowed back (ms). */
    private static final Map<Long, Map<Long, Long>> kicked = new HashMap<>();

    private RoomApi() {}

    static void register(Map<String, Endpoint> m) {
        // games move on with the clock even when nobody asks, as the real server's timers do
        java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "backend-games");
            t.setDaemon(true);
            return t;
        }).scheduleWithFixedDelay(() -> {
            synchronized (Store.class) {
                for (JSONObject g : new ArrayList<>(games.values())) {
                    try {
                        expire(g);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 1, 1, java.util.concurrent.TimeUnit.SECONDS);
        m.put("UserLiveBroadcastRoomTransactor.create.command", c -> {
            JSONObject me = c.me();
            String name = c.str("name");
            if (name == null || name.trim().isEmpty()) throw ApiError.bad("请输入聊天室主题");
            JSONObject r = new JSONObject(true);
            long id = Store.nextId();
            r.put("id", id);
            r.put("name", name.trim());
            r.put("userId", me.getLongValue("id"));
            r.put("roomNo", String.valueOf(id));
            r.put("status", "Created");
            r.put("safetyMode", c.str("safetyMode") == null ? "Public" : c.str("safetyMode"));
            r.put("notifyMode", c.str("notifyMode"));
            r.put("locationCountry", c.str("locationCountry"));
            r.put("locationRegion", c.str("locationRegion"));
            r.put("coverPictureUrl", me.getString("avatarUrl"));
            r.put("stickStatus", "No");
            r.put("creationTime", Store.now());
            JSONObject info = new JSONObject(true);
            JSONObject chatRoom = new JSONObject();
            chatRoom.put("rid", String.valueOf(id));
            info.put("chatRoom", chatRoom);
            JSONObject channel = new JSONObject(true);
            channel.put("pushUrl", "rtmp://127.0.0.1/live/" + id);
            channel.put("rtmpPullUrl", "rtmp://127.0.0.1/live/" + id);
            info.put("channel", channel);
            info.put("avRoom", new JSONObject());
            r.put("info", info);
            rooms.put(id, r);
            ImLink.room(String.valueOf(id), me.getString("accid"), r.getString("name"));
            return id;
        });
        m.put("UserLiveBroadcastRoomTransactor.broadcasting.command", c -> {
            JSONObject r = ownRoom(c, c.num("id"));
            r.getJSONObject("info").getJSONObject("avRoom").put("rid", c.str("avRoomId"));
            r.put("status", "Broadcasting");
            r.put("broadcastingTime", Store.now());
            r.put("lastStickTime", r.get("broadcastingTime"));
            return r.getLongValue("id");
        });
        m.put("UserLiveBroadcastRoomTransactor.close.command", c -> {
            JSONObject r = ownRoom(c, c.num("id"));
            r.put("status", "Closed");
            r.put("closedTime", Store.now());
            for (JSONObject g : games.values()) {
                if (g.getLongValue("userLiveBroadcastRoomId") == r.getLongValue("id")) finish(g);
            }
            for (long u : new ArrayList<>(Store.set(audiences, r.getLongValue("id")))) {
                leave(u);
                if (u != r.getLongValue("userId")) ImLink.leaveRoom(String.valueOf(r.getLongValue("id")), Store.user(u).getString("accid"));
            }
            return r.getLongValue("id");
        });
        m.put("UserLiveBroadcastRoomView.queryOne.query", c -> view(room(c.num("id")), c.meOrNull()));
        m.put("UserLiveBroadcastRoomView.queryMyLivingOne.query", c -> {
            long me = c.myId();
            Long current = inRoom.get(me);
            JSONObject r = current != null ? rooms.get(current) : roomOf(me);
            return r != null && "Broadcasting".equals(r.getString("status")) ? view(r, c.me()) : new JSONObject();
        });
        m.put("UserLiveBroadcastRoomView.queryAll.query", c -> {
            JSONObject me = c.meOrNull(), p = c.params();
            String gameType = Call.str(p, "gameType"), region = Call.str(p, "locationRegion");
            boolean gamesOnly = "Yes".equals(Call.str(p, "gameStatus"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : rooms.values()) {
                if (!"Broadcasting".equals(r.getString("status")) || "Private".equals(r.getString("safetyMode"))) continue;
                JSONObject v = view(r, me);
                boolean playing = "Yes".equals(v.getString("gameStatus"));
                if (gamesOnly && !playing) continue;
                if (gameType != null && !gameType.isEmpty() && !gameType.equals(v.getString("lastGameType"))) continue;
                if (region != null && !region.isEmpty() && !region.equals(r.getString("locationRegion"))) continue;
                out.add(v);
            }
            return Store.page(out, c.body, true);
        });
        m.put("UserView.queryMyPairedPlayingAll.query", c -> {
            JSONObject me = c.me();
            List<JSONObject> out = new ArrayList<>();
            for (Map.Entry<Long, Long> e : inRoom.entrySet()) {
                if (!UserApi.follows(me.getLongValue("id"), e.getKey())) continue;
                JSONObject u = Store.user(e.getKey()), r = rooms.get(e.getValue());
                if ("Private".equals(r.getString("safetyMode"))) continue;
                JSONObject f = new JSONObject(true);
                f.put("id", u.getLongValue("id"));
                f.put("nickname", u.get("nickname"));
                f.put("avatarUrl", u.get("avatarUrl"));
                f.put("roomNo", r.get("roomNo"));
                f.put("playingUserLiveBroadcastRoomId", r.getLongValue("id"));
                f.put("attentionStatus", "Yes");
                f.put("vRoomOwnerStatus", r.getLongValue("userId") == u.getLongValue("id") ? "Yes" : "No");
                out.add(f);
            }
            return Store.page(out, c.body, false);
        });
        m.put("UserLiveBroadcastRoomTransactor.comeIn.command", c -> {
            long me = c.myId();
            JSONObject r = room(c.num("id"));
            if ("Closed".equals(r.getString("status"))) throw ApiError.bad("聊天室已关闭");
            Long until = kicked.containsKey(r.getLongValue("id")) ? kicked.get(r.getLongValue("id")).get(me) : null;
            if (until != null && until > System.currentTimeMillis()) throw ApiError.bad("你已被踢出聊天室，暂时不能进入");
            if (UserApi.blocked(r.getLongValue("userId"), me)) throw ApiError.bad("你已被房主拉黑，不能进入");
            Long before = inRoom.get(me);
            if (before != null && before != r.getLongValue("id")) leave(me);
            inRoom.put(me, r.getLongValue("id"));
            Store.set(audiences, r.getLongValue("id")).add(me);
            Store.set(everEntered, r.getLongValue("id")).add(me);
            int now = Store.set(audiences, r.getLongValue("id")).size();
            r.put("historyMaxAudienceCount", Math.max(now, r.getIntValue("historyMaxAudienceCount")));
            return r.getLongValue("id");
        });
        m.put("UserLiveBroadcastRoomTransactor.goOut.command", c -> {
            Long r = leave(c.myId());
            return r == null ? 0L : r;
        });
        m.put("UserLiveBroadcastRoomUserBlacklistTransactor.add.command", c -> {
            JSONObject r = ownRoom(c, c.num("userLiveBroadcastRoomId"));
            long user = c.num("userId");
            Store.user(user);
            long hours = c.str("period") != null && c.str("period").matches("\\d+") ? Long.parseLong(c.str("period")) : 1;
            Map<Long, Long> k = kicked.get(r.getLongValue("id"));
            if (k == null) kicked.put(r.getLongValue("id"), k = new HashMap<>());
            k.put(user, System.currentTimeMillis() + hours * 3600_000L);
            if (Long.valueOf(r.getLongValue("id")).equals(inRoom.get(user))) leave(user);
            ImLink.leaveRoom(String.valueOf(r.getLongValue("id")), Store.user(user).getString("accid"));
            return "ok";
        });
        m.put("UserLiveBroadcastRoomTransactor.changeBackgroundImg.command", c -> {
            JSONObject r = ownRoom(c, c.num("audioLiveRoomId", "userLiveBroadcastRoomId", "id"));
            r.getJSONObject("info").put("backgroundImg", c.str("backgroundImg"));
            // the host's app tells the room itself (message 11); a copy from here would loop back to it
            return r.getLongValue("id");
        });
        m.put("UserLiveBroadcastRoomTransactor.setupRoomName.command", c -> {
            JSONObject r = ownRoom(c, c.num("id", "userLiveBroadcastRoomId"));
            if (c.str("name") == null || c.str("name").trim().isEmpty()) throw ApiError.bad("请输入聊天室主题");
            r.put("name", c.str("name").trim());
            infoChanged(r);
            return r.getLongValue("id");
        });
        m.put("UserLiveBroadcastRoomTransactor.setupRoomCoverPicture.command", c -> {
            JSONObject r = ownRoom(c, c.num("id", "userLiveBroadcastRoomId"));
            r.put("coverPictureUrl", c.str("coverPictureUrl", "url"));
            infoChanged(r);
            return r.getLongValue("id");
        });
        m.put("UserLiveBroadcastRoomTransactor.switchToPublic.command", c -> ownRoom(c, c.num("id")).fluentPut("safetyMode", "Public").getLongValue("id"));
        m.put("UserLiveBroadcastRoomTransactor.switchToPrivate.command", c -> ownRoom(c, c.num("id")).fluentPut("safetyMode", "Private").getLongValue("id"));
        m.put("UserLiveBroadcastRoomView.roomAtmosphere.query", c -> {
            String base = System.getProperty(BackendServer.PROPERTY);
            JSONArray bgm = new JSONArray();
            for (String[] t : new String[][]{{"雨声", "rain"}, {"欢呼", "cheer"}}) {
                JSONArray music = new JSONArray();
                for (int i = 1; i <= 2; i++) {
                    music.add(new JSONObject(true).fluentPut("musicName", t[0] + i).fluentPut("musicUrl", base + "atmosphere-" + t[1] + i + ".mp3"));
                }
                bgm.add(new JSONObject(true).fluentPut("category", t[0]).fluentPut("coverUrl", "https://cdn.example/room/" + t[1] + ".png")
                        .fluentPut("musicModelList", music));
            }
            return new JSONObject().fluentPut("chatRoomBGM", bgm);
        });
        for (String t : new String[]{"rain", "cheer"}) {
            for (int i = 1; i <= 2; i++) {
                // a raw file download: the bytes of a short silent MP3 frame stand for the track
                m.put("atmosphere-" + t + i + ".mp3", c -> new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x64, 0, 0, 0, 0});
            }
        }
        m.put("UserLiveBroadcastRoomGameTransactor.create.command", RoomApi::createGame);
        m.put("UserLiveBroadcastRoomGameTransactor.start.command", c -> {
            JSONObject g = game(c.num("id"));
            if (g.getLongValue("userId") != c.myId()) throw ApiError.bad("只有创建者可以开始游戏");
            List<JSONObject> players = players(g);
            if (players.size() < 2) throw ApiError.bad("至少需要2名玩家");
            JSONArray turns = new JSONArray();
            for (JSONObject p : players) {
                JSONObject t = new JSONObject(true);
                t.put("id", p.getLongValue("id"));
                t.put("drawerParticipationId", p.getLongValue("id"));
                t.put("userId", p.getLongValue("userId"));
                t.put("userSnapshot", p.get("userSnapshot"));
                t.put("winParticipationList", new JSONArray());
                turns.add(t);
            }
            g.getJSONObject("info").put("turnList", turns);
            g.put("status", "Playing");
            beginTurn(g, 0, System.currentTimeMillis());
            return g.getLongValue("id");
        });
        m.put("UserLiveBroadcastRoomGameTransactor.stop.command", c -> {
            JSONObject g = game(c.num("id"));
            if (g.getLongValue("userId") != c.myId() && room(g.getLongValue("userLiveBroadcastRoomId")).getLongValue("userId") != c.myId()) {
                throw ApiError.bad("无权结束游戏");
            }
            // the host's app announces the end itself (MicHelper.sendRoomGameEndMsg); a red packet's end is the backend's
            if ("RedPacket".equals(g.getString("type"))) finish(g);
            else g.put("status", "Done");
            return g.getLongValue("id");
        });
        m.put("UserLiveBroadcastRoomGameTransactor.submitWord.command", c -> {
            JSONObject g = game(c.num("gameId", "id", "userLiveBroadcastRoomGameId"));
            JSONObject t = turn(g);
            if (t == null || t.getLongValue("userId") != c.myId() || !"Picking".equals(t.getString("status"))) {
                throw ApiError.bad("现在不能选词");
            }
            draw(g, t, c.str("tag"), c.str("word"), System.currentTimeMillis());
            return g.getLongValue("id");
        });
        m.put("UserLiveBroadcastRoomGameTransactor.submitAnswer.command", c -> {
            JSONObject me = c.me();
            JSONObject g = game(c.num("gameId", "id", "userLiveBroadcastRoomGameId"));
            JSONObject t = turn(g);
            if (t == null || !"Drawing".equals(t.getString("status")) || t.getLongValue("userId") == me.getLongValue("id")) {
                throw ApiError.bad("现在不能答题");
            }
            JSONArray wins = t.getJSONArray("winParticipationList");
            for (int i = 0; i < wins.size(); i++) {
                if (wins.getJSONObject(i).getJSONObject("userSnapshot").getLongValue("id") == me.getLongValue("id")) {
                    return wins.getJSONObject(i).getIntValue("score");
                }
            }
            if (!t.getString("word").equalsIgnoreCase(c.str("answer") == null ? "" : c.str("answer").trim())) return 0;
            JSONObject p = participation(g, me.getLongValue("id"));
            if (p == null) throw ApiError.bad("你没有参加游戏");
            int score = Math.max(1, 4 - wins.size());
            JSONObject w = new JSONObject(true);
            w.put("participationId", p.getLongValue("id"));
            w.put("score", score);
            w.put("userSnapshot", p.get("userSnapshot"));
            wins.add(w);
            p.put("score", p.getIntValue("score") + score);
            t.put("drawerParticipationScore", t.getIntValue("drawerParticipationScore") + 1);
            JSONObject drawer = participations.get(t.getLongValue("drawerParticipationId"));
            drawer.put("score", drawer.getIntValue("score") + 1);
            if (wins.size() >= players(g).size() - 1) complete(g, t, System.currentTimeMillis());
            return score;
        });
        m.put("UserLiveBroadcastRoomGameView.queryOne.query", c -> gameView(game(c.num("id"))));
        m.put("UserLiveBroadcastRoomGameParticipationTransactor.joinGame.command", c -> {
            JSONObject me = c.me();
            JSONObject g = game(c.num("userLiveBroadcastRoomGameId", "id"));
            if (!"Pending".equals(g.getString("status"))) throw ApiError.bad("游戏已开始");
            JSONObject p = participation(g, me.getLongValue("id"));
            return p != null ? p.getLongValue("id") : participate(g, me, 0).getLongValue("id");
        });
        m.put("UserLiveBroadcastRoomGameParticipationTransactor.quitGame.command", c -> {
            JSONObject g = game(c.num("id", "userLiveBroadcastRoomGameId"));
            JSONObject p = participation(g, c.myId());
            if (p != null && "Pending".equals(g.getString("status"))) participations.remove(p.getLong("id"));
            return g.getLongValue("id");
        });
        m.put("UserLiveBroadcastRoomGameParticipationTransactor.runRedPacket.command", c -> {
            JSONObject me = c.me();
            JSONObject g = game(c.num("userLiveBroadcastRoomGameId", "id"));
            expire(g);
            if (!"RedPacket".equals(g.getString("type")) || "Done".equals(g.getString("status"))) throw ApiError.bad("红包已失效");
            if (participation(g, me.getLongValue("id")) != null) throw ApiError.bad("你已经领取过了");
            JSONObject info = g.getJSONObject("info");
            int left = info.getIntValue("leftAmount"), leftNum = info.getIntValue("leftNum");
            int amount = leftNum == 1 ? left : 1 + RANDOM.nextInt(Math.max(1, 2 * left / leftNum - 1));
            amount = Math.min(amount, left - (leftNum - 1));
            info.put("leftAmount", left - amount);
            info.put("leftNum", leftNum - 1);
            me.put("lipoBalance", me.getLongValue("lipoBalance") + amount);
            WalletApi.bill(me, "In", amount, "RedPacketReceive", "领取红包");
            JSONObject p = participate(g, me, amount);
            String rid = String.valueOf(g.getLongValue("userLiveBroadcastRoomId"));
            JSONObject result = new JSONObject(true);
            result.put("amount", amount);
            result.put("userSnapshot", p.get("userSnapshot"));
            ImLink.roomEvent(rid, 100, result);
            if (leftNum - 1 == 0) finish(g);
            return amount;
        });
        m.put("UserLiveBroadcastRoomGameParticipationView.queryMyAll.query", c -> {
            long me = c.myId();
            JSONObject g = game(c.num("userLiveBroadcastRoomGameId", "id"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : players(g)) {
                if (p.getLongValue("userId") == me) out.add(p);
            }
            return Store.page(out, c.body, false);
        });
        m.put("UserLiveBroadcastRoomGameParticipationView.queryAll.query", c -> {
            JSONObject g = game(c.num("userLiveBroadcastRoomGameId", "id"));
            return Store.page(players(g), c.body, false);
        });
        m.put("UserLiveBroadcastRoomGameParticipationTransactor.runLuckyTurntable.command", c -> {
            JSONObject me = c.me();
            JSONObject g = game(c.num("userLiveBroadcastRoomGameId", "id"));
            if (!"LuckyTurntable".equals(g.getString("type")) || "Done".equals(g.getString("status"))) throw ApiError.bad("转盘已结束");
            JSONObject info = g.getJSONObject("info");
            int price = info.getIntValue("paymentLipoAmount");
            WalletApi.spend(me, price, "幸运转盘");
            JSONArray items = info.getJSONArray("items");
            long total = 0;
            for (int i = 0; i < items.size(); i++) total += Math.max(1, items.getJSONObject(i).getLongValue("chance"));
            long pick = (long) (RANDOM.nextDouble() * total);
            JSONObject won = items.getJSONObject(items.size() - 1);
            for (int i = 0; i < items.size(); i++) {
                pick -= Math.max(1, items.getJSONObject(i).getLongValue("chance"));
                if (pick < 0) {
                    won = items.getJSONObject(i);
                    break;
                }
            }
            int coin = won.getIntValue("lipoCoin");
            if (coin > 0) {
                me.put("lipoBalance", me.getLongValue("lipoBalance") + coin);
                WalletApi.bill(me, "In", coin, "LuckyTurntable", "幸运转盘 " + won.getString("title"));
            }
            JSONObject owner = Store.user(g.getLongValue("userId"));
            long rebate = price * Config.system().getJSONObject("UserLiveBroadcastRoomGameConfig")
                    .getJSONObject("LuckyTurntable").getLongValue("roomOwnerRebateRate") / 100;
            if (rebate > 0) {
                owner.put("userProfitBalance", owner.getLongValue("userProfitBalance") + rebate);
                WalletApi.bill(owner, "In", rebate, "LuckyTurntableRebate", "幸运转盘收益");
            }
            JSONObject p = participate(g, me, coin);
            p.put("title", won.getString("title"));
            JSONObject result = new JSONObject(true);
            result.put("id", p.getLongValue("id"));
            result.put("title", won.getString("title"));
            result.put("lipoCoin", coin);
            result.put("userSnapshot", p.get("userSnapshot"));
            ImLink.roomEvent(String.valueOf(g.getLongValue("userLiveBroadcastRoomId")), 15, result);
            return p.getLongValue("id");
        });
        m.put("UserLiveBroadcastRoomGameParticipationView.queryOne.query", c -> {
            JSONObject p = participations.get(c.num("id"));
            if (p == null) throw ApiError.bad("记录不存在");
            return p;
        });
    }

    /** The user's latest room that is not closed, or null. */
    static JSONObject roomOf(long owner) {
        JSONObject found = null;
        for (JSONObject r : rooms.values()) {
            if (r.getLongValue("userId") == owner && !"Closed".equals(r.getString("status"))) found = r;
        }
        return found;
    }

    static JSONObject room(long id) {
        JSONObject r = rooms.get(id);
        if (r == null) throw ApiError.bad("聊天室不存在");
        return r;
    }

    private static JSONObject ownRoom(Call c, long id) {
        JSONObject r = room(id);
        if (r.getLongValue("userId") != c.myId()) throw ApiError.bad("只有房主可以操作");
        return r;
    }

    private static Long leave(long user) {
        Long r = inRoom.remove(user);
        if (r != null) Store.set(audiences, r).remove(user);
        return r;
    }

    private static void infoChanged(JSONObject r) {
        JSONObject a = new JSONObject(true);
        a.put("url", r.getJSONObject("info").getString("backgroundImg"));
        a.put("chatRoomName", r.getString("name"));
        a.put("chatRoomCoverUrl", r.getString("coverPictureUrl"));
        ImLink.roomEvent(String.valueOf(r.getLongValue("id")), 11, a);
    }

    private static JSONObject view(JSONObject r, JSONObject viewer) {
        JSONObject v = new JSONObject(true);
        v.putAll(r);
        long id = r.getLongValue("id");
        v.put("userSnapshot", snap(Store.user(r.getLongValue("userId"))));
        v.put("audienceCount", Store.set(audiences, id).size());
        v.put("enteredUserCount", Store.set(everEntered, id).size());
        JSONArray playing = new JSONArray();
        String lastType = null;
        for (JSONObject g : new ArrayList<>(games.values())) {
            if (g.getLongValue("userLiveBroadcastRoomId") != id) continue;
            expire(g);
            lastType = g.getString("type");
            if (!"Done".equals(g.getString("status"))) playing.add(startModel(g));
        }
        v.put("playingUserLiveBroadcastRoomItemDataList", playing);
        v.put("playingUserLiveBroadcastRoomGameDataList", playing);
        v.put("gameStatus", playing.isEmpty() ? "No" : "Yes");
        v.put("lastGameType", playing.isEmpty() ? lastType : playing.getJSONObject(playing.size() - 1).getString("type"));
        JSONArray black = new JSONArray();
        Map<Long, Long> k = kicked.get(id);
        for (Map.Entry<Long, Long> e : k == null ? new HashMap<Long, Long>().entrySet() : k.entrySet()) {
            if (e.getValue() > System.currentTimeMillis()) black.add(new JSONObject().fluentPut("userId", e.getKey()));
        }
        v.put("vUserBlacklist", black);
        return v;
    }

    static JSONObject snap(JSONObject u) {
        JSONObject s = new JSONObject(true);
        for (String k : new String[]{"id", "nickname", "avatarUrl", "gender", "roomNo"}) s.put(k, u.get(k));
        return s;
    }

    private static JSONObject startModel(JSONObject g) {
        JSONObject s = new JSONObject(true);
        s.put("id", g.getLongValue("id"));
        s.put("type", g.getString("type"));
        s.put("vTypeText", g.getString("vTypeText"));
        return s;
    }

    private static Object createGame(Call c) {
        JSONObject me = c.me();
        JSONObject r = room(c.num("userLiveBroadcastRoomId"));
        if (!"Broadcasting".equals(r.getString("status"))) throw ApiError.bad("聊天室未开播");
        String type = c.str("type");
        if (type == null) type = c.body.containsKey("num") ? "RedPacket" : "LuckyTurntable";
        for (JSONObject g : games.values()) {
            expire(g);
            if (g.getLongValue("userLiveBroadcastRoomId") == r.getLongValue("id") && type.equals(g.getString("type"))
                    && !"Done".equals(g.getString("status"))) {
                throw ApiError.bad("已有进行中的游戏");
            }
        }
        JSONObject info = c.body.getJSONObject("info") == null ? new JSONObject(true) : c.body.getJSONObject("info");
        JSONObject g = new JSONObject(true);
        g.put("id", Store.nextId());
        g.put("userLiveBroadcastRoomId", r.getLongValue("id"));
        g.put("userId", me.getLongValue("id"));
        g.put("type", type);
        g.put("status", "Pending");
        g.put("creationTime", Store.now());
        g.put("createdAt", System.currentTimeMillis());
        if ("RedPacket".equals(type)) {
            int amount = (int) c.num("amount"), num = (int) c.num("num");
            if (num < 1 || amount < num) throw ApiError.bad("红包金额不能少于红包个数");
            WalletApi.spend(me, amount, "发红包");
            info.put("amount", amount);
            info.put("num", num);
            info.put("leftAmount", amount);
            info.put("leftNum", num);
            g.put("status", "Playing");
            g.put("vTypeText", "红包");
        } else if ("LuckyTurntable".equals(type)) {
            if (info.getJSONArray("items") == null || info.getJSONArray("items").isEmpty()) {
                info.put("items", Config.system().getJSONObject("UserLiveBroadcastRoomGameConfig")
                        .getJSONObject("LuckyTurntable").getJSONArray("fixedItems"));
            }
            info.put("paymentLipoAmount", info.getIntValue("paymentLipoAmount") > 0 ? info.getIntValue("paymentLipoAmount") : 10);
            g.put("status", "Playing");
            g.put("vTypeText", "幸运转盘");
        } else if ("WhiteBoardGuess".equals(type)) {
            info.put("curTurnNo", "");
            g.put("vTypeText", "你画我猜");
        } else {
            g.put("status", "Playing");
            g.put("vTypeText", "视频");
        }
        g.put("info", info);
        games.put(g.getLong("id"), g);
        // the host's app announces the start itself (message 13); a copy from here would show twice
        return g.getLongValue("id");
    }

    private static JSONObject game(long id) {
        JSONObject g = games.get(id);
        if (g == null) throw ApiError.bad("游戏不存在");
        expire(g);
        return g;
    }

    private static JSONObject gameView(JSONObject g) {
        JSONObject v = new JSONObject(true);
        v.putAll(g);
        v.put("userSnapshot", snap(Store.user(g.getLongValue("userId"))));
        v.put("userLiveBroadcastRoomGameId", g.getLongValue("id"));
        v.put("_systemTime", Store.now());
        if ("WhiteBoardGuess".equals(g.getString("type"))) {
            List<JSONObject> sorted = new ArrayList<>();
            for (JSONObject p : players(g)) {
                sorted.add(new JSONObject(true).fluentPut("score", p.getIntValue("score")).fluentPut("userSnapshot", p.get("userSnapshot")));
            }
            sorted.sort((a, b) -> b.getIntValue("score") - a.getIntValue("score"));
            JSONObject info = new JSONObject(true);
            info.putAll(g.getJSONObject("info"));
            info.put("total", new JSONObject().fluentPut("scoreSortList", sorted));
            v.put("info", info);
        }
        return v;
    }

    private static List<JSONObject> players(JSONObject g) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : participations.values()) {
            if (p.getLongValue("userLiveBroadcastRoomGameId") == g.getLongValue("id")) out.add(p);
        }
        return out;
    }

    private static JSONObject participation(JSONObject g, long user) {
        for (JSONObject p : players(g)) {
            if (p.getLongValue("userId") == user) return p;
        }
        return null;
    }

    private static JSONObject participate(JSONObject g, JSONObject user, int amount) {
        JSONObject p = new JSONObject(true);
        p.put("id", Store.nextId());
        p.put("userLiveBroadcastRoomGameId", g.getLongValue("id"));
        p.put("userLiveBroadcastRoomId", g.getLongValue("userLiveBroadcastRoomId"));
        p.put("userId", user.getLongValue("id"));
        p.put("userSnapshot", snap(user));
        p.put("status", "Joined");
        p.put("type", g.getString("type"));
        p.put("info", new JSONObject().fluentPut("amount", amount));
        p.put("creationTime", Store.now());
        participations.put(p.getLong("id"), p);
        return p;
    }

    /** Ends a game; a red packet's unclaimed diamonds go back to its sender. */
    private static void finish(JSONObject g) {
        if ("Done".equals(g.getString("status"))) return;
        g.put("status", "Done");
        String rid = String.valueOf(g.getLongValue("userLiveBroadcastRoomId"));
        if ("RedPacket".equals(g.getString("type"))) {
            int left = g.getJSONObject("info").getIntValue("leftAmount");
            if (left > 0) {
                JSONObject sender = Store.user(g.getLongValue("userId"));
                sender.put("lipoBalance", sender.getLongValue("lipoBalance") + left);
                WalletApi.bill(sender, "In", left, "RedPacketRefund", "红包退回");
            }
            ImLink.roomEvent(rid, 101, startModel(g));
        } else {
            ImLink.roomEvent(rid, 14, startModel(g).fluentPut("content", g.getString("vTypeText") + "已结束"));
        }
    }

    /** Moves a game on to where the clock says it is. */
    private static void expire(JSONObject g) {
        long now = System.currentTimeMillis();
        if ("RedPacket".equals(g.getString("type")) && now - g.getLongValue("createdAt") > RED_PACKET_SECONDS * 1000L) finish(g);
        while ("WhiteBoardGuess".equals(g.getString("type")) && "Playing".equals(g.getString("status"))) {
            JSONObject t = turn(g);
            if ("Picking".equals(t.getString("status")) && now > t.getLongValue("until")) {
                JSONArray words = Config.system().getJSONObject("UserLiveBroadcastRoomGameConfig")
                        .getJSONObject("WhiteBoardGuess").getJSONArray("items");
                JSONObject group = words.getJSONObject(RANDOM.nextInt(words.size()));
                JSONArray list = group.getJSONArray("list");
                draw(g, t, group.getString("tag"), list.getString(RANDOM.nextInt(list.size())), t.getLongValue("until"));
            } else if ("Drawing".equals(t.getString("status")) && now > t.getLongValue("until")) {
                complete(g, t, t.getLongValue("until"));
            } else if ("Completed".equals(t.getString("status")) && now > t.getLongValue("until")) {
                int next = Integer.parseInt(g.getJSONObject("info").getString("curTurnNo")) + 1;
                if (next >= g.getJSONObject("info").getJSONArray("turnList").size()) {
                    // the last turn is over: the players fetch the final scores (doodle update, action 3)
                    g.put("status", "Done");
                    ImLink.roomEvent(String.valueOf(g.getLongValue("userLiveBroadcastRoomId")), 20, new JSONObject().fluentPut("gameAction", 3));
                } else {
                    beginTurn(g, next, t.getLongValue("until"));
                }
            } else {
                break;
            }
        }
    }

    private static JSONObject turn(JSONObject g) {
        JSONObject info = g.getJSONObject("info");
        String no = info.getString("curTurnNo");
        return no == null || no.isEmpty() ? null : info.getJSONArray("turnList").getJSONObject(Integer.parseInt(no));
    }

    private static String at(long ms) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(ms));
    }

    private static void beginTurn(JSONObject g, int no, long from) {
        g.getJSONObject("info").put("curTurnNo", String.valueOf(no));
        JSONObject t = turn(g);
        t.put("status", "Picking");
        t.put("until", from + PICK_SECONDS * 1000L);
        t.put("pickWorkExpiryTime", at(t.getLongValue("until")));
        roomGameUpdate(g);
    }

    private static void draw(JSONObject g, JSONObject t, String tag, String word, long from) {
        if (word == null || word.trim().isEmpty()) throw ApiError.bad("请选择词语");
        t.put("tag", tag);
        t.put("word", word.trim());
        t.put("status", "Drawing");
        t.put("until", from + DRAW_SECONDS * 1000L);
        t.put("drawExpiryTime", at(t.getLongValue("until")));
        roomGameUpdate(g);
    }

    private static void complete(JSONObject g, JSONObject t, long from) {
        t.put("status", "Completed");
        t.put("until", from + REST_SECONDS * 1000L);
        t.put("nextTurnBeginTime", at(t.getLongValue("until")));
        roomGameUpdate(g);
    }

    private static void roomGameUpdate(JSONObject g) {
        JSONObject t = turn(g);
        JSONObject u = new JSONObject(true);
        u.put("drawingWord", "Completed".equals(t.getString("status")) ? t.getString("word") : null);
        u.put("drawingCategory", t.getString("tag"));
        u.put("gameAction", "Completed".equals(t.getString("status")) ? 2 : 1);
        ImLink.roomEvent(String.valueOf(g.getLongValue("userLiveBroadcastRoomId")), 20, u);
    }
}
