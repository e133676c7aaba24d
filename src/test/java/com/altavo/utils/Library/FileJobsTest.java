/*
 * Robolectric tests for FileUtils: saving text, copying, renaming and deleting files, copying
 * packaged assets out, and writing bitmaps as JPEG. Work happens in a TemporaryFolder, which JUnit
 * deletes after each test, or in the activity's files directory. The helpers answer with booleans
 * or a count, and the failure cases check that bad input gives false or 0 and leaves no file
 * behind.
 */
package com.altavo.utils.Library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileJobsTest {

    /**
     * Must equal the packaged sample.txt asset byte for byte, since the copies are compared
     * against it.
     */
    private static final String SAMPLE_ASSET = "에셋 하나\nline two\n";

    @Rule
    public final TemporaryFolder mFolder = new TemporaryFolder();
    private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void copySaveRenameAndDeleteATree() throws Exception {
        File dir = mFolder.newFolder("work");
        assertTrue(FileUtils.saveStringToFile(dir.getPath(), "memo.txt", "첫 줄\n둘째 줄"));
        // A second save to the same name replaces the content rather than appending to it.
        assertTrue(FileUtils.saveStringToFile(dir.getPath(), "memo.txt", "덮어씀"));
        File memo = new File(dir, "memo.txt");
        assertEquals("덮어씀", read(memo));

        // 2500 bytes cycling through 0 to 255, so a lost, repeated or reordered chunk in the copy
        // shows up.
        byte[] big = new byte[2500];
        for (int i = 0; i < big.length; i++) big[i] = (byte) i;
        File source = new File(dir, "big.bin");
        Files.write(source.toPath(), big);
        assertTrue(FileUtils.copyFile(source, new File(dir, "copy.bin").getPath()));
        assertArrayEquals(big, Files.readAllBytes(new File(dir, "copy.bin").toPath()));

        assertTrue(FileUtils.renameFile(memo.getPath(), new File(dir, "renamed.txt").getPath()));
        assertFalse(memo.exists());
        assertEquals("덮어씀", read(new File(dir, "renamed.txt")));

        File nested = new File(dir, "a/b");
        assertTrue(nested.mkdirs());
        assertTrue(FileUtils.saveStringToFile(nested.getPath(), "deep.txt", "x"));
        // deleteFileDir removes a folder together with its nested subfolders and files, and
        // returns 1.
        assertEquals(1, FileUtils.deleteFileDir(dir.getPath()));
        assertFalse(dir.exists());
    }

    @Test
    public void fileHelpersReportMissingOrBadInput() throws Exception {
        File dir = mFolder.newFolder("edge");
        // A missing or null source returns false and creates no target.
        assertFalse(FileUtils.copyFile(new File(dir, "none.txt"), new File(dir, "copy.txt").getPath()));
        assertFalse(FileUtils.copyFile(null, new File(dir, "copy.txt").getPath()));
        assertFalse(new File(dir, "copy.txt").exists());
        assertFalse(FileUtils.saveStringToFile(dir.getPath(), "null.txt", null));
        // saveStringToFile does not create missing parent folders; it returns false instead.
        assertFalse(FileUtils.saveStringToFile(new File(dir, "no/such").getPath(), "a.txt", "a"));
        assertFalse(FileUtils.renameFile(new File(dir, "none.txt").getPath(), new File(dir, "b.txt").getPath()));
        // A path that does not exist yields 0, while a single plain file is deleted and yields 1.
        assertEquals(0, FileUtils.deleteFileDir(new File(dir, "none").getPath()));

        File single = new File(dir, "single.txt");
        assertTrue(single.createNewFile());
        assertEquals(1, FileUtils.deleteFileDir(single.getPath()));
        assertFalse(single.exists());
    }

    /** Runs a copy on its own thread, so a copy that never ends fails the test instead of hanging it. */
    private static void finishes(Runnable copy) throws Exception {
        Thread thread = new Thread(copy);
        thread.setDaemon(true);
        thread.start();
        thread.join(10000);
        assertFalse("the copy did not end", thread.isAlive());
    }

    @Test
    public void assetsAreCopiedToAFolderAndToTheFilesDir() throws Exception {
        File target = new File(mFolder.getRoot(), "assets/out");
        File stale = new File(mFolder.getRoot(), "stale");
        assertTrue(stale.mkdirs());
        Files.write(new File(stale, "sample.txt").toPath(), "old".getBytes());

        // Folders and asset names pair by index. An existing file such as stale/sample.txt is
        // overwritten, an empty asset yields an empty file, and a missing target folder is
        // created.
        finishes(() -> FileUtils.copyAssetsResourceToDeviceDir(mActivity,
                new String[]{target.getPath(), "", stale.getPath(), target.getPath()}, new String[]{"sample.txt", "sample.txt", "sample.txt", "empty.txt"}));
        assertEquals("", read(new File(target, "empty.txt")));
        assertEquals(SAMPLE_ASSET, read(new File(target, "sample.txt")));
        assertEquals(SAMPLE_ASSET, read(new File(stale, "sample.txt")));

        File inFiles = new File(mActivity.getFilesDir(), "sample.txt");
        Files.write(inFiles.toPath(), "old".getBytes());
        // The instance method copies into getFilesDir() and overwrites existing files; a missing
        // asset is skipped without leaving an empty file.
        finishes(() -> new FileUtils().copyAssetsResourceToDevice(mActivity, "sample.txt", "missing.txt", "empty.txt"));
        assertEquals("", read(new File(mActivity.getFilesDir(), "empty.txt")));
        assertEquals(SAMPLE_ASSET, read(inFiles));
        assertFalse(new File(mActivity.getFilesDir(), "missing.txt").exists());
    }

    /**
     * Checks the JPEG start-of-image marker, then decodes bounds only, which reads width and
     * height without building the bitmap.
     */
    private static int[] jpegSize(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return new int[]{options.outWidth, options.outHeight};
    }

    @Test
    public void bitmapsAreSavedAsJpegScaledByCutscale() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888);
        File dir = mFolder.newFolder("pictures");

        // The fourth argument divides both sides: 1200 by 800 divided by 4 gives 300 by 200.
        FileUtils.saveLocalBitmap(mActivity, FileUtils.SAVE_TYPE.LOCAL_STORAGE, bitmap, 4, dir.getPath(), "small.jpg");
        assertArrayEquals(new int[]{300, 200}, jpegSize(new File(dir, "small.jpg")));

        // LOCAL_DATA ignores the folder argument and writes under files/thumbnail; a divisor of 0
        // keeps the full 1200 by 800.
        FileUtils.saveLocalBitmap(mActivity, FileUtils.SAVE_TYPE.LOCAL_DATA, bitmap, 0, null, "thumb.jpg");
        assertArrayEquals(new int[]{1200, 800}, jpegSize(new File(mActivity.getFilesDir(), "thumbnail/thumb.jpg")));
        // a second save replaces the thumbnail and leaves a same-named file in the files root alone
        Files.write(new File(mActivity.getFilesDir(), "thumb.jpg").toPath(), "mine".getBytes());
        FileUtils.saveLocalBitmap(mActivity, FileUtils.SAVE_TYPE.LOCAL_DATA, bitmap, 2, null, "thumb.jpg");
        assertArrayEquals(new int[]{600, 400}, jpegSize(new File(mActivity.getFilesDir(), "thumbnail/thumb.jpg")));
        assertEquals("mine", read(new File(mActivity.getFilesDir(), "thumb.jpg")));

        // A null bitmap writes nothing.
        FileUtils.saveLocalBitmap(mActivity, FileUtils.SAVE_TYPE.LOCAL_STORAGE, null, 4, dir.getPath(), "none.jpg");
        assertFalse(new File(dir, "none.jpg").exists());

        // SaveBitmapToFileCache writes at full size to the exact path given.
        FileUtils.SaveBitmapToFileCache(bitmap, new File(dir, "cache.jpg").getPath());
        assertArrayEquals(new int[]{1200, 800}, jpegSize(new File(dir, "cache.jpg")));
    }
}
