/*
 * Declares the client's HTTP POST endpoints as a Retrofit service interface: each method binds one
 * server path to a request model that is serialized as the body and to a response type delivered
 * through an RxJava Observable. Requests are grouped by path prefix, with mutating calls on paths
 * ending in command and reads on paths ending in query. Login is the one form-encoded call; it
 * sends individual fields instead of a model. Several paths are bound by more than one method,
 * with different body or result types, so the Java signature decides only how data is encoded and
 * decoded, not which server operation runs. No state is held here: every call is independent, and
 * any ordering, such as logging in before other calls, comes from the callers.
 */
package com.dorvator.chat.commonlibs.model;

import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseDataIDModel;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBroadcastAudioLiveRoomModel;
import com.dorvator.chat.commonlibs.model.chatroom.ReqCreateChatRoomModel;
import com.dorvator.chat.commonlibs.model.chatroom.ReqSetupCoverModel;
import com.dorvator.chat.commonlibs.model.chatroom.ReqSetupNameModel;
import com.dorvator.chat.commonlibs.model.chatroom.audio.RespChatRoomBGMModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.GameDetailModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.GamePlayerModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqCreateDrawGuessGameModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqCreateLuckyTableModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqCreateRedPacketModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqCreateVideoModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqGameMemberModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqJoinOrExitGameModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqQueryGameModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqRunGameModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqSubmitAnswerModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqSubmitDictionModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqUpdateBackgroundImgModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.RespTurntableGameResultModel;
import com.dorvator.chat.commonlibs.model.chatroom.list.ChatRoomFriendGameModel;
import com.dorvator.chat.commonlibs.model.chatroom.list.ReqChatRoomList;
import com.dorvator.chat.commonlibs.model.common.ReqHeartBeatModel;
import com.dorvator.chat.commonlibs.model.common.ReqLastLocationModel;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.model.contact.ContactModel;
import com.dorvator.chat.commonlibs.model.contact.FavorMeModel;
import com.dorvator.chat.commonlibs.model.contact.ReqFavorMePageModelParams;
import com.dorvator.chat.commonlibs.model.contact.ReqLocationContactUpdate;
import com.dorvator.chat.commonlibs.model.gift.LipoGiftModel;
import com.dorvator.chat.commonlibs.model.gift.ReqSendGift;
import com.dorvator.chat.commonlibs.model.gift.ReqSendSingleGift;
import com.dorvator.chat.commonlibs.model.golden.GoldenAddData;
import com.dorvator.chat.commonlibs.model.golden.GoldenAddStatusData;
import com.dorvator.chat.commonlibs.model.golden.GoldenQuery;
import com.dorvator.chat.commonlibs.model.golden.GoldenStatusData;
import com.dorvator.chat.commonlibs.model.golden.JoinGoldenData;
import com.dorvator.chat.commonlibs.model.news.AdvertModel;
import com.dorvator.chat.commonlibs.model.news.BannerModel;
import com.dorvator.chat.commonlibs.model.news.NewsDetailModel;
import com.dorvator.chat.commonlibs.model.news.NewsModel;
import com.dorvator.chat.commonlibs.model.news.NewsShareModel;
import com.dorvator.chat.commonlibs.model.news.NewsdataModel;
import com.dorvator.chat.commonlibs.model.params.ReqAvatarUploadParams;
import com.dorvator.chat.commonlibs.model.params.ReqBatchTargetUserIdParams;
import com.dorvator.chat.commonlibs.model.params.ReqBindAliPayAccountParams;
import com.dorvator.chat.commonlibs.model.params.ReqCashBalanceParams;
import com.dorvator.chat.commonlibs.model.params.ReqClickPraise;
import com.dorvator.chat.commonlibs.model.params.ReqCommentNoticeParams;
import com.dorvator.chat.commonlibs.model.params.ReqDeleteVideoCommentParams;
import com.dorvator.chat.commonlibs.model.params.ReqFeedBackParams;
import com.dorvator.chat.commonlibs.model.params.ReqIncomeDetailsParams;
import com.dorvator.chat.commonlibs.model.params.ReqMineIncomingParams;
import com.dorvator.chat.commonlibs.model.params.ReqModifyPayPsdParams;
import com.dorvator.chat.commonlibs.model.params.ReqPraiseVideoCommentParams;
import com.dorvator.chat.commonlibs.model.params.ReqQueryTopicData;
import com.dorvator.chat.commonlibs.model.params.ReqRealNameParams;
import com.dorvator.chat.commonlibs.model.params.ReqResetPayPsdParams;
import com.dorvator.chat.commonlibs.model.params.ReqSendPhoneVeryCodeParams;
import com.dorvator.chat.commonlibs.model.params.ReqSendVideoCommentParams;
import com.dorvator.chat.commonlibs.model.params.ReqSendWatched;
import com.dorvator.chat.commonlibs.model.params.ReqSetNoticeReadParams;
import com.dorvator.chat.commonlibs.model.params.ReqSettingPayPsdParams;
import com.dorvator.chat.commonlibs.model.params.ReqSettingPrivacyParams;
import com.dorvator.chat.commonlibs.model.params.ReqShare;
import com.dorvator.chat.commonlibs.model.params.ReqSharecountCommentParams;
import com.dorvator.chat.commonlibs.model.params.ReqTargetUserIdParams;
import com.dorvator.chat.commonlibs.model.params.ReqTopicString;
import com.dorvator.chat.commonlibs.model.params.ReqUpdateAddressParams;
import com.dorvator.chat.commonlibs.model.params.ReqUpdateBirthdayParams;
import com.dorvator.chat.commonlibs.model.params.ReqUpdateNicknameParams;
import com.dorvator.chat.commonlibs.model.params.ReqUpdateUserSignParams;
import com.dorvator.chat.commonlibs.model.params.ReqUserBehabiourModel;
import com.dorvator.chat.commonlibs.model.params.ReqUserUploadModelParams;
import com.dorvator.chat.commonlibs.model.params.ReqVideoCommentIdParams;
import com.dorvator.chat.commonlibs.model.params.ReqVideoCommentNumParams;
import com.dorvator.chat.commonlibs.model.pay.ReqCreatePayOrderModel;
import com.dorvator.chat.commonlibs.model.pay.ReqSystemPayModel;
import com.dorvator.chat.commonlibs.model.pay.ReqWeiXinAndAliPayModel;
import com.dorvator.chat.commonlibs.model.pay.RespPayOrderInfo;
import com.dorvator.chat.commonlibs.model.user.AccountDetailsModel;
import com.dorvator.chat.commonlibs.model.user.AccountOutModel;
import com.dorvator.chat.commonlibs.model.user.AgentApplyConditionsModel;
import com.dorvator.chat.commonlibs.model.user.BannerParams;
import com.dorvator.chat.commonlibs.model.user.BlackListModel;
import com.dorvator.chat.commonlibs.model.user.CommentAtModel;
import com.dorvator.chat.commonlibs.model.user.CurrentExploreUserParams;
import com.dorvator.chat.commonlibs.model.user.FansModel;
import com.dorvator.chat.commonlibs.model.user.FollowModel;
import com.dorvator.chat.commonlibs.model.user.MineGiftModel;
import com.dorvator.chat.commonlibs.model.user.MineImageModel;
import com.dorvator.chat.commonlibs.model.user.MineTransactionRecordModel;
import com.dorvator.chat.commonlibs.model.user.ReqApplyAgentParams;
import com.dorvator.chat.commonlibs.model.user.ReqBannerData;
import com.dorvator.chat.commonlibs.model.user.ReqDeletVideoById;
import com.dorvator.chat.commonlibs.model.user.ReqKickMemberModel;
import com.dorvator.chat.commonlibs.model.user.ReqNewsPraise;
import com.dorvator.chat.commonlibs.model.user.ReqNewsShare;
import com.dorvator.chat.commonlibs.model.user.ReqReportModel;
import com.dorvator.chat.commonlibs.model.user.ReqSearchUserModel;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.model.user.ReqUserAuthorityModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserBaseInfoModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserByAccidModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserIdParams;
import com.dorvator.chat.commonlibs.model.user.ReqUserLoginValidationCode;
import com.dorvator.chat.commonlibs.model.user.ReqUserModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserPairs;
import com.dorvator.chat.commonlibs.model.user.ReqVideoShowOver;
import com.dorvator.chat.commonlibs.model.user.ReqWatchedVideo;
import com.dorvator.chat.commonlibs.model.user.ShareVideoCodeIdMode;
import com.dorvator.chat.commonlibs.model.user.ShareVideoIdCodeModel;
import com.dorvator.chat.commonlibs.model.user.TopicModel;
import com.dorvator.chat.commonlibs.model.user.UserMediaTouchedModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.model.user.UserTodayProfitModel;
import com.dorvator.chat.commonlibs.model.user.VideoParams;
import com.dorvator.chat.commonlibs.model.video.TopicVideoShowModel;
import com.dorvator.chat.commonlibs.model.video.VideoCommentModel;
import com.dorvator.chat.commonlibs.model.video.upload.ReqUploadImage;
import com.dorvator.chat.commonlibs.model.video.upload.ReqUploadVideo;
import com.dorvator.chat.commonlibs.model.video.videoshow.ReqFirstQueryPushVideo;
import com.dorvator.chat.commonlibs.model.video.videoshow.ReqGenerateVideoQueueModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.ReqQueryPushVideo;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoList;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.converter.ReqParamModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation of this interface at run time, so each abstract method
 * becomes one request; the Observable return types need an RxJava 2 call adapter registered on
 * that Retrofit instance. With that adapter the request is not sent when the method is called but
 * when the Observable is subscribed, and each new subscription sends a new request. Paths without
 * a leading slash are appended to the base URL's path. The few that start with a slash are
 * resolved from the host root, so they reach a different URL whenever the base URL has a path
 * segment.
 */
