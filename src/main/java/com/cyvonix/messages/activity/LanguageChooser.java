/*
 * Lets the user pick the app language from a fixed list and then restarts the app in that
 * language. onCreate fills langNames, which runs in step with langCode, and shows the list through
 * the inner listadap. Tapping row i saves langCode[i] under "languagetoload", sets the default
 * Locale and starts SplashActivity with clear-top and new-task flags. The activities in this
 * document read that same key in attachBaseContext, so each one created afterwards is wrapped in
 * the chosen language.
 */
package com.cyvonix.messages.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.cyvonix.messages.CommonMethods;
import com.cyvonix.messages.R;
import com.cyvonix.messages.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageChooser extends AppCompatActivity {

    ListView langList;
    listadap langAdapter;
    ArrayList<String> langNames = new ArrayList<>();
    /**
     * There are 22 codes, and their order must match the langNames.add calls in onCreate. For
     * example, index 13 is "de" for "German" and index 19 is "fil" for "Filipino". A new language
     * must go into both lists at the same position.
     */
    String[] langCode = {"en", "tr", "fr", "fi", "el", "it", "pt", "in", "ms", "nb", "ru", "sv", "da", "de", "th", "es", "vi", "hi", "tl", "fil", "nl", "ko"};
    /**
     * This static field is written only by a row click and holds the last code chosen in this
     * process.
     */
    public static String languageToLoad;
    private Typeface montmed_typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_chooser);
        // The typeface is stored in a field because listadap.getView reads it for every row.
        montmed_typeface = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Medium.ttf");

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.titleview, null);

        //if you need to customize anything else about the text, do it here.
        TextView titleTxt = v.findViewById(R.id.titletxt);
        titleTxt.setText(R.string.app_name);
        titleTxt.setTypeface(montmed_typeface, Typeface.BOLD);

        //assign the view to the actionbar
        this.getSupportActionBar().setCustomView(v);

        //back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //checking screen size
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            titleTxt.setTextSize(32);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            titleTxt.setTextSize(28);
        } else {
            titleTxt.setTextSize(20);
        }

        langList = findViewById(R.id.listview1);
        // There are 22 names here, in the same order as langCode, and the row position picks the
        // code.
        langNames.add("English");
        langNames.add("Turkish");
        langNames.add("french");
        langNames.add("Finnish");
        langNames.add("Greek");
        langNames.add("Italian");
        langNames.add("Portuguese");
        langNames.add("Indonesian");
        langNames.add("Malay");
        langNames.add("Norwegian bokmål");
        langNames.add("Russian");
        langNames.add("Swedish");
        langNames.add("Danish");
        langNames.add("German");
        langNames.add("Thai");
        langNames.add("Spanish");
        langNames.add("Vietnamese");
        langNames.add("Hindi");
        langNames.add("Tagalog");
        langNames.add("Filipino");
        langNames.add("Dutch");
        langNames.add("Korean");
        // The adapter keeps a reference to langNames itself rather than a copy made here.
        langAdapter = new listadap(this, langNames);
        langList.setAdapter(langAdapter);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils
                .newchangeLang(newBase, CommonMethods.sharedPreferences.getString("languagetoload", "en")));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public class listadap extends BaseAdapter {

        public Context cont;
        ArrayList<String> languageNames;
        LayoutInflater inflater;

        listadap(Context cont, ArrayList<String> languageNames) {

            this.cont = cont;
            this.languageNames = languageNames;
            // The inflater comes from the application context, not from the cont argument.
            inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The row count comes from the names. The click handler indexes langCode at the same
            // position, so langCode must be at least this long.
            return languageNames.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the language name.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public class ViewHolder {
            TextView cname;
            CardView card_view;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the recycled view argument is never used.
            // The shared holder field is replaced each time.
            final View v = inflater.inflate(R.layout.countrycard, null);
            holder = new ViewHolder();
            holder.cname = v.findViewById(R.id.cname);
            holder.cname.setText(languageNames.get(i));
            holder.cname.setTypeface(montmed_typeface, Typeface.BOLD);
            holder.card_view = v.findViewById(R.id.card_view);
            holder.card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // save the chosen language and restart the app with it
                    languageToLoad = langCode[i];
                    CommonMethods.editor.putString("languagetoload", languageToLoad);
                    // commit writes synchronously, so the new value is already stored when
                    // SplashActivity and later attachBaseContext calls read it.
                    CommonMethods.editor.commit();
                    Locale locale = new Locale(languageToLoad);
                    // Changes the JVM-wide default locale for this process, in addition to the
                    // context wrapper built below.
                    Locale.setDefault(locale);
                    ContextWrapper wrapper = Utils.newchangeLang(cont, languageToLoad);
                    Intent intent = new Intent(wrapper, SplashActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK starts SplashActivity as a new task.
                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                    // SplashActivity instance in the task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            return v;
        }

        /**
         * Holds the ViewHolder of the most recently built row only.
         */
        ViewHolder holder;
    }
}
