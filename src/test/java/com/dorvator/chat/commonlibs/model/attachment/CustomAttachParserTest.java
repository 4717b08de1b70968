/*
 * Sends every custom IM attachment wire form through CustomAttachParser and back. Each form is
 * parsed, serialized with toJson(true), and checked for the same type and the same value for every
 * input data key. The sent text is then parsed again and must give the same class and identical
 * JSON. A type that falls back to DefaultCustomAttachment fails, so every entry needs its own
 * attachment class.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Every custom IM attachment type: parsed from the wire, sent with toJson(true) and parsed again, keeps its class and data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomAttachParserTest {
    /**
     * 4294967296 is 2^32 and does not fit in an int, so the equality checks pass only if ids
     * survive as longs.
     */
    private static final String USER = "{'id':4294967296,'nickname':'阿明','avatarUrl':'https://a/1.jpg'}";
    /**
     * Shared by types 202 to 205, so those four attachments must accept the same nested params
     * object.
     */
    private static final String RELATION = "{'params':{'sourceUserId':1,'targetUserId':2,'sourceUserAccid':'lipo1','targetUserAccid':'lipo2'}}";
    /**
     * One entry per type, written with single quotes that fastjson accepts; types 16 and 101 carry
     * no data at all.
     */
    private static final String[] WIRE = {
            "{'type':1,'data':{'value':2}}",
            "{'type':2,'data':{'md5':'0f1e','url':'https://a/s.jpg','size':1024}}",
            "{'type':3,'data':{'catalog':'ajmd','chartlet':'ajmd001'}}",
            "{'type':5,'data':{'redPacketId':'9','content':'恭喜发财'}}",
            "{'type':7,'data':{'id':3,'name':'玫瑰','sellPrice':10,'count':2,'lipoYxSenderAccount':'lipo1','seq':'s1'}}",
            "{'type':8,'data':{'account':'lipo1','nickname':'阿明','avatarUrl':'https://a/1.jpg'}}",
            "{'type':9,'data':{'account':'lipo1'}}",
            "{'type':10,'data':{'account':'lipo1','nickname':'阿明','avatarUrl':'https://a/1.jpg'}}",
            "{'type':11,'data':{'url':'https://a/bg.jpg','chatRoomCoverUrl':'https://a/c.jpg','chatRoomName':'夜聊'}}",
            "{'type':12,'data':{'content':'你好'}}",
            "{'type':13,'data':{'id':5,'type':'WhiteBoardGuess'}}",
            "{'type':14,'data':{'type':'RedPacket','content':'结束'}}",
            "{'type':15,'data':{'title':'10钻石','userSnapshot':" + USER + "}}",
            "{'type':16}",
            "{'type':17,'data':{'content':'你好','avatarUrl':'https://a/1.jpg'}}",
            "{'type':20,'data':{'drawingWord':'猫','drawingCategory':'动物','gameAction':1}}",
            "{'type':21,'data':{'giftTypeAnim':1}}",
            "{'type':22,'data':{'content':'提示'}}",
            "{'type':23,'data':{'mixedEnergy':'12','speakers':'[{\"uid\":\"lipo1\",\"volume\":\"3\"}]'}}",
            "{'type':100,'data':{'amount':5,'userSnapshot':" + USER + "}}",
            "{'type':101}",
            "{'type':102,'data':{'content':'活动','imageUrl':'https://a/i.jpg','url':'https://a/n','urlDescription':'查看'}}",
            "{'type':104,'data':{'id':4294967296,'userId':7,'description':'#夏天','resourceUri':'https://a/v.mp4'}}",
            "{'type':105,'data':{'id':4294967296,'avatarUrl':'https://a/1.jpg','nickName':'阿明'}}",
            "{'type':200,'data':{'commentId':8,'content':'好看'}}",
            "{'type':201,'data':{'mediaId':8}}",
            "{'type':202,'data':" + RELATION + "}",
            "{'type':203,'data':" + RELATION + "}",
            "{'type':204,'data':" + RELATION + "}",
            "{'type':205,'data':" + RELATION + "}",
    };

    @Test
    public void everyTypeSurvivesSendAndParse() {
        CustomAttachParser parser = new CustomAttachParser();
        for (String wire : WIRE) {
            JSONObject in = JSON.parseObject(wire);
            // The input is re-serialized first, so the parser sees standard double-quoted JSON
            // rather than the single-quoted literal.
            MsgAttachment received = parser.parse(in.toJSONString());
            assertNotNull(wire, received);
            // Falling back to the default class means the type number was not recognised.
            assertNotEquals(wire, DefaultCustomAttachment.class, received.getClass());

            String sent = received.toJson(true);
            JSONObject out = JSON.parseObject(sent);
            assertEquals(wire, in.getInteger("type"), out.getInteger("type"));
            JSONObject data = in.getJSONObject("data");
            // With no data object only the type is compared, which is what types 16 and 101 test.
            for (String key : data == null ? Collections.<String>emptySet() : data.keySet()) {
                // Raw values are compared, so numeric kinds must also match: 1024 must come back
                // as the same Integer, and type 23's speakers must stay a string holding JSON
                // rather than become an array.
                assertEquals(wire + " " + key, data.get(key), out.getJSONObject("data").get(key));
            }

            MsgAttachment again = parser.parse(sent);
            // The second parse checks that what the app sends, not only what it receives, maps
            // back to the same class.
            assertEquals(wire, received.getClass(), again.getClass());
            // Byte-equal output after a second round shows toJson(true) is stable and loses
            // nothing on re-parse.
            assertEquals(wire, sent, again.toJson(true));
        }
    }
}