public interface ApiPOSTService {

    /**
     * 提现余额
     */
    @POST("UserWithdrawTransactor.applyAlipayForProfitBalance.command")
    Observable<String> getCashBalance(@Body ReqCashBalanceParams params);

    /**
     * 绑定支付宝账号
     */
    @POST("UserTransactor.updateAlipayFundAccount.command")
    Observable<Object> getBindAliPayAccount(@Body ReqBindAliPayAccountParams params);

    /**
     * 获取用户转账记录
     */
    @POST("/UserLipoBalanceOrderView.queryMyAll.query")
    Observable<PageModel<MineTransactionRecordModel>> getMineTransactionRecorModel(@Body ReqPageModel reqPageModel);

    /**
     * 获取用户未接收和已接收红包记录
     */
    @POST("UserLiveBroadcastRoomGameParticipationView.queryMyAll.query")
    Observable<PageModel<GameDetailModel>> getRedPacketReceiveList(@Body ReqQueryGameModel reqQueryGameModel);

    /**
     * 获取用户收益
     */
    @POST("UserBillView.queryMyAll.query")
    Observable<PageModel<AccountDetailsModel>> getIncomeDetailsList(@Body ReqPageModel<ReqIncomeDetailsParams> reqPageModel);

    /**
     * 获取用户每日收益
     */
    @POST("/UserView.queryUserProfitBalanceStatisticsInfo.query")
    Observable<UserTodayProfitModel> queryMineProfit(@Body ReqMineIncomingParams reqMineIncomingParams);

    /**
     * 获取用户支出
     */
    @POST("UserProfitOutView.queryMyAll.query")
    Observable<PageModel<AccountOutModel>> getOutDetailsList(@Body ReqPageModel reqPageModel);

    /**
     * 获取收到的礼物列表
     */
    @POST("UserGiftView.queryMyReceiveAll.query")
    Observable<PageModel<MineGiftModel>> getMineReceiveGiftList(@Body ReqPageModel reqPageModel);

    /**
     * 获取送出的礼物列表
     */
    @POST("UserGiftView.queryMyGiveAll.query")
    Observable<PageModel<MineGiftModel>> getMineSendGiftList(@Body ReqPageModel reqPageModel);

    /**
     * 获取自己的视频列表
     */
    @POST("UserMediaView.queryMyAll.query")
    Observable<PageModel<VideoShowModel>> getMineUploadVideoList(@Body ReqPageModel reqPageModel);

    /**
     * 获取自己喜欢的视频列表
     */
    @POST("UserMediaView.queryMyAllForPraise.query")
    Observable<PageModel<VideoShowModel>> getMineLikeVideoList(@Body ReqPageModel reqPageModel);

