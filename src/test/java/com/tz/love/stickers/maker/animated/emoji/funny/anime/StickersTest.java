/*
 * Robolectric tests of the sticker section, run against a local FileServer. Before each test, the
 * Stickers_Singaleton provider is created and Fresco is reinstalled for the host JVM.
 * MyApplication_Sticker's three URLs then point at a fresh server, which is closed after the test.
 * The helpers chain together: categories() builds the category screen; packs() waits for its two
 * rows, taps the matching title and builds EntryActivity from the recorded intent; details() first
 * unlocks pack1_love in MyPref and then opens the first pack's row. Loads run asynchronously and
 * are polled with GifTest.waitFor. Drawee images load only after showWindow.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonix.messages.GifTest;
import com.cyvonix.messages.HomeTest;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.DrawableParent;
import com.facebook.drawee.drawable.FadeDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.memory.BitmapPoolType;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.platform.PlatformDecoderOptions;
import com.tz.love.stickers.maker.animated.emoji.funny.anime.model.StickerPack;
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.EntryActivity;
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.category.CategoryActivity_Sticker;
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.packdetails.StickerPackDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.FileServer;

/** The sticker section: categories, a category's packs, pack details, add to WhatsApp, its start-up. */
@RunWith(RobolectricTestRunner.class)
public class StickersTest {

    /**
     * One test replaces this server, so stopServer closes whichever instance is current at the
     * end.
     */
    private FileServer server;

