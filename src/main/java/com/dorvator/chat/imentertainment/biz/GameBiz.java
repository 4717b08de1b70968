/*
 * Builds the results and chat messages for one round of the drawing guess game. The two
 * getDoodleGuessResult methods start from a GuessResult parsed out of a message extension map and
 * fill it from the game model for one user. getGameRightOrErrorMsg turns such a result into a chat
 * line, and getGameRoundResultMessage sums up the finished turn from the current drawer's data.
 */
package com.dorvator.chat.imentertainment.biz;

import androidx.annotation.NonNull;

import com.dorvator.chat.commonlibs.model.chatroom.game.GameDetailModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.GuessResult;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.imentertainment.R;

import java.util.Map;

public class GameBiz {


    @NonNull
    public static GuessResult getDoodleGuessResultByRight(GameDetailModel model, Map<String, Object> extension, long userId) {
        // Starts from the "lipoGuessResult" entry of the extension map, with a new GuessResult
        // given as the default, then overwrites the fields below from the model so they reflect
        // this user's win.
        GuessResult guessResult = ParseUtils.getInstance().parse(extension, "lipoGuessResult", new GuessResult());
        // For a right guess the answer shown is the current turn's word from the model, not the
        // text the user sent.
        guessResult.setAnswer(model.getInfo().getCurTurnNoPlayer().getWord());
        guessResult.setRight(true);
        guessResult.setRank(model.getInfo().getWinRankByUserId(userId));
        guessResult.setScore(model.getInfo().getWinScoreByUserId(userId));
        guessResult.setTotalScore(model.getInfo().getTotalScoreByUserId(userId)); // 总得分
        return guessResult;
    }

    @NonNull
    public static GuessResult getDoodleGuessResultByError(String answer, GameDetailModel model, Map<String, Object> extension, long userId) {
        GuessResult guessResult = ParseUtils.getInstance().parse(extension, "lipoGuessResult", new GuessResult());
        // A wrong guess keeps the text the user sent as the answer; rank and score stay as parsed,
        // and only the total score is refreshed.
        guessResult.setAnswer(answer);
        guessResult.setRight(false);
        guessResult.setTotalScore(model.getInfo().getTotalScoreByUserId(userId)); // 总得分
        return guessResult;
    }

    /**
     * 你画我猜 - 游戏结束信息
     * @param detailModel
     */
    public static String getGameRoundResultMessage(GameDetailModel detailModel) {
        // Stays 0 when the win list is empty, so the count getter is only read when someone has
        // guessed.
        int gameGuessRightCount = 0;
        if(EmptyUtils.isNotEmpty(detailModel.getInfo().getCurTurnNoPlayer().getWinParticipationList())) {
            gameGuessRightCount = detailModel.getInfo().getCurTurnNoPlayer().getWinParticipationCount();
        }
        int participationScore = detailModel.getInfo().getCurTurnNoPlayer().getDrawerParticipationScore();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("本轮答案是");
        stringBuilder.append(detailModel.getInfo().getCurTurnNoPlayer().getWord());
        stringBuilder.append("，");
        if(gameGuessRightCount == 0) { // 没人猜对
            stringBuilder.append("没有人猜对，");
            stringBuilder.append(detailModel.getInfo().getCurTurnNoPlayer().getUserSnapshot().getNickname());
            stringBuilder.append("不加分");
        } else if (gameGuessRightCount == detailModel.getInfo().getTurnList().size() - 1) { // 所有人猜对
            stringBuilder.append("所有人猜对，");
            stringBuilder.append(detailModel.getInfo().getCurTurnNoPlayer().getUserSnapshot().getNickname());
            stringBuilder.append("不加分");
        } else {
            // Only a partial result rewards the drawer: with 4 turns and 1 winner the message
            // names the winners and adds participationScore to the drawer's nickname.
            stringBuilder.append(detailModel.getInfo().getCurTurnNoPlayer().getWinParticipationNicks());
            stringBuilder.append("猜对，");
            stringBuilder.append(detailModel.getInfo().getCurTurnNoPlayer().getUserSnapshot().getNickname());
            stringBuilder.append("加");
            stringBuilder.append(participationScore);
            stringBuilder.append("分");
        }
        return stringBuilder.toString();
    }


    /**
     * 你画我猜 - 玩家猜结果(对或错)
     * @param guessResult
     */
    @NonNull
    public static String getGameRightOrErrorMsg(GuessResult guessResult, String nick) {
        StringBuilder content = new StringBuilder();
        content.append(nick);
        content.append(ResUtil.getString(R.string.space));
        // Right guesses show rank and points, e.g. rank 2 and score 3 give "(第2名+3分)"; wrong ones
        // repeat the guessed text followed by "(错)".
        if(guessResult.isRight()) {
            content.append("回答正确");
            content.append(ResUtil.getString(R.string.space));
            content.append("(第");
            content.append(guessResult.getRank());
            content.append("名+");
            content.append(guessResult.getScore());
            content.append("分)");
        } else {
            content.append(guessResult.getAnswer());
            content.append(ResUtil.getString(R.string.space));
            content.append("(错)");
        }
        return content.toString();
    }


}
