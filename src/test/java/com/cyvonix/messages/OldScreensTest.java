/*
 * Robolectric tests drive the root package's older screens (splash, old home grid and drawer,
 * subcategory lists, message lists, favourites and the name-on-cake editor), each built straight
 * from an Intent and checked through its views, started intents, toasts, dialogs and shared
 * preferences. Many screens keep state in static fields, so resetStatics puts them back before
 * every test and resetLocale restores English afterwards, because some tests switch the default
 * locale to reach the translated data. Helpers start an activity and drain the main looper, pop
 * the next started intent, build list rows through the adapter and copy the asset database. When a
 * test follows a tap into the next screen, it starts that screen with the intent the first screen
 * fired.
 */
package com.cyvonix.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import stubserver.FileServer;

/** The older screens of the root package, each started directly. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OldScreensTest {

    /**
     * Static flags outlive a test inside one JVM, so each is set back to its starting value here;
     * backFromAMessageListShowsTheGridAgain sets Second.secondactivity itself to drive the home's
     * restart, which only works if no earlier test left it set.
     */
    @Before
    public void resetStatics() {
        Second.trans = null;
        Second.secondactivity = false;
        Second.top_100 = false;
        SplashActivity.started = false;
        MainActivity.exitbool = false;
        MainActivity.showrateus = false;
        MainActivity.showNameOnBirthdayCake = false;
        MainActivity.istop100 = false;
        MainActivity.c = 0;
        // The picture test points image_url at a local FileServer, so it is cleared before the
        // next test runs.
        MainActivity.image_url = "";
        NameOnCakeSecondActivity.cakeSecond = false;
        NameOnCakeActivity.backpressed = false;
    }

    /**
     * Tests that switch to French or German would otherwise leave the next test's DataBaseHelper
     * and home screen in that language; English is set back, not the locale from before the test.
     */
    @After
    public void resetLocale() {
        Locale.setDefault(Locale.ENGLISH);
    }

    /**
     * setup() runs create, start, postCreate, resume and visible in order; idling the main looper
     * afterwards runs work posted during startup, so assertions see the settled screen.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * An explicit Intent on the application context, the same form the screens themselves fire.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /**
     * Each call pops one intent from the shadow's queue, so two calls after one tap read different
     * intents; it returns null when nothing has started since the last call, which the assertNull
     * checks rely on.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Mode 0 is MODE_PRIVATE; the tests read and write the same MYPREFERENCE and bdaymsg files the
     * screens use.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** The row view of a ListView or GridView position, laid out as the list shows it. */
    private static View row(android.widget.AbsListView list, int position) {
        // A null convertView makes the adapter inflate a fresh row from its current data, so the
        // row exists even when the list was never laid out, and clicks on it reach that row's own
        // listeners.
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position, null, list);
    }

    private static void tap(android.widget.AbsListView list, int position) {
        // The position is passed as both the position and the id, so an item listener sees id
        // equal to position.
        list.performItemClick(row(list, position), position, position);
        ShadowLooper.idleMainLooper();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Copies the asset database into place, as the old home does before it opens a list. */
    private static DataBaseHelper database() throws Exception {
        // The file name comes from R.string.dbname and the language from the default locale, so a
        // call after Locale.setDefault yields the copy for that language; tests call it again
        // after each locale change.
        android.content.Context app = RuntimeEnvironment.getApplication();
        DataBaseHelper db = new DataBaseHelper(app, app.getString(R.string.dbname), Locale.getDefault().getLanguage());
        db.createDataBase();
        return db;
    }

    /**
     * Builds the Intent Second is started with here: subcategory id, category under the key
     * "categroy", heading text and the Top 100 flag.
     */
    private static Intent messages(String subcatid, String category, String name, boolean top100) {
        return intent(Second.class).putExtra("subcatid", subcatid).putExtra("categroy", category)
                .putExtra("subcatname", name).putExtra("istop100", top100);
    }

    @Test
    public void splashAsksConsentStartsTheOldHomeAndOffersExitRateAndSettings() {
        // On a first start the consent dialog is up; agreeing stores googleads_consent_np as true
        // in MYPREFERENCE.
        SplashActivity splash = start(SplashActivity.class, intent(SplashActivity.class));

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.settingsbtn).getVisibility());
        consent.findViewById(R.id.btn_agree).performClick();
        assertTrue(prefs("MYPREFERENCE").getBoolean("googleads_consent_np", false));

        // the house-ad feed is never ready: the tiles stay hidden
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.moreappsview).getVisibility());

        // The settings button opens a second dialog, distinct from the consent one, that holds the
        // btn_lmore view.
        splash.findViewById(R.id.settingsbtn).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertNotSame(consent, settings);
        assertNotNull(settings.findViewById(R.id.btn_lmore));
        assertTrue(settings.isShowing());
        settings.dismiss();

        // Start fires the old MainActivity and sets SplashActivity.started.
        splash.findViewById(R.id.startbtn).performClick();
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(SplashActivity.started);

        // Back shows the exit layout instead of leaving; No hides it again and leaves the start
        // button visible.
        splash.onBackPressed();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.exitlayout).getVisibility());
        splash.findViewById(R.id.nobtn).performClick();
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.exitlayout).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.startbtn).getVisibility());

        // Rate opens an intent whose data is exactly SplashActivity.appurl.
        splash.findViewById(R.id.ratebtn).performClick();
        assertEquals(SplashActivity.appurl, started(splash).getDataString());

        // A second Back followed by Yes is what finishes the splash.
        splash.onBackPressed();
        splash.findViewById(R.id.yesbtn).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void oldHomeShowsTheGridAndTheDrawerAndOpensEachKind() {
        MainActivity home = start(MainActivity.class, intent(MainActivity.class));
        GridView grid = home.findViewById(R.id.gridView1);
        // The old home's grid shows 42 tiles; position 0 is the cake, position 1 Top 100, and only
        // those two carry the lock.
        assertEquals(42, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.mainrelative).getVisibility());
        // the new home's views in the same layout stay hidden
        assertFalse(home.findViewById(R.id.categorygrid).isShown());
        // cake and Top 100 carry the lock until they are unlocked
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.gridlock).getVisibility());
        assertEquals(View.VISIBLE, row(grid, 1).findViewById(R.id.gridlock).getVisibility());
        assertEquals(View.INVISIBLE, row(grid, 3).findViewById(R.id.gridlock).getVisibility());

        // Grid position 3 yields catid 4, while the drawer's row 5 below yields catid 5, so the
        // two lists map positions to ids differently.
        tap(grid, 3);
        Intent love = started(home);
        assertEquals(Main2Activity.class.getName(), love.getComponent().getClassName());
        assertEquals(4, love.getIntExtra("catid", -1));

        // the drawer lists the categories; a tap opens one and closes the drawer
        NavigationDrawerFragment drawer = (NavigationDrawerFragment)
                home.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        DrawerLayout layout = home.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation so isDrawerOpen is true at once; it holds one row
        // per entry of MainActivity.catt.
        layout.openDrawer(drawer.getView(), false);
        assertTrue(drawer.isDrawerOpen());
        ListView list = (ListView) drawer.getView();
        assertEquals(MainActivity.catt.length, list.getAdapter().getCount());
        assertEquals("Birthday", text(row(list, 5), android.R.id.text1));
        tap(list, 5);
        assertFalse(drawer.isDrawerOpen());
        Intent birthday = started(home);
        assertEquals(Main2Activity.class.getName(), birthday.getComponent().getClassName());
        assertEquals(5, birthday.getIntExtra("catid", -1));
        // The "sss" extra tells Main2Activity which list the category came from: "drawer" here,
        // "grid" in the subcategory test.
        assertEquals("drawer", birthday.getStringExtra("sss"));

        // Top 100 is locked and no ad fills: the user is asked to try again
        prefs("bdaymsg").edit().putBoolean("unlockdialog", true).commit();
        tap(grid, 1);
        assertNull(started(home));
        assertEquals(home.getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());

        // The favmenu item in the options menu opens FavoriteActivity.
        shadowOf(home).clickMenuItem(R.id.favmenu);
        assertEquals(FavoriteActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void oldHomeListsTheTranslatedCategories() {
        // The locale is set before the home starts, so it shows the cattrans list instead of the
        // grid.
        Locale.setDefault(Locale.FRENCH);
        MainActivity home = start(MainActivity.class, intent(MainActivity.class));
        ListView list = home.findViewById(R.id.trans);
        assertEquals(View.VISIBLE, home.findViewById(R.id.cattrans).getVisibility());
        // Four translated rows: Top 100 first, then Amour with 3 messages; the Top 100 row shows
        // its badge in place of a count.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Top 100", text(row(list, 0), R.id.stxt1));
        assertEquals("Amour", text(row(list, 1), R.id.stxt1));
        assertEquals("3", text(row(list, 1), R.id.stxt2));
        // the Top 100 row shows its lock badge instead of a count
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rateusimgtrans).getVisibility());

        // Row 2 opens Second with the English name under both catname and categroy and the French
        // name under subcatname, and the drawer stays closed.
        tap(list, 2);
        Intent birthday = started(home);
        assertEquals(Second.class.getName(), birthday.getComponent().getClassName());
        assertEquals("Birthday", birthday.getStringExtra("catname"));
        assertEquals("Birthday", birthday.getStringExtra("categroy"));
        assertEquals("Anniversaire", birthday.getStringExtra("subcatname"));
        assertFalse(drawerOf(home).isDrawerOpen());
    }

    /**
     * Finds the drawer fragment by its container id, as the grid test does inline.
     */
    private static NavigationDrawerFragment drawerOf(MainActivity home) {
        return (NavigationDrawerFragment) home.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
    }

    @Test
    public void subcategoriesWithTheirCountsOpenTheirMessages() {
        // catid 4 with "sss" = "grid" lists Love's three subcategories, which hold 3, 2 and more
        // messages.
        Main2Activity subcats = start(Main2Activity.class,
                intent(Main2Activity.class).putExtra("sss", "grid").putExtra("catid", 4));
        ListView list = subcats.findViewById(R.id.SubcatList);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Love Messages for Her", text(row(list, 0), R.id.stxt1));
        assertEquals("3", text(row(list, 0), R.id.stxt2));
        assertEquals("2", text(row(list, 1), R.id.stxt2));

        // Row 1 carries subcatid "202" and the Love category; istop100 is read with true as its
        // default, so the assert proves an explicit false was sent.
        tap(list, 1);
        Intent open = started(subcats);
        assertEquals(Second.class.getName(), open.getComponent().getClassName());
        assertEquals("202", open.getStringExtra("subcatid"));
        assertEquals("Love", open.getStringExtra("categroy"));
        assertEquals("Love Messages for Him", open.getStringExtra("subcatname"));
        assertFalse(open.getBooleanExtra("istop100", true));
    }

    @Test
    public void categoriesPastTheFirstFourListTheirOwnPagesInBothHomes() {
        MainActivity home = start(MainActivity.class, intent(MainActivity.class));
        // Grid position 6 reaches Friendship, whose own page list has one entry holding one
        // message.
        tap(home.findViewById(R.id.gridView1), 6);
        Main2Activity friendship = start(Main2Activity.class, started(home));
        ListView list = friendship.findViewById(R.id.SubcatList);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Friendship Messages", text(row(list, 0), R.id.stxt1));
        assertEquals("1", text(row(list, 0), R.id.stxt2));

        // the drawer's last category: every name before it has its row too
        ListView drawer = (ListView) drawerOf(home).getView();
        // The drawer's last index, catt.length - 1, reaches Women's Day, so every drawer name up
        // to the end has a matching category.
        tap(drawer, MainActivity.catt.length - 1);
        Main2Activity women = start(Main2Activity.class, started(home));
        assertEquals("Women's Day Messages", text(row(women.findViewById(R.id.SubcatList), 0), R.id.stxt1));

        com.cyvonix.messages.activity.MainActivity newHome = start(com.cyvonix.messages.activity.MainActivity.class,
                intent(com.cyvonix.messages.activity.MainActivity.class));
        // Card 15 of the new home's category grid reaches the same single Friendship page through
        // SubCategory.
        HomeTest.row(newHome.findViewById(R.id.categorygrid), 15).findViewById(R.id.grid_card).performClick();
        com.cyvonix.messages.activity.SubCategory sub = start(com.cyvonix.messages.activity.SubCategory.class, started(newHome));
        RecyclerView pages = sub.findViewById(R.id.SubcatList);
        assertEquals(1, pages.getAdapter().getItemCount());
        assertEquals("Friendship Messages", text(HomeTest.row(pages, 0), R.id.subListText));
    }

    @Test
    public void messagesOfASubcategoryAreMarkedSharedCopiedAndSaved() throws Exception {
        // The database is copied before Second starts, so the list and the favourite check below
        // read the same file.
        DataBaseHelper db = database();
        Second second = start(Second.class, messages("201", "Love", "Love Messages for Her", false));
        assertEquals("Love Messages for Her", ((TextView) second.findViewById(R.id.heading)).getText().toString());
        ListView list = second.findViewById(R.id.quotes_listview);
        assertEquals(3, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("You make every ordinary day feel special.", text(first, R.id.quotestxt));

        // Marking the first message shows the marked toast and sets the first favourite flag of
        // subcategory 201 to "1".
        first.findViewById(R.id.favimg).performClick();
        assertEquals(second.getString(R.string.marked), ShadowToast.getTextOfLatestToast());
        assertEquals("1", db.getFavorite(201).get(0));

        // Sharing text fires a chooser that wraps the send intent; the text starts with the
        // message and contains share1, and the same message goes to the clipboard with the copied
        // toast.
        first.findViewById(R.id.sharetxt).performClick();
        Intent chooser = started(second);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith("You make every ordinary day feel special."));
        assertTrue(shared.contains(second.getString(R.string.share1)));
        ClipboardManager clipboard = second.getSystemService(ClipboardManager.class);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("You make every ordinary day feel special."));
        assertEquals(second.getString(R.string.copied), ShadowToast.getTextOfLatestToast());

        // the image of row 1 cannot be fetched here, so share and save ask to try again
        View image = row(list, 1);
        // The image share button shows only on rows that have a picture: row 1 has one, row 0 does
        // not.
        assertEquals(View.VISIBLE, image.findViewById(R.id.sharebtnimg).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.sharebtnimg).getVisibility());
        image.findViewById(R.id.sharebtnimg).performClick();
        assertNull(started(second));
        assertEquals(second.getString(R.string.tryAgain), ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next assert see only the toast from the save dialog.
        ShadowToast.reset();
        image.findViewById(R.id.imgmsg).performClick();
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        // Tapping the picture opens a list dialog; picking item 0 without a fetched image gives
        // the tryAgain toast.
        shadowOf(save).clickOnItem(0);
        assertEquals(second.getString(R.string.tryAgain), ShadowToast.getTextOfLatestToast());

        // the first Back asks for a rating, and both answers leave
        second.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Choosing Later finishes the screen and sets Second.secondactivity, which the old home
        // reads when it comes back.
        rate.findViewById(R.id.btn_later).performClick();
        assertTrue(second.isFinishing());
        assertTrue(Second.secondactivity);
    }

    @Test
    public void messagesOfTop100AndOfATranslatedCategory() throws Exception {
        database();
        // Empty ids with the Top 100 flag load five messages under the Top 100 heading and set
        // Second.top_100.
        Second top = start(Second.class, messages("", "", "", true));
        ListView list = top.findViewById(R.id.quotes_listview);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Top 100 messages", ((TextView) top.findViewById(R.id.heading)).getText().toString());
        assertTrue(Second.top_100);

        Locale.setDefault(Locale.FRENCH);
        // Second.trans is cleared between the two screens in one test, just as resetStatics clears
        // it between tests.
        Second.trans = null;
        database();
        // A translated category is reached through catname and categroy, with no subcatid, and the
        // French subcatname becomes the heading.
        Second birthday = start(Second.class, intent(Second.class).putExtra("catname", "Birthday")
                .putExtra("categroy", "Birthday").putExtra("subcatname", "Anniversaire").putExtra("istop100", false));
        ListView trans = birthday.findViewById(R.id.quotes_listview);
        assertEquals(3, trans.getAdapter().getCount());
        assertEquals("Anniversaire", ((TextView) birthday.findViewById(R.id.heading)).getText().toString());
        // row 1 has an image: its row builds the image address from the category
        assertEquals(View.VISIBLE, row(trans, 1).findViewById(R.id.sharebtnimg).getVisibility());
        assertEquals("Un an de plus et toujours aussi formidable.", text(row(trans, 1), R.id.quotestxt));
    }

    @Test
    public void favouritesAreListedUnmarkedSharedAndSaved() throws Exception {
        DataBaseHelper db = database();
        // Flag 1 is stored for message ids 6 and 7, so the favourites list has two items; id 6 is
        // the first message of subcategory 201.
        db.updateFavorite(1, 6);
        db.updateFavorite(1, 7);

        FavoriteActivity favs = start(FavoriteActivity.class, intent(FavoriteActivity.class));
        RecyclerView list = favs.findViewById(R.id.fav_listview);
        assertEquals(View.GONE, favs.findViewById(R.id.nofav).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView creates no view holders until it is measured and laid out; 720 by 1280
        // pixels is the configured 360 by 640 dp at xhdpi's factor of 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("You make every ordinary day feel special.", text(first, R.id.quotestxt));

        first.findViewById(R.id.sharetxt).performClick();
        Intent send = started(favs).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("You make every ordinary day feel special."));

        // Item 1 is the picture message; without a fetched image, saving it gives tryAgain.
        View image = list.findViewHolderForAdapterPosition(1).itemView;
        image.findViewById(R.id.imgmsg).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(favs.getString(R.string.tryAgain), ShadowToast.getTextOfLatestToast());

        // Unmarking on the favourites screen shows the unmarked toast and puts the first flag of
        // subcategory 201 back to "0".
        first.findViewById(R.id.favimg).performClick();
        assertEquals(favs.getString(R.string.unmarked), ShadowToast.getTextOfLatestToast());
        assertEquals("0", db.getFavorite(201).get(0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTranslatedFavouritePictureComesFromItsCategoryFolder() throws Exception {
        Locale.setDefault(Locale.GERMAN);
        database();
        try (FileServer host = FileServer.start()) {
            // Image addresses are built on image_url, so the screens fetch from the local
            // FileServer, which is closed when the try block ends.
            MainActivity.image_url = host.url();
            Second love = start(Second.class, intent(Second.class).putExtra("catname", "Love")
                    .putExtra("categroy", "Love").putExtra("subcatname", "Amour").putExtra("istop100", false));
            // Row 1 of the German Love list is its picture message; marking it makes it the only
            // favourite.
            row(love.findViewById(R.id.quotes_listview), 1).findViewById(R.id.favimg).performClick();

            FavoriteActivity favs = start(FavoriteActivity.class, intent(FavoriteActivity.class));
            View picture = HomeTest.row(favs.findViewById(R.id.fav_listview), 0);
            // The favourite's picture is loaded from the server and its share button fires a
            // chooser.
            assertTrue(MessagesTest.shows(picture.findViewById(R.id.imgmsg), 0xAD1457));
            picture.findViewById(R.id.sharebtnimg).performClick();
            assertEquals(Intent.ACTION_CHOOSER, started(favs).getAction());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCakeIsPickedNamedStyledSavedAndShared() throws Exception {
        // AsyncTasks run inline on the calling thread, so saving and sharing finish inside the
        // click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        NameOnCakeActivity cakes = start(NameOnCakeActivity.class, intent(NameOnCakeActivity.class));
        GridView grid = cakes.findViewById(R.id.gridView1);
        assertEquals(8, grid.getAdapter().getCount());
        // Grid position 2 opens the editor with image "3", the position plus one as a string.
        tap(grid, 2);
        Intent open = started(cakes);
        assertEquals(NameOnCakeSecondActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("image"));

        NameOnCakeSecondActivity editor = start(NameOnCakeSecondActivity.class, open);
        // an empty name is refused
        editor.findViewById(R.id.processing).performClick();
        editor.findViewById(R.id.fab).performClick();
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());

        ((EditText) editor.findViewById(R.id.caption)).setText("Anna");
        // With a name, processing adds a second child to the canvas, rotated 13 degrees over the
        // cake.
        editor.findViewById(R.id.processing).performClick();
        ShadowLooper.idleMainLooper();
        android.widget.FrameLayout canvas = editor.findViewById(R.id.canvasView1);
        assertEquals(2, canvas.getChildCount());
        assertEquals(13f, canvas.getChildAt(1).getRotation(), 0f);

        editor.findViewById(R.id.fab).performClick();
        // a file where the folder should be: the write fails, and the user is told so
        java.io.File blocker = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Birthday Cake");
        assertTrue(blocker.createNewFile());
        editor.findViewById(R.id.fab2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Failed to save Image", ShadowToast.getTextOfLatestToast());
        blocker.delete();
        editor.findViewById(R.id.fab2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Image saved successfully", ShadowToast.getTextOfLatestToast());

        // Sharing fires a chooser around ACTION_SEND whose text starts with sharemsg.
        editor.findViewById(R.id.fab1).performClick();
        ShadowLooper.idleMainLooper();
        Intent send = started(editor).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(editor.getString(R.string.sharemsg)));

        // Back from the editor sets NameOnCakeSecondActivity.cakeSecond.
        editor.onBackPressed();
        assertTrue(NameOnCakeSecondActivity.cakeSecond);
    }

    /**
     * Stores the unlock flag and an unlock time daysAgo days back, in the dd/M/yyyy HH:mm:ss form
     * the home reads.
     */
    private static void storeCakeUnlock(boolean unlocked, int daysAgo) {
        prefs("bdaymsg").edit().putBoolean("nameOnBdayCake", unlocked).commit();
        // 24L keeps the product in long; with daysAgo 4 the time is now minus 345,600,000 ms minus
        // 60,000, and the extra minute puts it just past four full days.
        Date then = new Date(System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000 - 60_000);
        prefs("MYPREFERENCE").edit().putString("date",
                new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH).format(then)).commit();
    }

    /**
     * Taps the cake tile and returns the intent it fired, or null when it only showed a dialog or
     * toast.
     */
    private static Intent tapCake(MainActivity home) {
        tap((GridView) home.findViewById(R.id.gridView1), 0);
        return started(home);
    }

    @Test
    public void nameOnCakeUnlocksAfterEightTriesAndExpiresAfterFiveDays() {
        MainActivity home = start(MainActivity.class, intent(MainActivity.class));
        // first tap explains; each Unlock without a loaded ad is one try
        assertNull(tapCake(home));
        androidx.appcompat.app.AlertDialog explain = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        explain.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(home.getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
        // Taps two to seven stay locked and store nothing; the eighth tap, below, opens the cakes
        // and stores nameOnBdayCake as true.
        for (int i = 2; i < 8; i++) {
            assertNull(tapCake(home));
        }
        assertFalse(prefs("bdaymsg").getBoolean("nameOnBdayCake", false));
        Intent cakes = tapCake(home);
        assertEquals(NameOnCakeActivity.class.getName(), cakes.getComponent().getClassName());
        assertTrue(prefs("bdaymsg").getBoolean("nameOnBdayCake", false));

        // four days after the unlock the cakes still open; after five the lock is back
        storeCakeUnlock(true, 4);
        home = start(MainActivity.class, intent(MainActivity.class));
        assertEquals(NameOnCakeActivity.class.getName(), tapCake(home).getComponent().getClassName());
        // At five days the home clears nameOnBdayCake when it starts and shows the lock on tile 0
        // again.
        storeCakeUnlock(true, 5);
        home = start(MainActivity.class, intent(MainActivity.class));
        assertFalse(prefs("bdaymsg").getBoolean("nameOnBdayCake", true));
        assertEquals(View.VISIBLE, row((GridView) home.findViewById(R.id.gridView1), 0).findViewById(R.id.gridlock).getVisibility());

        // a lock stays a lock on the days after it came back
        storeCakeUnlock(false, 2);
        home = start(MainActivity.class, intent(MainActivity.class));
        assertNull(tapCake(home));
    }

    @Test
    public void top100OpensOnceItsRewardIsStored() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        MainActivity home = controller.get();
        // the ad SDK reports the reward of the Top 100 video
        MainActivity.rewardads_top100 = true;
        home.onRewarded(null);
        assertTrue(prefs("bdaymsg").getBoolean("dontshowagain", false));
        // Pause and resume are what make the home open Second with istop100 true after the reward.
        controller.pause().resume();
        Intent top = started(home);
        assertEquals(Second.class.getName(), top.getComponent().getClassName());
        assertTrue(top.getBooleanExtra("istop100", false));

        GridView grid = home.findViewById(R.id.gridView1);
        // Once the reward is stored, tile 1 has no lock and a tap opens Top 100 directly.
        assertEquals(View.INVISIBLE, row(grid, 1).findViewById(R.id.gridlock).getVisibility());
        tap(grid, 1);
        assertTrue(started(home).getBooleanExtra("istop100", false));
    }

    @Test
    public void favouritesSurviveTheCopyOfTheDatabase() throws Exception {
        // Flag 1 is stored for message 12 and the helper closed; copying again keeps that
        // favourite in both lists.
        DataBaseHelper db = database();
        db.updateFavorite(1, 12);
        db.close();
        db = database();
        assertEquals("[Another year older and still my favourite friend.]", db.getFavoriteMessages(1).toString());
        assertEquals("[12]", db.getFavoriteMessagesid(1).toString());
    }

    @Test
    public void backFromAMessageListShowsTheGridAgain() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        // The home is paused and stopped as if a message list covered it.
        controller.pause().stop();
        // Back on a subcategory's messages
        Second.secondactivity = true;
        // With Second.secondactivity set, as Back from a subcategory's messages leaves it, the
        // restarted home shows its grid again.
        controller.restart().start().resume();
        assertTrue(controller.get().findViewById(R.id.gridView1).isShown());
    }
}
