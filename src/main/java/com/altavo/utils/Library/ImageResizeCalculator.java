/*
 * Works out the on-screen width and height of a drawable so that one side takes a given percent of
 * a parent size and the other follows the image's aspect ratio. A single shared instance is made
 * with create and fetched with use. Chained setters store the resource, percent, parent size and
 * direction on it, and these values persist across calls. calculator returns the result as a
 * two-element array, and calculatorResult returns it as an object with the inputs and the scale.
 * Both read the image bounds without decoding pixels. When no resource is set, both treat the
 * image as 1 by 1, which makes it square.
 */
package com.altavo.utils.Library;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.util.Locale;

public class ImageResizeCalculator {

    public enum ImageResizeCalculator_LOG { TRUE, FALSE }
    public enum ImageResizeCalculator_MODE { RELEASE, DEBUG, DEBUG_ALL }
    public enum ImageResizeCalculator_DIRECTION { HORIZONTAL, VERTICAL }

    /**
     * Shared instance; use returns null before create and after remove.
     */
    private static ImageResizeCalculator irc = null;
    /**
     * Later calls are ignored while an instance exists, so a different mode takes effect only
     * after remove.
     */
    public static void create(Context context, ImageResizeCalculator_MODE mode) { if(irc == null) irc = new ImageResizeCalculator(context, mode); }
    public static void remove() { if(irc != null) irc = null; }
    public static ImageResizeCalculator use() { return irc; }

    private String UtilTag = "ImageResizeCalculator";
    private String UtilVersion = "1.0.3";
    private Context mContext = null;

    private float parentSize = 0f;
    private float resizingPercent = 0f;
    private String parentDirection = "";
    /**
     * 0 means no image is set. getIdentifier also returns 0 for a name it cannot find, so an
     * unknown file name falls back to the square case.
     */
    private int resourcesId = 0;
    private ImageResizeCalculator_LOG selectedLogPrint = ImageResizeCalculator_LOG.FALSE;
    private ImageResizeCalculator_MODE selectedMode = null;
    private ImageResizeCalculator_DIRECTION selectedDirection = null;

    public ImageResizeCalculator(Context context, ImageResizeCalculator_MODE mode){
        mContext = context;
        selectedMode = mode;

        Log.d(UtilTag, "//--------------------------------------");
        Log.d(UtilTag, UtilTag + " Option");
        Log.d(UtilTag, "----------------------------------------");
        Log.d(UtilTag, "version : " + UtilVersion);
        Log.d(UtilTag, "mode : " + mode);
        Log.d(UtilTag, "--------------------------------------//");

    }

    public ImageResizeCalculator setFileName(String filename){
        resourcesId = mContext.getResources().getIdentifier(filename, "drawable", mContext.getPackageName());
        return this;
    }

    public ImageResizeCalculator setResourcesId(int id){
        resourcesId = id;
        return this;
    }

    public ImageResizeCalculator setResizingPercent(float percent){
        resizingPercent = percent;
        return this;
    }

    public ImageResizeCalculator setParentSize(float size){
        parentSize = size;
        return this;
    }

    /**
     * The string is lower-cased in the root locale, whatever the device language. The enum
     * direction is cleared, so calculatorResult reports a null direction after this overload.
     */
    public ImageResizeCalculator setParentDirection(String Direction){
        selectedDirection = null;
        parentDirection = Direction.toLowerCase(Locale.ROOT);
        return this;
    }

    public ImageResizeCalculator setParentDirection(ImageResizeCalculator_DIRECTION Direction){

        selectedDirection = Direction;

        // A null direction matches neither constant and becomes "not selected", which the
        // calculators treat as vertical.
        if(Direction == ImageResizeCalculator_DIRECTION.HORIZONTAL) {
            parentDirection = "horizontal"; }
        else if(Direction ==  ImageResizeCalculator_DIRECTION.VERTICAL) {
            parentDirection = "vertical"; }
        else {
            parentDirection = "not selected"; }

        return this;
    }

