package com.altavo.utils.Library;

import android.widget.ImageView;

import java.io.File;

public class ImgLoader {

    private static ImgLoader instance = null;
    public static void create() { if(instance == null) instance = new ImgLoader(); }
    public static void remove() { if(instance != null) instance = null; }
    /**
     * use() returns null until create runs, and again after remove.
     */
    public static ImgLoader use() { return instance; }

    public ImgLoader load(String path){

        if(path.contains("http:") || path.contains("file:")){

        }

        return this;
    }

    public ImgLoader load(File path){
        return this;
    }

    public ImgLoader load(int path){
        return this;
    }

    public ImgLoader target(ImageView imgv){
        return this;
    }

}
