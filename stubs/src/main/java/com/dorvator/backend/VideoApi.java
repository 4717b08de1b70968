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
 * Videos: publishing, the push queue and pages, likes, comments and their likes, notices, shares
 * and play statistics. A live video has status "true", so that both reply types of
 * UserMediaView.queryOne (VideoShowModel, MediaInfoModel with a boolean status) parse.
 */
final class VideoApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int QUEUE_PAGE = 5;
    private static final Map<Long, JSONObject> videos = new LinkedHashMap<>();
    private static final Map<Long, Set<Long>> likes = new HashMap<>();
    private static final Map<Long, JSONObject> comments = new LinkedHashMap<>();
    private static final Map<Long, Set<Long>> commentLikes = new HashMap<>();
    private static final Map<Long, JSONObject> notices = new LinkedHashMap<>();
    /** Each user's feed queue: queue id -> video id. */
    private static final Map<Long, LinkedHashMap<Long, Long>> queues = new HashMap<>();
    private static final Map<Long, Set<Long>> watched = new HashMap<>();
    private static final Map<String, long[]> shareCodes = new HashMap<>();
    private static final List<JSONObject> behaviour = new ArrayList<>();

    private VideoApi() {}

    static void register(Map<String, Endpoint> m) {
        m.put("UserMediaTransactor.createForBuild.command", VideoApi::publish);
        m.put("UserMediaTransactor.create.command", VideoApi::publish);
        m.put("UserMediaView.queryAll.query", c -> {
            JSONObject p = c.params();
            long user = Call.num(p, "userId");
            return page(c, v -> user == 0 || v.getLongValue("userId") == user);
        });
        m.put("UserMediaView.queryMyAll.query", c -> {
            long me = c.myId();
            return page(c, v -> v.getLongValue("userId") == me);
        });
        m.put("UserMediaView.queryMyAllForPraise.query", c -> {
            long me = c.myId();
            return page(c, v -> liked(v.getLongValue("id"), me));
        });
        m.put("UserMediaView.queryOne.query", c -> view(video(c.num("id")), c.meOrNull()));
        m.put("UserMediaTransactor.delete.command", c -> {
            long me = c.myId();
            List<Long> deleted = new ArrayList<>();
            for (long id : idsOf(c)) {
                JSONObject v = videos.get(id);
                if (v != null && v.getLongValue("userId") == me) {
                    videos.remove(id);
                    deleted.add(id);
                }
            }
            return deleted;
        });
        m.put("UserMediaView.queryPushV2.query", c -> {
            long me = c.myId();
            LinkedHashMap<Long, Long> q = new LinkedHashMap<>();
            List<JSONObject> all = new ArrayList<>(videos.values());
            java.util.Collections.reverse(all);
            Set<Long> seen = Store.set(watched, me);
            for (int pass = 0; pass < 2; pass++) {
                for (JSONObject v : all) {
                    boolean unseen = !seen.contains(v.getLongValue("id"));
                    if ((pass == 0) == unseen && !UserApi.blocked(me, v.getLongValue("userId"))) {
                        q.put(Store.nextId(), v.getLongValue("id"));
                    }
                }
            }
            queues.put(me, q);
            return queuePage(c.me(), -1);
        });
        m.put("UserMediaView.queryPush.query", c -> queuePage(c.me(), c.num("userVideoQueueIdBegin")));
        m.put("UserMediaTransactor.generateVideoQueue.command", c -> {
            LinkedHashMap<Long, Long> q = queues.get(c.myId());
            return q == null ? new ArrayList<Long>() : new ArrayList<>(q.keySet());
        });
        m.put("UserVideoQueueTransactor.touch.command", c -> {
            long me = c.myId(), queueId = c.num("userVideoQueueId", "userMediaId", "id");
            LinkedHashMap<Long, Long> q = queues.get(me);
            if (q != null && q.containsKey(queueId)) Store.set(watched, me).add(q.get(queueId));
            return "ok";
        });
        m.put("UserMediaPraiseTransactor.praise.command", c -> {
            JSONObject me = c.me();
            JSONObject v = video(c.num("targetUserMediaId", "id"));
            if (Store.set(likes, v.getLongValue("id")).add(me.getLongValue("id"))) {
                notice(me, v.getLongValue("userId"), "VideoThumb", v, v.getLongValue("id"), null);
            }
            return "ok";
        });
        m.put("UserMediaPraiseTransactor.cancelPraise.command", c -> {
            Store.set(likes, c.num("targetUserMediaId", "id")).remove(c.myId());
            return "ok";
        });
        m.put("UserMediaTransactor.played.command", c -> {
            for (Object o : c.body.values()) {
                if (o instanceof JSONObject) {
                    for (String id : ((JSONObject) o).keySet()) count(id, "playCount", 1);
                }
            }
            return "ok";
        });
        m.put("UserMediaTransactor.share.command", c -> {
            count(c.str("id", "targetUserMediaId"), "shareNum", 1);
            return "ok";
        });
        m.put("UserVideoRecommendationTransactor.batchRecordRecommendation.command", c -> {
            JSONArray list = c.body.getJSONArray("list");
            for (int i = 0; list != null && i < list.size(); i++) {
                JSONObject e = list.getJSONObject(i);
                count(e.getString("targetMediaId"), "shareNum", e.getLongValue("shareNum"));
            }
            return "ok";
        });
        m.put("UserMediaTouchedTransactor.touched.command", c -> {
            count(c.str("touchedUserMediaId"), "playCount", 1);
            return "ok";
        });
        m.put("MediaTopicView.queryAllRecommendedList.query", c -> topics(""));
        m.put("MediaTopicView.queryAssociateData.query", c -> topics(topicOf(c.body)));
        m.put("MediaTopicView.getTopicPlayCount.query", c -> {
            List<JSONObject> t = topics(topicOf(c.body));
            return t.isEmpty() ? 0 : t.get(0).getIntValue("playCount");
        });
        m.put("MediaTopicRelationView.queryAll.query", c -> {
            String topic = topicOf(c.params());
            return page(c, v -> topicsOf(v).contains(topic));
        });
        m.put("UserClientBehaviourTransactor.addBehaviourRecord.command", VideoApi::behaviour);
        m.put("UserMediaBehaviourTransactor.add.command", VideoApi::behaviour);
        m.put("UserMediaView.queryVideoIdCode.query", c -> {
            long id = video(c.num("id")).getLongValue("id");
            String code = String.valueOf(10000000 + RANDOM.nextInt(90000000));
            shareCodes.put(code, new long[]{id, c.myId()});
            JSONObject o = new JSONObject();
            o.put("idCode", code);
            return o;
        });
        m.put("UserMediaView.queryVideoByIdCode.query", c -> {
            long[] ref = shareCodes.get(c.str("idCode", "id"));
            if (ref == null) throw ApiError.bad("分享码无效");
            JSONObject v = video(ref[0]);
            JSONObject o = new JSONObject(true);
            o.put("id", ref[0]);
            o.put("resourceThumbnailUri", v.getString("resourceThumbnailUri"));
            o.put("userSnapshot", snap(Store.user(v.getLongValue("userId"))));
            o.put("shareUserSnapshot", snap(Store.user(ref[1])));
            return o;
        });
        m.put("UserCommentInteractionTransactor.submitComment.command", VideoApi::comment);
        m.put("UserCommentInteractionView.queryAll.query", c -> {
            JSONObject me = c.meOrNull(), p = c.params();
            long video = Call.num(p, "associatedBizId"), parent = Call.num(p, "userCommentInteractionId");
            List<Long> shown = new ArrayList<>();
            JSONArray idList = p.getJSONArray("idList");
            for (int i = 0; idList != null && i < idList.size(); i++) shown.add(idList.getLong(i));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject k : comments.values()) {
                if (k.getLongValue("associatedBizId") == video && k.getLongValue("ancestryId") == parent
                        && !shown.contains(k.getLong("id"))) {
                    out.add(commentView(k, me));
                }
            }
            return Store.page(out, c.body, true);
        });
        m.put("UserCommentInteractionView.getTopData.query", c -> commentView(comment(c.num("topId", "id")), c.meOrNull()));
        m.put("UserCommentInteractionView.queryCommentTotalCount.query", c -> commentCount(c.num("associatedBizId")));
        m.put("UserCommentInteractionTransactor.delComment.command", c -> {
            long me = c.myId();
            JSONObject k = comment(c.num("commentId", "id", "userCommentInteractionId"));
            if (k.getLongValue("userId") != me && video(k.getLongValue("associatedBizId")).getLongValue("userId") != me) {
                throw ApiError.bad("无权删除该评论");
            }
            List<Long> deleted = new ArrayList<>();
            for (JSONObject x : new ArrayList<>(comments.values())) {
                if (x.getLongValue("id") == k.getLongValue("id") || x.getLongValue("ancestryId") == k.getLongValue("id")) {
                    comments.remove(x.getLong("id"));
                    deleted.add(x.getLong("id"));
                }
            }
            return deleted;
        });
        m.put("UserCommentThumbUpTransactor.commentThumbUp.command", c -> {
            JSONObject me = c.me();
            JSONObject k = comment(c.num("userCommentInteractionId", "id"));
            Set<Long> s = Store.set(commentLikes, k.getLongValue("id"));
            if (!s.remove(me.getLongValue("id"))) {
                s.add(me.getLongValue("id"));
                notice(me, k.getLongValue("userId"), "CommentThumb", video(k.getLongValue("associatedBizId")), k.getLongValue("id"), k.get("content"));
            }
            return "ok";
        });
        m.put("UserMediaInteractionNotifyRecordView.queryAll.query", c -> {
            long me = c.myId();
            JSONArray types = c.params().getJSONArray("types");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject n : notices.values()) {
                if (n.getLongValue("recipientUserId") == me && (types == null || types.contains(n.getString("notifyType")))) {
                    JSONObject r = new JSONObject(true);
                    r.putAll(n);
                    r.put("participantSnapshot", UserApi.view(Store.user(n.getLongValue("participantUserId")), c.me()));
                    out.add(r);
                }
            }
            return Store.page(out, c.body, true);
        });
        m.put("UserMediaInteractionNotifyRecordView.queryNotifyCount.query", c -> {
            long me = c.myId();
            JSONArray types = c.body.getJSONArray("types");
            int n = 0;
            for (JSONObject x : notices.values()) {
                if (x.getLongValue("recipientUserId") == me && "No".equals(x.getString("readStatus"))
                        && (types == null || types.contains(x.getString("notifyType")))) n++;
            }
            return n;
        });
        m.put("UserMediaInteractionNotifyRecordTransactor.readMyAll.command", c -> {
            long me = c.myId();
            JSONArray types = c.body.getJSONArray("types");
            for (JSONObject x : notices.values()) {
                if (x.getLongValue("recipientUserId") == me && (types == null || types.contains(x.getString("notifyType")))) {
                    x.put("readStatus", "Yes");
                }
            }
            return "ok";
        });
    }

    static int praiseCount(long userId) {
        int n = 0;
        for (JSONObject v : videos.values()) {
            if (v.getLongValue("userId") == userId) n += Store.set(likes, v.getLongValue("id")).size();
        }
        return n;
    }

    private static Object publish(Call c) {
        JSONObject me = c.me();
        JSONObject v = new JSONObject(true);
        v.putAll(c.body);
        v.remove("reqDataBaseModelTag");
        v.put("id", Store.nextId());
        v.put("userId", me.getLongValue("id"));
        v.put("type", v.getString("type") == null ? "Video" : v.getString("type"));
        v.put("category", "0");
        v.put("status", "true");
        v.put("creationTime", Store.now());
        JSONObject build = v.getJSONObject("buildInfo");
        if (v.get("resourceThumbnailUri") == null && build != null) v.put("resourceThumbnailUri", build.getString("firstThumbnailUri"));
        videos.put(v.getLong("id"), v);
        return v.getLongValue("id");
    }

    private static JSONObject video(long id) {
        JSONObject v = videos.get(id);
        if (v == null) throw ApiError.bad("该内容已失效");
        return v;
    }

    private static boolean liked(long video, long user) {
        Set<Long> s = likes.get(video);
        return s != null && s.contains(user);
    }

    private static JSONObject snap(JSONObject u) {
        JSONObject s = new JSONObject(true);
        for (String k : new String[]{"id", "nickname", "avatarUrl", "gender", "roomNo"}) s.put(k, u.get(k));
        return s;
    }

    private static JSONObject view(JSONObject v, JSONObject viewer) {
        long id = v.getLongValue("id"), owner = v.getLongValue("userId");
        long viewerId = viewer == null ? 0 : viewer.getLongValue("id");
        JSONObject u = Store.user(owner);
        JSONObject o = new JSONObject(true);
        o.putAll(v);
        o.put("userNickname", u.get("nickname"));
        o.put("userAvatarUrl", u.get("avatarUrl"));
        o.put("userGender", u.get("gender"));
        o.put("userBirthday", u.get("birthday"));
        o.put("userSnapshot", snap(u));
        o.put("userFavorSnapshot", UserApi.favor(viewerId, owner));
        o.put("follow", UserApi.follows(viewerId, owner));
        int praise = Store.set(likes, id).size();
        o.put("praiseNum", praise);
        o.put("virtualPraiseNum", praise);
        o.put("liked", liked(id, viewerId));
        o.put("vPraiseStatus", liked(id, viewerId) ? "Yes" : "No");
        o.put("commentNum", commentCount(id));
        JSONObject room = RoomApi.roomOf(owner);
        if (room != null) {
            JSONObject r = new JSONObject();
            r.put("id", room.get("id"));
            r.put("status", room.get("status"));
            o.put("userLiveBroadcastRoomSnapshot", r);
        }
        return o;
    }

    private interface Filter {
        boolean keep(JSONObject v);
    }

    private static JSONObject page(Call c, Filter f) {
        JSONObject me = c.meOrNull();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : videos.values()) {
            if (f.keep(v)) out.add(view(v, me));
        }
        return Store.page(out, c.body, true);
    }

    private static List<JSONObject> queuePage(JSONObject me, long after) {
        List<JSONObject> out = new ArrayList<>();
        LinkedHashMap<Long, Long> q = queues.get(me.getLongValue("id"));
        if (q == null) return out;
        for (Map.Entry<Long, Long> e : q.entrySet()) {
            if (e.getKey() > after && videos.containsKey(e.getValue()) && out.size() < QUEUE_PAGE) {
                JSONObject v = view(videos.get(e.getValue()), me);
                v.put("userVideoQueueId", e.getKey());
                out.add(v);
            }
        }
        return out;
    }

    private static List<Long> idsOf(Call c) {
        for (Object o : c.body.values()) {
            if (o instanceof JSONArray) return ((JSONArray) o).toJavaList(Long.class);
        }
        List<Long> one = new ArrayList<>();
        if (c.num("id") != 0) one.add(c.num("id"));
        return one;
    }

    private static void count(String id, String key, long n) {
        JSONObject v = id == null || !id.matches("\\d+") ? null : videos.get(Long.parseLong(id));
        if (v != null) v.put(key, v.getLongValue(key) + n);
    }

    private static String topicOf(JSONObject o) {
        String t = Call.str(o, "title", "topic", "keyword", "name");
        return t == null ? "" : t.replace("#", "").trim();
    }

    /** A video's topics: its "topics" list or "topic", and the #tags of its description. */
    private static Set<String> topicsOf(JSONObject v) {
        Set<String> out = new java.util.LinkedHashSet<>();
        JSONArray list = v.getJSONArray("topics");
        if (list != null) out.addAll(list.toJavaList(String.class));
        if (v.getString("topic") != null) out.add(v.getString("topic").replace("#", "").trim());
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("#([^#\\s]+)").matcher(String.valueOf(v.get("description")));
        while (m.find()) out.add(m.group(1));
        out.remove("");
        return out;
    }

    /** Topics whose title contains key, with their play counts, most played first. */
    private static List<JSONObject> topics(String key) {
        Map<String, Integer> plays = new LinkedHashMap<>();
        for (JSONObject v : videos.values()) {
            for (String t : topicsOf(v)) {
                if (t.contains(key)) plays.put(t, plays.getOrDefault(t, 0) + v.getIntValue("playCount"));
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : plays.entrySet()) {
            JSONObject t = new JSONObject(true);
            t.put("title", e.getKey());
            t.put("playCount", String.valueOf(e.getValue()));
            t.put("recommendedStatus", "Yes");
            out.add(t);
        }
        out.sort((a, b) -> b.getIntValue("playCount") - a.getIntValue("playCount"));
        return out;
    }

    /** Play statistics, kept for tourists too (user id 0). */
    private static Object behaviour(Call c) {
        JSONObject me = c.meOrNull();
        c.body.put("userId", me == null ? 0 : me.getLongValue("id"));
        c.body.put("creationTime", Store.now());
        behaviour.add(c.body);
        return "ok";
    }

    private static Object comment(Call c) {
        JSONObject me = c.me();
        JSONObject v = video(c.num("associatedBizId"));
        JSONObject content = c.body.getJSONObject("content");
        if (content == null || content.getString("text") == null || content.getString("text").trim().isEmpty()) {
            throw ApiError.bad("请输入评论内容");
        }
        JSONObject k = new JSONObject(true);
        k.put("id", Store.nextId());
        k.put("associatedBizType", "UserMedia");
        k.put("associatedBizId", v.getLongValue("id"));
        k.put("userId", me.getLongValue("id"));
        k.put("content", content);
        k.put("commentType", c.str("commentType") == null ? "Comment" : c.str("commentType"));
        k.put("creationTime", Store.now());
        long parentId = c.num("parentId");
        if (parentId != 0) {
            JSONObject parent = comment(parentId);
            k.put("parentId", parentId);
            k.put("ancestryId", parent.getLongValue("ancestryId") != 0 ? parent.getLongValue("ancestryId") : parentId);
            long replyUser = c.num("replyUserId") != 0 ? c.num("replyUserId") : parent.getLongValue("userId");
            k.put("replyUserId", replyUser);
            notice(me, replyUser, "Reply", v, k.getLongValue("id"), content);
        } else {
            notice(me, v.getLongValue("userId"), "Comment", v, k.getLongValue("id"), content);
        }
        JSONArray users = content.getJSONArray("users");
        for (int i = 0; users != null && i < users.size(); i++) {
            notice(me, users.getJSONObject(i).getLongValue("userId"), "At", v, k.getLongValue("id"), content);
        }
        comments.put(k.getLong("id"), k);
        return k.getLongValue("id");
    }

    private static JSONObject comment(long id) {
        JSONObject k = comments.get(id);
        if (k == null) throw ApiError.bad("评论已删除");
        return k;
    }

    private static long commentCount(long video) {
        long n = 0;
        for (JSONObject k : comments.values()) {
            if (k.getLongValue("associatedBizId") == video) n++;
        }
        return n;
    }

    private static JSONObject commentView(JSONObject k, JSONObject viewer) {
        long viewerId = viewer == null ? 0 : viewer.getLongValue("id");
        JSONObject o = new JSONObject(true);
        o.putAll(k);
        o.put("userSnapshot", UserApi.view(Store.user(k.getLongValue("userId")), viewer));
        if (k.getLongValue("replyUserId") != 0) {
            o.put("replyUserSnapshot", UserApi.view(Store.user(k.getLongValue("replyUserId")), viewer));
        }
        Set<Long> s = Store.set(commentLikes, k.getLongValue("id"));
        o.put("praiseNum", s.size());
        o.put("currentUserThumbStatus", s.contains(viewerId));
        if (k.getLongValue("ancestryId") == 0) {
            List<JSONObject> replies = new ArrayList<>();
            for (JSONObject x : comments.values()) {
                if (x.getLongValue("ancestryId") == k.getLongValue("id")) replies.add(x);
            }
            o.put("replyTotalElements", replies.size());
            List<JSONObject> first = new ArrayList<>();
            if (!replies.isEmpty()) first.add(commentView(replies.get(replies.size() - 1), viewer));
            o.put("replyPageList", first);
        }
        return o;
    }

    /** Records an interaction notice for recipient (not for one's own actions). */
    private static void notice(JSONObject from, long recipient, String type, JSONObject video, long bizId, Object content) {
        if (recipient == 0 || recipient == from.getLongValue("id") || !Store.users.containsKey(recipient)) return;
        JSONObject n = new JSONObject(true);
        n.put("id", Store.nextId());
        n.put("notifyType", type);
        n.put("mediaId", video.getLongValue("id"));
        n.put("associatedBizId", bizId);
        n.put("recipientUserId", recipient);
        n.put("participantUserId", from.getLongValue("id"));
        n.put("coverPictureUrl", video.getString("resourceThumbnailUri"));
        // like notices carry the other likers (none are grouped here)
        n.put("content", type.endsWith("Thumb") ? new JSONObject().fluentPut("participantList", new JSONArray()) : content);
        n.put("readStatus", "No");
        n.put("creationTime", Store.now());
        notices.put(n.getLong("id"), n);
        ImLink.notice(from, Store.user(recipient), type, n);
    }
}
