/*
 * Adjusts a View's layout parameters (size, margins, RelativeLayout alignment) and its padding,
 * choosing the LayoutParams subclass from the type of the view's parent. setTarget must run first:
 * it stores the view, classifies the view and its parent into TYPE, and the later setters branch
 * on parentType. Every setter returns the same instance so calls can be chained. Each step catches
 * its own exceptions and appends a short status to a static text log, which setPrintLog writes to
 * standard output. use() hands out a fresh shared instance and clears that log.
 */
package com.altavo.utils.Library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class LayoutOptions {

    //singleton control
    private static LayoutOptions option = null;

    /**
     * The old instance's fields and the static log are wiped before a new instance takes its
     * place, so the second check always finds null and every call returns a fresh object with an
     * empty log. A reference kept from an earlier call holds no target until setTarget runs on it
     * again.
     */
    public static LayoutOptions use(){
        if(option != null){
            option.remove();
            option = null;
        }
        if(option == null){
            option = new LayoutOptions();
        }
        return option;
    }

    //need for clear variant
    private void remove(){
        currentType = null;
        parentType = null;
        currentView = null;
        resultLog = "";
    }

    //enum variant
    private enum TYPE{
        /**
         * TYPE.View is the catch-all for any class not listed, and also for a missing parent.
         */
        LinearLayout, FrameLayout, RelativeLayout, ImageView, ImageButton, Button, ScrollView, View, GridView, GridLayout
    }
    private TYPE currentType = null;
    /**
     * Kind of the target's parent; every setter except setPadding branches on this, and null (no
     * setTarget yet, or a failed classification) sends them to their fallback branch.
     */
    private TYPE parentType = null;
    /**
     * The view the setters change; null until setTarget runs.
     */
    private View currentView = null;
    /**
     * Static, so every instance appends to the same text. Only remove(), reached through use(),
     * resets it, so an instance built with the public constructor keeps adding to whatever is
     * already there.
     */
    private static String resultLog = "";

    //find view type
    private static TYPE currentView(View view){
        try {
            if (view instanceof RelativeLayout) {
                resultLog += " current : RelativeLayout";
                return TYPE.RelativeLayout;
            }
            else if (view instanceof LinearLayout) {
                resultLog += " current : LinearLayout";
                return TYPE.LinearLayout;
            }
            else if (view instanceof FrameLayout) {
                resultLog += " current : FrameLayout";
                return TYPE.FrameLayout;
            }
            else if (view instanceof ImageView) {
                resultLog += " current : ImageView";
                return TYPE.ImageView;
            }
            else if (view instanceof ImageButton) {
                resultLog += " current : ImageButton";
                return TYPE.ImageButton;
            }
            else if (view instanceof Button) {
                resultLog += " current : Button";
                return TYPE.Button;
            }
            else if (view instanceof ScrollView) {
                resultLog += " current : ScrollView";
                return TYPE.ScrollView;
            }
            else if (view instanceof GridView) {
                resultLog += " current : GridView";
                return TYPE.GridView;
            }else if (view instanceof GridLayout) {
                resultLog += " current : GridLayout";
                return TYPE.GridLayout;
            }
            else{
                resultLog += " current : View";
                return TYPE.View;
            }
        } catch (Exception e) {
            // Reached only if a check throws; the method then falls through to return null.
            resultLog += " current : error";
        }
        return  null;
    }

    //find view.parent type
    private static TYPE parentView(View view){
        try {
            if (view.getParent() instanceof RelativeLayout) {
                resultLog += ", parent : RelativeLayout";
                return TYPE.RelativeLayout;
            }
            else if (view.getParent() instanceof LinearLayout) {
                resultLog += ", parent : LinearLayout";
                return TYPE.LinearLayout;
            }
            else if (view.getParent() instanceof FrameLayout) {
                resultLog += ", parent : FrameLayout";
                return TYPE.FrameLayout;
            }
            else if (view.getParent() instanceof ImageView) {
                resultLog += ", parent : ImageView";
                return TYPE.ImageView;
            }
            else if (view.getParent() instanceof ImageButton) {
                resultLog += ", parent : ImageButton";
                return TYPE.ImageButton;
            }
            else if (view.getParent() instanceof Button) {
                resultLog += ", parent : Button";
                return TYPE.Button;
            }
            else if (view.getParent() instanceof ScrollView) {
                resultLog += ", parent : ScrollView";
                return TYPE.ScrollView;
            }
            else if (view.getParent() instanceof GridView) {
                resultLog += ", parent : GridView";
                return TYPE.GridView;
            }else if (view.getParent() instanceof GridLayout) {
                resultLog += ", parent : GridLayout";
                return TYPE.GridLayout;
            }
            else{
                resultLog += ", parent : View";
                return TYPE.View;
            }
        } catch (Exception e) {
            resultLog += ", parent : error";
        }
        return  null;
    }

    //print log
    public void setPrintLog(){
        // Writes the accumulated log to standard output without clearing it, e.g. '[LayoutOptions]
        // current : Button, parent : LinearLayout, size : width(-2.0) height(48.0)'.
        System.out.println("[LayoutOptions]"+resultLog);
    }

    /**
     * Gives an instance with no target; setTarget must still run before any setter.
     */
    public LayoutOptions(){}
    /**
     * Must be called before any setter: stores the view and logs the classes found for it and its
     * parent. Calling it again retargets the same instance and keeps appending to the log.
     */
    public LayoutOptions setTarget(View view){
        try{
            currentView = view;
            currentType = currentView(view);
            parentType = parentView(view);
        }catch (Exception e){
            resultLog += ", build : error";
        }
        return this;
    }

    //position setting, parent must be RelativeLayout
    public LayoutOptions setRlyPosition(int... gravity){
        try {
            if (parentType == TYPE.RelativeLayout) {
                // With a RelativeLayout parent and no arguments, gravity[0] throws and only ',
                // position : error' is logged.
                RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) currentView.getLayoutParams();
                // 0 centres vertically; 1 to 4 align to the parent's left, top, right and bottom,
                // in the order setMargin and setPadding take their sides.
                if (gravity[0] == 0) {
                    buttonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                } else if (gravity[0] == 1) {
                    buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                } else if (gravity[0] == 2) {
                    buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                } else if (gravity[0] == 3) {
                    buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else if (gravity[0] == 4) {
                    buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                currentView.setLayoutParams(buttonLayoutParams);
            } else {
                // Any other parent leaves the view untouched, yet the values are still logged
                // below.
                resultLog += ", position : can not modify";
            }
            String result = "";
            // Each value is followed by a separator, so arguments (3, 9) log ', position : (3 , 9
            // , )'.
            for (int gravityValue : gravity){
                result += gravityValue+" , ";
            }
            resultLog += ", position : ("+result+")";
        } catch (Exception e) {
            resultLog += ", position : error";
        }
        return this;
    }


    //size setting on the existing layout params, depending on the parent type
    public LayoutOptions setSize(float w, float h) {
        try {
            if(parentType == TYPE.LinearLayout){
                LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams)currentView.getLayoutParams();
                if(w == -1){
                    buttonLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                }else if(w == -2){
                    buttonLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                } else if(w == -3){
                    buttonLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                else{
                    buttonLayoutParams.width = (int)w;
                }
                if(h == -1){
                    buttonLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                }else if(h == -2){
                    buttonLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }else if(h == -3){
                    buttonLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                else{
                    buttonLayoutParams.height = (int)h;
                }
                currentView.setLayoutParams(buttonLayoutParams);
            }
            else if(parentType == TYPE.RelativeLayout){
                RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams)currentView.getLayoutParams();
                if(w == -1){
                    buttonLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                }else if(w == -2){
                    buttonLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                } else if(w == -3){
                    buttonLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                else{
                    buttonLayoutParams.width = (int)w;
                }
                if(h == -1){
                    buttonLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                }else if(h == -2){
                    buttonLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                }else if(h == -3){
                    buttonLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                else{
                    buttonLayoutParams.height = (int)h;
                }
                currentView.setLayoutParams(buttonLayoutParams);
            }
            else if(parentType == TYPE.FrameLayout){
                FrameLayout.LayoutParams buttonLayoutParams = (FrameLayout.LayoutParams)currentView.getLayoutParams();
                if(w == -1){
                    buttonLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                }else if(w == -2){
                    buttonLayoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                } else if(w == -3){
                    buttonLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                else{
                    buttonLayoutParams.width = (int)w;
                }
                if(h == -1){
                    buttonLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                }else if(h == -2){
                    buttonLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                }else if(h == -3){
                    buttonLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                else{
                    buttonLayoutParams.height = (int)h;
                }
                currentView.setLayoutParams(buttonLayoutParams);
            }
            else if(parentType == TYPE.ScrollView){
                // A ScrollView parent is handled with FrameLayout params, the same as a
                // FrameLayout parent.
                FrameLayout.LayoutParams buttonLayoutParams = (FrameLayout.LayoutParams)currentView.getLayoutParams();
                if(w == -1){
                    buttonLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                }else if(w == -2){
                    buttonLayoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                } else if(w == -3){
                    buttonLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                else{
                    buttonLayoutParams.width = (int)w;
                }
                if(h == -1){
                    buttonLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                }else if(h == -2){
                    buttonLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                }else if(h == -3){
                    buttonLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                else{
                    buttonLayoutParams.height = (int)h;
                }
                currentView.setLayoutParams(buttonLayoutParams);
            }
            else if(parentType == TYPE.GridView){
                // GridView children carry AbsListView params.
                AbsListView.LayoutParams buttonLayoutParams = (AbsListView.LayoutParams)currentView.getLayoutParams();
                if(w == -1){
                    buttonLayoutParams.width = AbsListView.LayoutParams.MATCH_PARENT;
                }else if(w == -2){
                    buttonLayoutParams.width = AbsListView.LayoutParams.WRAP_CONTENT;
                } else if(w == -3){
                    buttonLayoutParams.width = AbsListView.LayoutParams.MATCH_PARENT;
                }
                else{
                    buttonLayoutParams.width = (int)w;
                }
                if(h == -1){
                    buttonLayoutParams.height = AbsListView.LayoutParams.MATCH_PARENT;
                }else if(h == -2){
                    buttonLayoutParams.height = AbsListView.LayoutParams.WRAP_CONTENT;
                }else if(h == -3){
                    buttonLayoutParams.height = AbsListView.LayoutParams.MATCH_PARENT;
                }
                else{
                    buttonLayoutParams.height = (int)h;
                }
                currentView.setLayoutParams(buttonLayoutParams);
            }
            else if(parentType == TYPE.GridLayout){
                //GridLayout children are left unchanged
            }
            else{
                // Fallback for a View parent, an unattached view or a null parentType. It uses the
                // base params class, so any params class the view has is accepted, but it throws
                // when the view has no params or no target is set.
                ViewGroup.LayoutParams buttonLayoutParams = currentView.getLayoutParams();
                if(w == -1){
                    buttonLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }else if(w == -2){
                    buttonLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else if(w == -3){
                    buttonLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                else{
                    buttonLayoutParams.width = (int)w;
                }
                if(h == -1){
                    buttonLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }else if(h == -2){
                    buttonLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }else if(h == -3){
                    buttonLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                else{
                    buttonLayoutParams.height = (int)h;
                }
                currentView.setLayoutParams(buttonLayoutParams);
            }
            // Logged even when nothing changed, as with a GridLayout parent.
            resultLog += ", size : width("+w+") height("+h+")";
        } catch (Exception e) {
            resultLog += ", size : error";
        }
        return this;
    }


    //size setting with newly created LayoutParams of the parent's type
    public LayoutOptions setSizeNewObject(float w, float h) {
        try {
            if(parentType == TYPE.LinearLayout){
                if(w == -1){
                    w = ViewGroup.LayoutParams.MATCH_PARENT;
                }else if(w == -2){
                    w = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                if(h == -1){
                    h = ViewGroup.LayoutParams.MATCH_PARENT;
                }else if(h == -2){
                    h = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams((int)w,(int)h);
                currentView.setLayoutParams(buttonLayoutParams);
            }
            else if(parentType == TYPE.RelativeLayout){
                if(w == -1){
                    w = ViewGroup.LayoutParams.MATCH_PARENT;
                }else if(w == -2){
                    w = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                if(h == -1){
                    h = ViewGroup.LayoutParams.MATCH_PARENT;
                }else if(h == -2){
                    h = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams((int)w,(int)h);
                currentView.setLayoutParams(buttonLayoutParams);
            }
            else{
                if(w == -1){
                    w = ViewGroup.LayoutParams.MATCH_PARENT;
                }else if(w == -2){
                    w = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                if(h == -1){
                    h = ViewGroup.LayoutParams.MATCH_PARENT;
                }else if(h == -2){
                    h = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // A FrameLayout or ScrollView parent measures its children with FrameLayout params.
                ViewGroup.LayoutParams buttonLayoutParams = parentType == TYPE.FrameLayout || parentType == TYPE.ScrollView
                        ? new FrameLayout.LayoutParams((int)w,(int)h) : new ViewGroup.LayoutParams((int)w,(int)h);
                currentView.setLayoutParams(buttonLayoutParams);
            }
            resultLog += ", newsize : width("+w+") height("+h+")";
        } catch (Exception e) {
            resultLog += ", newsize : error";
        }
        return this;
    }

    //margin setting, depending on the parent type
    public LayoutOptions setMargin(float left, float top, float right, float bottom) {
        try {
            if(parentType == TYPE.LinearLayout){
                LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams)currentView.getLayoutParams();
                buttonLayoutParams.setMargins((int)left,(int)top,(int)right,(int)bottom);
                currentView.setLayoutParams(buttonLayoutParams);
            }
            else if(parentType == TYPE.RelativeLayout){
                RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams)currentView.getLayoutParams();
                buttonLayoutParams.setMargins((int)left,(int)top,(int)right,(int)bottom);
                currentView.setLayoutParams(buttonLayoutParams);
            }else if(parentType == TYPE.FrameLayout){
                FrameLayout.LayoutParams buttonLayoutParams = (FrameLayout.LayoutParams)currentView.getLayoutParams();
                buttonLayoutParams.setMargins((int)left,(int)top,(int)right,(int)bottom);
                currentView.setLayoutParams(buttonLayoutParams);
            }
            else if(parentType == TYPE.ScrollView){
                FrameLayout.LayoutParams buttonLayoutParams = (FrameLayout.LayoutParams)currentView.getLayoutParams();
                buttonLayoutParams.setMargins((int)left,(int)top,(int)right,(int)bottom);
                currentView.setLayoutParams(buttonLayoutParams);
            }
            else if(parentType == TYPE.GridLayout){
                //GridLayout children are left unchanged
            }
            else{
                // Other parents, including GridView, an unattached view or no target at all, only
                // get this console line, and the values are still logged below.
                System.out.println("LayoutOptions : margin : can not modify");
            }
            resultLog += ", margin : left("+left+") top("+top+") right("+right+") bottom("+bottom+")";
        } catch (Exception e) {
            resultLog += ", margin : error";
        }
        return this;
    }

    /**
     * Works for any parent, since padding belongs to the view itself rather than to its layout
     * params. Values are truncated to pixels, and a missing target is logged as ', padding :
     * error'.
     */
    public LayoutOptions setPadding(float left, float top, float right, float bottom) {
        try {
            currentView.setPadding(
                    (int)left,
                    (int)top,
                    (int)right,
                    (int)bottom);
            resultLog += ", padding : left("+left+") top("+top+") right("+right+") bottom("+bottom+")";
        } catch (Exception e) {
            resultLog += ", padding : error";
        }
        return this;
    }


}
