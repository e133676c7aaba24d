/*
 * Static file helpers built on java.io and the Android Context. They copy a file in 1 KB chunks,
 * write a string to a file, rename a file and delete a file or directory tree. They also save a
 * Bitmap as JPEG and copy named assets into given directories or the app's files directory. Each
 * helper catches its own exceptions and prints the stack trace instead of throwing. Some report
 * the outcome as a boolean or int, and the void ones give no sign of failure.
 * copyAssetsResourceToDevice is the only instance method, so it needs a FileUtils object.
 */
package com.altavo.utils.Library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Streams the source file into save_file in 1024-byte chunks. A missing or null source returns
     * false without touching the target.
     */
    public static boolean copyFile(File file, String save_file) {

        boolean copyResult = false;

        if (file != null && file.exists()) {

            try {
                FileInputStream fis = new FileInputStream(file);
                FileOutputStream newfos = new FileOutputStream(save_file);
                int readcount = 0;
                byte[] buffer = new byte[1024];

                // read from fis to buffer
                while ((readcount = fis.read(buffer, 0, 1024)) != -1) {
                    // Only readcount bytes are written, because the last read usually fills just
                    // part of the buffer.
                    newfos.write(buffer, 0, readcount);
                }
                newfos.close();
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            copyResult = true;
        }

        return copyResult;
    }

    /**
     * FileWriter opens without append, so any existing content is replaced by content.
     * createNewFile only makes sure the file exists first. It returns false on any exception.
     */
    public static boolean saveStringToFile(String path, String filename, String content) {
        try {
            File saveFile = new File(path, filename);
            saveFile.createNewFile();
            BufferedWriter writeTEXT = new BufferedWriter(new FileWriter(saveFile.getAbsoluteFile()));
            writeTEXT.write(content);
            writeTEXT.close();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static boolean renameFile(String originalPath, String changePath) {

        try {

            // 기존 파일이름
            File file1 = new File(originalPath);
            // 변경후 파일이름
            File file2 = new File(changePath);

            // File.renameTo reports failure by returning false, so a rename refused by the file
            // system comes back as false without an exception.
            return file1.renameTo(file2);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    /**
     * Returns 0 when nothing exists at a_path and 1 after deleting either a single file or a whole
     * directory tree. Each deleted file is logged. The 1 is returned whatever each delete call
     * reports.
     */
    public static int deleteFileDir(String a_path) {
        File file = new File(a_path);
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            LogManager.printRed("[네임태그][FileUtils][deleteFileDir] 해당 파일을 삭제 합니다 : " + file.getAbsoluteFile(), new Exception());
            file.delete();
            return 1;
        } else {
            File[] childFileList = file.listFiles();
            // Subdirectories are emptied by recursion before the final delete, because File.delete
            // only removes a directory once it has no entries.
            for (File childFile : childFileList) {
                if (childFile.isDirectory()) {
                    deleteFileDir(childFile.getAbsolutePath());
                } else {
                    LogManager.printRed("[네임태그][FileUtils][deleteFileDir] 해당 파일을 삭제 합니다 : " + childFile.getAbsoluteFile(), new Exception());
                    childFile.delete();
                }
            }
            file.delete();
            return 1;
        }

    }

    /**
     * Writes the bitmap as JPEG at quality 80 to strFilePath, creating the file if needed. The
     * stream is closed in finally, so it is released even when compression throws.
     */
    public static void SaveBitmapToFileCache(Bitmap bitmap, String strFilePath) {


        File fileCacheItem = new File(strFilePath);
        OutputStream out = null;

        try {

            fileCacheItem.createNewFile();
            out = new FileOutputStream(fileCacheItem);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * 지정 디렉토리에 assets 리소스 파일 카피
     *
     * @param context
     * @param dirList      -- 카피될 디렉토리
     * @param resList      -- 카피될 파일
     */
    public static void copyAssetsResourceToDeviceDir(Context context, String[] dirList, String[] resList) {

        //카피할 파일이 유효하지 않은 경우 패스
        for (int i = 0; i < dirList.length; i++) {

            // dirList and resList are read as parallel arrays indexed by dirList's length. A pair
            // with an empty directory or file name is skipped. resList must have at least as many
            // entries as dirList.
            if (dirList[i].length() == 0 || resList[i].length() == 0)
                continue;

            String dirname = dirList[i];
            String aname = resList[i];
            // The asset name and the device file name are the same string, so each asset keeps its
            // name in the target directory.
            String gname = resList[i];

            //dirname 유효성검사
            File tmpdir = new File(dirname);
            if (!tmpdir.exists()) {
                tmpdir.mkdirs();
            }
            //해당 파일을 기존 디바이스 디렉토리에서 삭제 함
            tmpdir = null;
            File file = new File(dirname, gname);
            if (file.exists()) {
                // An existing copy is deleted first, so the asset always replaces the device file
                // rather than being skipped.
                file.delete();
            }
            file = null;

            //-------------------------------------------------------
            //assets 폴더의 지정 파일을 지정 디렉토리에 copy
            //-------------------------------------------------------
            try {
                InputStream is = null;
                FileOutputStream fos = null;

                // 인풋 파일 스트림
                is = context.getAssets().open(aname);

                // 읽어올 바이트 수
                int size = is.available();

                // 파일을 읽어올 버퍼 선언
                // An empty asset reports 0, and with a zero-length buffer read returns 0 instead
                // of -1 and the loop never ends, so the buffer is never shorter than 1024 bytes.
                byte[] buffer = new byte[Math.max(size, 1024)];

                // 저장될 파일의 스트림 선언
                file = new File(dirname, gname);
                fos = new FileOutputStream(file);

                int c = is.read(buffer);
                // 파일을 끝까지 읽어 왔는지 검사
                while (c != -1) {

                    fos.write(buffer, 0, c);
                    c = is.read(buffer);
                }

                is.close();
                fos.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 안드로이드 디바이스 data 디렉토리에 assets 리소스 파일 카피
     *
     * @param context      -- 설정될 context
     * @param values        -- 설정될 assets files(확장자명 까지)
     */
    public void copyAssetsResourceToDevice(Context context, String... values) {

        for(String value : values)
        {
            LogManager.printRed(context.getFilesDir()+"/", new Exception());

            //assets file name
            String aname = value;
            //기기에 저장될 file name
            String gname = value;

            //-------------------------------------------------------
            //해당 파일 유무를 판단하여 기존 디바이스 디렉토리에서 삭제 함
            //-------------------------------------------------------
            File tmpdir = new File(context.getFilesDir()+"/");
            File file = new File(context.getFilesDir()+"/" + gname );
            if (file.exists()) {
                LogManager.printRed(gname + " 파일이 존재합니다.", new Exception());
                file = new File(context.getFilesDir()+"/" + gname );
                file.delete();
            }
            if (!tmpdir.exists()) {
                tmpdir.mkdirs();
            }

            //-------------------------------------------------------
            //assets 폴더의 지정 파일을 지정 디렉토리에 copy
            //-------------------------------------------------------
            InputStream is = null;
            FileOutputStream fos = null;

            try {
                // 인풋 파일 스트림
                is = context.getAssets().open(aname);

                // 읽어올 바이트 수
                int size = is.available();

                // 파일을 읽어올 버퍼 선언
                // An empty asset reports 0, and with a zero-length buffer read returns 0 instead
                // of -1 and the loop never ends, so the buffer is never shorter than 1024 bytes.
                byte[] buffer = new byte[Math.max(size, 1024)];

                // 기기에 저장될 파일의 스트림 선언
                file = new File(tmpdir +"/"+gname);
                fos = new FileOutputStream(file);

                int c = is.read(buffer);
                // 파일을 끝까지 읽어 왔는지 검사
                while (c != -1) {

                    fos.write(buffer, 0, c);
                    c = is.read(buffer);
                }

                is.close();
                fos.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public enum SAVE_TYPE {LOCAL_STORAGE, LOCAL_DATA}

    /**
     * Writes bg as JPEG at quality 90. LOCAL_DATA saves to the thumbnail subfolder of the files
     * directory, ignores savefilepath and casts context to Activity. LOCAL_STORAGE saves to
     * savefilepath/savefilename. In both modes an existing file with that name is deleted first. A
     * null bitmap is only logged.
     */
    public static void saveLocalBitmap(Context context, SAVE_TYPE mSAVE_TYPE , Bitmap bg, int cutscale, String savefilepath, String savefilename) {
        try {

            if(bg != null)
            {
                FileOutputStream outputStream = null;

                File outFileDir = null;
                File outDir = null;

                if(mSAVE_TYPE == SAVE_TYPE.LOCAL_DATA)
                {
                    outFileDir = new File(((Activity)context).getFilesDir()+"/");//기본경로(local)
                    if (!outFileDir.exists())
                        outFileDir.mkdirs();

                    outDir = new File(((Activity)context).getFilesDir()+"/"+"thumbnail"+"/");
                    if (!outDir.exists())
                        outDir.mkdirs();

                    if (new File(outDir+"/"+savefilename).exists()) {
                        LogManager.printRed(savefilename + " 파일이 존재합니다.", new Exception());
                        new File(outDir+"/"+savefilename).delete();
                    }

                    File outfile = new File(outDir+"/"+savefilename);
                    outputStream = new FileOutputStream(outfile);

                }
                else if(mSAVE_TYPE == SAVE_TYPE.LOCAL_STORAGE)
                {
                    File file = new File(savefilepath, savefilename);
                    if (file.exists()){
                        file.delete();
                    }

                    outputStream = new FileOutputStream(file);
                }

                // A non-zero cutscale divides both sides with integer division, so 1000 by 800
                // with cutscale 4 becomes 250 by 200. 0 keeps the original size.
                if(cutscale != 0)
                {
                    int toX = bg.getWidth() / cutscale;
                    int toY = bg.getHeight() / cutscale;
                    bg = Bitmap.createScaledBitmap(bg, toX, toY, true);
                }

                bg.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.flush();
                outputStream.close();
            }
            else
            {
                LogManager.printSystemOut("Bitmap null", new Exception());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
