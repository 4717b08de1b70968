/*
 * Keeps one shared state for a reward activity in which the user earns an amount by watching
 * videos for a set number of seconds, and drives the server calls that keep that state current.
 * updataStatus starts a chain of asynchronous steps. It checks the activity, then logs in and
 * joins if needed, then reads task progress. From there it either marks the state ready or picks a
 * new seconds target with checkGloden and asks the server for its reward. isRunningMy is meant to
 * keep a second chain from starting while one is in flight. Results go out to the one registered
 * GoldenStatusListener as code 0 (ready, unchanged), 1 (new reward known) or 2 (activity not
 * enabled). GoldenView reads the result back through getStatus and calcSeconds.
 */
package com.dorvator.chat.view.golden;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.model.ApiPOSTService;
import com.dorvator.chat.commonlibs.model.golden.GoldenAddData;
import com.dorvator.chat.commonlibs.model.golden.GoldenAddStatusData;
import com.dorvator.chat.commonlibs.model.golden.GoldenQuery;
import com.dorvator.chat.commonlibs.model.golden.GoldenStatusData;
import com.dorvator.chat.commonlibs.model.golden.JoinGoldenData;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.RetrofitExt;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;
import com.dorvator.chat.commonlibs.utils.GetDeviceMac;

public class GoldenConfig {

    /**
     * Created lazily on the first getInstance call and then shared by every caller, including each
     * GoldenView.
     */
    private static GoldenConfig instance = null;
    /**
     * Set true only when task progress is unchanged with a reward already known, or when
     * goldenAddStatus returns a positive amount; the failure paths set it false.
     */
    private Boolean bGetStatusOK = false;

    private int activityId;
    private String activityNo;

    /**
     * The last task numbers read from the server; getUserActivityStatus compares fresh values with
     * these to decide whether a new target and reward are needed.
     */
    private int watchVideoTaskGroupNumber = 0;
    private int currentWatchVideoTaskNumber = 0;
    /**
     * golden is the reward amount returned by goldenAddStatus; goldenSec is the watch-seconds
     * target that checkGloden chose for it.
     */
    private int golden = 0;
    private int goldenSec = 0;
    /**
     * True while a chain started by updataStatus is in flight, so a second updataStatus call
     * returns at once.
     */
    private boolean isRunningMy = false;
    /**
     * When true, updataStatus skips the token and login steps and goes straight to reading task
     * progress.
     */
    private boolean isLogining = false;
    /**
     * Lets retryLogin log in again only once before the chain gives up.
     */
    private boolean isRetriedLogin = false;
    /**
     * Set by the GoldenView click handler while its token request is pending, so further clicks
     * are ignored until a callback clears it.
     */
    public boolean isEnterActivity = false;

    public static GoldenConfig getInstance(){
        if (instance == null){
            instance = new GoldenConfig();
            instance.bGetStatusOK = false;
        }
        return instance;
    }
    public GoldenStatusListener statusSucc;
    /**
     * Only one listener is held, so each call replaces the previous one; in practice the most
     * recently constructed GoldenView receives the notifications.
     */
    void setCallBackListener(GoldenStatusListener listener){
        statusSucc = listener;
    }

    /**
     * With bGolden true, this also requires a chosen seconds target, so GoldenView only counts
     * progress once a target exists.
     */
    public Boolean getStatus(boolean bGolden){
        if (bGolden){
            return bGetStatusOK && goldenSec > 0;
        }
        return bGetStatusOK;
    }

    /**
     * Also clears isLogining, so the next updataStatus runs the full chain from login; the stored
     * task numbers are kept, but with golden at 0 the next progress read will still pick a new
     * target.
     */
    public void clearStatus(){
        goldenSec = 0;
        golden = 0;
        bGetStatusOK = false;
        isRunningMy = false;
        isLogining = false;
    }

    /**
     * Setting isLogining here makes the next updataStatus skip login and go directly to
     * getUserActivityStatus.
     */
    public void disConnectNet(){
        isRunningMy = false;
        isLogining = true;
        bGetStatusOK = false;
    }

