// Stand-in for the maker's house-ad (cross-promotion) library com.moreapps.mabackendlibrary.XMLParser:
// the XML feed is never fetched, getVAlBool() never turns true, and every list stays empty.
package com.moreapps.mabackendlibrary;

import android.content.Context;

import java.util.ArrayList;

public class XMLParser {
    public static ArrayList<String> appname = new ArrayList<>();
    public static ArrayList<String> icon = new ArrayList<>();
    public static ArrayList<String> applink = new ArrayList<>();
    public static ArrayList<String> campaignname = new ArrayList<>();
    public static ArrayList<String> longdesc = new ArrayList<>();
    public static ArrayList<String> btntxt = new ArrayList<>();
    public static ArrayList<String> bigbanner1 = new ArrayList<>();
    public static ArrayList<String> installbuttoncolor = new ArrayList<>();
    public static ArrayList<String> installtextcolor = new ArrayList<>();

    public static boolean getVAlBool() {
        return false;
    }

    public void getXMLString(Context context, String url, String type, int a, int b, int c, int d) {
    }

    public void DownloadImageAgain(String type) {
    }

    public void CloseParserMA() {
    }
}
