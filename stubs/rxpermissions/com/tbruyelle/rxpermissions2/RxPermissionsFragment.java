// Stand-in for RxPermissions 0.10.x com.tbruyelle.rxpermissions2.RxPermissionsFragment: asks and relays the answers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    final Map<String, AsyncSubject<Permission>> pending = new HashMap<>();
    boolean logging;

    /**
     * This stub never calls setRetainInstance(true), unlike the library's fragment, so the pending
     * subjects are not kept when the activity is recreated.
     */
    public RxPermissionsFragment() {
    }

    void ask(String[] permissions) {
        if (logging) {
            Log.d(RxPermissions.TAG, "requestPermissions " + Arrays.toString(permissions));
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending.isEmpty()) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            AsyncSubject<Permission> subject = pending.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (logging) {
                Log.d(RxPermissions.TAG, "onRequestPermissionsResult " + permissions[i] + " " + granted);
            }
            subject.onNext(new Permission(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }
}