    /**
     * 获取自己的照片列表
     */
    @POST("UserMediaView.queryAll.query")
    Observable<PageModel<MineImageModel>> getMineUploadImageList(@Body ReqPageModel<ReqUserUploadModelParams> params);

    /**用户主页视频列表*/
    @POST("UserMediaView.queryAll.query")
    Observable<PageModel<VideoShowModel>> getUserVideoList(@Body ReqPageModel<ReqUserUploadModelParams> reqPageModel);

    /**
     * 游客视频列表
     */
    @POST("UserMediaView.queryAll.query")
    Observable<PageModel<VideoShowModel>> queryTouristPageVideo(@Body ReqPageModel reqPageModel);

    /**
     * 删除视频
     */
    @POST("UserMediaTransactor.delete.command")
    Observable<List<Long>> deletVideoById(@Body ReqDeletVideoById reqDeletVideoById);

    /**
     * 系统配置
     */
    @POST("SystemConfigurationView.queryAll.query")
    Observable<SystemConfigModel> systemConfiguration();

    /**
     * 获取用户信息
     */
    @POST("UserView.queryOne.query")
    Observable<UserModel> queryUser(@Body ReqUserModel reqUserGiftIdModel);

    /**
     * 获取用户信息
     */
    @POST("UserView.queryMy.query")
    Observable<UserModel> queryMyself();

    /**
     * 修改用户基本信息
     */
    @POST("UserTransactor.editBaseInfo.command")
    Observable<String> editUserBaseInfo(@Body ReqUserBaseInfoModel reqUserBaseInfoModel);

    /**
     * 登录
     */
    @POST("user.login.do")
    @FormUrlEncoded
    Observable<String> userLogin(@Field("username") String userName,
                                 @Field("password") String password,
                                 @Field("remember-me") boolean isRemember,
                                 @Field("action") String loginAction,
                                 @Field("signupChannel") String singupChannel,
                                 @Field("deviceMac") String deviceMac,
                                 @Field("deviceType") String deviceType,
                                 @Field("extendDeviceInfo") String extendDeviceInfo);

    /**
     * 发送登录验证码
     */
    @POST("SmsTransactor.userLoginValidationCode.command")
    Observable<String> userLoginValidationCode(@Body ReqUserLoginValidationCode reqPhoneVeryCodeModel);

    /**
     * Takes no parameters and sends no caller-supplied body, which makes it the counterpart to the
     * form-encoded userLogin above. The result is decoded as a plain String, so callers that need
     * to know whether logout succeeded must interpret that text themselves.
     */
    @POST("user.logout.do")
    Observable<String> loginOut();

    //心跳检测
    @POST("UserTransactor.online.command")
    Observable<String> checkOnline(@Body ReqHeartBeatModel heartBeatModel);

    //查询配对状态
    @POST("UserView.queryMyPairStatus.query")
    Observable<List<UserModel>> batchQueryUsers(@Body ReqUserPairs reqUserPairs);

    /**
     * The body type is generic, VideoParams parameterized with CurrentExploreUserParams, so the
     * compiler checks the inner parameter model. The result is a VideoList wrapper, not the
     * PageModel or ArrayList returned by the other video feed queries here, so callers of the
     * different feeds cannot share one response handler.
     */
    @POST("UserMediaView.queryMyRecommendAllByUserAppConfig.query")
    Observable<VideoList> getVideoShowList(@Body VideoParams<CurrentExploreUserParams> bodyParams);

    /**
     * 查询单个视频信息
     */
    @POST("UserMediaView.queryOne.query")
    Observable<VideoShowModel> getVideoModelById(@Body ReqBaseParamIDModel reqBaseParamIDModel);

    /**
     * 查询单个媒体信息
     */
    @POST("UserMediaView.queryOne.query")
    Observable<MediaInfoModel> queryMediaById(@Body ReqBaseParamIDModel reqBaseParamIDModel);

    /**
     * 查询未读通知数量
     */
    @POST("UserMediaInteractionNotifyRecordView.queryNotifyCount.query")
    Observable<Integer> requestNoticeUnReadNum(@Body ReqCommentNoticeParams reqBaseParamIDModel);

    /**
     * 通知设为已读
     */
    @POST("UserMediaInteractionNotifyRecordTransactor.readMyAll.command")
    Observable<String> setNoticeRead(@Body ReqSetNoticeReadParams reqSetNoticeReadParams);

    /**
     * 查询 获得点赞
     */
    @POST("UserMediaInteractionNotifyRecordView.queryAll.query")
    Observable<PageModel<CommentAtModel>> getVideoPraiseNotice(@Body ReqPageModel reqPageModel);

    /**
     * 查询评论通知
     */
    @POST("UserMediaInteractionNotifyRecordView.queryAll.query")
    Observable<PageModel<CommentAtModel>> getVideoCommentNotice(@Body ReqPageModel reqPageModel);

    /**
     * 查询评论
     */
    @POST("UserCommentInteractionView.queryAll.query")
    Observable<PageModel<VideoCommentModel>> getVideoComment(@Body ReqPageModel reqPageModel);

    /**
     * 查询单个评论
     */
    @POST("UserCommentInteractionView.getTopData.query")
    Observable<VideoCommentModel> getVideoCommentById(@Body ReqVideoCommentIdParams reqVideoCommentIdParams);

    /**
     * 查询评论总数
     */
    @POST("UserCommentInteractionView.queryCommentTotalCount.query")
    Observable<Long> getVideoCommentNum(@Body ReqVideoCommentNumParams reqVideoCommentNumParams);

    /**发送评论*/
    @POST("UserCommentInteractionTransactor.submitComment.command")
    Observable<Long> sendVideoComment(@Body ReqSendVideoCommentParams reqSendVideoCommentParams);

    /**
     * 删除评论
     */
    @POST("UserCommentInteractionTransactor.delComment.command")
    Observable<List<Long>> deleteVideoComment(@Body ReqDeleteVideoCommentParams reqDeleteVideoCommentParams);

    /**
     * 点赞评论
     */
    @POST("UserCommentThumbUpTransactor.commentThumbUp.command")
    Observable<String> praiseVideoComment(@Body ReqPraiseVideoCommentParams reqPraiseVideoCommentParams);

