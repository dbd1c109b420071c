package com.fenrotra.bear.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (build/start.sh), not a test: starts the app from its launcher activity as
 * Android would, against the stand-in server, writes the screen to a PNG and prints its view tree.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends BearTestCase {

    @Test
    public void start() throws Exception {
        // BearTestCase has started the stand-in server and pointed the app at it.
        System.out.println("Stand-in server at " + server().url());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            System.out.println("The launcher activity is not built yet.");
            return;
        }
        // The developer screens have a launcher entry of their own: the app's is preferred.
        String name = found.get(0).activityInfo.name;
        for (ResolveInfo info : found) {
            if (!info.activityInfo.name.startsWith("com.fenrotra.bear.test.")) {
                name = info.activityInfo.name;
                break;
            }
        }
        launcher.setClassName(app(), name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        String png = System.getProperty("start.png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getName() + "; screen written to " + png);
        print(screen, "");
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // An id made in code has no name.
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
