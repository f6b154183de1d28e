/*
 * Robolectric tests that reach each home the way a user does. A saved "languagetoload" value is
 * committed, the splash is launched, its start button is clicked, and the activity named by the
 * recorded intent is built: MainActivity for "en" and LangCategory for "fr". From there the tests
 * click grid rows, list rows, menu items and drawer rows and check the intents those clicks
 * record. They also check the badge, the language chooser, the rate and consent dialogs and the
 * return to the splash on Back. Static flags on the two home classes and the process-wide default
 * locale are shared between tests, so they are reset around each one.
 */
package com.cyvonix.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.cyvonix.messages.activity.BlogActivity;
import com.cyvonix.messages.activity.FavoriteActivity;
import com.cyvonix.messages.activity.GifSubCategoryActivity;
import com.cyvonix.messages.activity.LangCategory;
import com.cyvonix.messages.activity.LanguageChooser;
import com.cyvonix.messages.activity.MainActivity;
import com.cyvonix.messages.activity.MessagesActivity;
import com.cyvonix.messages.activity.NameOnCakeActivity;
import com.cyvonix.messages.activity.SplashActivity;
import com.cyvonix.messages.activity.SubCategory;
import com.cyvonix.messages.customviews.BadgeDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Locale;

/** The two home screens, their drawer, the language choice, the rate dialog and Back to the splash. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The home activities keep these flags in static fields, which persist from one test to the
     * next in the same run; clearing them first keeps one test's clicks on Premium, Top 100 or
     * Back from changing the screens another test sees.
     */
    @Before
    public void resetStatics() {
        MainActivity.exitbool = false;
        LangCategory.exitbool = false;
        MainActivity.isPremium = false;
        MainActivity.isTop100 = false;
    }

    /**
     * Locale.setDefault is process-wide, and the French runs can leave a French default behind, so
     * English is restored after every test.
     */
    @After
    public void resetLocale() {
        Locale.setDefault(Locale.ENGLISH);
    }

    /** Starts the home screen from the launcher's Start button, with the given saved language. */
    private static ActivityController<? extends Activity> home(String language) throws Exception {
        // commit() writes synchronously, so the value is in place before the splash reads it; the
        // saved language decides which home the start button opens.
        CommonMethods.editor.putString("languagetoload", language).commit();
        Activity splash = StartTest.launch().get();
        splash.findViewById(R.id.startbtn).performClick();
        // Robolectric records startActivity calls instead of running them, so the intent is read
        // back here and its target is built by hand.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Passing the splash's intent keeps its extras; setup() takes the activity through create,
        // start, resume and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        // Runs work the activity posted to the main looper, such as adapter fills, before any test
        // looks at the views.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Brings a row of a RecyclerView into view and returns it. */
    /** Lays the list out (as a frame would) and returns the row at this position. */
    public static View row(RecyclerView list, int position) {
        // No frame is drawn under Robolectric, so after scrolling, the list is measured and laid
        // out at its present size by hand. Without that, a row that was off screen has no bound
        // holder, findViewHolderForAdapterPosition returns null and the itemView read throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * getNextStartedActivity removes the oldest recorded intent, so this returns the click's own
     * intent only if no earlier start was left unread.
     */
    private static Intent clickRow(Activity activity, RecyclerView list, int position) {
        row(list, position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void englishHomeShowsTheGridAndOpensEachKindOfCategory() throws Exception {
        Activity home = home("en").get();
        assertTrue(home instanceof MainActivity);
        RecyclerView grid = home.findViewById(R.id.categorygrid);
        // The English grid has 44 category rows; row positions serve as category ids here, so row
        // 7 sends catid 7 and row 1 sends catid 1.
        assertEquals(44, grid.getAdapter().getItemCount());

        View top = row(grid, 0);
        assertEquals("Top 100", text(top, R.id.catText));
        assertNotNull(((ImageView) top.findViewById(R.id.catImage)).getDrawable());
        // The new-section marker is hidden on Top 100 and shown on Premium until Premium has been
        // opened, as checked again after the premium click below.
        assertEquals(View.INVISIBLE, top.findViewById(R.id.newsecimg).getVisibility());
        assertEquals("Premium Messages", text(row(grid, 1), R.id.catText));
        assertEquals(View.VISIBLE, row(grid, 1).findViewById(R.id.newsecimg).getVisibility());
        assertEquals("Love", text(row(grid, 7), R.id.catText));

        // GIF tile
        assertEquals(home.getString(R.string.giftext), ((TextView) home.findViewById(R.id.textcategory1)).getText().toString());
        assertNotNull(((ImageView) home.findViewById(R.id.imgcategory1)).getDrawable());
        home.findViewById(R.id.imgcategory1).performClick();
        assertEquals(GifSubCategoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Top 100 skips SubCategory and opens MessagesActivity with istop100 set. Ordinary and
        // premium categories go to SubCategory, and only row 1 sets isPremium. Row 10 opens the
        // name-on-cake screen instead.
        Intent top100 = clickRow(home, grid, 0);
        assertEquals(MessagesActivity.class.getName(), top100.getComponent().getClassName());
        assertTrue(top100.getBooleanExtra("istop100", false));

        Intent love = clickRow(home, grid, 7);
        assertEquals(SubCategory.class.getName(), love.getComponent().getClassName());
        assertEquals(7, love.getIntExtra("catid", -1));
        assertFalse(love.getBooleanExtra("isPremium", true));

        Intent premium = clickRow(home, grid, 1);
        assertEquals(SubCategory.class.getName(), premium.getComponent().getClassName());
        assertEquals(1, premium.getIntExtra("catid", -1));
        assertTrue(premium.getBooleanExtra("isPremium", false));
        // Rebinding every row makes the adapter re-read the state the premium click changed, so
        // the marker check sees the new value rather than the row bound before the click.
        grid.getAdapter().notifyDataSetChanged();
        assertEquals(View.INVISIBLE, row(grid, 1).findViewById(R.id.newsecimg).getVisibility());

        Intent cake = clickRow(home, grid, 10);
        assertEquals(NameOnCakeActivity.class.getName(), cake.getComponent().getClassName());
        assertTrue(cake.getBooleanExtra("isNameOnBirthdayCake", false));

        // clickMenuItem calls the activity's options-menu handler, as a toolbar tap would.
        shadowOf(home).clickMenuItem(R.id.blog);
        assertEquals(BlogActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.favmenu);
        assertEquals(FavoriteActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the drawer icon carries a badge with the count 3 until the blog has been opened
        Drawable icon = ((Toolbar) home.findViewById(R.id.tob)).getNavigationIcon();
        Drawable badge = ((LayerDrawable) icon).findDrawableByLayerId(R.id.ic_badge);
        assertTrue(badge instanceof BadgeDrawable);
        // A drawable paints within its bounds, which are empty until set, so bounds matching the
        // bitmap come first.
        badge.setBounds(0, 0, 48, 48);
        Canvas canvas = new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        badge.draw(canvas);
        assertTrue(shadowOf(canvas).hasDrawnCircle());
        assertEquals("3", shadowOf(canvas).getDrawnTextEvent(0).text);
    }

    @Test
    public void translatedHomeListsTheCategoriesOfTheTranslatedDatabase() throws Exception {
        Activity home = home("fr").get();
        // Saved French leads to LangCategory, a plain list rather than the grid.
        assertTrue(home instanceof LangCategory);
        // only the custom title shows in the toolbar, as on the English home
        assertEquals(0, ((LangCategory) home).getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        RecyclerView list = home.findViewById(R.id.categorylist);
        // Four rows: Top 100 first, then the three categories of the French database, with Amour
        // at 1 and Bonjour at 3.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Top 100", text(row(list, 0), R.id.subListText));
        assertEquals("Amour", text(row(list, 1), R.id.subListText));
        assertEquals("Bonjour", text(row(list, 3), R.id.subListText));

        Intent top = clickRow(home, list, 0);
        assertEquals(MessagesActivity.class.getName(), top.getComponent().getClassName());
        assertTrue(top.getBooleanExtra("istop100", false));

        // Translated categories open MessagesActivity directly, with no SubCategory step; the
        // extras carry the English name "Birthday" under both "categroy" and "catname", and the
        // translated name under "subcatname".
        Intent birthday = clickRow(home, list, 2);
        assertEquals(MessagesActivity.class.getName(), birthday.getComponent().getClassName());
        assertFalse(birthday.getBooleanExtra("istop100", true));
        assertEquals("Birthday", birthday.getStringExtra("categroy"));
        assertEquals("Birthday", birthday.getStringExtra("catname"));
        assertEquals("Anniversaire", birthday.getStringExtra("subcatname"));
    }

    @Test
    public void drawerRowsOfBothHomesDoTheirActions() throws Exception {
        // Each pass builds a fresh home; the two drawers share rows 0 to 5, and only the English
        // one adds the blog row, hence 7 against 6.
        for (String language : Arrays.asList("en", "fr")) {
            Activity home = home(language).get();
            RecyclerView drawer = home.findViewById(R.id.drawer_recycler);
            boolean english = language.equals("en");
            assertEquals(english ? 7 : 6, drawer.getAdapter().getItemCount());

            View feedbackRow = row(drawer, 0);
            assertEquals(home.getString(R.string.feedback), text(feedbackRow, R.id.textsettings));
            // Feedback wraps an ACTION_SEND mail intent in a chooser; the first recipient in
            // EXTRA_EMAIL is the support address.
            feedbackRow.performClick();
            Intent mail = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
            Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("support@vendor.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

            Intent privacy = clickRow(home, drawer, 1);
            assertEquals(Intent.ACTION_VIEW, privacy.getAction());
            assertEquals("http://www.vendor.example/privacy/", privacy.getDataString());

            // Row 2 opens the ad-consent dialog instead of an activity; it is dismissed so it does
            // not stay open over the rows clicked next.
            row(drawer, 2).performClick();
            Dialog consent = ShadowDialog.getLatestDialog();
            assertTrue(consent.isShowing());
            assertNotNull(consent.findViewById(R.id.btn_np));
            consent.dismiss();

            assertEquals(LanguageChooser.class.getName(), clickRow(home, drawer, 3).getComponent().getClassName());

            // Rate opens this package's store page with ACTION_VIEW; share sends the same package
            // id as plain text through a chooser.
            Intent rate = clickRow(home, drawer, 4);
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertTrue(rate.getDataString().startsWith("https://play.google.com/store/apps/details?id=com.cyvonix.messages"));

            Intent share = clickRow(home, drawer, 5);
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            Intent shareText = share.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", shareText.getType());
            assertTrue(shareText.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.cyvonix.messages"));

            if (english) {
                // The blog row's counter reads "4" while no post has been opened; it is the
                // blogs_count that MessagesTest counts down.
                View blog = row(drawer, 6);
                assertEquals(home.getString(R.string.blog_text), text(blog, R.id.textsettings));
                assertEquals(View.VISIBLE, blog.findViewById(R.id.textcount).getVisibility());
                assertEquals("4", text(blog, R.id.textcount));
                assertEquals(BlogActivity.class.getName(), clickRow(home, drawer, 6).getComponent().getClassName());
            }
        }
    }

    @Test
    public void choosingALanguageRestartsTheSplashInItAndOpensItsHome() throws Exception {
        Activity home = home("en").get();
        RecyclerView drawer = home.findViewById(R.id.drawer_recycler);
        Intent chooserIntent = clickRow(home, drawer, 3);
        // The chooser is built from the intent the drawer row recorded, as the system would start
        // it.
        Activity chooser = Robolectric.buildActivity(LanguageChooser.class, chooserIntent).setup().get();

        ListView languages = chooser.findViewById(R.id.listview1);
        // 22 languages are listed, with French at index 2; getView with a null convertView
        // inflates a fresh row, and its card takes the click.
        assertEquals(22, languages.getAdapter().getCount());
        View french = languages.getAdapter().getView(2, null, languages);
        french.findViewById(R.id.card_view).performClick();

        // The one click both saves "fr" and restarts the splash; the flags are compared with
        // equals, so any extra flag on the intent fails the check.
        assertEquals("fr", CommonMethods.sharedPreferences.getString("languagetoload", null));
        Intent restart = shadowOf(chooser).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());

        // A splash built from that intent applies the saved language to its resources, and its
        // start button now leads to LangCategory.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals("fr", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        splash.findViewById(R.id.startbtn).performClick();
        assertEquals(LangCategory.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateDialogLaterFinishesAndYesOpensTheStore() throws Exception {
        Activity home = home("en").get();
        // RATE_DIALOG is called directly on the home; the dialog it shows is the latest one
        // ShadowDialog recorded.
        CommonMethods.RATE_DIALOG(home);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals(home.getString(R.string.rate_us), ((TextView) rate.findViewById(R.id.ratedailog_text)).getText().toString());
        // Later closes the dialog, finishes the home and stores "rateagain" as 1, starting from an
        // unset value.
        rate.findViewById(R.id.btn_later).performClick();
        assertFalse(rate.isShowing());
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity()); // no interstitial ever fills
        assertEquals(1, CommonMethods.sharedPreferences.getInt("rateagain", 0));

        // The same dialog is shown from the translated home; Yes starts the store intent and
        // finishes that home too.
        Activity transHome = home("fr").get();
        CommonMethods.RATE_DIALOG(transHome);
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btn_yes).performClick();
        Intent store = shadowOf(transHome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("id=com.cyvonix.messages"));
        assertTrue(transHome.isFinishing());
    }

    @Test
    public void backFromEitherHomeShowsTheSplashExitPanel() throws Exception {
        for (String language : Arrays.asList("en", "fr")) {
            // The steps of home() are written out here because the splash controller must be kept.
            // It is paused and stopped under the home, then restarted and resumed after the home
            // is destroyed, as the back stack would do.
            CommonMethods.editor.putString("languagetoload", language).commit();
            ActivityController<? extends Activity> splashController = StartTest.launch();
            Activity splash = splashController.get();
            splash.findViewById(R.id.startbtn).performClick();
            Intent intent = shadowOf(splash).getNextStartedActivity();
            splashController.pause().stop();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> homeController = Robolectric.buildActivity(cls, intent).setup();

            // Back finishes the home; when the splash returns it shows the exit panel in place of
            // the start button. Both exitbool flags are false afterwards, so the next pass of the
            // loop starts clean.
            homeController.get().onBackPressed();
            assertTrue(homeController.get().isFinishing());
            homeController.pause().stop().destroy();
            splashController.restart().resume();

            assertEquals(View.VISIBLE, splash.findViewById(R.id.exitlayout).getVisibility());
            assertEquals(View.INVISIBLE, splash.findViewById(R.id.startbtn).getVisibility());
            assertFalse(MainActivity.exitbool || LangCategory.exitbool);
        }
    }

    @Test
    public void consentChoiceIsStoredAndShownNextTime() throws Exception {
        Activity home = home("en").get();
        ConsentInformation consent = ConsentInformation.getInstance(home);
        // With the non-personalised flag false, the dialog gives the bgsettingsconsentads
        // background to btn_p, marking the stored choice; after non-personalised is chosen, the
        // next dialog gives that background to btn_np instead.
        CommonMethods.editor.putBoolean("googleads_consent_np", false).commit();

        CommonMethods.Consent_DIALOG(home, home, 1080);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(R.drawable.bgsettingsconsentads, shadowOf(dialog.findViewById(R.id.btn_p).getBackground()).getCreatedFromResId());
        dialog.findViewById(R.id.btn_np).performClick();
        // Runs the work the click posted, so the dialog is closed and the preferences and consent
        // status are written before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Either button sets "googleads_consent"; "googleads_consent_np" and the
        // ConsentInformation status record which button was pressed: NON_PERSONALIZED here, and
        // PERSONALIZED after btn_p below.
        assertTrue(CommonMethods.sharedPreferences.getBoolean("googleads_consent", false));
        assertTrue(CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false));
        assertSame(ConsentStatus.NON_PERSONALIZED, consent.getConsentStatus());

        CommonMethods.Consent_DIALOG(home, home, 1080);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(R.drawable.bgsettingsconsentads, shadowOf(dialog.findViewById(R.id.btn_np).getBackground()).getCreatedFromResId());
        dialog.findViewById(R.id.btn_p).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(CommonMethods.sharedPreferences.getBoolean("googleads_consent", false));
        assertFalse(CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", true));
        assertSame(ConsentStatus.PERSONALIZED, consent.getConsentStatus());
    }
}
