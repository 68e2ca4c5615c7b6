package com.dalletro.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalletro.app.ui.activity.GuideActivity;
import com.dalletro.app.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the stub server, then the app from its launcher screen under Robolectric,
 * its host, as a user would go: SplashActivity, the guide on a first run, MainActivity. Prints what
 * the screen shows and saves it as app/target/start.png. Not a test: run it with -Dtest=AppLauncher.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends JobTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = splash();
        show(screen);
        GuideActivity guide = next(GuideActivity.class);
        show(guide);
        ViewPager pager = guide.findViewById(R.id.pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle();
        click(guide, R.id.start_btn);
        MainActivity main = next(MainActivity.class);
        show(main);
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        System.out.println("   " + texts(activity.getWindow().getDecorView()));
        if (!dialogTexts().isEmpty()) {
            System.out.println("   dialog: " + dialogTexts());
        }
    }
}
