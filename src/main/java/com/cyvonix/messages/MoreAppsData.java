/*
 * Holds data for a list of apps as separate parallel lists: names, short descriptions, icon and
 * image bitmaps, button and button-text colors as strings, and links. Each setter stores the list
 * it is given and each getter returns that same object, so a caller's later changes to a list are
 * visible here. Every field is null until its setter runs, and nothing keeps the lists the same
 * length.
 */
package com.cyvonix.messages;

import android.graphics.Bitmap;

import java.util.List;

public class MoreAppsData {
    private List<String> AppName;
    private List<String> AppShortDesc;
    private List<Bitmap> AppIcon;
    private List<Bitmap> AppImage;
    /**
     * Colors are kept as raw strings; nothing here parses or checks them.
     */
    private List<String> AppBtnColor;
    private List<String> AppBtnTextColor;
    private List<String> AppLink;

    public List<String> getAppName() {
        return AppName;
    }

    public void setAppName(List<String> appName) {
        AppName = appName;
    }

    public List<String> getAppShortDesc() {
        return AppShortDesc;
    }

    public void setAppShortDesc(List<String> appShortDesc) {
        AppShortDesc = appShortDesc;
    }

    public List<Bitmap> getAppIcon() {
        return AppIcon;
    }

    public void setAppIcon(List<Bitmap> appIcon) {
        AppIcon = appIcon;
    }

    public List<Bitmap> getAppImage() {
        return AppImage;
    }

    public void setAppImage(List<Bitmap> appImage) {
        AppImage = appImage;
    }

    public List<String> getAppBtnColor() { return AppBtnColor; }

    public void setAppBtnColor(List<String> appBtnColor) {
        AppBtnColor = appBtnColor;
    }

    public List<String> getAppBtnTextColor() {
        return AppBtnTextColor;
    }

    public void setAppBtnTextColor(List<String> appBtnTextColor) { AppBtnTextColor = appBtnTextColor; }

    public List<String> getAppLink() {
        return AppLink;
    }

    public void setAppLink(List<String> appLink) {
        AppLink = appLink;
    }

}