    /**
     * 点赞
     */
    @POST("UserMediaPraiseTransactor.praise.command")
    Observable<String> clickPraise(@Body ReqClickPraise reqClickPraise);

    /**
     * 取消点赞
     */
    @POST("UserMediaPraiseTransactor.cancelPraise.command")
    Observable<String> clickUnPraise(@Body ReqClickPraise reqClickPraise);

    /**
     * 视频播放结束上报
     */
    @POST("UserMediaTransactor.played.command")
    Observable<String> sendVideoShowover(@Body ReqVideoShowOver videoShowOver);

    /**
     * 视频分享上报
     */
    @POST("UserMediaTransactor.share.command")
    Observable<String> share(@Body ReqShare reqShare);
    /**
     * 视频被观看上报
     */
    @POST("UserMediaTouchedTransactor.touched.command")
    Observable<String> sendWatched(@Body ReqSendWatched reqSendWatched);

    /**
     * 被推荐视频被观看上报
     */
    @POST("UserVideoRecommendationTransactor.batchRecordRecommendation.command")
    Observable<String> sendSharecount(@Body ReqSharecountCommentParams reqSharecountCommentParams);

    /**
     * 用户行为记录
     */
    @POST("UserClientBehaviourTransactor.addBehaviourRecord.command")
    Observable<String> addBehaviourRecord(@Body ReqUserBehabiourModel reqUserBehabiourModel);

    /**
     * 修改头像
     */
    @POST("UserTransactor.updateAvatarUrl.command")
    Observable<String> uploadAvatar(@Body ReqAvatarUploadParams reqAvatarUploadParams);

    /**
     * 修改昵称
     */
    @POST("UserTransactor.updateNickname.command")
    Observable<String> updateNickname(@Body ReqUpdateNicknameParams reqUpdateNicknameParams);

    /**
     * 修改支付密码
     */
    @POST("UserTransactor.modifyFundPassword.command")
    Observable<String> getModifyPayPsd(@Body ReqModifyPayPsdParams params);

    /**
     * 发送修改支付密码验证码
     */
    @POST("SmsTransactor.userModifyFundPasswordValidationCode.command")
    Observable<String> getModifyPayPsdVeryCode(@Body ReqSendPhoneVeryCodeParams params);

    /**
     * 重置支付密码
     */
    @POST("UserTransactor.modifyFundPassword.command")
    Observable<String> getResetPayPsd(@Body ReqResetPayPsdParams params);

    /**
     * 重置支付密码的身份证和实名校验
     */
    @POST("UserTransactor.resetFundPasswordIdcardAndRealNameValidation.command")
    Observable<String> getResetPayPsdIDVery(@Body ReqRealNameParams params);

    /**
     * 发送重置支付密码验证码
     */
    @POST("SmsTransactor.userModifyFundPasswordValidationCode.command")
    Observable<String> getResetPayPsdVeryCode(@Body ReqSendPhoneVeryCodeParams params);

    /**
     * 设置密码
     */
    @POST("UserTransactor.modifyFundPassword.command")
    Observable<Object> getSettingPayPsd(@Body ReqSettingPayPsdParams reqSettingPayPsdParams);

    /**
     * 发送设置支付密码验证码
     */
    @POST("SmsTransactor.userModifyFundPasswordValidationCode.command")
    Observable<String> getSettingPayPsdVeryCode(@Body ReqSendPhoneVeryCodeParams params);

    /**
     * 隐私权限设置
     */
    @POST("UserTransactor.updatePrivacyLimitConfiguration.command")
    Observable<String> getSettingPrivacyPermission(@Body ReqSettingPrivacyParams params);

    /**
     * 完善位置信息
     */
    @POST("UserTransactor.updateLastLocationInfo.command")
    Observable<String> updateUserAddress(@Body ReqUpdateAddressParams updateAddressParams);

    /**
     * 更新最后位置
     */
    @POST("UserTransactor.updateLastLocationInfo.command")
    Observable<Integer> updateLastLocationInfo(@Body ReqLastLocationModel reqLastLocationModel);

    /**
     * 设置生日
     */
    @POST("UserTransactor.updateBirthday.command")
    Observable<String> updateUserBirthday(@Body ReqUpdateBirthdayParams updateBirthdayParams);
    /**
     * 修改签名
     */
    @POST("/UserTransactor.updateCharacteristics.command")
    Observable<String> updateUserSign(@Body ReqUpdateUserSignParams params);

    /**
     * 实名认证
     */
    @POST("UserTransactor.realNameCertification.command")
    Observable<Object> getRealNameAuth(@Body ReqRealNameParams reqBaseParamIDModel);

    /**
     * 代理申请条件
     */
    @POST("UserView.queryAgentApplyConditions.query")
    Observable<List<AgentApplyConditionsModel>> getAgentApplyConditions();

    /**
     * 提交代理申请
     */
    @POST("UserTransactor.applyAgent.command")
    Observable<String> getSubmitAgentApply(@Body ReqApplyAgentParams params);

    /**
     * 提交意见反馈
     */
    @POST("UserFeedbackInformationTransactor.opine.command")
    Observable<Object> getSubmitFeedBack(@Body ReqFeedBackParams reqFeedBackParams);

    /**
     * 广告数据
     */
    @POST("UserMediaView.queryRandomAd.query")
    Observable<AdvertModel> getAdvert();

    /**
     * 获取新闻数据
     */
    @POST("UserContentNewsView.queryAll.query")
    Observable<NewsModel<NewsdataModel>> getNewsData(@Body ReqPageModel reqPageModel);

    /**
     * 获取banner图列表
     */
    @POST("ContentSlideView.queryAll.query")
    Observable<BannerModel> getBannerData(@Body ReqBannerData<BannerParams> params);

    //新闻点赞
    @POST("UserContentNewsThumbUpTransactor.newsThumbUp.command")
    Observable<String> newsPraise(@Body ReqNewsPraise reqNewsPraise);

    //新闻详情
    @POST("UserContentNewsView.queryOne.query")
    Observable<NewsDetailModel> queryNews(@Body ReqNewsShare reqNewsShare);

    //新闻分享
    @POST("UserContentNewsView.queryOneByShareId.query")
    Observable<NewsShareModel> shareNews(@Body ReqNewsShare reqNewsShare);

