/*
 * Adapts RxJava Observer callbacks into simpler hooks: onNext goes to onSuccess, onComplete to
 * onFinish, and each Throwable is turned into a message for the onError overloads. The default
 * onError(String) closes the activity loading indicator and shows the message as an error toast on
 * the UI thread. Subclasses override whichever hook they need.
 */
package com.dorvator.chat.commonlibs.net.https;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.net.https.converter.HttpsErrorException;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastMsg;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownServiceException;
import java.util.ServiceConfigurationError;

import org.json.JSONException;

import retrofit2.HttpException;

/***********
 * 提供类似Rx扩展的代理回调 过滤错误状态
 */
public abstract class RetrofitCallback<T> implements Observer<T>
 {
  public void onSuccess(T t) {}
  public void onFinish()     {}

     /**
      * Drops the code by default; override this overload to act on the HTTP status.
      */
     public void onError(int code, String errorMsg) { onError(errorMsg); }
     public void onError(String errorMsg)
      {
       // A final copy is what the Runnable below captures.
       final String errorMsg2 = errorMsg;
       ThreadUtils.runOnUiThread(new Runnable() {
          @Override
          public void run()
           {
            // The loading indicator closes even when no toast follows.
            ToastLoading.closeActivityLoading();
            // A null or empty message closes the loader without a toast.
            if( EmptyUtils.isNotEmpty(errorMsg2) )
             {
              ToastMsg.showErrorToast(errorMsg2);
             }

           }
        });
      }

     /**
      * The Disposable is not stored by this class.
      */
     @Override public void onSubscribe(Disposable d) {}
     @Override public void onNext(T t) { onSuccess(t); }
     /**
      * An Observer receives either onError or onComplete, so onFinish is not reached on this path.
      */
     @Override
     public void onError(Throwable e)
      {
       // HttpException is tested first so its status code reaches onError(int, String). The parse
       // exceptions from Gson, org.json, Android and fastjson share one fixed text, and
       // HttpsErrorException keeps its own message. Anything else falls through to the
       // restful_error_msg string resource.
       if      (e instanceof HttpException)                                         { onError(((HttpException) e).code(),e.getMessage());}
       else if (e instanceof JsonParseException || e instanceof JSONException ||
                e instanceof ParseException     || e instanceof com.alibaba.fastjson.JSONException) { onError("JSON解析错误");    }
       else if (e instanceof ConnectException)                                       { onError("连接网络错误");     }
       else if (e instanceof UnknownServiceException)                                { onError("未知服务错误");     }
       else if (e instanceof ServiceConfigurationError)                              { onError("服务器配置错误");   }
       else if (e instanceof HttpsErrorException)                                    { onError(e.getMessage());    }
       else                                                                          { onError(ResUtil.getString(R.string.restful_error_msg));        }
       // Printed after the message has been dispatched, for every error type.
       e.printStackTrace();
      }
     @Override public void onComplete() { onFinish(); }

 }
