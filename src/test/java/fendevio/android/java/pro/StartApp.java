/*
 * Starts MainActivity under Robolectric at a fixed screen size, waits for pending main-thread
 * work, prints every visible non-empty text in the view tree, then draws the window into a PNG
 * file. printTexts walks the tree depth first, so texts appear in layout order, parent before
 * children.
 */
package fendevio.android.java.pro;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import fendevio.android.java.pro.activity.MainActivity;

/**
 * The start command (README): launches MainActivity in Robolectric, prints the texts on the
 * screen and writes target/screen.png. Surefire's default names leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Pre-order walk: a view's own text prints before any children's. Hidden or empty TextViews
     * print nothing, but their children are still visited.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        // visible() attaches the window, so the decor view is measured and laid out and has a real
        // size for the bitmap below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Runs queued main-thread tasks, such as the pager creating the first tab's fragment,
        // before reading texts.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // At w360dp-h640dp and xhdpi (2 px per dp), the window is about 720x1280 pixels. A zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the stream throws.
        // Try-with-resources closes the file even when the assert fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument 100 has no effect. compress returns false
            // on failure, which fails the run.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
