/*
 * Binds each video post in a topic list to a row: the author's avatar and name, a description
 * whose hashtags are highlighted and, apart from the current topic, made clickable, an optional
 * place link, a video player with its thumbnail, and praise, comment and share counters. Praise
 * and share taps update the shown counts and the item's fields and post the change to the server
 * through ApiHelper, with guests sent to login instead. A comment tap records the row's holder and
 * model in fields and passes the row to the outside listener. setCommentSussace and
 * setCommentDelet then use that recorded row, so they need a comment tap first.
 */
package com.dorvator.chat.adapter.search;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.PoiMapActivity;
import com.dorvator.chat.commonlibs.biz.video.TopicJzcdStd;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.params.ReqClickPraise;
import com.dorvator.chat.commonlibs.model.params.ReqShare;
import com.dorvator.chat.commonlibs.model.params.ReqSharecountCommentParams;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utils.FormatNumUtils;
import com.dorvator.chat.commonlibs.view.TopicClickSpan;
import com.dorvator.chat.commonlibs.view.emoji.comment.LinkMovementLongClickMethod;
import com.dorvator.chat.commonlibs.view.likeview.OnTopicLikeListener;
import com.dorvator.chat.commonlibs.view.likeview.TopicLikeView;
import com.dorvator.chat.view.popwindow.SelectPicPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicVideoShowAdapter extends BaseQuickAdapter<VideoShowModel, BaseViewHolder> {

	/**
	 * Matches '#' followed by one or more CJK ideographs in the range shown, word characters or
	 * hyphens; in "hi #topic-1 there" it matches "#topic-1", from index 3 to 11.
	 */
	public static final String DEFAULT_MENTION_PATTERN = "#[\\u4e00-\\u9fa5\\w\\-]+";//话题

	/**
	 * Holds the last share popup opened from any row; a new one is made on every share tap.
	 */
	private SelectPicPopupWindow menuWindow;

	public TopicVideoShowAdapter(String topicStr) {
		super(R.layout.topic_adapter_item);
		this.topicStr = topicStr;
	}

	@Override
	protected void convert(final BaseViewHolder helper, final VideoShowModel item) {
		//头像
		GlideManger.loadAvatar(helper.getView(R.id.title_icon), item.getUserSnapshot().getAvatarUrl());
		helper.setText(R.id.username, "@" + item.getUserSnapshot().getNickname());
		TextView des = helper.getView(R.id.des);
		SpannableString s = new SpannableString(item.getDescription());
		// Every hashtag is coloured, and only those that differ from topicStr also get a click
		// span. The tag of the topic page being shown stays plain text.
		Pattern compile = Pattern.compile(DEFAULT_MENTION_PATTERN);
		Matcher matcher = compile.matcher(item.getDescription());

		while (matcher.find()) {
			int start = matcher.start();
			int end = matcher.end();
			String group = matcher.group();  //返回由以前匹配操作所匹配的输入子序列
			ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#FFFAB600"));
			s.setSpan(span1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			if (!group.equals(topicStr)) {
				TopicClickSpan span = new TopicClickSpan(item.getDescription().substring(start, end));
				s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Click spans only react once a link movement method is set, so it is set only
				// when at least one clickable tag was found.
				des.setMovementMethod(LinkMovementLongClickMethod.getInstance());
			}
		}
		helper.setText(R.id.des, s);

		//poi
		LinearLayout poi_ll = helper.getView(R.id.poi_ll);
		if (EmptyUtils.isEmpty(item.getLocationMark())) {
			poi_ll.setVisibility(View.GONE);
		} else {
			poi_ll.setVisibility(View.VISIBLE);
			helper.setText(R.id.poi_tv, item.getLocationMark());
			helper.setOnClickListener(R.id.poi_tv, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the map with the mark, address and point coordinates; the point must
					// be non-null whenever a location mark is present.
					PoiMapActivity.start(item.getLocationMark(), item.getLocationAddress(), item.getLocationGeometryPoint().getX(), item.getLocationGeometryPoint().getY());
				}
			});
		}
		//用户信息
		helper.setOnClickListener(R.id.user_ll, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ARouterHelper.UserDetailActivity(item.getUserId());
			}
		});
		TopicJzcdStd playView = helper.getView(R.id.topic_play_view);
		// The title is empty and the third argument is 0.
		playView.setUp(item.getResourceUri(), "", 0);
		// The first-build thumbnail is used when it is present and the resource thumbnail otherwise.
		if (!EmptyUtils.isEmpty(item.getBuildInfo().getFirstThumbnailUri())) {
			GlideManger.load(playView.thumbImageView, item.getBuildInfo().getFirstThumbnailUri(), R.mipmap.video_show_bg);
		} else {
			GlideManger.load(playView.thumbImageView, item.getResourceThumbnailUri(), R.mipmap.video_show_bg);
		}
		TopicLikeView praise = helper.getView(R.id.praise);
		helper.setText(R.id.praise_count, FormatNumUtils.numberFormat(item.getVirtualPraiseNum()));
		//获取是否点过赞
		String praiseStatus = item.getvPraiseStatus();
		// A null status counts as not praised; any value other than null, "No" or "Yes" leaves the
		// view's liked state as it was.
		if (praiseStatus == null || "No".equals(praiseStatus)) {
			praise.setLiked(false);
		} else if ("Yes".equals(praiseStatus)) {
			praise.setLiked(true);
		}
		praise.setOnTopicLikeListener(new OnTopicLikeListener() {
			@Override
			public void liked(TopicLikeView likeView) {
				// A guest's tap is undone on the view and redirects to login, and no request is
				// sent.
				if (LoginBiz.isTourist()) {
					praise.setLiked(false);
					ARouterHelper.LoginMobileActivity();
				} else {
					// Already praised at bind time: after success the virtual count is shown
					// unchanged; otherwise it is shown plus one. With a virtual count of 10 and
					// status "No", success shows 11 and sets praiseNum to 11.
					if ("Yes".equals(praiseStatus)) {
						ApiHelper.post().clickPraise(new ReqClickPraise(String.valueOf(item.getId()))).compose(SchedulerTransformer.transformer())
								.subscribe(new RetrofitCallback<String>() {
									@Override
									public void onSuccess(String data) {
										super.onSuccess(data);
										helper.setText(R.id.praise_count, FormatNumUtils.numberFormat(item.getVirtualPraiseNum()));

										item.setvPraiseStatus("Yes");
										item.setPraiseNum((int)item.getVirtualPraiseNum());
									}
								});
					} else {
						ApiHelper.post().clickPraise(new ReqClickPraise(String.valueOf(item.getId()))).compose(SchedulerTransformer.transformer())
								.subscribe(new RetrofitCallback<String>() {
									@Override
									public void onSuccess(String data) {
										super.onSuccess(data);
										helper.setText(R.id.praise_count, FormatNumUtils.numberFormat(item.getVirtualPraiseNum() + 1));

										item.setvPraiseStatus("Yes");
										item.setPraiseNum((int)item.getVirtualPraiseNum() + 1);
									}
								});
					}

					//点赞
					List<Map<String, Long>> list = new ArrayList<>();
					// A second report is sent on every non-guest like, one entry with praiseNum 1
					// and shareNum 0 for this media id, apart from the clickPraise call.
					Map<String, Long> map = new HashMap<>();
					map.put("targetMediaId", item.getId());
					map.put("praiseNum", 1L);
					map.put("shareNum", 0L);
					list.add(map);
					ReqSharecountCommentParams reqSharecountCommentParams = new ReqSharecountCommentParams();
					reqSharecountCommentParams.setList(list);
					ApiHelper.post().sendSharecount(reqSharecountCommentParams).compose(SchedulerTransformer.transformer())
							.subscribe(new RetrofitCallback<String>() {
								@Override
								public void onSuccess(String data) {
									super.onSuccess(data);
								}
							});
				}
			}

			@Override
			public void unLiked(TopicLikeView likeView) {
				if (LoginBiz.isTourist()) {
					praise.setLiked(false);
					ARouterHelper.LoginMobileActivity();
				} else {
					if ("Yes".equals(praiseStatus)) {
						// When praised at bind time, the count, liked flag, status and praiseNum
						// change before the request, and the result of clickUnPraise is not
						// checked.
						helper.setText(R.id.praise_count, FormatNumUtils.numberFormat(item.getVirtualPraiseNum() - 1));

						item.setLiked(false);
						item.setvPraiseStatus("No");
						item.setPraiseNum((int)item.getVirtualPraiseNum() -1);

						ApiHelper.post().clickUnPraise(new ReqClickPraise(String.valueOf(item.getId()))).compose(SchedulerTransformer.transformer())
								.subscribe(new RetrofitCallback<String>() {
									@Override
									public void onSuccess(String data) {
										super.onSuccess(data);
									}
								});

					} else {
						ApiHelper.post().clickUnPraise(new ReqClickPraise(String.valueOf(item.getId()))).compose(SchedulerTransformer.transformer())
								.subscribe(new RetrofitCallback<String>() {
									@Override
									public void onSuccess(String data) {
										super.onSuccess(data);
										// Not praised at bind time: the count is only reset to the
										// virtual value, and only after the server accepts.
										helper.setText(R.id.praise_count, FormatNumUtils.numberFormat(item.getVirtualPraiseNum()));

										item.setLiked(false);
										item.setvPraiseStatus("No");
										item.setPraiseNum((int)item.getVirtualPraiseNum());
									}
								});
					}

				}
			}
		});
		//评论数
		helper.setText(R.id.comment_count, FormatNumUtils.numberFormat(item.getCommentNum()));
		helper.getView(R.id.commentLayout).setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				// Records this row so that a later setCommentSussace or setCommentDelet updates
				// its counter. The listener must be set, and the UUID must parse as a long or
				// Long.parseLong throws.
				curhelper = helper;
				model = item;
				listener.onCommentItemClick(helper.getAdapterPosition(), item.getUserId(), Long.parseLong(item.getUUID()));
			}
		});
		//分享数
		LinearLayout root_view = helper.getView(R.id.root_view);
		helper.setText(R.id.share_count, FormatNumUtils.numberFormat(item.getShareNum()));
		helper.getView(R.id.shareLayout).setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				menuWindow = new SelectPicPopupWindow((Activity) mContext, item, false);
				// Needs a host context that is an Activity because of the cast, and anchors the
				// popup at the bottom centre of this row's root view.
				menuWindow.showAtLocation(root_view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				menuWindow.setOnPositionClickListener(new SelectPicPopupWindow.OnPositionClickListener() {
					@Override
					public void onClick(int position) {
						//点击分享按钮之后需要刷新哪个对象就用哪个对像
						if (LoginBiz.isTourist()) {
							return;
						}

						// position 7 is the report entry, which does not count as a share
						if (position != 7) {
							// The share count goes up by one locally before the request and stays
							// up whatever the server replies.
							helper.setText(R.id.share_count, FormatNumUtils.numberFormat(item.getShareNum() + 1));
							item.setShareNum(item.getShareNum() + 1);

							//分享
							ApiHelper.post().share(new ReqShare("" + item.getId()))
									.compose(SchedulerTransformer.transformer())
									.subscribe(new RetrofitCallback<String>() {
										@Override
										public void onSuccess(String data) {
											super.onSuccess(data);
										}
									});

						}
					}
				});

			}
		});
	}

	/**
	 * Holder and model of the row whose comment area was tapped last; both are null until a first
	 * comment tap.
	 */
	private BaseViewHolder curhelper;
	private VideoShowModel model;
	private OnItemClickListener listener;

	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public interface OnItemClickListener {
		void onCommentItemClick(int position, long userId, long id);
	}

	/**
	 * Compared with each hashtag found in a description to decide whether it is made clickable.
	 */
	private String topicStr;//确定是否是详情

	/**
	 * Both arguments are ignored, and the recorded row's comment count goes up by exactly one.
	 */
	public void setCommentSussace(long commentNum, long videoId) {
		model.setCommentNum(model.getCommentNum() + 1);
		curhelper.setText(R.id.comment_count, FormatNumUtils.numberFormat(model.getCommentNum()));
	}

	/**
	 * Sets the recorded row's count to commentNum as given, not decremented; videoId is not used.
	 */
	public void setCommentDelet(long commentNum, long videoId) {
		model.setCommentNum(commentNum);
		curhelper.setText(R.id.comment_count, FormatNumUtils.numberFormat(model.getCommentNum()));
	}
}
