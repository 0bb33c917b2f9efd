// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served here): only what the app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Asks Android for permissions through a headless fragment and answers whether all were granted. */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits true once if every permission is granted (asking the user where needed), else false. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                return Observable.just(true);
            }
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
            PublishSubject<Boolean> result = PublishSubject.create();
            if (fragment == null) {
                fragment = new PermissionsFragment();
                // This stub passes every permission in the request to the system, already granted
                // ones included; RxPermissions itself answers the granted ones at once and asks
                // the system only for the rest.
                fragment.ask(permissions, result);
                // Asynchronous: the caller may be inside a fragment transaction.
                fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            } else {
                fragment.ask(permissions, result);
            }
            return result;
        });
    }

    /** Headless fragment that receives the system's answer. */
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private String[] permissions;
        private PublishSubject<Boolean> result;

        void ask(String[] permissions, PublishSubject<Boolean> result) {
            this.permissions = permissions;
            this.result = result;
            if (isAdded()) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> answered = result;
            result = null;
            this.permissions = null;
            answered.onNext(granted);
            answered.onComplete();
        }
    }
}
