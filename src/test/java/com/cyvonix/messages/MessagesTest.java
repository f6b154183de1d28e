/*
 * Robolectric tests of the message screens, each built from the intent its caller recorded: home
 * grid to SubCategory to MessagesActivity, the translated home's list to MessagesActivity, and the
 * drawer to BlogActivity and DisplayBlogActivity. The helpers tap a view, idle the main looper and
 * read back the started intent, so each screen gets the extras the previous screen sent. Row
 * checks cover text and image messages, lock icons and the preference keys that unlock them,
 * favourites, copy, share, save and the blog's unread count. Image tests serve pictures from a
 * local FileServer under native graphics and wait on Glide's threads with bounded polling. Static
 * flags, the locale, FileProvider's root cache and Glide are reset around each test.
 */
package com.cyvonix.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.content.ContentUris;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonix.messages.activity.BlogActivity;
import com.cyvonix.messages.activity.DisplayBlogActivity;
import com.cyvonix.messages.activity.FavoriteActivity;
import com.cyvonix.messages.activity.LangCategory;
import com.cyvonix.messages.activity.MainActivity;
import com.cyvonix.messages.activity.MessagesActivity;
import com.cyvonix.messages.activity.SubCategory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import stubserver.FileServer;

/**
 * The messages part: subcategories, the message lists (subcategory, Top 100, translated), locks,
 * favourites and the blog, each screen started from the intent its caller sends.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * The store link that ends copied and shared text, after the sendingyou line.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en";

    @Before
    public void resetShared() throws Exception {
        MainActivity.isTop100 = false;
        MainActivity.isPremium = false;
        // Clearing FileProvider's cached roots makes each test's share URIs and files resolve
        // under the current test's folders.
        forgetProviderRoots();
    }

    /** FileProvider keeps the roots of the first test's folders in a static cache. */
    static void forgetProviderRoots() throws Exception {
        // The private field is found by its name; if the library had no field of that name,
        // getDeclaredField would throw NoSuchFieldException and every test would stop in setup.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void resetLocale() {
        Locale.setDefault(Locale.ENGLISH);
        // Glide keeps a process-wide instance; tearing it down lets the next test build a fresh
        // one rather than reuse one made for an earlier test's application.
        Glide.tearDown();
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        // The same start as HomeTest.home: setup() and then one idle, so posted adapter work has
        // run.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static Activity home() {
        // Starts the English home directly rather than through the splash.
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
    }

    private static View row(Activity activity, int listId, int position) {
        // Idles first, so adapter changes posted by the last click are applied before the rows are
        // laid out.
        ShadowLooper.idleMainLooper();
        return HomeTest.row(activity.findViewById(listId), position);
    }

    private static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static Intent tap(Activity activity, View view) {
        view.performClick();
        // The idle runs work the click posted, so an activity started from posted work is recorded
        // too.
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String title(Activity activity) {
        // The title lives in the action bar's custom view, so it is read from that view's
        // action_bar_title TextView rather than from ActionBar.getTitle.
        return text(((AppCompatActivity) activity).getSupportActionBar().getCustomView(), R.id.action_bar_title);
    }

    /** Home grid → SubCategory → its row; returns the intent SubListAdapter sends. */
    private static Intent pageIntent(Activity home, int gridPosition, int subcatRow) {
        // On the grid, the click lands on the grid_card inside the row; on the subcategory list,
        // the row itself is the clicked view.
        Intent sub = tap(home, row(home, R.id.categorygrid, gridPosition).findViewById(R.id.grid_card));
        Activity subCategory = start(SubCategory.class, sub).get();
        return tap(subCategory, row(subCategory, R.id.SubcatList, subcatRow));
    }

    private static ActivityController<MessagesActivity> messages(Intent intent) {
        return start(MessagesActivity.class, intent);
    }

    private static int visibility(Activity activity, int position, int id) {
        return row(activity, R.id.quotes_listview, position).findViewById(id).getVisibility();
    }

    private static boolean pref(String key) {
        return CommonMethods.sharedPreferences.getBoolean(key, false);
    }

    private static String clipboard() {
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Glide hands a bitmap back on the main looper from its own threads: wait, bounded. */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        // Each round advances the paused main looper by 50 ms and runs what is due, then sleeps 20
        // ms of real time so Glide's worker threads can post their results; after 250 rounds,
        // about 5 s of sleep, it returns null.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Drives the main looper until the image view shows a picture of this colour at its centre,
     * for at most 10 s (Glide loads on its own threads); needs native graphics.
     */
    static boolean shows(ImageView image, int rgb) {
        return GifTest.waitFor(() -> {
            // Before layout the view has no size, and Bitmap.createBitmap rejects a width or
            // height of 0, so such a round just reports "not yet".
            if (image.getWidth() == 0 || image.getHeight() == 0) {
                return false;
            }
            Bitmap shown = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            image.draw(new Canvas(shown));
            // Only the centre pixel of the drawn view is compared with the expected colour.
            return near(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2), rgb);
        });
    }

    /** Colours within a JPEG's rounding of each other. */
    static boolean near(int colour, int rgb) {
        // Each channel must differ by less than 16. For example, (200, 40, 40) and (190, 52, 40)
        // differ by 10, 12 and 0 and count as near, while (184, 40, 40) differs by 16 in red and
        // does not.
        return Math.abs(Color.red(colour) - Color.red(rgb)) < 16 && Math.abs(Color.green(colour) - Color.green(rgb)) < 16
                && Math.abs(Color.blue(colour) - Color.blue(rgb)) < 16;
    }

    private static int centre(byte[] image) {
        // The bytes must decode as an image: decodeByteArray returns null otherwise, and getPixel
        // would throw.
        Bitmap b = BitmapFactory.decodeByteArray(image, 0, image.length);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** How many JPEG start markers the bytes hold. */
    private static int jpegs(byte[] bytes) {
        int images = 0;
        // The bound i + 1 < length keeps the two-byte read inside the array, so empty or one-byte
        // input gives 0; the count checks that a saved stream holds a single image and not two.
        for (int i = 0; i + 1 < bytes.length; i++) {
            if (bytes[i] == (byte) 0xFF && bytes[i + 1] == (byte) 0xD8) {
                images++;
            }
        }
        return images;
    }

    @Test
    public void subCategoryListsPagesAndOpensMessagesWithTheirExtras() {
        Activity home = home();
        // Grid row 5 is the Christmas category, with two subcategory rows.
        Intent sub = tap(home, row(home, R.id.categorygrid, 5).findViewById(R.id.grid_card));
        Activity christmas = start(SubCategory.class, sub).get();
        assertEquals("Christmas", title(christmas));
        assertEquals(2, rows(christmas, R.id.SubcatList));
        assertEquals("Christmas Messages for Family", text(row(christmas, R.id.SubcatList, 1), R.id.subListText));

        Intent page = tap(christmas, row(christmas, R.id.SubcatList, 1));
        assertEquals(MessagesActivity.class.getName(), page.getComponent().getClassName());
        // The page id travels as a String extra, and the category name goes under the key
        // "categroy" as spelled; istop100 and ispremium are both false for an ordinary page.
        assertEquals("102", page.getStringExtra("subcatid"));
        assertEquals("Christmas", page.getStringExtra("categroy"));
        assertEquals("Christmas Messages for Family", page.getStringExtra("subcatname"));
        assertFalse(page.getBooleanExtra("istop100", true));
        assertFalse(page.getBooleanExtra("ispremium", true));

        // premium: pages with premium = 1, newest id first
        Activity premium = start(SubCategory.class, tap(home, row(home, R.id.categorygrid, 1).findViewById(R.id.grid_card))).get();
        assertEquals("Premium Messages", title(premium));
        assertEquals(2, rows(premium, R.id.SubcatList));
        assertEquals("Premium Birthday Poems", text(row(premium, R.id.SubcatList, 0), R.id.subListText));
        // The second premium row is page 674, sent with ispremium true; the unlock-flag test below
        // opens it.
        Intent letters = tap(premium, row(premium, R.id.SubcatList, 1));
        assertEquals("674", letters.getStringExtra("subcatid"));
        assertEquals("Premium Love Letters", letters.getStringExtra("subcatname"));
        assertTrue(letters.getBooleanExtra("ispremium", false));
    }

    @Test
    public void messageListShowsTextAndImageMessagesStoresTheStarAndCopies() {
        // Christmas page 0, "Christmas Wishes", holds three messages: row 0 is text, row 1 an
        // image and row 2 text.
        Activity list = messages(pageIntent(home(), 5, 0)).get();
        assertEquals("Christmas Wishes", title(list));
        assertEquals(3, rows(list, R.id.quotes_listview));
        View first = row(list, R.id.quotes_listview, 0);
        assertEquals("Merry Christmas! May your home be warm and your heart be light.", text(first, R.id.lblLetterText));
        // A text row hides fbimg; an image row shows fbimg and hides the text view.
        assertEquals(View.GONE, visibility(list, 0, R.id.fbimg));
        assertEquals(View.VISIBLE, visibility(list, 1, R.id.fbimg));
        assertEquals(View.GONE, visibility(list, 1, R.id.lblLetterText));
        for (int i = 0; i < 3; i++) {
            assertEquals(View.INVISIBLE, visibility(list, i, R.id.lock));
        }

        View third = row(list, R.id.quotes_listview, 2);
        // The star toggles. The first click stores message id "3" as a favourite and shows the
        // marked toast; the second click removes it and shows the unmarked toast. The ids come
        // back as strings.
        third.findViewById(R.id.favorite).performClick();
        assertEquals(list.getString(R.string.marked), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("3"), MessagesActivity.baseHelper.getFavoriteMessagesid(1));
        third.findViewById(R.id.favorite).performClick();
        assertEquals(list.getString(R.string.unmarked), ShadowToast.getTextOfLatestToast());
        assertTrue(MessagesActivity.baseHelper.getFavoriteMessagesid(1).isEmpty());

        // The copied text is the message, then a space and two line breaks, the sendingyou string,
        // one line break and STORE.
        first.findViewById(R.id.copy).performClick();
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
        assertEquals("Merry Christmas! May your home be warm and your heart be light. \n\n"
                + list.getString(R.string.sendingyou) + "\n" + STORE, clipboard());
    }

    @Test
    public void shareAndSaveOfATextMessageUseTheRenderedRow() throws Exception {
        Activity list = messages(pageIntent(home(), 5, 0)).get();
        // The text message is shared as an image; the chooser is awaited with the bounded poll
        // rather than read straight after the click.
        row(list, R.id.quotes_listview, 0).findViewById(R.id.share).performClick();
        Intent chooser = awaitStarted(list);
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The share text holds no message body, only a line break, sendingyou and the store link;
        // the message goes as the EXTRA_STREAM image.
        assertEquals("\n" + list.getString(R.string.sendingyou) + "\n" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.cyvonix.messages.provider", stream.getAuthority());
        // The file is named after the message id, 1.jpg for row 0, in the app's external Pictures
        // folder, and is shared under the app's provider authority.
        File shared = new File(list.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "1.jpg");
        assertTrue(shared.length() > 0);

        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The shadow resolver hands this stream to whoever opens the MediaStore row with id 1, the
        // first one inserted, so the saved bytes land in written.
        shadowOf(list.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written);
        row(list, R.id.quotes_listview, 0).findViewById(R.id.download).performClick();
        assertEquals(list.getString(R.string.imgsaved), ShadowToast.getTextOfLatestToast());
        assertEquals("one JPEG in the saved file", 1, jpegs(written.toByteArray()));
        // The MediaStore insert is queried back by display name to check that its relative path is
        // Pictures/ followed by the app's name.
        try (Cursor saved = list.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.RELATIVE_PATH}, MediaStore.Images.Media.DISPLAY_NAME + "=?", new String[]{"1.jpg"}, null)) {
            assertTrue(saved.moveToFirst());
            assertEquals(Environment.DIRECTORY_PICTURES + "/" + list.getString(R.string.app_name), saved.getString(0));
        }
    }

    @Test
    public void imageMessagesOfflineEndInTheConnectionDialog() {
        Activity list = messages(pageIntent(home(), 5, 0)).get();
        ConnectivityManager connectivity = list.getSystemService(ConnectivityManager.class);
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // Sharing an image row offline shows an alert with the connection text; its positive
        // button leads to a toast with the same text.
        row(list, R.id.quotes_listview, 1).findViewById(R.id.share).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(list.getString(R.string.connection), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(list.getString(R.string.connection), ShadowToast.getTextOfLatestToast());

        // Saving the same row offline shows a second alert titled with the error string; its
        // negative button closes it, and nothing is started.
        row(list, R.id.quotes_listview, 1).findViewById(R.id.download).performClick();
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(save != dialog && save.isShowing());
        assertEquals(list.getString(R.string.error), shadowOf(save).getTitle().toString());
        save.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(save.isShowing());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageMessagesShowShareAndSaveTheImageOfTheHost() throws Exception {
        // the homes' fetch of the image-base page (an unreachable host) stays queued
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        // The local FileServer is closed when the block ends; its url() becomes the image base for
        // the lists.
        try (FileServer host = FileServer.start()) {
            Activity home = home();
            // Set after home() has started, so nothing the home does while starting replaces it.
            MainActivity.image_url = host.url();
            Activity christmas = messages(pageIntent(home, 5, 0)).get();
            assertTrue(shows(row(christmas, R.id.quotes_listview, 1).findViewById(R.id.fbimg), 0xC62828));

            row(christmas, R.id.quotes_listview, 1).findViewById(R.id.share).performClick();
            Intent share = awaitStarted(christmas).getParcelableExtra(Intent.EXTRA_INTENT);
            Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("com.cyvonix.messages.provider", stream.getAuthority());
            // Image rows are shared under their message id too: row 1 is message 2, so the file is
            // 2.jpg, and its bytes decode to the same colour the row shows.
            assertTrue(stream.getPath().endsWith("/2.jpg"));
            File shared = new File(christmas.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "2.jpg");
            assertTrue(near(centre(java.nio.file.Files.readAllBytes(shared.toPath())), 0xC62828));

            ByteArrayOutputStream written = new ByteArrayOutputStream();
            shadowOf(christmas.getContentResolver()).registerOutputStream(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written);
            row(christmas, R.id.quotes_listview, 1).findViewById(R.id.download).performClick();
            // Saving an image row finishes after the click returns, so the toast is awaited before
            // the bytes are read.
            GifTest.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(christmas.getString(R.string.imgsaved), ShadowToast.getTextOfLatestToast());
            assertTrue(near(centre(written.toByteArray()), 0xC62828));
            assertEquals("one JPEG in the saved file", 1, jpegs(written.toByteArray()));
            // getInsertStatements records each MediaStore insert; the first one carries the
            // display name 2.jpg.
            assertEquals("2.jpg", shadowOf(christmas.getContentResolver()).getInsertStatements().get(0)
                    .getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));

            // a translated category, from the translated home's base, and its favourite
            CommonMethods.editor.putString("languagetoload", "fr").commit();
            Locale.setDefault(Locale.FRENCH);
            Activity langHome = start(LangCategory.class, new Intent(RuntimeEnvironment.getApplication(), LangCategory.class)).get();
            // The translated home has its own static image base, set after it starts in the same
            // way.
            LangCategory.image_url = host.url();
            // Row 1 of the translated list is Amour; its row 1 is an image row, shared as 5.jpg.
            Activity love = messages(tap(langHome, row(langHome, R.id.categorylist, 1))).get();
            assertTrue(shows(row(love, R.id.quotes_listview, 1).findViewById(R.id.fbimg), 0xAD1457));
            row(love, R.id.quotes_listview, 1).findViewById(R.id.share).performClick();
            share = awaitStarted(love).getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/5.jpg"));

            // Starring that row and opening favourites shows the same picture there and shares the
            // same file name.
            row(love, R.id.quotes_listview, 1).findViewById(R.id.favorite).performClick();
            Activity fav = start(FavoriteActivity.class, new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class)).get();
            assertTrue(shows(row(fav, R.id.fav_listview, 0).findViewById(R.id.fbimg), 0xAD1457));
            row(fav, R.id.fav_listview, 0).findViewById(R.id.share).performClick();
            share = awaitStarted(fav).getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/5.jpg"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anImageNumberWithAZeroShowsAndSharesTheImageInTheListAndFavourites() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        Activity home = home();
        // message 2, the Christmas Wishes picture, under image number 10
        SQLiteDatabase db = SQLiteDatabase.openDatabase(home.getDatabasePath(home.getString(R.string.dbname)).getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("update message set image = '10' where msg_id = 2");
        db.close();
        try (FileServer host = FileServer.start()) {
            MainActivity.image_url = host.url();
            Activity christmas = messages(pageIntent(home, 5, 0)).get();
            assertTrue(shows(row(christmas, R.id.quotes_listview, 1).findViewById(R.id.fbimg), 0xC62828));

            row(christmas, R.id.quotes_listview, 1).findViewById(R.id.favorite).performClick();
            Activity fav = start(FavoriteActivity.class, new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class)).get();
            assertTrue(shows(row(fav, R.id.fav_listview, 0).findViewById(R.id.fbimg), 0xC62828));
            row(fav, R.id.fav_listview, 0).findViewById(R.id.share).performClick();
            Intent share = awaitStarted(fav).getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/2.jpg"));
        }
    }

    @Test
    public void lockedTop100MessageStaysLockedWhenNoAdFills() {
        Activity home = home();
        // Grid row 0 is Top 100, with five messages; row 2 carries a lock, and row 3 does not.
        Intent top100 = tap(home, row(home, R.id.categorygrid, 0).findViewById(R.id.grid_card));
        ActivityController<MessagesActivity> controller = messages(top100);
        Activity list = controller.get();
        assertEquals(list.getString(R.string.top100title), title(list));
        assertEquals(5, rows(list, R.id.quotes_listview));
        assertEquals(View.VISIBLE, visibility(list, 2, R.id.lock));
        assertEquals(View.INVISIBLE, visibility(list, 3, R.id.lock));

        // With no ad filling, tapping the lock ends in the tryagain toast once one second of
        // looper time has passed; that row's unlock key, top1007, stays unset.
        row(list, R.id.quotes_listview, 2).findViewById(R.id.lock).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(list.getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
        assertFalse(pref("top1007"));
        // Pausing and resuming rebinds the rows from the preferences, and the lock is still shown.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, visibility(list, 2, R.id.lock));
    }

    @Test
    public void favouriteMarkedInTheListShowsInFavouritesAndUnmarks() throws Exception {
        Activity list = messages(pageIntent(home(), 5, 0)).get();
        View third = row(list, R.id.quotes_listview, 2);
        // The starred third row is message 3; the options menu's favourites item then records the
        // FavoriteActivity start.
        third.findViewById(R.id.favorite).performClick();
        shadowOf(list).clickMenuItem(R.id.favmenu);
        Intent favourites = shadowOf(list).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), favourites.getComponent().getClassName());

        Activity fav = start(FavoriteActivity.class, favourites).get();
        assertEquals(fav.getString(R.string.favoritetxt), title(fav));
        // FavoriteActivity lists the one starred message and hides the nofav notice while the list
        // has rows.
        assertEquals(1, rows(fav, R.id.fav_listview));
        View saved = row(fav, R.id.fav_listview, 0);
        assertEquals("Peace, joy and good food this Christmas.", text(saved, R.id.lblLetterText));
        assertEquals(View.INVISIBLE, fav.findViewById(R.id.nofav).getVisibility());

        // Copy, share and save work from the favourites row as they do in the message list.
        saved.findViewById(R.id.copy).performClick();
        assertTrue(clipboard().startsWith("Peace, joy and good food this Christmas."));
        saved.findViewById(R.id.share).performClick();
        Intent chooser = awaitStarted(fav);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        saved.findViewById(R.id.download).performClick();
        assertEquals(fav.getString(R.string.imgsaved), ShadowToast.getTextOfLatestToast());

        // Unstarring inside favourites removes the row at once and shows nofav once the list is
        // empty.
        saved.findViewById(R.id.favorite).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(fav.getString(R.string.unmarked), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(fav, R.id.fav_listview));
        assertEquals(View.VISIBLE, fav.findViewById(R.id.nofav).getVisibility());
        assertTrue(FavoriteActivity.baseHelper.getFavoriteMessagesid(1).isEmpty());
    }

    @Test
    public void blogListOpensAPostAndCountsTheUnreadBlogsDown() {
        // Built without an intent and kept as a controller, so the home can be paused and resumed
        // to refresh its drawer count.
        ActivityController<? extends Activity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Activity home = main.get();
        // Drawer row 6 is the blog row, counting 4 at the start.
        View drawerBlog = row(home, R.id.drawer_recycler, 6);
        assertEquals("4", text(drawerBlog, R.id.textcount));
        Intent blogs = tap(home, drawerBlog.findViewById(R.id.setting_item_relative));
        ActivityController<BlogActivity> blogController = start(BlogActivity.class, blogs);
        Activity blog = blogController.get();
        assertEquals(4, rows(blog, R.id.bloglist_view));
        View second = row(blog, R.id.bloglist_view, 1);
        assertEquals("Small Ways to Make Someone Smile", text(second, R.id.bloglisttitle));
        assertEquals(View.VISIBLE, second.findViewById(R.id.newtag).getVisibility());

        // The card sends the post's list position as blog_position; opening the post loads its
        // HTML into the WebView and lowers blogs_count from 4 to 3.
        Intent post = tap(blog, second.findViewById(R.id.bloglist_card));
        assertEquals(1, post.getIntExtra("blog_position", -1));
        Activity page = start(DisplayBlogActivity.class, post).get();
        WebView web = page.findViewById(R.id.blogpost_webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Leave a short note"));
        assertEquals(3, CommonMethods.sharedPreferences.getInt("blogs_count", -1));

        // After pause and resume, the read post loses its new tag, and opening it again leaves the
        // count at 3, so each post lowers the count once.
        blogController.pause().resume();
        ShadowLooper.idleMainLooper();
        View read = row(blog, R.id.bloglist_view, 1);
        assertEquals(View.GONE, read.findViewById(R.id.newtag).getVisibility());
        tap(blog, read.findViewById(R.id.bloglist_card));
        assertEquals(3, CommonMethods.sharedPreferences.getInt("blogs_count", -1));
        // The home's drawer picks up the new count on resume.
        main.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("3", text(row(home, R.id.drawer_recycler, 6), R.id.textcount));

        // Opening the other three posts takes the count from 3 to 0 and sets blog_clicked; the
        // home then hides the counter.
        for (int i : new int[]{0, 2, 3}) {
            tap(blog, row(blog, R.id.bloglist_view, i).findViewById(R.id.bloglist_card));
        }
        assertEquals(0, CommonMethods.sharedPreferences.getInt("blogs_count", -1));
        assertTrue(pref("blog_clicked"));
        main.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, row(home, R.id.drawer_recycler, 6).findViewById(R.id.textcount).getVisibility());
    }

    @Test
    public void unlockFlagsArePrefixPlusMessageIdAndFreeRowsAreStoredOpen() {
        Activity home = home();
        // premium page 674: 16 free, 17 and 18 locked
        ActivityController<MessagesActivity> controller = messages(pageIntent(home, 1, 1));
        Activity letters = controller.get();
        // Opening page 674 stores its free row, message 16, as open under premium16.
        assertTrue(pref("premium16"));
        assertEquals(View.INVISIBLE, visibility(letters, 0, R.id.lock));
        assertEquals(View.VISIBLE, visibility(letters, 1, R.id.lock));
        assertEquals(View.VISIBLE, visibility(letters, 2, R.id.lock));
        // the key RewardLockAds writes for an earned reward: keyPrefix + itemId
        CommonMethods.editor.putBoolean(MessagesActivity.premiumKey + "17", true).commit();
        // Resuming rebinds the rows: row 1 opens, and row 2, message 18, stays locked.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, visibility(letters, 1, R.id.lock));
        assertEquals(View.VISIBLE, visibility(letters, 2, R.id.lock));

        // English Top 100: "top100" + id; free rows stored open, locked rows (7, 14) left unset
        messages(tap(home, row(home, R.id.categorygrid, 0).findViewById(R.id.grid_card)));
        // Opening the English Top 100 sets top100Key to "top100"; free rows with ids 1, 6 and 11
        // get the keys "top1001", "top1006" and "top10011".
        assertEquals("top100", MessagesActivity.top100Key);
        assertTrue(pref("top1001") && pref("top1006") && pref("top10011"));
        assertFalse(pref("top1007") || pref("top10014"));
    }

    @Test
    public void translatedTop100AndCategoryComeFromTheTranslatedDatabase() {
        // Saving "fr" and the French default locale before LangCategory starts selects the
        // translated database.
        CommonMethods.editor.putString("languagetoload", "fr").commit();
        Locale.setDefault(Locale.FRENCH);
        Activity langHome = start(LangCategory.class, new Intent(RuntimeEnvironment.getApplication(), LangCategory.class)).get();
        Intent top = tap(langHome, row(langHome, R.id.categorylist, 0));
        Activity top100 = messages(top).get();
        // Four messages: rows 1 and 3 are locked, and rows 0 and 2 are free and stored open as
        // top100_fr1 and top100_fr3.
        assertEquals(4, rows(top100, R.id.quotes_listview));
        assertEquals("Merci d'être là, tout simplement.", text(row(top100, R.id.quotes_listview, 0), R.id.lblLetterText));
        assertEquals(View.VISIBLE, visibility(top100, 1, R.id.fbimg));
        assertEquals(View.VISIBLE, visibility(top100, 1, R.id.lock));
        assertEquals(View.INVISIBLE, visibility(top100, 2, R.id.lock));
        assertEquals(View.VISIBLE, visibility(top100, 3, R.id.lock));
        assertTrue(pref("top100_fr1") && pref("top100_fr3"));

        // a second opening reads the same key: an unlock stored under it holds
        CommonMethods.editor.putBoolean("top100_fr2", true).commit();
        // The same recorded intent opens a second list, which reads top100_fr2 and shows row 1
        // open.
        Activity again = messages(top).get();
        assertEquals("top100_fr", MessagesActivity.top100Key);
        assertEquals(View.INVISIBLE, visibility(again, 1, R.id.lock));

        Activity love = messages(tap(langHome, row(langHome, R.id.categorylist, 1))).get();
        assertEquals("Amour", title(love));
        assertEquals(3, rows(love, R.id.quotes_listview));
        assertEquals("Je t'aime plus que les mots ne peuvent le dire.", text(row(love, R.id.quotes_listview, 0), R.id.lblLetterText));
        assertEquals(View.VISIBLE, visibility(love, 1, R.id.fbimg));
        // On an ordinary translated category, the image row carries no lock.
        assertEquals(View.INVISIBLE, visibility(love, 1, R.id.lock));

        // A favourite starred from the translated list shows in FavoriteActivity with its French
        // text.
        row(love, R.id.quotes_listview, 2).findViewById(R.id.favorite).performClick();
        Activity fav = start(FavoriteActivity.class, new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class)).get();
        assertEquals(1, rows(fav, R.id.fav_listview));
        assertEquals("Mon endroit préféré, c'est à côté de toi.", text(row(fav, R.id.fav_listview, 0), R.id.lblLetterText));
    }

    @Test
    public void favouritesSurviveTheHomeDatabaseCopy() {
        Activity list = messages(pageIntent(home(), 5, 0)).get();
        // One image row and one text row are starred; after the home is started a second time,
        // favourites still lists both, with the image row first.
        row(list, R.id.quotes_listview, 1).findViewById(R.id.favorite).performClick();
        row(list, R.id.quotes_listview, 2).findViewById(R.id.favorite).performClick();
        home();
        Activity fav = start(FavoriteActivity.class, new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class)).get();
        assertEquals(2, rows(fav, R.id.fav_listview));
        assertEquals(View.VISIBLE, row(fav, R.id.fav_listview, 0).findViewById(R.id.fbimg).getVisibility());
        assertEquals("Peace, joy and good food this Christmas.", text(row(fav, R.id.fav_listview, 1), R.id.lblLetterText));
    }
}
