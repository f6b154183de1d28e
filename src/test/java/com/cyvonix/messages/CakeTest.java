/*
 * Robolectric tests that drive the cake grid and the cake editor with clicks and touches. They
 * check the outcome through shadows: started intents, toasts, shared preference keys, MediaStore
 * inserts and pixel differences between rendered bitmaps. The helpers build the grid with the home
 * screen's extra, unlock cake 3 by writing its preference key before opening it, type a name,
 * snapshot a view and count the pixels that changed. Every test starts with background tasks run
 * inline and the editor's static link cleared, and Glide is torn down after each test.
 */
package com.cyvonix.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonix.messages.activity.MainActivity;
import com.cyvonix.messages.activity.NameOnCakeActivity;
import com.cyvonix.messages.activity.NameOnCakeSecondActivity;
import com.cyvonix.messages.customviews.NameOnCakeStickerTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;

/** The name-on-cake section: the cake grid, the editor, saving and sharing the cake. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CakeTest {

    /** The row the first MediaStore insert of a test gets. */
    private static final Uri FIRST_ROW = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);

    @Before
    public void runTasksInline() {
        // the editor's save and share tasks run their background part at once
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The link lives on the companion, so it outlives each activity; clearing it keeps one
        // test's value from reaching the next.
        NameOnCakeSecondActivity.Companion.setLink(null);
    }

    @After
    public void tearDownGlide() {
        // Glide keeps one instance for the whole process; tearing it down drops its caches and
        // executors, so loads from one test cannot finish in the next.
        Glide.tearDown();
    }

    /** The grid's tile at a position, scrolled into view. */
    private static View tile(NameOnCakeActivity grid, int position) {
        // Pending main-thread work runs first, so the adapter has laid out and bound its rows
        // before one is fetched.
        ShadowLooper.idleMainLooper();
        return HomeTest.row(grid.findViewById(R.id.recycler_view), position);
    }

    /** The grid with the extras the home screen's cake cell puts. */
    private static ActivityController<NameOnCakeActivity> grid() {
        Intent cell = new Intent(RuntimeEnvironment.getApplication(), NameOnCakeActivity.class)
                .putExtra("isNameOnBirthdayCake", true);
        // setup() runs create, start, postCreate, resume and visible, so the grid has bound its
        // tiles when it is returned.
        return Robolectric.buildActivity(NameOnCakeActivity.class, cell).setup();
    }

    /** Cake 3 (tile 2) unlocked as an earned reward stores it, opened from the grid. */
    private static NameOnCakeSecondActivity editorForCake3() {
        // The key holds true for an unlocked cake, as the lock test shows; commit() writes it
        // synchronously, before the grid reads it while starting.
        CommonMethods.editor.putBoolean("locked2", true).commit();
        NameOnCakeActivity grid = grid().get();
        tile(grid, 2).findViewById(R.id.gridicon).performClick();
        // The intent the tile started is used to build the editor, the same way the system would
        // launch it.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NameOnCakeSecondActivity editor = Robolectric.buildActivity(NameOnCakeSecondActivity.class, open).setup().get();
        // Lets the editor run work it posted while starting, before a test types into it.
        ShadowLooper.idleMainLooper();
        return editor;
    }

    /** Types a name and taps the write button. */
    private static void write(NameOnCakeSecondActivity editor, String name) {
        ((EditText) editor.findViewById(R.id.caption)).setText(name);
        // Idling after the click lets the view that shows the name be added, laid out and drawn
        // before any snapshot.
        editor.findViewById(R.id.processing).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Bitmap snapshot(View v) {
        // The view must already be laid out: with zero width or height, createBitmap throws.
        // ARGB_8888 keeps the full colour channels that changed() compares.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Pixels in a region (fractions of a's size) whose colour differs clearly between a and b. */
    private static int changed(Bitmap a, Bitmap b, float left, float top, float right, float bottom) {
        int n = 0;
        // The fractions become pixel bounds with an exclusive end; for a 1000-pixel-wide bitmap,
        // left 0.2 and right 0.75 scan columns 200 to 749. b must be at least as large as a, or
        // getPixel throws.
        for (int x = (int) (a.getWidth() * left); x < (int) (a.getWidth() * right); x++) {
            for (int y = (int) (a.getHeight() * top); y < (int) (a.getHeight() * bottom); y++) {
                int p = a.getPixel(x, y), q = b.getPixel(x, y);
                // Takes the largest of the red, green and blue differences (bits 16-23, 8-15 and
                // 0-7) and ignores alpha; 0x513A07 against 0x503A20 gives max(1, 0, 25) = 25.
                int d = Math.max(Math.abs((p >> 16 & 255) - (q >> 16 & 255)),
                        Math.max(Math.abs((p >> 8 & 255) - (q >> 8 & 255)), Math.abs((p & 255) - (q & 255))));
                // Differences of 48 or less out of 255 are ignored, so that small shifts such as
                // JPEG re-encoding in the save test do not count as drawn pixels.
                if (d > 48) n++;
            }
        }
        return n;
    }

    @Test
    public void homeCakeCellOpensTheGridOfCakes() throws Exception {
        // StartTest.launch() gives the splash; its start button's intent is built into the home
        // screen, as the system would open it.
        Activity splash = StartTest.launch().get();
        splash.findViewById(R.id.startbtn).performClick();
        Intent home = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        RecyclerView categories = main.findViewById(R.id.categorygrid);
        ShadowLooper.idleMainLooper();
        // Position 10 of the category grid is the cake cell here; the component check below
        // confirms that it opens the cake grid.
        HomeTest.row(categories, 10).findViewById(R.id.grid_card).performClick();
        Intent cell = shadowOf(main).getNextStartedActivity();
        assertEquals(NameOnCakeActivity.class.getName(), cell.getComponent().getClassName());

        NameOnCakeActivity grid = Robolectric.buildActivity(NameOnCakeActivity.class, cell).setup().get();
        RecyclerView cakes = grid.findViewById(R.id.recycler_view);
        // Eighteen tiles: cake1 to cake17 at positions 0 to 16, and the bdaycard store tile at 17.
        assertEquals(18, cakes.getAdapter().getItemCount());
        for (int i = 0; i < 18; i++) {
            ImageView image = tile(grid, i).findViewById(R.id.gridicon);
            // Drawables are looked up by name, so position i expects cake(i+1); tile 4, for
            // example, expects cake5.
            int expected = i == 17 ? R.drawable.bdaycard
                    : grid.getResources().getIdentifier("cake" + (i + 1), "drawable", grid.getPackageName());
            // getCreatedFromResId names the resource the drawable came from, so the right image is
            // checked without comparing pixels.
            assertEquals("tile " + i, expected, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void lockedCake3OpensInTheEditorOnceUnlocked() {
        ActivityController<NameOnCakeActivity> controller = grid();
        NameOnCakeActivity grid = controller.get();
        View tile = tile(grid, 2);
        View lock = tile.findViewById(R.id.locklayout);
        // Cake 3 has no locked2 key yet, so its lock overlay shows.
        assertEquals(View.VISIBLE, lock.getVisibility());

        // a finger on the cake lands on the lock: the rewarded ad has not loaded, so no unlock
        View image = tile.findViewById(R.id.gridicon);
        // The centre of the image in the tile's coordinates, where the lock overlay covers the
        // image.
        float x = image.getLeft() + image.getWidth() / 2f, y = image.getTop() + image.getHeight() / 2f;
        // A raw down and up pair, rather than performClick, so the touch reaches whichever view
        // lies on top, which is the lock and not the image.
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(grid.getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(CommonMethods.sharedPreferences.getBoolean("locked2", false));

        // an earned reward stores locked2; back on the grid the cake is open
        CommonMethods.editor.putBoolean("locked2", true).commit();
        // Pausing and resuming makes the grid read the key again and rebind its tiles; the lock
        // then becomes INVISIBLE, not GONE.
        controller.pause().resume();
        tile = tile(grid, 2);
        assertEquals(View.INVISIBLE, tile.findViewById(R.id.locklayout).getVisibility());
        tile.findViewById(R.id.gridicon).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NameOnCakeSecondActivity.class.getName(), open.getComponent().getClassName());
        // The image extra is the cake number as a string, one more than the tile position: tile 2
        // gives "3".
        assertEquals("3", open.getStringExtra("image"));
        // Opening a cake also stores new2, under the tile's index.
        assertTrue(CommonMethods.sharedPreferences.getBoolean("new2", false));

        NameOnCakeSecondActivity editor = Robolectric.buildActivity(NameOnCakeSecondActivity.class, open).setup().get();
        ImageView cake = editor.findViewById(R.id.imageView);
        assertEquals(R.drawable.cake3, shadowOf(cake.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void twoNamesTypedOneAfterTheOtherShowOnlyTheLastOnTheCake() {
        NameOnCakeSecondActivity editor = editorForCake3();
        FrameLayout canvas = editor.findViewById(R.id.canvasView1);
        // The bare cake before any name, used as the reference for the comparisons below.
        Bitmap plain = snapshot(canvas);

        write(editor, "Anna");
        Bitmap anna = snapshot(canvas);
        write(editor, "Bob");
        Bitmap bob = snapshot(canvas);

        // one name over the cake, in the middle, in cake 3's style: tilted by 12 degrees, ink #513A07
        assertEquals(2, canvas.getChildCount());
        View name = canvas.getChildAt(1);
        assertTrue(name instanceof NameOnCakeStickerTextView);
        assertEquals(12f, name.getRotation(), 0f);
        // The band from 20% to 75% across and 42% to 64% down is where the name is drawn; more
        // than 200 changed pixels means text appeared, and the next check means it changed with
        // the second name.
        assertTrue(changed(plain, anna, 0.2f, 0.42f, 0.75f, 0.64f) > 200);
        assertTrue(changed(anna, bob, 0.2f, 0.42f, 0.75f, 0.64f) > 200);
        // The top 30% is pixel-for-pixel the bare cake, so nothing is drawn above the name.
        assertEquals(0, changed(plain, bob, 0f, 0f, 1f, 0.3f));
        // Colour check: a solid #513A07 bitmap differs from the bare cake in more band pixels than
        // from the named cake, because the name's pixels lie near that colour; the gap must exceed
        // 200.
        Bitmap ink = Bitmap.createBitmap(plain.getWidth(), plain.getHeight(), Bitmap.Config.ARGB_8888);
        ink.eraseColor(0xFF513A07);
        assertTrue(changed(ink, plain, 0.2f, 0.42f, 0.75f, 0.64f) - changed(ink, bob, 0.2f, 0.42f, 0.75f, 0.64f) > 200);
    }

    @Test
    public void saveWritesAJpegOfTheCakeWithTheNameToMediaStore() {
        NameOnCakeSecondActivity editor = editorForCake3();
        FrameLayout canvas = editor.findViewById(R.id.canvasView1);
        Bitmap plain = snapshot(canvas);
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(editor.getContentResolver());
        // The first insert gets row 1 in the shadow resolver, so whatever the editor writes to
        // that row's stream lands in stored.
        resolver.registerOutputStream(FIRST_ROW, stored);

        write(editor, "Anna");
        // fab2 is the save button; idling lets the inline task post its toast.
        editor.findViewById(R.id.fab2).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Image saved successfully", ShadowToast.getTextOfLatestToast());
        List<ShadowContentResolver.InsertStatement> rows = resolver.getInsertStatements();
        // Exactly one MediaStore row per save.
        assertEquals(1, rows.size());
        ContentValues row = rows.get(0).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.get(0).getUri());
        assertEquals("image/jpeg", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // The display name is digits followed by .jpg, for example 12345.jpg.
        assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("\\d+\\.jpg"));
        assertEquals("Pictures/Messages and Wishes", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));

        byte[] bytes = stored.toByteArray();
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The JPEG keeps the canvas's own pixel size, so changed() can compare it with the
        // snapshot directly.
        assertEquals(plain.getWidth(), saved.getWidth());
        assertEquals(plain.getHeight(), saved.getHeight());
        assertTrue(changed(plain, saved, 0.2f, 0.42f, 0.75f, 0.64f) > 200);
        // JPEG noise stays under changed()'s threshold in the untouched top band, so no pixel
        // there counts.
        assertEquals(0, changed(plain, saved, 0f, 0f, 1f, 0.3f));
    }

    @Test
    public void shareOffersTheSavedCakeInAChooser() {
        NameOnCakeSecondActivity editor = editorForCake3();
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        shadowOf(editor.getContentResolver()).registerOutputStream(FIRST_ROW, stored);

        write(editor, "Anna");
        // fab1 is the share button.
        editor.findViewById(R.id.fab1).performClick();
        ShadowLooper.idleMainLooper();

        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream is the MediaStore row the share inserted, so sharing saves the picture first
        // and then offers it.
        assertEquals(FIRST_ROW, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Unlike save, share inserts under the fixed name BirthdayCake.jpg.
        assertEquals("BirthdayCake.jpg", shadowOf(editor.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // The bytes written to the row decode as an image.
        assertNotNull(BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size()));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text is the sendingyou string followed by the app's store page address.
        assertTrue(text.startsWith(editor.getString(R.string.sendingyou)));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en"));
    }

    @Test
    public void withoutANameSaveAndShareOnlyAskForOne() {
        NameOnCakeSecondActivity editor = editorForCake3();
        // With no text at all, save only shows the toast.
        editor.findViewById(R.id.fab2).performClick();
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());

        // A name of spaces only counts as no name, so the check ignores surrounding whitespace.
        write(editor, "   ");
        // Reset so that the count below covers only the two taps that follow.
        ShadowToast.reset();
        editor.findViewById(R.id.fab1).performClick();
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.fab2).performClick();
        ShadowLooper.idleMainLooper();
        // Two toasts, one for share and one for save, with no insert and no started chooser.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(shadowOf(editor.getContentResolver()).getInsertStatements().isEmpty());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void locksNewBadgesAndTheStoreTileFollowTheirKeys() {
        // locked4 is set beforehand, so tile 4 shows open although it is not one of the free
        // cakes.
        CommonMethods.editor.putBoolean("locked4", true).commit();
        NameOnCakeActivity grid = grid().get();
        for (int i = 0; i < 18; i++) {
            // The free cakes plus the store tile at 17; none of these shows a lock.
            boolean free = i == 0 || i == 1 || i == 3 || i == 5 || i == 10 || i == 13 || i == 17;
            View tile = tile(grid, i);
            assertEquals("lock " + i, free || i == 4 ? View.INVISIBLE : View.VISIBLE,
                    tile.findViewById(R.id.locklayout).getVisibility());
            // New badges show only on tiles 8 to 16; on the others they are GONE, not INVISIBLE.
            assertEquals("new " + i, i < 8 || i == 17 ? View.GONE : View.VISIBLE,
                    tile.findViewById(R.id.newcake).getVisibility());
            // The ad marker shows only on the store tile.
            assertEquals("ad " + i, i == 17 ? View.VISIBLE : View.INVISIBLE, tile.findViewById(R.id.adv).getVisibility());
        }
        // the free cakes are stored as unlocked, the store tile as locked (though never shown locked)
        for (int i : new int[]{0, 1, 3, 5, 10, 13}) {
            // Opening the grid writes true for each free cake.
            assertTrue(CommonMethods.sharedPreferences.getBoolean("locked" + i, false));
        }
        // Reading with a default of true proves that locked17 exists and holds false.
        assertFalse(CommonMethods.sharedPreferences.getBoolean("locked17", true));
        // A locked cake without an earned reward has no key at all.
        assertFalse(CommonMethods.sharedPreferences.contains("locked2"));

        // The store tile starts an ACTION_VIEW to a store page instead of the editor.
        tile(grid, 17).findViewById(R.id.gridicon).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cyvonix.birthdaymessages", store.getDataString());
    }
}
