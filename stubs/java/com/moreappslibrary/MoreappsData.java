// Stand-in for the maker's house-ad (cross-promotion) library com.moreappslibrary.MoreappsData:
// the XML feed is never fetched, getVAlBool() never turns true, and every list stays empty.
package com.moreappslibrary;

import android.content.Context;

import java.util.ArrayList;

public class MoreappsData {
    private final ArrayList<String> appName = new ArrayList<>();
    private final ArrayList<String> icon = new ArrayList<>();
    private final ArrayList<String> appLink = new ArrayList<>();
    private final ArrayList<String> campaignName = new ArrayList<>();
    private final ArrayList<String> longDescription = new ArrayList<>();
    private final ArrayList<String> shortDescription = new ArrayList<>();
    private final ArrayList<String> buttonText = new ArrayList<>();
    private final ArrayList<String> bigBanner1 = new ArrayList<>();
    private final ArrayList<String> installButtonColor = new ArrayList<>();
    private final ArrayList<String> installTextColor = new ArrayList<>();

    public MoreappsData(Context context) {
    }

    public void getXMLString(Context context, String url, String type, int a, int b, int c, int d) {
    }

    public boolean getVAlBool() {
        return false;
    }

    public void DownloadImageAgain(String type) {
    }

    public void CloseParserMA() {
    }

    public ArrayList<String> getAppName() {
        return appName;
    }

    public ArrayList<String> getIcon() {
        return icon;
    }

    public ArrayList<String> getAppLink() {
        return appLink;
    }

    public ArrayList<String> getCampaignName() {
        return campaignName;
    }

    public ArrayList<String> getLongDescription() {
        return longDescription;
    }

    public ArrayList<String> getShortDescription() {
        return shortDescription;
    }

    public ArrayList<String> getButtonText() {
        return buttonText;
    }

    public ArrayList<String> getBigBanner1() {
        return bigBanner1;
    }

    public ArrayList<String> getInstallButtonColor() {
        return installButtonColor;
    }

    public ArrayList<String> getInstallTextColor() {
        return installTextColor;
    }
}