    /**
     * 获取token
     */
    @POST("UserView.queryToken.query")
    Observable<String> getToken();

    /**
     * 获取token
     */
    @POST("UserView.queryToken.query")
    Observable<String> queryToken();

    /**
     * 获取心跳token
     */
    @POST("UserView.queryHearBeatToken.query")
    Observable<String> queryHearBeatToken();

    /**
     * 获取视频信息
     */
    @POST("UserMediaView.queryVideoByIdCode.query")
    Observable<ShareVideoIdCodeModel> getVideoModelByCode(@Body ReqBaseParamIDModel reqBaseParamIDModel);

    /**
     * 获取推荐列表
     */
    @POST("UserMediaView.queryPush.query")
    Observable<ArrayList<VideoShowModel>> queryPushVideo(@Body ReqQueryPushVideo videoShowOver);
    /**
     * 获取话题列表视频列表
     */
    @POST("MediaTopicRelationView.queryAll.query")
    Observable<TopicVideoShowModel> getTopicVideoList(@Body ReqPageModel<ReqTopicString> body);
    /**
     * 获取推荐话题
     */
    @POST("MediaTopicView.queryAllRecommendedList.query")
    Observable<List<TopicModel>> getTopicData();
    /**
     * 获取话题播放量
     */
    @POST("MediaTopicView.getTopicPlayCount.query")
    Observable<Integer> getTopicPlayCount(@Body ReqQueryTopicData reqQueryTopicData);

    /**
     * 获取推荐列表第一次请求使用
     */
    @POST("UserMediaView.queryPushV2.query")
    Observable<ArrayList<VideoShowModel>> queryFirstPushVideo(@Body ReqFirstQueryPushVideo videoShowOver);

    /**
     * 获取话题搜索关联数据
     */
    @POST("MediaTopicView.queryAssociateData.query")
    Observable<List<TopicModel>> getQueryTopicData(@Body ReqQueryTopicData reqQueryTopicData);
    /**
     * 热播视频排队
     */
    @POST("UserMediaTransactor.generateVideoQueue.command")
    Observable<ArrayList<Integer>> generateVideoQueue(@Body ReqGenerateVideoQueueModel reqGenerateVideoQueueModel);

    /**
     * 热播视频排队 的次级队列
     */
    @POST("UserVideoQueueTransactor.touch.command")
    Observable<String> videoWatched(@Body ReqWatchedVideo reqGenerateVideoQueueModel);

    /**
     * 关注
     */
    @POST("UserFavorTransactor.attention.command")
    Observable<String> attentionFriend(@Body ReqTargetUserId reqTargetUserId);

    /**
     * 取消关注
     */
    @POST("UserFavorTransactor.cancelAttention.command")
    Observable<String> cancelAttentionFriend(@Body ReqTargetUserId reqTargetUserId);

    /**
     * 关注用户
     */
    @POST("UserFavorTransactor.attention.command")
    Observable<Object> followUser(@Body ReqTargetUserId reqTargetUserId);

    /**
     * 取消关注用户
     */
    @POST("UserFavorTransactor.cancelAttention.command")
    Observable<Object> getCancelFollowUser(@Body ReqTargetUserId reqTargetUserId);

    /**
     * 我的粉丝列表
     */
    @POST("UserFavorView.queryAllForAttentionMe.query")
    Observable<PageModel<FansModel>> getUserFansList(@Body ReqPageModel reqPageModel);

    /**
     * 我的关注列表
     */
    @POST("UserFavorView.queryAllForMyAttention.query")
    Observable<PageModel<FollowModel>> getUserFollowedList(@Body ReqPageModel reqPageModel);

    /**
     * 指定用户的粉丝列表
     */
    @POST("UserFavorView.queryAllForWhoFans.query")
    Observable<PageModel<FansModel>> getTargetUserFansList(@Body ReqPageModel<ReqUserIdParams> reqPageModel);

    /**
     * 指定用户的关注列表
     */
    @POST("UserFavorView.queryAllForWhoAttention.query")
    Observable<PageModel<FollowModel>> getTargetUserFollowedList(@Body ReqPageModel<ReqUserIdParams> reqPageModel);

    /**
     * 查询黑名单
     * */
    @POST("UserBlackListView.queryMyAll.query")
    Observable<PageModel<BlackListModel>> getBlackList(@Body ReqPageModel reqPageModel);

    //加入黑名单
    @POST("UserBlackListTransactor.add.command")
    Observable<Object> foreverKickMember(@Body ReqTargetUserId targetUserId);

    //批量移除黑名单
    @POST("UserBlackListTransactor.batchRemove.command")
    Observable<String> getBatchRemoveUserFromBlackList(@Body ReqBatchTargetUserIdParams reqBatchTargetUserIdParams);

    //移除黑名单
    @POST("UserBlackListTransactor.remove.command")
    Observable<String> getRemoveUserFromBlackList(@Body ReqTargetUserId targetUserId);

    //上传视频
    @POST("UserMediaTransactor.createForBuild.command")
    Observable<Object> userMediaAddVideo(@Body ReqUploadVideo reqUploadVideo);

    //上传图片
    @POST("UserMediaTransactor.create.command")
    Observable<Object> userMediaAddPhoto(@Body ReqUploadImage reqUploadImage);

    //查询用户地址
    @POST("treeAddress.query")
    Observable<String> queryTreeAddress(@Body ReqParamModel id);

    /**
     * Sends a ReqLocationContactUpdate to the mobile contacts update command, and the reply is
     * decoded as an Integer. If the response body cannot be converted to an integer, the error
     * reaches the subscriber through onError and not through onNext.
     */
    @POST("UserMobileContactsTransactor.update.command")
    Observable<Integer> userMobileContactsTransactorUpdate(@Body ReqLocationContactUpdate reqLocationContacMap);

    /**
     * Binds the same favor command path as likeUser below with the same ReqTargetUserId body. The
     * two differ only in their declared result: this one demands an Integer, while likeUser
     * accepts any decoded Object. Choose between them by how strictly the reply must be typed.
     */
    @POST("UserFavorTransactor.favor.command")
    Observable<Integer> userFavorTransactorFavor(@Body ReqTargetUserId reqTargetUserId);

