// Stand-in for RxPermissions (rxpermissions2): answers from Android's permission state and asks for the missing ones through a headless fragment.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Context context;
    private final PermissionsFragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this(activity, activity.getSupportFragmentManager());
    }

    public RxPermissions(Fragment fragment) {
        this(fragment.requireContext(), fragment.getChildFragmentManager());
    }

    private RxPermissions(Context context, FragmentManager fm) {
        this.context = context.getApplicationContext();
        PermissionsFragment found = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (found == null) {
            found = new PermissionsFragment();
            fm.beginTransaction().add(found, TAG).commitNowAllowingStateLoss();
        }
        fragment = found;
    }

    /** Emits true once when every permission is granted, false when any is refused. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            final List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // With no permissions at all, this emits true; RxPermissions throws
            // IllegalArgumentException for an empty request.
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            final AsyncSubject<Boolean> answer = AsyncSubject.create();
            Runnable ask = () -> fragment.ask(missing.toArray(new String[0]), answer);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ask.run();
            } else {
                new Handler(Looper.getMainLooper()).post(ask);
            }
            return answer;
        });
    }

    public static class PermissionsFragment extends Fragment {
        private final SparseArray<AsyncSubject<Boolean>> pending = new SparseArray<>();
        private int nextCode;

        void ask(String[] permissions, AsyncSubject<Boolean> answer) {
            // Each request gets its own code here, cycling through 0 to 255; the RxPermissions
            // fragment uses one fixed code for every request.
            int code = nextCode++ & 0xff;
            pending.put(code, answer);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            AsyncSubject<Boolean> answer = pending.get(requestCode);
            if (answer == null) {
                return;
            }
            pending.remove(requestCode);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            answer.onNext(granted);
            answer.onComplete();
        }
    }
}