    /**
     * In DEBUG mode this flag enables the log for the next calculation only, because each
     * calculation resets it to FALSE.
     */
    public ImageResizeCalculator setPrintLog(ImageResizeCalculator_LOG logPrint){
        selectedLogPrint = logPrint;
        return this;
    }

    /**
     * Returns {width, height} in the units of parentSize. On an exception it returns the values
     * reached so far, starting from zeros.
     */
    public float[] calculator(){
        float resizingWidth = 0f;
        float resizingHeight = 0f;

        try {

            float calcWidthSize = 0f;
            float calcHeightSize = 0f;

            String direction = "horizontal";
            int originalImageWidth = 1;
            int originalImageHeight = 1;

            if(resourcesId == 0) {

                // The stored direction counts as horizontal when "horizontal" contains it. This
                // holds for "horizontal", for a prefix such as "hor" and for the default empty
                // string, while "vertical" and "not selected" take the vertical branch.
                if(direction.contains(parentDirection)){

                    // For example, parentSize 1000 at 50 percent gives a width of 500. With no
                    // image the 1 by 1 default makes the height 500 as well.
                    resizingWidth = (parentSize * resizingPercent)/100f;
                    calcWidthSize = resizingWidth * originalImageHeight;
                    resizingHeight = calcWidthSize / originalImageWidth;

                } else {

                    resizingHeight = (parentSize * resizingPercent)/100f;
                    calcHeightSize = resizingHeight * originalImageWidth;
                    resizingWidth = calcHeightSize / originalImageHeight;

                }

            } else {

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, the decode fills only outWidth and outHeight and
                // allocates no pixels.
                BitmapFactory.decodeResource(mContext.getResources(), resourcesId, options);

                originalImageWidth = options.outWidth;
                originalImageHeight = options.outHeight;

                if(direction.contains(parentDirection)) {

                    // For example, a 200 by 100 image with width 500 gives a height of 500 × 100 /
                    // 200 = 250.
                    resizingWidth = (parentSize * resizingPercent)/100f;
                    calcWidthSize = resizingWidth * originalImageHeight;
                    resizingHeight = calcWidthSize / originalImageWidth;

                } else {

                    // For the vertical case, a height of 500 for the same 200 by 100 image gives a
                    // width of 500 × 200 / 100 = 1000.
                    resizingHeight = (parentSize * resizingPercent)/100f;
                    calcHeightSize = resizingHeight * originalImageWidth;
                    resizingWidth = calcHeightSize / originalImageHeight;

                }
            }

            // DEBUG_ALL logs every call, and DEBUG logs only when setPrintLog(TRUE) was set since
            // the last calculation. RELEASE never logs.
            if((selectedLogPrint == ImageResizeCalculator_LOG.TRUE && selectedMode == ImageResizeCalculator_MODE.DEBUG) || selectedMode == ImageResizeCalculator_MODE.DEBUG_ALL){
                Log.v(UtilTag, "------------ ImageResizeCalculator ------------");
                Log.d(UtilTag, "[기준사이즈방향] : " + parentDirection);
                Log.d(UtilTag, "[기준사이즈] : " + parentSize + " px");
                Log.d(UtilTag, "[변환할크기비율] : " + resizingPercent + " %");
                Log.w(UtilTag, "calculation ..... ");
                Log.w(UtilTag, "[ originalImageWidth ] " + originalImageWidth + " px");
                Log.w(UtilTag, "[ originalImageHeight ] " + originalImageHeight + " px");
                Log.w(UtilTag, "[ resizingWidth ] " + resizingWidth + " px");
                Log.w(UtilTag, "[ resizingHeight ] " + resizingHeight + " px");
                Log.w(UtilTag, "[ resizingScale ] " + (resizingWidth/originalImageWidth));
                Log.v(UtilTag, "------------------------------------------------------");

                selectedLogPrint = ImageResizeCalculator_LOG.FALSE;
            }
        } catch(Exception e){
            e.printStackTrace();
        }

        return new float[]{ resizingWidth, resizingHeight };
    }