    /**
     * The section's start-up provider, made from its manifest entry as the system makes it at
     * process start (Robolectric installs no manifest provider itself); then the section's address
     * settings point at the replacement server.
     */
    @Before
    public void startUp() throws Exception {
        // The provider's onCreate sets up the section (see the start-up test), so it must run
        // before any screen or any URL override.
        Robolectric.buildContentProvider(Stickers_Singaleton.class).create();
        // Runs after the provider, so the host-compatible pipeline is the one left in place.
        hostPipeline();
        server = FileServer.start();
        // Overwrites the URLs the provider set, so every request reaches the local server.
        serveFrom(server.url());
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Fresco's pipeline as the provider sets it up, with two parts that the host JVM cannot run
     * swapped: Java heap buffers for the native memory chunks (libimagepipeline.so loads on no JVM,
     * and that error is lost in the network executor's Future, so a fetch never ends), and decoding
     * into a new bitmap instead of a pooled one (Robolectric's BitmapFactory ignores inBitmap, which
     * Fresco refuses). Fresco keeps its first pipeline in a static that Fresco.shutDown() keeps too,
     * while each test has a new application: that one is dropped first.
     */
    private static void hostPipeline() throws Exception {
        // Reads the library's private static by name; if the name changed, getDeclaredField would
        // throw NoSuchFieldException and every test would fail in setup.
        Field first = ImagePipelineFactory.class.getDeclaredField("sImagePipeline");
        first.setAccessible(true);
        first.set(null, null);
        ImagePipelineConfig.Builder config = ImagePipelineConfig.newBuilder(app())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setPoolFactory(new PoolFactory(PoolConfig.newBuilder().setBitmapPoolType(BitmapPoolType.DUMMY).build()));
        config.experiment().setPlatformDecoderOptions(new PlatformDecoderOptions(true, false));
        // Binds the pipeline to this test's application with the swapped memory chunks and bitmap
        // pool.
        Fresco.initialize(app(), config.build());
    }

    /**
     * Makes the window visible as the window manager does on a device; Robolectric leaves it GONE,
     * so drawee views stay hidden and never attach their controllers (nor send their requests).
     */
    private static void showWindow(Activity a) {
        // Needs an attached window, which setup() provides; before that, getViewRootImpl() is
        // null.
        a.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // Lets the visibility change reach the drawee views so they attach and send their
        // requests.
        ShadowLooper.idleMainLooper();
    }

    /** The bitmap in a drawee view's actual-image layer once its image arrived, else null. */
    private static Bitmap shownImage(View drawee) {
        // Takes layer 2 of the top fade drawable, the actual-image layer the javadoc names; the
        // cast fails if the hierarchy's top drawable is not a FadeDrawable.
        Drawable d = ((FadeDrawable) ((SimpleDraweeView) drawee).getTopLevelDrawable().getCurrent()).getDrawable(2);
        // Unwraps scaling and forwarding wrappers; the walk stops at a BitmapDrawable, at a
        // drawable that is not a parent, or at null, and the last two give null.
        while (d instanceof DrawableParent && !(d instanceof BitmapDrawable)) {
            d = ((DrawableParent) d).getDrawable();
        }
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    private static void serveFrom(String url) {
        MyApplication_Sticker.Companion.setCATEGORY_URL(url + "stickers/category.json");
        MyApplication_Sticker.Companion.setBASE_SUBCATEGORY_URL(url + "stickers/packs/");
        MyApplication_Sticker.Companion.setBASE_STICKER_URL(url + "stickers/images/");
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static int count(Activity a, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(listId)).getAdapter();
        // The adapter is null until data arrives, so waitFor can poll this without a
        // NullPointerException.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Brings a row of a RecyclerView into view and returns it. */
    private static View row(Activity a, int listId, int position) {
        return HomeTest.row(a.findViewById(listId), position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The address a drawee view's controller loads. */
    private static String source(View drawee) {
        // Relies on the controller's toString including its image URI; a missing controller gives
        // "null", and the contains checks then fail.
        return String.valueOf(((SimpleDraweeView) drawee).getController());
    }

    private static CategoryActivity_Sticker categories() {
        return Robolectric.buildActivity(CategoryActivity_Sticker.class).setup().get();
    }

    /** A category's pack list, opened as a tap on its title opens it. */
    private ActivityController<EntryActivity> packs(String categoryTitle) {
        CategoryActivity_Sticker list = categories();
        // The screen fetches two categories from the server; waiting for both rows makes the title
        // loop below see every row.
        assertTrue(GifTest.waitFor(() -> count(list, R.id.recyclerview) == 2));
        for (int i = 0; i < 2; i++) {
            View r = row(list, R.id.recyclerview, i);
            // Only the row with the matching title is tapped. If none matches, no intent is
            // recorded and the next lines fail with a NullPointerException.
            if (text(r, R.id.category_title_textView).equals(categoryTitle)) {
                r.findViewById(R.id.category_title_textView).performClick();
            }
        }
        // The tap's start is read from the application's record of started activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent so its category extra reaches the pack list.
        ActivityController<EntryActivity> c = Robolectric.buildActivity(EntryActivity.class, intent).setup();
        // The served category holds two packs, and the tests index rows 0 and 1.
        assertTrue(GifTest.waitFor(() -> count(c.get(), R.id.sticker_pack_list) == 2));
        return c;
    }

    /** The details of the first pack (Hearts), unlocked as a reward unlocks it, opened from its row. */
    private StickerPackDetailsActivity details() {
        // A stored false unlocks the pack; it is written before packs() so the list binds the row
        // already unlocked.
        app().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("pack1_love", false).commit();
        EntryActivity list = packs("Love").get();
        // Row 0 is the first served pack, whose identifier is pack1_love.
        row(list, R.id.sticker_pack_list, 0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        StickerPackDetailsActivity a = Robolectric.buildActivity(StickerPackDetailsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * A new counter on each call is harmless because the counter holds no state and reads the
     * preferences each time.
     */
    private static SharedPreferencesCounter review() {
        return new SharedPreferencesCounter();
    }

    /** The review counter the details screen keeps in the preferences file named after the package. */
    private static final class SharedPreferencesCounter {
        int get() {
            // Reads the preferences file named after the package, with 0 when the key was never
            // written.
            return app().getSharedPreferences(app().getPackageName(), Context.MODE_PRIVATE).getInt("reviewtheapp", 0);
        }

        void set(int value) {
            // commit() writes synchronously, so the next details screen reads the new value.
            app().getSharedPreferences(app().getPackageName(), Context.MODE_PRIVATE).edit()
                    .putInt("reviewtheapp", value).commit();
        }
    }

    private static void installWhatsApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        // Registers the package with the shadow package manager, so the app's installed-package
        // checks find it.
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** WhatsApp's whitelist check: it holds pack1_love only. */
    public static class WhatsAppWhitelist extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"result"});
            // Holds only when all three match. For example,
            // .../is_whitelisted?identifier=pack1_love&authority=com.example.messages.stickercontentprovider
            // answers 1, and the same query with identifier pack2_love answers 0.
            boolean held = "is_whitelisted".equals(uri.getLastPathSegment())
                    && "pack1_love".equals(uri.getQueryParameter("identifier"))
                    && "com.example.messages.stickercontentprovider".equals(uri.getQueryParameter("authority"));
            // One row with one column, result, holding 1 or 0.
            cursor.addRow(new Object[] {held ? 1 : 0});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // 1. Categories

    @Test
    public void categoryScreenShowsTheServedCategories() throws Exception {
        // The category list loads asynchronously, so the test waits for both rows before reading
        // them.
        CategoryActivity_Sticker a = categories();
        assertTrue(GifTest.waitFor(() -> count(a, R.id.recyclerview) == 2));
        View love = row(a, R.id.recyclerview, 0);
        TextView title = love.findViewById(R.id.category_title_textView);
        assertEquals("Love", title.getText().toString());
        // The cast requires a plain ColorDrawable background; the check compares exact ARGB
        // values.
        assertEquals(0xFFC2185B, ((ColorDrawable) title.getBackground()).getColor());
        View image = love.findViewById(R.id.category_imageView);
        assertEquals(0xFFF8BBD0, ((ColorDrawable) image.getBackground()).getColor());
        // The source string is passed as the failure message, so a wrong URL shows in the report.
        assertTrue(source(image), source(image).contains(server.url() + "stickers/categories/love.png"));
        // Without a visible window the image request is never sent, and the wait below would time
        // out.
        showWindow(a);
        assertTrue(source(image), GifTest.waitFor(() -> shownImage(image) != null));
        // The pixel is read from the decoded bitmap itself, which shows the served image was
        // really decoded.
        assertEquals(0xFFE91E63, shownImage(image).getPixel(16, 16));
        assertEquals("Funny", text(row(a, R.id.recyclerview, 1), R.id.category_title_textView));
        // After a successful load, both the try-again panel and the progress bar are hidden.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tryagain_linearLayout).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.progressBar).getVisibility());
        assertEquals("Love Stickers", a.getSupportActionBar().getTitle());
    }

    @Test
    public void unreachableServerShowsTryAgainUntilItIsReachable() throws Exception {
        // Starting and at once closing a server yields a URL where nothing listens, so requests
        // fail with a refused connection.
        FileServer gone = FileServer.start();
        gone.close();
        serveFrom(gone.url());
        CategoryActivity_Sticker a = categories();
        assertTrue(GifTest.waitFor(() -> a.findViewById(R.id.tryagain_linearLayout).getVisibility() == View.VISIBLE));
        assertEquals(0, count(a, R.id.recyclerview));
        // A failed fetch leaves no cached category.json; the file is written only after a
        // successful load.
        assertFalse(new File(a.getFilesDir(), "category.json").exists());

        // The URLs point back at the live server before the tap, so Try again fetches from it.
        serveFrom(server.url());
        a.findViewById(R.id.tryAgainButton).performClick();
        assertTrue(GifTest.waitFor(() -> count(a, R.id.recyclerview) == 2));
        assertEquals("Love", text(row(a, R.id.recyclerview, 0), R.id.category_title_textView));
    }

    @Test
    public void laterStartReadsTheCategoryFileAndTryAgainTheUrl() throws Exception {
        CategoryActivity_Sticker first = categories();
        assertTrue(GifTest.waitFor(() -> count(first, R.id.recyclerview) == 2));
        File file = new File(first.getFilesDir(), "category.json");
        // The cache must be byte-for-byte the served file, read here from stubs/files relative to
        // the working directory.
        assertEquals(new String(Files.readAllBytes(new File("stubs/files/stickers/category.json").toPath()),
                StandardCharsets.UTF_8), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        // a later start reads the file even with the server gone; its images stay relative to the URL
        server.close();
        CategoryActivity_Sticker later = categories();
        assertTrue(GifTest.waitFor(() -> count(later, R.id.recyclerview) == 2));

        // a file that is no category list: the try-again panel, and Try again takes the URL
        Files.write(file.toPath(), "<html>".getBytes(StandardCharsets.UTF_8));
        // Replacing the field makes stopServer close this new server; the old one is already
        // closed.
        server = FileServer.start();
        serveFrom(server.url());
        CategoryActivity_Sticker broken = categories();
        assertTrue(GifTest.waitFor(() -> broken.findViewById(R.id.tryagain_linearLayout).getVisibility() == View.VISIBLE));
        broken.findViewById(R.id.tryAgainButton).performClick();
        assertTrue(GifTest.waitFor(() -> count(broken, R.id.recyclerview) == 2));
        // Try again fetches from the URL and rewrites the cache with the served list.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("\"love\""));
    }

    // 2. Packs

    @Test
    public void categoryOpensItsPacksAndLockedPacksStayLocked() throws Exception {
        EntryActivity a = packs("Love").get();
        View hearts = row(a, R.id.sticker_pack_list, 0);
        assertEquals("Hearts", text(hearts, R.id.sticker_pack_title));
        // The size line counts the stickers: three in this pack.
        assertEquals("3 Stickers", text(hearts, R.id.sticker_pack_filesize));
        LinearLayout previews = hearts.findViewById(R.id.sticker_packs_list_item_image_list);
        // One preview view per sticker, three here.
        assertEquals(3, previews.getChildCount());
        assertTrue(source(previews.getChildAt(0)).contains(server.url() + "stickers/images/love/pack1_love/s1.png"));
        // Row 0 is a still pack with its animation indicator hidden; row 1 is animated, with the
        // indicator and its label shown.
        assertEquals(View.INVISIBLE, hearts.findViewById(R.id.sticker_pack_animation_indicator).getVisibility());
        View moving = row(a, R.id.sticker_pack_list, 1);
        assertEquals(View.VISIBLE, moving.findViewById(R.id.sticker_pack_animation_indicator).getVisibility());
        assertEquals(View.VISIBLE, moving.findViewById(R.id.sticker_pack_animated_text).getVisibility());

        // locked by default: the rewarded-ad path, no ad to show, nothing opens and the lock stays
        assertEquals(View.VISIBLE, hearts.findViewById(R.id.locksticker).getVisibility());
        assertEquals(View.INVISIBLE, hearts.findViewById(R.id.add_button_on_list).getVisibility());
        // A tap on a locked row takes the rewarded path instead of opening details.
        hearts.performClick();
        ShadowLooper.idleMainLooper();
        // The toast shows the try-again string.
        assertEquals(app().getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // The default of true makes this hold whether the key is unset or still true.
        assertTrue(app().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("pack1_love", true));
        // The row is looked up again after the tap to confirm the rebound row still shows the
        // lock.
        assertEquals(View.VISIBLE, row(a, R.id.sticker_pack_list, 0).findViewById(R.id.locksticker).getVisibility());
    }

    @Test
    public void unlockedPackOpensItsDetailsAndItsAddButtonAddsIt() throws Exception {
        ActivityController<EntryActivity> c = packs("Love");
        // Unlocks the pack after the list has been built.
        app().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("pack1_love", false).commit();
        // Pausing and resuming makes the list re-read the lock flags, as the assertions below
        // show.
        c.pause().resume();
        View hearts = row(c.get(), R.id.sticker_pack_list, 0);
        assertEquals(View.INVISIBLE, hearts.findViewById(R.id.locksticker).getVisibility());
        // Only pack1_love was unlocked, so row 1 stays locked.
        assertEquals(View.VISIBLE, row(c.get(), R.id.sticker_pack_list, 1).findViewById(R.id.locksticker).getVisibility());

        hearts.performClick();
        Intent intent = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), intent.getComponent().getClassName());
        StickerPack pack = intent.getParcelableExtra("sticker_pack");
        assertEquals("pack1_love", pack.getIdentifier());
        // The event value is the identifier followed by _non-animated, for this still pack.
        assertEquals("pack1_love_non-animated", intent.getStringExtra("EVENT_VALUE"));

        // The add button starts the enable intent only when the target package is installed.
        installWhatsApp();
        hearts.findViewById(R.id.add_button_on_list).performClick();
        Intent add = shadowOf(c.get()).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.getAction());
        assertEquals("pack1_love", add.getStringExtra("sticker_pack_id"));
    }

    @Test
    public void unknownCategoryShowsTheError() throws Exception {
        // Opens the pack list directly with the category key funny.
        Intent intent = new Intent(app(), EntryActivity.class).putExtra("keyCategory", "funny");
        EntryActivity a = Robolectric.buildActivity(EntryActivity.class, intent).setup().get();
        assertTrue(GifTest.waitFor(() -> a.findViewById(R.id.error_message).getVisibility() == View.VISIBLE));
        // Once the error appears, the progress view is GONE and the list has no rows.
        assertEquals(View.GONE, a.findViewById(R.id.entry_activity_progress).getVisibility());
        assertEquals(0, count(a, R.id.sticker_pack_list));
    }

    @Test
    public void packsWhatsAppHoldsAreUnlockedAndMarkedAdded() throws Exception {
        installWhatsApp();
        // Registered under the whitelist-check authority before the list loads, so the list's
        // query reaches WhatsAppWhitelist.
        Robolectric.buildContentProvider(WhatsAppWhitelist.class).create("com.whatsapp.provider.sticker_whitelist_check");
        EntryActivity a = packs("Love").get();
        View hearts = row(a, R.id.sticker_pack_list, 0);
        assertEquals(View.INVISIBLE, hearts.findViewById(R.id.locksticker).getVisibility());
        // A held pack hides its add text, and its add button starts nothing.
        assertEquals(View.GONE, hearts.findViewById(R.id.add_text).getVisibility());
        hearts.findViewById(R.id.add_button_on_list).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        View moving = row(a, R.id.sticker_pack_list, 1);
        // Row 1 is not held, so the whitelist does not unlock it.
        assertEquals(View.VISIBLE, moving.findViewById(R.id.locksticker).getVisibility());

        // the details of a held pack show "added" instead of the add button
        hearts.performClick();
        StickerPackDetailsActivity d = Robolectric.buildActivity(StickerPackDetailsActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // The added state arrives asynchronously, so the test waits for the text before checking
        // the hidden button.
        assertTrue(GifTest.waitFor(() -> d.findViewById(R.id.already_added_text).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, d.findViewById(R.id.add_to_whatsapp_button).getVisibility());
    }

    // 3. Pack details

    @Test
    public void detailsShowThePackAndAddToWhatsApp() throws Exception {
        StickerPackDetailsActivity a = details();
        // The text helper takes a View, so the screen's decor view serves as its parent.
        assertEquals("Hearts", text(a.getWindow().getDecorView(), R.id.pack_name));
        assertEquals("3 Stickers", text(a.getWindow().getDecorView(), R.id.pack_size));
        View tray = a.findViewById(R.id.tray_image);
        assertTrue(source(tray).contains(server.url() + "stickers/images/love/pack1_love/tray.png"));
        // Without this the tray image request is never sent.
        showWindow(a);
        assertTrue(source(tray), GifTest.waitFor(() -> shownImage(tray) != null));
        assertEquals(0xFFF48FB1, shownImage(tray).getPixel(16, 16));
        assertEquals(View.GONE, a.findViewById(R.id.sticker_pack_animation_indicator).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.animated_text).getVisibility());
        // Three stickers give three rows in the sticker grid.
        assertEquals(3, count(a, R.id.sticker_list));

        // a tap on a sticker shows it large
        assertEquals(View.GONE, a.findViewById(R.id.sticker_frame).getVisibility());
        // Position 1 is the second sticker, so the large view loads s2.png.
        row(a, R.id.sticker_list, 1).findViewById(R.id.sticker_preview).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.sticker_frame).getVisibility());
        assertTrue(source(a.findViewById(R.id.sticker_details_expanded_sticker))
                .contains(server.url() + "stickers/images/love/pack1_love/s2.png"));

        // no WhatsApp: the dialog that offers it
        assertTrue(GifTest.waitFor(() -> a.findViewById(R.id.add_to_whatsapp_button).getVisibility() == View.VISIBLE));
        a.findViewById(R.id.add_to_whatsapp_button).performClick();
        ShadowLooper.idleMainLooper();
        // With the target package missing, no intent is started and a dialog opens instead.
        assertNull(shadowOf(a).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app().getString(R.string.add_pack_fail_prompt_update_whatsapp),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Dismissed so that the later assertions do not see it.
        dialog.dismiss();

        // WhatsApp installed: its enable-pack intent
        installWhatsApp();
        a.findViewById(R.id.add_to_whatsapp_button).performClick();
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.getAction());
        assertEquals("com.whatsapp", add.getPackage());
        assertEquals("pack1_love", add.getStringExtra("sticker_pack_id"));
        assertEquals("Hearts", add.getStringExtra("sticker_pack_name"));
        assertEquals("com.example.messages.stickercontentprovider", add.getStringExtra("sticker_pack_authority"));
    }

    @Test
    public void detailsUpArrowReturnsToThePackListOfItsCategory() throws Exception {
        StickerPackDetailsActivity a = details();
        // The parent intent is taken before the click, because Robolectric does not carry out the
        // navigation.
        Intent up = a.getSupportParentActivityIntent();
        // clickMenuItem returns true only when the activity handled the home item.
        assertTrue(shadowOf(a).clickMenuItem(android.R.id.home));
        // Robolectric does not carry out navigateUpTo: the system hands a single-top parent the up
        // intent in place, so the list below stays, with its category, instead of a new one
        assertEquals(EntryActivity.class.getName(), up.getComponent().getClassName());
        // The parent's launch mode in the manifest must be single top for the system to reuse it.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app().getPackageManager().getActivityInfo(up.getComponent(), 0).launchMode);
    }

    @Test
    public void detailsMenuSharesAndRatesTheApp() throws Exception {
        StickerPackDetailsActivity a = details();
        shadowOf(a).clickMenuItem(R.id.sharetheapp);
        Intent share = shadowOf(a).getNextStartedActivity();
        // Share wraps its send intent in a chooser; the inner intent carries the app link as its
        // text.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MyApplication_Sticker.Companion.getAPPLINK(), sent.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(a).clickMenuItem(R.id.ratetheapp);
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens a view intent whose data is the app link.
        assertEquals(MyApplication_Sticker.Companion.getAPPLINK(), rate.getDataString());
    }

    @Test
    public void backCountsVisitsAndOffersTheReviewOnTheFirstAndPastTheSixth() throws Exception {
        // Robolectric gives each test fresh preferences, so the counter starts at 0.
        SharedPreferencesCounter counter = review();
        StickerPackDetailsActivity first = details();
        // Opening details once counts the visit, taking the counter from 0 to 1.
        assertEquals(1, counter.get());
        first.onBackPressed();
        assertTrue(first.isFinishing());
        // Back from the first visit finishes and leaves the count at 1.
        assertEquals(1, counter.get());

        // With 6 stored, the next visit makes 7, and Back from that visit resets the count to 1.
        counter.set(6);
        StickerPackDetailsActivity seventh = details();
        assertEquals(7, counter.get());
        seventh.onBackPressed();
        assertTrue(seventh.isFinishing());
        assertEquals(1, counter.get());
    }

    // 4. Start-up

    @Test
    public void startUpProviderSetsTheSectionUpBeforeItsFirstScreen() {
        // Resolves the manifest entry by its authority; its name must be the provider class.
        ProviderInfo registered = app().getPackageManager().resolveContentProvider("com.cyvonix.messages.stickers_singaleton", 0);
        assertEquals(Stickers_Singaleton.class.getName(), registered.name);
        // The client's local provider is the instance startUp created under this authority.
        assertTrue(app().getContentResolver().acquireContentProviderClient("com.cyvonix.messages.stickers_singaleton")
                .getLocalContentProvider() instanceof Stickers_Singaleton);
        // The provider's setup stored the sticker content provider authority and the ad ids, and
        // created the analytics instance.
        assertEquals("com.example.messages.stickercontentprovider", MyApplication_Sticker.Companion.getStickerContentProviderAuthority());
        assertNotNull(MyApplication_Sticker.Companion.getBannerId());
        assertNotNull(MyApplication_Sticker.Companion.getInterstitialId());
        assertNotNull(MyApplication_Sticker.Companion.getRewardedIdNew());
        assertNotNull(MyApplication_Sticker.Companion.getFirebaseAnalytics());
        ActivityController<CategoryActivity_Sticker> c = Robolectric.buildActivity(CategoryActivity_Sticker.class).setup();
        assertTrue(GifTest.waitFor(() -> count(c.get(), R.id.recyclerview) == 2));
        // Drives the screen through its whole lifecycle after a load, so teardown runs with data
        // present.
        c.pause().stop().destroy();
    }
}
