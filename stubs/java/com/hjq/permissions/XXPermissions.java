// Stand-in for XXPermissions (com.hjq.permissions), not the real library: written for this project from its callers.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) { this.context = context; }

    public static XXPermissions with(Context context) { return new XXPermissions(context); }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Opens the system settings page of this app, where the user can grant the permissions. */
    public static void startPermissionActivity(Context context, String... permissions) {
        // The permissions argument is ignored in this stub, which always opens the app's details
        // page in system settings, whereas XXPermissions uses the permissions named to pick a
        // settings page that fits them.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Answers at once when all are granted; otherwise a headless fragment asks the activity behind the
     * context (ActivityCompat.requestPermissions through the activity-result API) and answers from the result.
     */
    public void request(OnPermissionCallback callback) {
        if (isGranted(context, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Context c = context;
        while (!(c instanceof FragmentActivity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof FragmentActivity)) throw new IllegalArgumentException("XXPermissions needs an activity context");
        Asker asker = new Asker();
        asker.permissions = permissions.toArray(new String[0]);
        asker.callback = callback;
        ((FragmentActivity) c).getSupportFragmentManager().beginTransaction().add(asker, null).commitAllowingStateLoss();
    }

    /** Headless fragment: asks once, answers the callback, removes itself. */
    public static class Asker extends Fragment {
        String[] permissions;
        OnPermissionCallback callback;
        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::answer);

        @Override
        public void onCreate(Bundle state) {
            super.onCreate(state);
            if (callback == null) done(); // re-created after its activity was: nobody waits for it
            else launcher.launch(permissions);
        }

        private void answer(Map<String, Boolean> result) {
            if (callback == null) return;
            List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
            boolean never = false;
            for (String p : permissions) {
                if (Boolean.TRUE.equals(result.get(p))) granted.add(p);
                else {
                    denied.add(p);
                    never |= !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), p);
                }
            }
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, never);
            done();
        }

        private void done() {
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
