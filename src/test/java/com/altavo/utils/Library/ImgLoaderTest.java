/*
 * Robolectric tests for ImgLoader, whose load(source).target(view) chain puts an image into an
 * ImageView. File paths, File objects and resource ids fill the view at once. A URL is fetched in
 * the background from a local TestHttpServer and set later on the main thread.
 */
package com.altavo.utils.Library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImgLoaderTest {

    // 40 x 20 PNG, also packaged as the test app's drawable "sample_image"
    static final File SAMPLE_PNG = new File("src/test/app/res/drawable-nodpi/sample_image.png");

    private Activity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each test starts with its own loader, which tearDown removes again.
        ImgLoader.create();
    }

    @After
    public void tearDown() {
        ImgLoader.remove();
    }

    private ImageView attachedImageView() {
        ImageView imageView = new ImageView(mActivity);
        // setContentView attaches the view to a window before the image is set.
        mActivity.setContentView(imageView);
        return imageView;
    }

    private static void assertSize40x20(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // Every source form must yield a drawable of the sample's 40 by 20 pixels.
        assertEquals(40, drawable.getIntrinsicWidth());
        assertEquals(20, drawable.getIntrinsicHeight());
    }

    @Test
    public void filePathFileAndResourceIdEachFillTheImageView() {
        ImageView byPath = attachedImageView();
        ImgLoader.use().load(SAMPLE_PNG.getAbsolutePath()).target(byPath);
        assertSize40x20(byPath);

        ImageView byFile = attachedImageView();
        ImgLoader.use().load(SAMPLE_PNG).target(byFile);
        assertSize40x20(byFile);

        ImageView byResource = attachedImageView();
        int id = mActivity.getResources().getIdentifier("sample_image", "drawable", mActivity.getPackageName());
        ImgLoader.use().load(id).target(byResource);
        assertSize40x20(byResource);
    }

    @Test
    public void urlIsReadOffTheMainThreadAndSetOnTheView() throws Exception {
        byte[] png = Files.readAllBytes(SAMPLE_PNG.toPath());
        try (TestHttpServer server = new TestHttpServer(request -> new TestHttpServer.Response(200, png))) {
            ImageView imageView = attachedImageView();
            ImgLoader.use().load(server.url("/sample.png")).target(imageView);
            // Right after target the view is still empty; idleMainUntil runs the main looper until
            // the fetched image is posted back.
            assertNull(imageView.getDrawable());
            TestHttpServer.idleMainUntil(() -> imageView.getDrawable() != null);
            assertSize40x20(imageView);
            // The server records each request, which confirms the exact path was asked for.
            assertEquals("/sample.png", server.requests.get(0).target);
        }
    }
}
