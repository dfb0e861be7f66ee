/*
 * Checks, under Robolectric at SDK 35, that the built app's manifest and resources hold together:
 * the launcher activity, its title, theme and icon, a signature-level push permission, the naming
 * of every R constant, and the ad video layout with its assets. Each test reads the application
 * and package manager from the fields set up for it.
 */
package com.mg.citybussimulator2017;

import static org.junit.Assert.*;

import android.app.*;
import android.content.pm.*;
import android.view.*;
import android.widget.VideoView;
import com.unity3d.player.UnityPlayerActivity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PackageManager pm = app.getPackageManager();

    @Test
    public void startsLauncherActivity() {
        // If no activity is declared as launcher, launch is null and the next line throws
        // NullPointerException rather than failing an assertion.
        var launch = pm.getLaunchIntentForPackage(app.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so its title comes from
        // the manifest label.
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup().get();
        assertEquals(app.getString(R.string.app_name), activity.getTitle());
        assertEquals(R.style.UnityThemeSelector, app.getApplicationInfo().theme);
        assertEquals(R.drawable.app_icon, app.getApplicationInfo().icon);
    }

    @Test
    public void definesAndRequestsPushPermission() throws Exception {
        String name = Manifest.permission.C2D_MESSAGE;
        assertTrue(name.startsWith(app.getPackageName() + "."));
        // Signature protection grants the permission only to apps signed with the same key, so the
        // next check shows the app both declares and holds it.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, pm.getPermissionInfo(name, 0).protectionLevel);
        assertEquals(PackageManager.PERMISSION_GRANTED, pm.checkPermission(name, app.getPackageName()));
    }

    @Test
    public void everyConstantNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // getResourceName returns "package:type/entry", so R.string.app_name gives
                // "...:string/app_name", and splitting on ":" leaves "string/app_name" to match.
                assertEquals(type.getSimpleName() + "/" + field.getName(), app.getResources().getResourceName(field.getInt(null)).split(":")[1]);
            }
        }
    }

    @Test
    public void adScreensInflateWithTheirViews() {
        View play = LayoutInflater.from(app).inflate(R.layout.unityads_view_video_play, null);
        assertTrue(play.findViewById(R.id.unityAdsVideoView) instanceof VideoView);
        assertNotNull(app.getDrawable(R.drawable.unityads_icon_speaker_waves));
        // Compares the exact English text, so it depends on the default locale's strings.
        assertEquals("Tap to continue", app.getString(R.string.unityads_tap_to_continue));
    }
}