    /**
     * An inner class, so each result is tied to the calculator that made it. Its package-private
     * constructor keeps creation inside this package.
     */
    public class ImageResizeCalculator_RESULT {
        public int originalImageWidth = 0;
        public int originalImageHeight = 0;
        public float resizingWidth = 0f;
        public float resizingHeight = 0f;
        public float resizingScale = 0f;
        public float resizingPercent = 0f;
        public ImageResizeCalculator_DIRECTION parentDirection = null;
        public float parentSize = 0f;

        ImageResizeCalculator_RESULT() {}
    }

    /**
     * Uses the same arithmetic as calculator and copies the inputs next to the outcome.
     * parentDirection holds the enum, so it is null after the String setter. On an exception the
     * fields keep their 0 or null defaults.
     */
    public ImageResizeCalculator_RESULT calculatorResult(){

        ImageResizeCalculator_RESULT result = new ImageResizeCalculator_RESULT();

        try {

            float calcWidthSize = 0f;
            float calcHeightSize = 0f;

            float resizingWidth = 0f;
            float resizingHeight = 0f;

            String direction = "horizontal";
            int originalImageWidth = 1;
            int originalImageHeight = 1;

            if(resourcesId == 0) {

                if(direction.contains(parentDirection)){

                    resizingWidth = (parentSize * resizingPercent)/100f;
                    calcWidthSize = resizingWidth * originalImageHeight;
                    resizingHeight = calcWidthSize / originalImageWidth;

                } else {

                    resizingHeight = (parentSize * resizingPercent)/100f;
                    calcHeightSize = resizingHeight * originalImageWidth;
                    resizingWidth = calcHeightSize / originalImageHeight;

                }

            } else {

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(mContext.getResources(), resourcesId, options);

                originalImageWidth = options.outWidth;
                originalImageHeight = options.outHeight;

                if(direction.contains(parentDirection)) {

                    resizingWidth = (parentSize * resizingPercent)/100f;
                    calcWidthSize = resizingWidth * originalImageHeight;
                    resizingHeight = calcWidthSize / originalImageWidth;

                } else {

                    resizingHeight = (parentSize * resizingPercent)/100f;
                    calcHeightSize = resizingHeight * originalImageWidth;
                    resizingWidth = calcHeightSize / originalImageHeight;

                }
            }

            if((selectedLogPrint == ImageResizeCalculator_LOG.TRUE && selectedMode == ImageResizeCalculator_MODE.DEBUG) || selectedMode == ImageResizeCalculator_MODE.DEBUG_ALL){
                Log.v(UtilTag, "------------ ImageResizeCalculator ------------");
                Log.d(UtilTag, "[기준사이즈방향] : " + selectedDirection);
                Log.d(UtilTag, "[기준사이즈] : " + parentSize + " px");
                Log.d(UtilTag, "[변환할크기비율] : " + resizingPercent + " %");
                Log.w(UtilTag, "calculation ..... ");
                Log.w(UtilTag, "[ originalImageWidth ] " + originalImageWidth + " px");
                Log.w(UtilTag, "[ originalImageHeight ] " + originalImageHeight + " px");
                Log.w(UtilTag, "[ resizingWidth ] " + resizingWidth + " px");
                Log.w(UtilTag, "[ resizingHeight ] " + resizingHeight + " px");
                Log.w(UtilTag, "[ resizingScale ] " + (resizingWidth/originalImageWidth));
                Log.v(UtilTag, "------------------------------------------------------");

                selectedLogPrint = ImageResizeCalculator_LOG.FALSE;
            }

            result.originalImageWidth = originalImageWidth;
            result.originalImageHeight = originalImageHeight;
            result.resizingWidth = resizingWidth;
            result.resizingHeight = resizingHeight;
            // The scale relates the new width to the original width. For example, 500 over 200
            // gives 2.5, and with no image it equals the width itself.
            result.resizingScale = (resizingWidth/originalImageWidth);
            result.resizingPercent = resizingPercent;
            result.parentDirection = selectedDirection;
            result.parentSize = parentSize;

        } catch(Exception e){
            e.printStackTrace();
        }

        return result;
    }
}
