/*
 * Puts an image from a URL string, a file or a drawable id into an ImageView. The shared instance
 * is created with create and fetched with use. load stores the source in mSource, and target then
 * picks how to read it by the source's runtime type. A later load replaces the source for the next
 * target call.
 */
package com.altavo.utils.Library;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class ImgLoader {

    private static ImgLoader instance = null;
    public static void create() { if(instance == null) instance = new ImgLoader(); }
    public static void remove() { if(instance != null) instance = null; }
    public static ImgLoader use() { return instance; }

    // load 로 받은 이미지 소스: URL 문자열, File, 또는 drawable 리소스 id
    private Object mSource = null;

    public ImgLoader load(String path){

        // Only strings containing "http:" or "file:" are kept as URLs. Any other string is taken
        // as a file path.
        if(path.contains("http:") || path.contains("file:")){
            mSource = path;
        } else {
            mSource = new File(path);
        }

        return this;
    }

    public ImgLoader load(File path){
        mSource = path;
        return this;
    }

    public ImgLoader load(int path){
        mSource = path;
        return this;
    }

    public ImgLoader target(final ImageView imgv){
        try {
            if(mSource instanceof String){
                // URL 은 백그라운드에서 읽고, 비트맵은 뷰의 스레드에서 적용
                final String url = (String) mSource;
                // The URL is read on a new thread so the network call stays off the caller's
                // thread. The bitmap is then handed to the view through post, so setImageBitmap
                // runs on the view's thread. target returns before the image arrives.
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            InputStream is = new URL(url).openStream();
                            final Bitmap bitmap = BitmapFactory.decodeStream(is);
                            is.close();
                            imgv.post(new Runnable() {
                                public void run() {
                                    imgv.setImageBitmap(bitmap);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else if(mSource instanceof File){
                // Files are decoded at full size on the calling thread, unlike URLs.
                imgv.setImageBitmap(BitmapFactory.decodeFile(((File) mSource).getAbsolutePath()));
            } else if(mSource instanceof Integer){
                imgv.setImageResource((Integer) mSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

}