    /**
     * Posts the target user to the breakUp command with the same ReqTargetUserId body used by the
     * favor and ignore calls. The result is decoded as an Integer.
     */
    @POST("UserFavorTransactor.breakUp.command")
    Observable<Integer> userFavorTransactorBreakUp(@Body ReqTargetUserId reqTargetUserId);

    //喜欢用户
    @POST("UserFavorTransactor.favor.command")
    Observable<Object> likeUser(@Body ReqTargetUserId reqTargetUserId);

    //忽略用户
    @POST("UserFavorTransactor.ignore.command")
    Observable<Object> unLikeUser(@Body ReqTargetUserId reqTargetUserId);

    /**
     * The path begins with a slash, so Retrofit resolves it from the host root and not from the
     * base URL's path, unlike the other favor commands beside it. The body is ReqTargetUserId,
     * while the matching check query below takes ReqTargetUserIdParams; these are separate types
     * and must not be swapped.
     */
    @POST("/UserFavorTransactor.strangerMessageCount.command")
    Observable<Integer> strangerMessageCount(@Body ReqTargetUserId reqTargetUserId);

    /**
     * Also rooted at the host because of its leading slash. The reply is typed only as Object, so
     * the caller receives whatever the converter produced and must inspect or cast it itself; a
     * wrong cast fails at run time, not at compile time.
     */
    @POST("/UserFavorView.strangerMessageCountCheck.query")
    Observable<Object> strangerMessageCountCheck(@Body ReqTargetUserIdParams reqTargetUserIdParams);

    /**
     * Shares its path with getUserFollowedList, but this method decodes the page elements as
     * ContactModel instead of FollowModel. ReqPageModel is used as a raw type, so any parameter
     * payload compiles and nothing is checked at compile time.
     */
    @POST("UserFavorView.queryAllForMyAttention.query")
    Observable<PageModel<ContactModel>> queryMyAttention(@Body ReqPageModel reqPageModel);

    /**
     * Returns a PageModel of ContactModel, the same element type as queryMyAttention, so both
     * contact lists can feed the same display code. The ReqPageModel argument is raw here too.
     */
    @POST("UserFavorView.queryMyPaired.query")
    Observable<PageModel<ContactModel>> queryMyPaired(@Body ReqPageModel reqPageModel);

    /**
     * Binds the same UserView queryOne path as queryUser. It differs in sending a
     * ReqSearchUserModel instead of a ReqUserModel; both decode a single UserModel, so search and
     * profile lookup return the same shape.
     */
    @POST("UserView.queryOne.query")
    Observable<UserModel> searchUser(@Body ReqSearchUserModel reqSearchUserModel);

    //创建聊天室
    @POST("UserLiveBroadcastRoomTransactor.create.command")
    Observable<Integer> createChatRoom(@Body ReqCreateChatRoomModel reqCreateChatRoomModel);

    /**
     * Starts an audio broadcast with a dedicated ReqBroadcastAudioLiveRoomModel, while closing it
     * below needs only an id wrapper. The Integer result is decoded from the response and is not
     * read anywhere in this interface.
     */
    @POST("UserLiveBroadcastRoomTransactor.broadcasting.command")
    Observable<Integer> startAudioLive(@Body ReqBroadcastAudioLiveRoomModel reqBroadcastAudioLiveRoomModel);

    /**
     * Room commands such as this one take ReqBaseDataIDModel, while room and game queries take
     * ReqBaseParamIDModel. The two id wrappers are distinct types, so the compiler rejects passing
     * one where the other is declared.
     */
    @POST("UserLiveBroadcastRoomTransactor.close.command")
    Observable<Integer> finishAudioLive(@Body ReqBaseDataIDModel id);

    /**
     * Fetches one room by a ReqBaseParamIDModel and decodes a single AudioLiveRoom, the same
     * element type that chatRoomListQuery returns in pages.
     */
    @POST("UserLiveBroadcastRoomView.queryOne.query")
    Observable<AudioLiveRoom> queryAudioLiveRoom(@Body ReqBaseParamIDModel reqBaseParamIDModel);

    /**
     * One of the few paged calls whose ReqPageModel is parameterized (with ReqChatRoomList), so
     * the list filter's type is checked at compile time, unlike the raw page requests elsewhere.
     */
    @POST("UserLiveBroadcastRoomView.queryAll.query")
    Observable<PageModel<AudioLiveRoom>> chatRoomListQuery(@Body ReqPageModel<ReqChatRoomList> reqPageModel);

    /**
     * Has no parameters, so nothing identifies the room in the request built here. It returns a
     * single AudioLiveRoom, not a page, which makes it different from chatRoomListQuery although
     * both read the same room view.
     */
    @POST("UserLiveBroadcastRoomView.queryMyLivingOne.query")
    Observable<AudioLiveRoom> queryMyLivingOne();

    /**
     * Declared to return a PageModel but accepts no ReqPageModel, so callers cannot choose a page
     * or page size through this method.
     */
    @POST("UserView.queryMyPairedPlayingAll.query")
    Observable<PageModel<ChatRoomFriendGameModel>> chatRoomFriendGameListQuery();

    /**
     * Renames a room with a ReqSetupNameModel. It follows the same pattern as the cover,
     * visibility and background setters: a room transactor command that yields an Integer.
     */
    @POST("UserLiveBroadcastRoomTransactor.setupRoomName.command")
    Observable<Integer> setupRoomName(@Body ReqSetupNameModel reqSetupNameModel);

    /**
     * Sets the cover picture with a ReqSetupCoverModel. The picture travels as part of that model;
     * this method has no multipart or file upload.
     */
    @POST("UserLiveBroadcastRoomTransactor.setupRoomCoverPicture.command")
    Observable<Integer> setupRoomCoverPicture(@Body ReqSetupCoverModel reqSetupCoverModel);

    /**
     * Entering a room sends the room's ReqBaseDataIDModel, but goOutAudioLive below sends nothing.
     * The two calls are not symmetric in what they tell the endpoint.
     */
    @POST("UserLiveBroadcastRoomTransactor.comeIn.command")
    Observable<Integer> liveComeIn(@Body ReqBaseDataIDModel reqBaseDataIDModel);

    /**
     * Takes no room id or body parameter, so leaving is not tied to a particular room in the
     * request built here.
     */
    @POST("UserLiveBroadcastRoomTransactor.goOut.command")
    Observable<Integer> goOutAudioLive();

