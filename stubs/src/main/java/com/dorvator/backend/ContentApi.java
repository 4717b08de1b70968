package com.dorvator.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Discover content (a small initial set of news and banners made at start, news likes), the golden coin
 * activity of the activity host, and upload credentials for the storage stand-ins.
 */
final class ContentApi {
    private static final String ACTIVITY_NO = "HB001";
    private static final int TASKS_PER_GROUP = 10;
    private static final List<JSONObject> news = new ArrayList<>();
    private static final List<JSONObject> banners = new ArrayList<>();
    /** Likers (user ids) by news id: one like per user and news item. */
    private static final Map<Long, Set<Long>> newsLikes = new HashMap<>();
    /** Golden coin progress by user id. */
    private static final Map<Long, JSONObject> golden = new HashMap<>();

    private ContentApi() {}

    static void register(Map<String, Endpoint> m) {
        seed();
        m.put("UserContentNewsView.queryAll.query", c -> Store.page(news, c.body, true));
        m.put("UserContentNewsView.queryOne.query", c -> {
            for (JSONObject n : news) {
                if (n.getLongValue("id") == c.num("id")) return n;
            }
            throw ApiError.bad("资讯不存在");
        });
        m.put("UserContentNewsThumbUpTransactor.newsThumbUp.command", c -> {
            long id = c.num("associatedBizId");
            if (news.stream().noneMatch(n -> n.getLongValue("id") == id)) throw ApiError.bad("资讯不存在");
            Store.set(newsLikes, id).add(c.myId());
            return "ok";
        });
        m.put("ContentSlideView.queryAll.query", c -> {
            JSONArray positions = c.params().getJSONArray("positions");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : banners) {
                if (positions == null || positions.contains(b.getString("position"))) out.add(b);
            }
            return Store.page(out, c.body, true);
        });
        m.put("AliyunOss.generatePutParams.do", c -> credentials(c, "filepath", c.str("fileType")));
        m.put("AliyunVod.generateUploadVideoParams.do", c -> credentials(c, "videoId", "mp4"));
        m.put("AliyunVod.generateUploadImageCoverParams.do", c -> credentials(c, "imageURL", "jpg"));
        m.put("ActivityView.queryOne.query", c -> {
            if (!ACTIVITY_NO.equals(c.str("code", "no"))) throw ApiError.bad("活动不存在");
            JSONObject a = new JSONObject(true);
            a.put("id", 1);
            a.put("no", ACTIVITY_NO);
            a.put("name", "看视频赚金币");
            a.put("status", "Enable");
            return a;
        });
        m.put("ActivityParticipatingUserTransactor.joinActivity.command", c -> progress(c).getLongValue("id"));
        m.put("ActivityParticipatingUserView.queryMy.query", c -> {
            JSONObject p = progress(c);
            JSONObject watch = new JSONObject(true);
            watch.put("watchVideoTaskGroupNumber", p.getIntValue("group"));
            watch.put("currentWatchVideoTaskNumber", p.getIntValue("task"));
            JSONObject r = new JSONObject(true);
            r.put("id", p.getLongValue("id"));
            r.put("activitySnapshot", new JSONObject().fluentPut("no", ACTIVITY_NO).fluentPut("status", "Enable"));
            r.put("detail", new JSONObject().fluentPut("dailyTasks", new JSONObject().fluentPut("watchVideo", watch)));
            r.put("goldCoin", p.getLongValue("goldCoin"));
            return r;
        });
        m.put("ActivityParticipatingUserView.queryGoldCoinForHb001WatchVideoTask.query", c -> {
            JSONObject p = progress(c);
            int seconds = (int) c.num("watchTime");
            int coins = seconds <= 0 ? 0 : seconds / 3 + p.getIntValue("group");
            p.put("offerSeconds", seconds);
            p.put("offerCoins", coins);
            return coins;
        });
        m.put("UserTransactor.userGetGoldcoinForEverydayWatchVideo.command", c -> {
            JSONObject p = progress(c);
            if (p.getIntValue("offerCoins") <= 0 || c.num("watchTime") < p.getIntValue("offerSeconds")) {
                throw ApiError.bad("观看时长不足");
            }
            p.put("goldCoin", p.getLongValue("goldCoin") + p.getIntValue("offerCoins"));
            p.put("offerCoins", 0);
            p.put("task", p.getIntValue("task") + 1);
            if (p.getIntValue("task") >= TASKS_PER_GROUP) {
                p.put("task", 0);
                p.put("group", p.getIntValue("group") + 1);
            }
            return new JSONObject().fluentPut("goldCoin", p.getLongValue("goldCoin"));
        });
    }

    /** The operator's initial discover content: two banners and four news items (oldest first). */
    private static void seed() {
        String[][] items = {
                {"城市夜跑路线推荐", "", "https://news.example/img/run.jpg"},
                {"周末去哪儿：三处小众露营地", "专题", "https://news.example/img/c1.jpg,https://news.example/img/c2.jpg,https://news.example/img/c3.jpg"},
                {"语音聊天室新玩法上线", "", ""},
                {"短视频拍摄的五个小技巧", "热门", "https://news.example/img/tips.jpg"}};
        for (String[] it : items) {
            JSONObject n = new JSONObject(true);
            long id = Store.nextId();
            n.put("id", id);
            n.put("title", it[0]);
            n.put("tag", it[1]);
            n.put("thumbnailUrls", it[2].isEmpty() ? new String[0] : it[2].split(","));
            n.put("userId", 0);
            n.put("content", "<h3>" + it[0] + "</h3><p>" + it[0] + "。</p>");
            n.put("url", "https://news.example/news/details.html?id=" + id);
            n.put("creationTime", Store.now());
            news.add(n);
        }
        banners.add(new JSONObject(true).fluentPut("id", Store.nextId()).fluentPut("position", "DiscoveryBanner")
                .fluentPut("imageUrl", "https://news.example/img/banner1.jpg").fluentPut("url", "https://news.example/activity.html"));
        banners.add(new JSONObject(true).fluentPut("id", Store.nextId()).fluentPut("position", "DiscoveryBanner")
                .fluentPut("imageUrl", "https://news.example/img/banner2.jpg")
                .fluentPut("url", "dorvator://chat/app/main/DiscoverWebActivity?id=" + news.get(3).getLongValue("id")));
    }

    /** The user's progress in today's watch-video tasks (reset each day). */
    private static JSONObject progress(Call c) {
        long me = c.myId();
        String day = Store.now().substring(0, 10);
        JSONObject p = golden.get(me);
        if (p == null) {
            p = new JSONObject(true).fluentPut("id", Store.nextId()).fluentPut("goldCoin", 0L);
            golden.put(me, p);
        }
        if (!day.equals(p.getString("day"))) {
            p.put("day", day);
            p.put("group", 0);
            p.put("task", 0);
            p.put("offerCoins", 0);
        }
        return p;
    }

    /** Short-lived upload credentials naming where the file is to go. */
    private static JSONObject credentials(Call c, String key, String type) {
        long me = c.myId();
        JSONObject s = new JSONObject(true);
        s.put("region", "oss-cn-hangzhou");
        s.put("bucket", "dorvator");
        s.put(key, "u" + me + "/" + Store.nextId() + "." + (type == null || type.isEmpty() ? "jpg" : type));
        s.put("accessKeyId", "STS." + Long.toHexString(Store.nextId() * 7919));
        s.put("accessKeySecret", Long.toHexString(System.nanoTime()));
        s.put("securityToken", Long.toHexString(System.nanoTime() ^ me));
        s.put("expiration", Store.now());
        return s;
    }
}
