package com.dorvator.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** The backend's settings: system configuration, diamond packages, gift list and address tree. */
final class Config {
    private Config() {}

    /** Diamond packages by product key: {name, price (fen), lipoBalance (diamonds)}. */
    static final JSONObject PACKAGES = JSON.parseObject("{"
            + "\"diamond60\":{\"defaultX\":true,\"name\":\"60钻石\",\"marketPrice\":600,\"price\":600,\"lipoBalance\":60,\"firstBuyPresent\":0,\"description\":\"60钻石\",\"tag\":\"\"},"
            + "\"diamond300\":{\"defaultX\":false,\"name\":\"300钻石\",\"marketPrice\":3000,\"price\":3000,\"lipoBalance\":300,\"firstBuyPresent\":10,\"description\":\"300钻石\",\"tag\":\"\"},"
            + "\"diamond980\":{\"defaultX\":false,\"name\":\"980钻石\",\"marketPrice\":9800,\"price\":9800,\"lipoBalance\":980,\"firstBuyPresent\":50,\"description\":\"980钻石\",\"tag\":\"热门\"}}",
            com.alibaba.fastjson.parser.Feature.OrderedField);

    static JSONObject system() {
        JSONObject c = new JSONObject(true);
        c.put("CompanyInfo", JSON.parseObject("{\"OfficialQQ\":\"10000\",\"OfficialTel\":\"400-000-0000\",\"OfficialWeChat\":\"dorvator\"}"));
        JSONObject rule = new JSONObject(true);
        rule.put("shareFriends", JSON.parseObject("{\"title\":\"一起来玩\",\"des\":\"短视频与语音聊天室\",\"webUrl\":\"https://webapp.example/#/register/\",\"avatarUrl\":\"\"}"));
        JSONObject lipo = new JSONObject(true);
        lipo.put("android", PACKAGES);
        rule.put("lipoBalance", lipo);
        rule.put("mediaLabels", JSON.parseArray("[\"搞笑\",\"音乐\",\"舞蹈\",\"生活\"]"));
        rule.put("userIllegalReportItem", JSON.parseArray("[\"色情低俗\",\"政治敏感\",\"违法犯罪\",\"垃圾广告\",\"侮辱谩骂\",\"其他\"]"));
        rule.put("chatRoomDefBgImg", JSON.parseArray("[\"https://cdn.example/room/bg1.jpg\",\"https://cdn.example/room/bg2.jpg\"]"));
        c.put("BizRule", rule);
        c.put("Withdraw", JSON.parseObject("{\"userProfit\":{\"minAmount\":100,\"maxAmount\":500000,\"taxRate\":0}}"));
        c.put("AppVersion", JSON.parseObject("{\"android\":{\"version_number\":\"1.2.5\",\"version_content\":\"\",\"constraint\":false,\"silenceUpdate\":false,\"apkDownloadUrl\":\"\"}}"));
        c.put("BizItemDefinition", JSON.parseObject("{\"userLiveBroadcastRoom\":[\"交友\",\"唱歌\",\"游戏\",\"情感\"]}"));
        c.put("UserLiveBroadcastRoomGameConfig", JSON.parseObject("{"
                + "\"RedPacket\":{\"minNum\":2,\"maxNum\":50,\"minAmount\":1,\"maxAmount\":2000,\"minTotalAmount\":20,\"maxTotalAmount\":100000,\"defaultTotalNum\":5,\"defaultTotalAmount\":100},"
                + "\"WhiteBoardGuess\":{\"items\":[{\"tag\":\"水果\",\"list\":[\"苹果\",\"香蕉\",\"西瓜\",\"葡萄\"]},{\"tag\":\"动物\",\"list\":[\"熊猫\",\"长颈鹿\",\"兔子\",\"老虎\"]},{\"tag\":\"物品\",\"list\":[\"雨伞\",\"手机\",\"眼镜\",\"风筝\"]}]},"
                + "\"LuckyTurntable\":{\"roomOwnerRebateRate\":10,\"customItemMaxNum\":6,\"fixedItems\":[{\"title\":\"谢谢参与\",\"lipoCoin\":0,\"chance\":50},{\"title\":\"10钻石\",\"lipoCoin\":10,\"chance\":30},{\"title\":\"50钻石\",\"lipoCoin\":50,\"chance\":20}],\"items\":[\"唱一首歌\",\"讲个笑话\",\"学猫叫\",\"真心话\",\"跳个舞\"]}}"));
        return c;
    }

    static JSONArray addressTree() {
        return JSON.parseArray("["
                + "{\"value\":\"北京市\",\"data\":[{\"value\":\"北京市\",\"data\":[{\"value\":\"东城区\"},{\"value\":\"朝阳区\"},{\"value\":\"海淀区\"}]}]},"
                + "{\"value\":\"上海市\",\"data\":[{\"value\":\"上海市\",\"data\":[{\"value\":\"黄浦区\"},{\"value\":\"浦东新区\"}]}]},"
                + "{\"value\":\"广东省\",\"data\":[{\"value\":\"广州市\",\"data\":[{\"value\":\"天河区\"},{\"value\":\"越秀区\"}]},"
                + "{\"value\":\"深圳市\",\"data\":[{\"value\":\"南山区\"},{\"value\":\"福田区\"}]}]}]");
    }
}