    /**
     * Switching to public and switching to private are two separate command paths that take the
     * same ReqBaseDataIDModel. The desired visibility is chosen by which method is called, not by
     * a flag in the body.
     */
    @POST("UserLiveBroadcastRoomTransactor.switchToPublic.command")
    Observable<Integer> switchToPublic(@Body ReqBaseDataIDModel reqBaseDataIDModel);

    /**
     * The private-mode counterpart of switchToPublic; it has the same body type and the same
     * Integer result.
     */
    @POST("UserLiveBroadcastRoomTransactor.switchToPrivate.command")
    Observable<Integer> switchToPrivate(@Body ReqBaseDataIDModel reqBaseDataIDModel);

    /**
     * Queries a room's background-music data keyed by a ReqUserIdParams and not by a room id
     * wrapper. Pass a user identifier here, not the room id used by the other room calls.
     */
    @POST("UserLiveBroadcastRoomView.roomAtmosphere.query")
    Observable<RespChatRoomBGMModel> roomAtmosphere(@Body ReqUserIdParams reqUserIdParams);

    /**
     * Overloaded with the sendGift below; Java picks the overload from the argument's static type
     * at compile time. A ReqSendGift reaches batchGive and a ReqSendSingleGift reaches give. A
     * bare null argument matches both overloads and will not compile.
     */
    @POST("UserGiftTransactor.batchGive.command")
    Observable<Object> sendGift(@Body ReqSendGift reqSendGift);

    /**
     * The single-gift overload; it posts to the give command. Apart from the path and body type it
     * matches the batch overload, including the untyped Object result.
     */
    @POST("UserGiftTransactor.give.command")
    Observable<Object> sendGift(@Body ReqSendSingleGift reqSendSingleGift);

    /**
     * Running the lucky turntable and running the red packet both take a ReqRunGameModel. Only the
     * command path tells the two game actions apart.
     */
    @POST("UserLiveBroadcastRoomGameParticipationTransactor.runLuckyTurntable.command")
    Observable<Integer> runLuckyTurntable(@Body ReqRunGameModel reqRunGameModel);

    /**
     * Same body and Integer result as runLuckyTurntable; only the path differs.
     */
    @POST("UserLiveBroadcastRoomGameParticipationTransactor.runRedPacket.command")
    Observable<Integer> runRedPacket(@Body ReqRunGameModel reqRunGameModel);

    /**
     * Reads the game participation view's queryAll with a ReqGameMemberModel instead of a
     * ReqPageModel, yet still decodes a PageModel of GamePlayerModel. getRedPacketReceiveList
     * reads the queryMyAll variant of the same view.
     */
    @POST("UserLiveBroadcastRoomGameParticipationView.queryAll.query")
    Observable<PageModel<GamePlayerModel>> gameMember(@Body ReqGameMemberModel reqGameMemberModel);

    /**
     * Joining sends a ReqJoinOrExitGameModel, but exitGame below sends a plain ReqBaseDataIDModel,
     * so the join model type is used only by this method.
     */
    @POST("UserLiveBroadcastRoomGameParticipationTransactor.joinGame.command")
    Observable<Integer> joinGame(@Body ReqJoinOrExitGameModel reqJoinOrExitGameModel);

    /**
     * Quitting posts only an id wrapper to the participation quitGame command and decodes an
     * Integer.
     */
    @POST("UserLiveBroadcastRoomGameParticipationTransactor.quitGame.command")
    Observable<Integer> exitGame(@Body ReqBaseDataIDModel reqBaseDataIDModel);

    /**
     * Reads one participation record by id and decodes it as a RespTurntableGameResultModel. The
     * record comes from the participation view, not from the game view that getGameDetail reads.
     */
    @POST("UserLiveBroadcastRoomGameParticipationView.queryOne.query")
    Observable<RespTurntableGameResultModel> luckyTurntableGameResult(@Body ReqBaseParamIDModel reqBaseParamIDModel);

    /**
     * Reads one game from the game view and decodes a GameDetailModel, the same type listed in
     * pages by getRedPacketReceiveList.
     */
    @POST("UserLiveBroadcastRoomGameView.queryOne.query")
    Observable<GameDetailModel> getGameDetail(@Body ReqBaseParamIDModel reqBaseParamIDModel);

    /**
     * This method and the next three share the same create command path and HTTP method. Whatever
     * distinguishes a video, lucky table, red packet or draw-and-guess game can only travel in the
     * serialized body, so the create model decides what is created.
     */
    @POST("UserLiveBroadcastRoomGameTransactor.create.command")
    Observable<Integer> createVideoGame(@Body ReqCreateVideoModel reqCreateVideoModel);

    /**
     * Same create path as createVideoGame; the only difference is the ReqCreateLuckyTableModel
     * body.
     */
    @POST("UserLiveBroadcastRoomGameTransactor.create.command")
    Observable<Integer> createLuckyTableGame(@Body ReqCreateLuckyTableModel reqCreateLuckyTableModel);

    /**
     * Same create path; the body is a ReqCreateRedPacketModel.
     */
    @POST("UserLiveBroadcastRoomGameTransactor.create.command")
    Observable<Integer> createRedPacketGame(@Body ReqCreateRedPacketModel reqCreateRedPacketModel);

    /**
     * Same create path; the body is a ReqCreateDrawGuessGameModel.
     */
    @POST("UserLiveBroadcastRoomGameTransactor.create.command")
    Observable<Integer> createDrawGuessGame(@Body ReqCreateDrawGuessGameModel reqCreateDrawGuessGameModel);

    /**
     * Starting and stopping a game both take a ReqBaseDataIDModel, so the id passed must be the
     * game's id as used by these game transactor commands.
     */
    @POST("UserLiveBroadcastRoomGameTransactor.start.command")
    Observable<Integer> startGame(@Body ReqBaseDataIDModel reqBaseDataIDModel);

    /**
     * Counterpart to startGame: same body type, same Integer result, different command path.
     */
    @POST("UserLiveBroadcastRoomGameTransactor.stop.command")
    Observable<Integer> stopGame(@Body ReqBaseDataIDModel reqBaseDataIDModel);