    public void updataStatus() {
        // Tourist users never start the chain.
        if (LoginBiz.isTourist() || isRunningMy){
            return;
        }
        isRunningMy = true;
        // Each new chain gets its own single login retry.
        isRetriedLogin = false;
        RetrofitExt.getInstanceActivity()
                .create(ApiPOSTService.class)
                .goldenUpdateStatus(new GoldenQuery("HB001", 1))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);

                        if (data instanceof JSONObject){
                            try {
                                JSONObject jsonObject = (JSONObject)data;
                                String status = jsonObject.getString("status");
                                // Only an "Enable" status continues the chain; any other status, a
                                // non-JSON reply or a parse error falls through and ends the chain
                                // as not ready.
                                if (status.equals("Enable")) {
                                    activityNo = jsonObject.getString("no");
                                    activityId = jsonObject.getInteger("id");
                                    // After one successful login, later chains skip straight to
                                    // the progress read.
                                    if (!isLogining){
                                        loginActivity();
                                    }else {
                                        getUserActivityStatus();
                                    }
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        isRunningMy = false;
                        bGetStatusOK = false;
                    }
                    @Override
                    public void onError(String errorMsg) {
                        isRunningMy = false;
                        bGetStatusOK = false;
                    }
                });
    }

    /**
     * Runs in two steps: it fetches a token, then logs in with it. On success it records
     * isLogining and joins the activity; an error at either step ends the chain.
     */
    protected void loginActivity(){
        ApiHelper.post().queryToken().compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<String>(){

                    @Override
                    public void onSuccess(String data){
                        super.onSuccess(data);
                        RetrofitExt.getInstanceActivity()
                                .create(ApiPOSTService.class)
                                .userLogin("",  data, true, "Token", "App", GetDeviceMac.getMacAddress(Utils.getApp()), "android", "")
                                .compose(SchedulerTransformer.transformer())
                                .subscribe(new RetrofitCallback<String>(){
                                    @Override
                                    public void onSuccess(String aString) {
                                        super.onSuccess(aString);
                                        isLogining = true;
                                        jionActivity();
                                    }
                                    @Override
                                    public void onError(int code, String errorMsg) {
                                        super.onError(code, errorMsg);
                                        isRunningMy = false;
                                        bGetStatusOK = false;
                                    }
                                });
                    }
                    @Override
                    public void onError(int code, String errorMsg) {
                        super.onError(code, errorMsg);
                        isRunningMy = false;
                        bGetStatusOK = false;
                    }
                });
    }
    /**
     * Joining has to happen before progress can be read; on success it continues to
     * getUserActivityStatus.
     */
    protected void jionActivity(){
        if (activityNo.length() <= 0){
            return;
        }
        RetrofitExt.getInstanceActivity()
                .create(ApiPOSTService.class)
                .goldenJionData(new JoinGoldenData(activityNo))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        getUserActivityStatus();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        isRunningMy = false;
                        bGetStatusOK = false;
                    }
                });
    }

    /**
     * Reads task progress. A parse failure or error here calls loginActivity once more and re-enters
     * the chain from the login step; a further failure ends the chain.
     */
    protected void getUserActivityStatus() {

        GoldenStatusData params = new GoldenStatusData(activityNo);
        RetrofitExt.getInstanceActivity()
                .create(ApiPOSTService.class)
                .goldenActivityStatus(params)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        if (data instanceof JSONObject){
                            try {
                                JSONObject jsonObject = (JSONObject)data;

                                JSONObject objAct = jsonObject.getJSONObject("activitySnapshot");
                                // When the snapshot is absent, the enable check is skipped and
                                // parsing goes on to the task details.
                                if (objAct != null){
                                    String sAct = objAct.getString("status");
                                    if (sAct == null || !sAct.equals("Enable")){
                                        bGetStatusOK = false;
                                        // clearStatus also resets isRunningMy and isLogining, so
                                        // the next updataStatus starts again from login.
                                        clearStatus();
                                        // statusSucc is null-checked here, like the other
                                        // notify calls.
                                        if (statusSucc != null){
                                            statusSucc.getStatusSucc(2);
                                        }
                                        return;
                                    }
                                }

                                JSONObject objDetail = jsonObject.getJSONObject("detail");
                                JSONObject objTask = objDetail.getJSONObject("dailyTasks");
                                JSONObject watchVideo = objTask.getJSONObject("watchVideo");

                                int groupNumber = watchVideo.getInteger("watchVideoTaskGroupNumber");
                                int taskNumber = watchVideo.getInteger("currentWatchVideoTaskNumber");
                                // A good parse resets the retry allowance, so a later failure in
                                // the same chain, such as after addGolden, gets a fresh retry.
                                isRetriedLogin = false;
                                // For example, with stored numbers 0 and 3, golden 5 and goldenSec
                                // 30, a reply of 0 and 3 marks the state ready and sends 0; a
                                // reply of 0 and 4 stores the new numbers and picks a new target.
                                if (watchVideoTaskGroupNumber == groupNumber
                                        && currentWatchVideoTaskNumber == taskNumber
                                        && golden > 0
                                        && goldenSec > 0){
                                    bGetStatusOK = true;
                                    isRunningMy = false;
                                    if (statusSucc != null){
                                        statusSucc.getStatusSucc(0);
                                    }
                                }else {
                                    watchVideoTaskGroupNumber = groupNumber;
                                    currentWatchVideoTaskNumber = taskNumber;
                                    checkGloden();
                                }
                                return;
                            } catch (JSONException e) {

                            }
                        }
                        // Reached when the reply is not a JSONObject or parsing threw a
                        // JSONException.
                        bGetStatusOK = false;
                        retryLogin();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        bGetStatusOK = false;
                        retryLogin();
                    }
                });
    }

    /**
     * The first failure logs in again and re-enters the chain; a second failure only clears
     * isRunningMy, since the caller has already set bGetStatusOK to false.
     */
    private void retryLogin(){
        if (isRetriedLogin){
            isRunningMy = false;
            return;
        }
        isRetriedLogin = true;
        loginActivity();
    }

    protected void queryGoldCoinForHb001WatchVideoTask(int watchTime){
        // goldenSec is stored before the request, so it is already in place when the reply sets
        // golden.
        goldenSec = watchTime;
        GoldenAddStatusData params = new GoldenAddStatusData(activityNo, watchTime);
        RetrofitExt.getInstanceActivity()
                .create(ApiPOSTService.class)
                .goldenAddStatus(params)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        super.onSuccess(data);
                        isRunningMy = false;
                        // A positive reply is the reward for watching watchTime seconds; code 1
                        // makes GoldenView reload its target. A zero or negative reply clears both
                        // values, so getStatus(true) reports not ready.
                        if (data > 0){
                            bGetStatusOK = true;
                            golden = data;
                            if (statusSucc != null){
                                statusSucc.getStatusSucc(1);
                            }
                        }else {
                            bGetStatusOK = false;
                            golden = 0;
                            goldenSec = 0;
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Unlike the progress read, this error path calls loginActivity directly
                        // rather than going through retryLogin.
                        bGetStatusOK = false;
                        loginActivity();
                    }
                });
    }
    protected void checkGloden(){
        int time = 15;
        // The first target is 15 seconds until the group number is nonzero or the task number
        // passes 2. For example, group 0 with task 2 gives 15.
        if (watchVideoTaskGroupNumber != 0 || currentWatchVideoTaskNumber > 2) {
            time = 30;
            // The value is an int from 1 to 10: 8 to 10 gives 60 seconds, 4 to 7 gives 45 and 1 to
            // 3 keeps 30. For example, group 0, task 3 and a value of 5 gives 45.
            int calc = ((int)(Math.random()*10+1));
            if (calc > 7){
                time = 60;
            }else if(calc > 3){
                time = 45;
            }
        }
        queryGoldCoinForHb001WatchVideoTask(time);
    }

    /**
     * Returns null while not ready; GoldenView hides itself on null.
     */
    public GoldenInfoStruct calcSeconds(){
        if (!bGetStatusOK){
            return null;
        }
        return new GoldenInfoStruct(this.golden, this.goldenSec);
    }

    /**
     * Called by GoldenView once the watch target is reached, with that target in seconds. On
     * success it re-reads progress, which may pick the next target; an error only clears the ready
     * flag.
     */
    void addGolden(int seconds){
        GoldenAddData params = new GoldenAddData(activityNo, seconds);
        RetrofitExt.getInstanceActivity()
                .create(ApiPOSTService.class)
                .goldenAddGolden(params)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        getUserActivityStatus();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        bGetStatusOK = false;
                    }
                });
    }
}
