/*
 * Robolectric tests for the GIF screens: the category list, a category's GIF list, the favourites
 * list, and what Back does after a visit. GIF files come from a local FileServer, whose address is
 * written into the screens' static URL fields before they load. GifDataBaseHelper copies gifs.db,
 * and the tests read it back with raw SQL to check the favourite flags in the messages and newgifs
 * tables. Loads run off the main thread, so waitFor polls the main looper. Each helper opens a
 * screen from the intent the previous screen started, and the locale and Glide are reset after
 * each test.
 */
package com.cyvonix.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonix.messages.activity.GifFavoriteActivity;
import com.cyvonix.messages.activity.GifSubCategoryActivity;
import com.cyvonix.messages.activity.GifViewActivity;
import com.cyvonix.messages.activity.MainActivity;
import com.cyvonix.messages.db.GifDataBaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.FileServer;

/** The GIF section: categories, a category's GIFs, favourites, and the review/rate path. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class GifTest {

    @Before
    public void forgetProviderRoots() throws Exception {
        // Runs MessagesTest.forgetProviderRoots before every test, so the state it clears does not
        // carry from one test to the next.
        MessagesTest.forgetProviderRoots();
    }

    @After
    public void resetLocale() {
        // Restores English as the default locale, so a change made during one test does not affect
        // the next.
        Locale.setDefault(Locale.ENGLISH);
        // Drops Glide's process-wide instance and its loads between tests.
        Glide.tearDown();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** gifs.db as the home screen creates it on every start. */
    private static void createGifDatabase() throws Exception {
        // Copies the bundled database into place; a later call keeps the favourite flags, as
        // gifDatabaseCopyClosesItsConnectionAndKeepsFavourites shows.
        new GifDataBaseHelper(app()).createDataBase();
    }

    /** The category list, started as MainActivity's GIF tile starts it. */
    private static GifSubCategoryActivity categories() {
        GifSubCategoryActivity a = Robolectric.buildActivity(GifSubCategoryActivity.class,
                new Intent(app(), GifSubCategoryActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static View row(Activity a, int recyclerId, int position) {
        return HomeTest.row(a.findViewById(recyclerId), position);
    }

    /** Opens the category at this position of the list, with the intent its card starts. */
    private static GifViewActivity openCategory(GifSubCategoryActivity list, int position) {
        // A card click starts GifViewActivity; the intent is read from the list's shadow and built
        // into the real screen.
        row(list, R.id.subcategory_recyclerview, position).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        GifViewActivity a = Robolectric.buildActivity(GifViewActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static GifFavoriteActivity openFavourites(Activity from) {
        // clickMenuItem fires the options item as if it were tapped, without opening the menu.
        shadowOf(from).clickMenuItem(R.id.favmenu);
        Intent intent = shadowOf(from).getNextStartedActivity();
        GifFavoriteActivity a = Robolectric.buildActivity(GifFavoriteActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static int favouriteIn(String table, String idColumn, int id) {
        // Opened read-only by its path, apart from the app's helper, so the check reads what is on
        // disk.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("gifs.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        // Table and column are fixed strings from the tests, and only the id is bound. With no
        // matching row, moveToFirst returns false and getInt throws.
        Cursor c = db.rawQuery("select favorite from " + table + " where " + idColumn + "=?", new String[]{String.valueOf(id)});
        c.moveToFirst();
        int f = c.getInt(0);
        c.close();
        db.close();
        return f;
    }

    /** Drives the main looper until the condition holds, for at most 10 s (loads run on their own threads). */
    public static boolean waitFor(BooleanSupplier condition) {
        // 200 rounds of a 50 ms sleep give the 10 s limit, plus idling time; the loop returns true
        // as soon as the condition holds.
        for (int i = 0; i < 200; i++) {
            // Idling before each check runs the callbacks that load threads posted back to the
            // main thread.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Rethrown unchecked, so callers need no throws clause for the sleep.
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /** The snackbar that saveShareGif shows on a GIF card. */
    private static String snackbarText(View card) {
        // The snackbar view is looked up inside the card, so it must be attached under the card;
        // null comes back if it never appears within the wait.
        waitFor(() -> card.findViewById(R.id.snackbar_text) != null);
        TextView t = card.findViewById(R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /** The GIF file that the replacement host serves at this path. */
    private static byte[] served(String path) throws Exception {
        // The path is relative to the test's working directory.
        return Files.readAllBytes(new File("stubs/files", path).toPath());
    }

    /** Taps the card's Share and returns the GIF that the chooser's send intent carries. */
    private static Uri sharedGif(Activity a, View card) {
        card.findViewById(R.id.gif_share).performClick();
        // Sharing downloads the file first, so the chooser is polled for instead of being expected
        // at once.
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/gif", send.getType());
        // The stream Uri is returned so callers can check its authority and file name.
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    /** Taps the card's Save; returns what was written to the first MediaStore row. */
    private static byte[] savedGif(Activity a, View card) {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Registered before the tap, so the first insert's output stream is captured.
        shadowOf(a.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written);
        card.findViewById(R.id.gif_download).performClick();
        // The snackbar text shows that the save finished before the insert is inspected.
        assertEquals(app().getString(R.string.gifsaved), snackbarText(card));
        assertEquals("image/gif", shadowOf(a.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        return written.toByteArray();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void homeTileListsCategoriesThatOpenTheirGifsAndFavourites() throws Exception {
        Activity splash = StartTest.launch().get();
        splash.findViewById(R.id.startbtn).performClick();
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // imgcategory1 is the home tile that must start the GIF category list, as the component
        // check confirms.
        home.findViewById(R.id.imgcategory1).performClick();
        Intent tile = shadowOf(home).getNextStartedActivity();
        assertEquals(GifSubCategoryActivity.class.getName(), tile.getComponent().getClassName());

        GifSubCategoryActivity list = Robolectric.buildActivity(GifSubCategoryActivity.class, tile).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rv = list.findViewById(R.id.subcategory_recyclerview);
        // Four categories come from the database.
        assertEquals(4, rv.getAdapter().getItemCount());
        // The titles carry a trailing space, exactly as the list shows them.
        String[] shown = {"Funny ", "Birthday ", "Love ", "Good Morning "};
        for (int i = 0; i < 4; i++) {
            TextView t = row(list, R.id.subcategory_recyclerview, i).findViewById(R.id.subcategory_textview);
            assertEquals(shown[i], t.getText().toString());
        }

        row(list, R.id.subcategory_recyclerview, 0).performClick();
        Intent funny = shadowOf(list).getNextStartedActivity();
        assertEquals(GifViewActivity.class.getName(), funny.getComponent().getClassName());
        // The card passes the subcategory name, gifnew, the title and a LoadActivity tag; Funny
        // has gifnew 1, while Good Morning below has 0.
        assertEquals("Funny Gifs", funny.getStringExtra("subcategory"));
        assertEquals(1, funny.getIntExtra("gifnew", -1));
        assertEquals("Funny ", funny.getStringExtra("title"));
        assertEquals("Loadgifs", funny.getStringExtra("LoadActivity"));

        row(list, R.id.subcategory_recyclerview, 3).performClick();
        Intent morning = shadowOf(list).getNextStartedActivity();
        assertEquals("Good Morning Gifs", morning.getStringExtra("subcategory"));
        assertEquals(0, morning.getIntExtra("gifnew", -1));

        shadowOf(list).clickMenuItem(R.id.favmenu);
        Intent fav = shadowOf(list).getNextStartedActivity();
        assertEquals(GifFavoriteActivity.class.getName(), fav.getComponent().getClassName());
        // Favourites gets the same LoadActivity tag as a category.
        assertEquals("Loadgifs", fav.getStringExtra("LoadActivity"));
        GifFavoriteActivity none = Robolectric.buildActivity(GifFavoriteActivity.class, fav).setup().get();
        TextView empty = none.findViewById(R.id.nogiffav);
        // With no favourite in the database, the empty text is visible.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(app().getString(R.string.nogiffavtext), empty.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gifListTogglesFavouriteSavesSharesAndKeepsLockedGifLocked() throws Exception {
        createGifDatabase();
        // The host is started, and both static URL fields point to it before the list opens,
        // because the screen reads them when it loads.
        FileServer host = FileServer.start();
        GifViewActivity.newgif_url = host.url();
        GifViewActivity.gif_url = host.url();
        GifSubCategoryActivity list = categories();
        GifViewActivity gifs = openCategory(list, 0);           // Funny Gifs: 501, 502, 503 (locked)
        RecyclerView rv = gifs.findViewById(R.id.gifview_recyclerview);
        assertEquals(3, rv.getAdapter().getItemCount());

        View first = row(gifs, R.id.gifview_recyclerview, 0);
        // An open GIF hides its lock and shows Save; the locked third GIF is the reverse.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.gif_lock).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.gif_download).getVisibility());
        View locked = row(gifs, R.id.gifview_recyclerview, 2);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.gif_lock).getVisibility());
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.gif_download).getVisibility());

        // The first tap sets favorite to 1 for 501 in newgifs and fills the heart; the second tap
        // clears it to 0.
        first.findViewById(R.id.gif_favorite).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, favouriteIn("newgifs", "gid", 501));
        // The row is fetched again after the tap, in case the adapter rebound it.
        ImageView heart = row(gifs, R.id.gifview_recyclerview, 0).findViewById(R.id.gif_favorite);
        assertEquals(R.drawable.ic_fav_fill, shadowOf(heart.getDrawable()).getCreatedFromResId());
        row(gifs, R.id.gifview_recyclerview, 0).findViewById(R.id.gif_favorite).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, favouriteIn("newgifs", "gid", 501));

        // each GIF shows; Save writes the GIF file, Share offers it
        assertTrue(MessagesTest.shows(row(gifs, R.id.gifview_recyclerview, 0).findViewById(R.id.gif_imageview), 0x339933));
        // Saving the second GIF writes exactly the bytes the host serves for 502.
        assertArrayEquals(served("toonygifs/502.gif"), savedGif(gifs, row(gifs, R.id.gifview_recyclerview, 1)));
        Uri shared = sharedGif(gifs, row(gifs, R.id.gifview_recyclerview, 0));
        // The shared Uri comes from the app's own provider, and the same bytes for 501 sit in the
        // external Pictures directory.
        assertEquals("com.cyvonix.messages.provider", shared.getAuthority());
        assertTrue(shared.getPath().endsWith("/501.gif"));
        assertArrayEquals(served("toonygifs/501.gif"),
                Files.readAllBytes(new File(gifs.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "501.gif").toPath()));
        assertEquals(2, CommonMethods.sharedPreferences.getInt("rateagain", 0));   // both count toward the rate prompt

        // no ad fills, so the lock tap unlocks nothing
        row(gifs, R.id.gifview_recyclerview, 2).findViewById(R.id.gif_lock).performClick();
        // Tapping the lock with no rewarded ad leaves gif_503 unset, so the GIF stays locked.
        ShadowLooper.idleMainLooper();
        assertEquals(app().getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
        assertFalse(CommonMethods.sharedPreferencesgif.contains("gif_503"));

        // the other kind of GIF, from its own host
        GifViewActivity birthday = openCategory(list, 1);       // 101, 102, 103
        // Birthday's GIFs are the other kind, served from a different path on the same host.
        assertTrue(MessagesTest.shows(row(birthday, R.id.gifview_recyclerview, 1).findViewById(R.id.gif_imageview), 0xCC3399));
        host.close();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void favouritesListSharesSavesAndUnfavourites() throws Exception {
        createGifDatabase();
        GifDataBaseHelper db = new GifDataBaseHelper(app());
        // The first argument is the flag and the second the id: updateNewFavorite marks a newgifs
        // row, and updateFavorite marks a messages row.
        db.updateNewFavorite(1, 501);
        db.updateFavorite(1, 101);
        GifSubCategoryActivity list = categories();
        openCategory(list, 0);                                   // writes the unlock keys of Funny
        openCategory(list, 1);                                   // and of Birthday
        // The host is started after the lists open; favourites has its own pair of static URL
        // fields, set next.
        FileServer host = FileServer.start();
        GifFavoriteActivity.newgif_url = host.url();
        GifFavoriteActivity.gif_url = host.url();
        GifFavoriteActivity fav = openFavourites(list);

        RecyclerView rv = fav.findViewById(R.id.gifview_recyclerview);
        // Two favourites, 501 from newgifs first and then 101 from messages, so the empty text is
        // hidden.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, fav.findViewById(R.id.nogiffav).getVisibility());
        assertTrue(MessagesTest.shows(row(fav, R.id.gifview_recyclerview, 0).findViewById(R.id.gif_imageview), 0x339933));
        assertTrue(MessagesTest.shows(row(fav, R.id.gifview_recyclerview, 1).findViewById(R.id.gif_imageview), 0xFF9900));
        assertTrue(sharedGif(fav, row(fav, R.id.gifview_recyclerview, 0)).getPath().endsWith("/501.gif"));
        // Saving row 1 writes the bytes of the birthday GIF 101.
        assertArrayEquals(served("birthday/uploads/101-birthday-gifs.gif"), savedGif(fav, row(fav, R.id.gifview_recyclerview, 1)));
        host.close();

        row(fav, R.id.gifview_recyclerview, 0).findViewById(R.id.gif_favorite).performClick();
        ShadowLooper.idleMainLooper();
        // Unfavouriting removes the row from the list at once; only 501 is cleared, and 101 keeps
        // its flag.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(0, favouriteIn("newgifs", "gid", 501));
        assertEquals(1, favouriteIn("messages", "mid", 101));
        row(fav, R.id.gifview_recyclerview, 0).findViewById(R.id.gif_favorite).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(0, favouriteIn("messages", "mid", 101));
        // Once the last favourite goes, the empty text shows again.
        assertEquals(View.VISIBLE, fav.findViewById(R.id.nogiffav).getVisibility());
    }

    @Test
    public void firstVisitBackAsksForReviewAndFallsBackToRateDialog() throws Exception {
        createGifDatabase();
        GifViewActivity gifs = openCategory(categories(), 1);    // first visit: inappreview becomes 1
        assertEquals(1, CommonMethods.sharedPreferences.getInt("inappreview", 0));
        // Runs the work posted within the next two seconds before Back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // No in-app review arrives under test, so Back falls back to the rate dialog and the
        // screen stays open.
        gifs.onBackPressed();
        ShadowLooper.idleMainLooper();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate);
        assertTrue(rate.isShowing());
        assertEquals(app().getString(R.string.rate_us),
                ((TextView) rate.findViewById(R.id.ratedailog_text)).getText().toString());
        assertFalse(gifs.isFinishing());

        // Yes opens the store page and finishes the screen, leaving rateagain and applaunched at
        // 1.
        rate.findViewById(R.id.btn_yes).performClick();
        Intent store = shadowOf(gifs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en",
                store.getDataString());
        assertTrue(gifs.isFinishing());
        assertEquals(1, CommonMethods.sharedPreferences.getInt("rateagain", 0));
        assertEquals(1, CommonMethods.sharedPreferences.getInt("applaunched", 0));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void favouriteFlagsAndIdsFollowTheirOwnKindOfGif() throws Exception {
        createGifDatabase();
        GifSubCategoryActivity list = categories();
        // Birthday lists the old kind, kept in messages by mid; Love lists the new kind, kept in
        // newgifs by gid.
        GifViewActivity birthday = openCategory(list, 1);        // old kind: 101, 102, 103
        row(birthday, R.id.gifview_recyclerview, 1).findViewById(R.id.gif_favorite).performClick();
        GifViewActivity love = openCategory(list, 2);            // new kind: 511, 512
        row(love, R.id.gifview_recyclerview, 0).findViewById(R.id.gif_favorite).performClick();
        // Each flag lands in its own table, and the neighbouring GIFs keep 0.
        assertEquals(1, favouriteIn("messages", "mid", 102));
        assertEquals(1, favouriteIn("newgifs", "gid", 511));
        assertEquals(0, favouriteIn("messages", "mid", 101));
        assertEquals(0, favouriteIn("newgifs", "gid", 512));

        // reopened, each heart stands on its own GIF
        GifViewActivity again = openCategory(list, 1);
        // Expected hearts by row when Birthday reopens: only 102 is filled.
        int[] hearts = {R.drawable.ic_fav_blank, R.drawable.ic_fav_fill, R.drawable.ic_fav_blank};
        for (int i = 0; i < 3; i++) {
            ImageView heart = row(again, R.id.gifview_recyclerview, i).findViewById(R.id.gif_favorite);
            assertEquals(hearts[i], shadowOf(heart.getDrawable()).getCreatedFromResId());
        }

        // favourites: new kind first; un-favouriting the old one clears messages, not newgifs
        GifFavoriteActivity fav = openFavourites(list);
        // Both kinds are listed: 511 first, then 102.
        assertEquals(2, ((RecyclerView) fav.findViewById(R.id.gifview_recyclerview)).getAdapter().getItemCount());
        // Row 1 is the old-kind 102, because the new kind is listed first.
        row(fav, R.id.gifview_recyclerview, 1).findViewById(R.id.gif_favorite).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, favouriteIn("messages", "mid", 102));
        assertEquals(1, favouriteIn("newgifs", "gid", 511));
    }

    @Test
    public void unlockKeysLiveInGifPreferencesAndLockedGifsStayLocked() throws Exception {
        createGifDatabase();
        GifDataBaseHelper db = new GifDataBaseHelper(app());
        db.updateNewFavorite(1, 503);
        db.updateFavorite(1, 101);
        GifSubCategoryActivity list = categories();
        openCategory(list, 0);
        openCategory(list, 1);
        // Opening a category writes the unlock keys of its free GIFs into sharedPreferencesgif
        // only, never into the main preferences.
        for (String free : new String[]{"gif_501", "gif_502", "gif_101", "gif_102"}) {
            assertTrue(free, CommonMethods.sharedPreferencesgif.getBoolean(free, false));
            assertFalse(free, CommonMethods.sharedPreferences.contains(free));
        }
        // Locked GIFs, here 503 and 103, get no key.
        assertFalse(CommonMethods.sharedPreferencesgif.contains("gif_503"));
        assertFalse(CommonMethods.sharedPreferencesgif.contains("gif_103"));

        GifFavoriteActivity fav = openFavourites(list);          // 503 (locked), then 101
        View locked = row(fav, R.id.gifview_recyclerview, 0);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.gif_lock).getVisibility());
        // A locked favourite also hides Share, while the open 101 below it shows no lock.
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.gif_share).getVisibility());
        assertEquals(View.INVISIBLE, row(fav, R.id.gifview_recyclerview, 1).findViewById(R.id.gif_lock).getVisibility());
        locked.findViewById(R.id.gif_lock).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app().getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
        assertFalse(CommonMethods.sharedPreferencesgif.contains("gif_503"));
    }

    @Test
    public void saveAndShareEndInTheErrorSnackbarWhenTheGifHostIsDown() throws Exception {
        createGifDatabase();
        FileServer host = FileServer.start();
        host.close();                                            // nothing answers at its address
        // Funny's GIFs are the new kind, so only newgif_url needs the dead address.
        GifViewActivity.newgif_url = host.url();
        GifViewActivity gifs = openCategory(categories(), 0);
        View second = row(gifs, R.id.gifview_recyclerview, 1);
        second.findViewById(R.id.gif_download).performClick();
        // A failed download ends in the error snackbar on the card that was tapped.
        assertEquals(app().getString(R.string.error), snackbarText(second));
        View first = row(gifs, R.id.gifview_recyclerview, 0);
        first.findViewById(R.id.gif_share).performClick();
        assertEquals(app().getString(R.string.error), snackbarText(first));
        // Neither a chooser nor a MediaStore row results from the failures.
        assertNull(shadowOf(gifs).getNextStartedActivity());
        assertTrue(shadowOf(gifs.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void gifDatabaseCopyClosesItsConnectionAndKeepsFavourites() throws Exception {
        GifDataBaseHelper first = new GifDataBaseHelper(app());
        first.createDataBase();                                   // first install: no file yet
        // Reflection reads the private mDataBase to check that the copy left its connection
        // closed.
        Field open = GifDataBaseHelper.class.getDeclaredField("mDataBase");
        open.setAccessible(true);
        assertFalse(((SQLiteDatabase) open.get(first)).isOpen());
        // Four category ids, the same as the list shows.
        assertEquals(4, first.GetAllGifCatIDs().size());

        first.updateNewFavorite(1, 512);
        first.updateFavorite(1, 103);
        new GifDataBaseHelper(app()).createDataBase();            // the next start copies the asset again
        // Favourites set before the second copy survive it, and 501, never marked, stays 0.
        assertEquals(1, favouriteIn("newgifs", "gid", 512));
        assertEquals(1, favouriteIn("messages", "mid", 103));
        assertEquals(0, favouriteIn("newgifs", "gid", 501));
    }

    @Test
    public void reviewCounterAndRateFlagsDecideWhatBackDoes() throws Exception {
        createGifDatabase();
        GifSubCategoryActivity list = categories();

        // an ordinary visit after the dialog was once shown: back just leaves
        CommonMethods.editor.putInt("inappreview", 1).putInt("applaunched", 1).commit();
        // inappreview at 1 and applaunched at 1: Back shows no dialog and finishes at once.
        GifViewActivity second = openCategory(list, 0);
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        // never prompted yet: back resets rateagain and shows the rate dialog
        CommonMethods.editor.putInt("inappreview", 1).putInt("applaunched", 0).putInt("rateagain", 5).commit();
        GifViewActivity unprompted = openCategory(list, 0);
        unprompted.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Showing the dialog resets rateagain from 5 to 0.
        assertEquals(0, CommonMethods.sharedPreferences.getInt("rateagain", -1));
        // Later finishes the screen and sets rateagain to 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_later).performClick();
        assertTrue(unprompted.isFinishing());
        assertEquals(1, CommonMethods.sharedPreferences.getInt("rateagain", -1));

        // the seventh visit asks for a review again (fallback dialog here) and restarts the count
        CommonMethods.editor.putInt("inappreview", 6).commit();
        // The counter stands at 6, this visit makes it 7, and anything over 6 asks again; Back
        // then shows the dialog and sets the counter back to 1.
        GifViewActivity seventh = openCategory(list, 0);
        seventh.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertFalse(seventh.isFinishing());
        assertEquals(1, CommonMethods.sharedPreferences.getInt("inappreview", 0));
    }
}