    /**
     * The method is named for a diction but posts to the submitWord command with a
     * ReqSubmitDictionModel body.
     */
    @POST("UserLiveBroadcastRoomGameTransactor.submitWord.command")
    Observable<Integer> submitDiction(@Body ReqSubmitDictionModel reqSubmitDictionModel);

    /**
     * Sends a ReqSubmitAnswerModel to the game transactor's submitAnswer command; like
     * submitDiction it yields an Integer.
     */
    @POST("UserLiveBroadcastRoomGameTransactor.submitAnswer.command")
    Observable<Integer> submitAnswer(@Body ReqSubmitAnswerModel reqSubmitAnswerModel);

    /**
     * The request model comes from the game package, but the path targets the room transactor, so
     * this changes a room's background image and not a game's.
     */
    @POST("UserLiveBroadcastRoomTransactor.changeBackgroundImg.command")
    Observable<Integer> changeBackgroundImg(@Body ReqUpdateBackgroundImgModel reqUpdateBackgroundImgModel);

    /**
     * Takes no parameters and sends no caller-supplied body; it yields an Integer.
     */
    @POST("UserTransactor.firstLoginYunxin.command")
    Observable<Integer> firstLoginYunxin();

    /**
     * Sends a ReqBaseDataIDModel to the favor transactor's showFavorMeUser command, pairing it
     * with the favor-me list queried next.
     */
    @POST("UserFavorTransactor.showFavorMeUser.command")
    Observable<Integer> showFavorMeUser(@Body ReqBaseDataIDModel reqBaseDataIDModel);

    /**
     * Uses a ReqPageModel parameterized with ReqFavorMePageModelParams, so the filter type is
     * checked at compile time.
     */
    @POST("UserFavorView.queryAllForFavorMe.query")
    Observable<PageModel<FavorMeModel>> queryAllForFavorMe(@Body ReqPageModel<ReqFavorMePageModelParams> reqFavorMePageModelParams);

    /**
     * The gift catalogue is paged with a raw ReqPageModel and decodes a PageModel of
     * LipoGiftModel.
     */
    @POST("GiftView.queryAll.query")
    Observable<PageModel<LipoGiftModel>> queryAllGift(@Body ReqPageModel reqPageModel);

    //黄金活动
    @POST("UserTransactor.userGetGoldcoinForEverydayWatchVideo.command")
    Observable<Object> goldenAddGolden(@Body GoldenAddData reqBaseParamIDModel);
    /**
     * Decodes the watch-video task status as an Integer, while the neighbouring activity calls
     * return untyped Object.
     */
    @POST("ActivityParticipatingUserView.queryGoldCoinForHb001WatchVideoTask.query")
    Observable<Integer> goldenAddStatus(@Body GoldenAddStatusData reqBaseParamIDModel);

    /**
     * Joins an activity with a JoinGoldenData body; the result is an untyped Object that callers
     * must inspect themselves.
     */
    @POST("ActivityParticipatingUserTransactor.joinActivity.command")
    Observable<Object> goldenJionData(@Body JoinGoldenData reqBaseParamIDModel);

    /**
     * Reads the caller's own participation with a GoldenStatusData body; like the join call it
     * returns an untyped Object.
     */
    @POST("ActivityParticipatingUserView.queryMy.query")
    Observable<Object> goldenActivityStatus(@Body GoldenStatusData reqBaseParamIDModel);

    /**
     * Reads one activity from the activity view with a GoldenQuery body. The untyped Object result
     * leaves all field access to the caller.
     */
    @POST("ActivityView.queryOne.query")
    Observable<Object> goldenUpdateStatus(@Body GoldenQuery goldenQuery);

    //支付下单
    @POST("UserLipoBalanceOrderTransactor.place.command")
    Observable<Long> payCreatePayOrder(@Body ReqCreatePayOrderModel reqCreatePayOrderModel);

    //余额支付
    @POST("UserLipoBalanceOrderTransactor.paidForBalance.command")
    Observable<Long> paySystemPayOrder(@Body ReqSystemPayModel reqSystemPayModel);

    //支付宝预支付
    @POST("UserRechargeTransactor.applyAlipayAppForUserLipoBalanceOrder.command")
    Observable<Long> payAliPrePay(@Body ReqWeiXinAndAliPayModel reqWeiXinAndAliPayModel);

    //微信预支付
    @POST("UserRechargeTransactor.applyWechatAppForUserLipoBalanceOrder.command")
    Observable<Long> payWeiXinPrePay(@Body ReqWeiXinAndAliPayModel reqWeiXinAndAliPayModel);

    //查询支付订单
    @POST("UserRechargeView.queryMyOne.query")
    Observable<RespPayOrderInfo> payQueryOrderInfo(@Body ReqBaseParamIDModel reqBaseParamIDModel);

    /**
     * Posts a ReqUserAuthorityModel to the authority determination query and decodes the reply as
     * a String, so any structure in the answer must be parsed by the caller.
     */
    @POST("UserView.authorityDetermination.query")
    Observable<String> queryAuthorityDetermination(@Body ReqUserAuthorityModel reqUserAuthorityModel);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, bypassing any path
     * segment of the base URL that the other report-free calls rely on.
     */
    @POST("/UserIllegalReportTransactor.report.command")
    Observable<Integer> reportTransactor(@Body ReqReportModel reqReportModel);

    /**
     * Decodes the reply as a Map from String keys to UserModel. Looking up a key that the response
     * did not contain returns null from Map.get, so callers must handle absent entries.
     */
    @POST("UserView.queryAllByAccids.query")
    Observable<Map<String,UserModel>> queryUserByAccids(@Body ReqUserByAccidModel reqUserByAccidModel);

    /**
     * 上报用户媒体行为
     */
    @POST("UserMediaBehaviourTransactor.add.command")
    Observable<String> sendUserMediaTouchedTransactor(@Body UserMediaTouchedModel bean);

    //直播间踢人
    @POST("UserLiveBroadcastRoomUserBlacklistTransactor.add.command")
    Observable<String> kickMember(@Body ReqKickMemberModel reqKickMemberModel);

    /**
     * 分享视频id
     */
    @POST("UserMediaView.queryVideoIdCode.query")
    Observable<ShareVideoCodeIdMode> getVideoCode(@Body ReqBaseParamIDModel reqBaseParamIDModel);

}
