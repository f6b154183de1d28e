/*
 * Lets the user type a short name onto a chosen cake picture, draws it as a styled sticker, then
 * captures, crops and saves or shares the result as a JPEG. onCreate reads the "image" extra to
 * pick a drawable and a zero-based index into the parallel style arrays, and setText builds a
 * NameOnCakeStickerTextView from those styles inside canvas1. Taps on fab1 and fab2 go through
 * onClick and a permission check to an AsyncTask that calls the companion's saveImage(), which
 * renders canvas1 through getBitmap and trim and writes it, recording link for Share. Views,
 * context, index, imageName and link live in the companion object, so the tasks and static helpers
 * depend on onCreate having run first. The SharedPreferences counters "inappreview" and
 * "rateagain" decide whether onBackPressed shows the review flow, the rate dialog or an
 * interstitial ad.
 */
package com.cyvonix.messages.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Html
import android.text.InputFilter
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import com.cyvonix.messages.R
import com.cyvonix.messages.ads.Ads_Interstitial as AdsInterstitial
import com.cyvonix.messages.ads.Ads_BannerAndNativeBanner
import com.cyvonix.messages.CommonMethods as Util
import com.cyvonix.messages.customviews.NameOnCakeStickerTextView

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale

class NameOnCakeSecondActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * manager is created by RateAndReview1, and reviewInfo is filled in later by its asynchronous
     * callback only when the request succeeds; RateAndReview uses the rate dialog instead while
     * either is still null.
     */
    var manager: ReviewManager? = null
    var reviewInfo: ReviewInfo? = null
    /**
     * Assigned at the end of onCreate and used by onResume to load ads; onResume skips loading
     * while it is null.
     */
    private var bannerLayout: LinearLayout? = null

    private lateinit var editor: SharedPreferences.Editor
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * State shared by the static helpers and the background tasks; each onCreate overwrites
     * activity, context and the view references, so they point at the most recently created
     * instance.
     */
    companion object {
        /**
         * Last caption text set by setText; animateFAB dereferences it with !!, so setText must
         * have run before the menu is closed.
         */
        var duplicateString: String? = null
        lateinit var activity: Activity
        lateinit var btnProcessing: Button
        lateinit var editTextCaption: EditText
        lateinit var imageView: ImageView
        lateinit var rootView: RelativeLayout
        var canvas1: FrameLayout? = null
        var screenWidth = 0
        var metrics: DisplayMetrics? = null
        var screenHeight = 0
        /**
         * Zero-based style slot, the "image" extra minus one; for example extra "3" gives index 2,
         * which selects color[2], fonts[2] and textSize[2] = 8.
         */
        var index = 0

        /**
         * One hex color per style slot, passed to the sticker's setColor; this array and the six
         * below each hold 17 entries, so index must be 0..16 (extra "1".."17") or setText throws
         * ArrayIndexOutOfBoundsException.
         */
        var color = arrayOf(
            "#601919",
            "#FF2875", "#513A07", "#FE7A04", "#FEDE02", "#FF76B0", "#FF6E02",
            "#AC0919", "#DCD8B9",
            "#D32E9B", "#3C2020",
            "#DA5E37", "#0B3585", "#E91E63", "#3E3838",
            "#22526A", "#FFFFFF"
        )

        /**
         * Asset file names under "fonts/", loaded with Typeface.createFromAsset in setText;
         * repeated names let several slots share one face.
         */
        var fonts = arrayOf(
            "magnolia_script.otf",
            "fabfeltscript_bold.ttf",
            "dancingscript_bold.ttf",
            "playlist_script.otf",
            "rougescript_regular.ttf",
            "yellowtail_regular.ttf",
            "cookie_regular.ttf",
            "aquarium.ttf",
            "cookie_regular.ttf",
            "aquarium.ttf",
            "yellowtail_regular.ttf",
            "cookie_regular.ttf",
            "cookie_regular.ttf",
            "cookie_regular.ttf",
            "cookie_regular.ttf",
            "cookie_regular.ttf",
            "cookie_regular.ttf"
        )
        /**
         * Divisor of the cake image height that gives the text size; for example height 900 in
         * slot 0 gives 900 / 15 = 60.
         */
        var textSize = intArrayOf(15, 12, 8, 9, 6, 7, 6, 9, 8, 10, 9, 8, 8, 11, 10, 12, 9)
        /**
         * Divisors of the image width for reCenter's first argument; a larger divisor gives a
         * smaller value, e.g. width 900 / 5.5 ≈ 163.6.
         */
        var sX = floatArrayOf(
            5.5f, 4.2f, 15.5f, 9.0f, 9.9f,
            13.0f, 27.0f, 4.0f, 6.0f, 4.8f, 2.8f, 12.5f,
            2.6f, 4.1f, 28.0f, 5.4f, 6.2f
        )
        /**
         * Divisors of the image width for reCenter's second argument; slot 0 with width 900 gives
         * 900 / 1.45 ≈ 620.7.
         */
        var eX = floatArrayOf(
            1.45f, 1.25f, 1.15f, 1.1f,
            1.1f, 1.06f, 1.35f, 1.25f, 1.3f, 1.2f, 1.2f, 1.7f, 1.1f,
            1.05f, 1.2f, 1.3f, 1.03f
        )
        /**
         * Divisors of the image height for reCenter's third argument.
         */
        var sY = floatArrayOf(
            2.6f, 2.3f, 2.3f, 3.1f, 2.2f,
            2.5f, 1.6f, 2.4f, 3.6f, 2.5f, 4.0f, 1.9f, 3.8f, 2.7f, 2.5f, 2.9f, 2.8f
        )
        /**
         * Divisors of the image height for reCenter's fourth argument; values below 1, as in slot
         * 13, give more than the full height.
         */
        var eY = floatArrayOf(
            2.0f, 1.8f, 1.6f, 2.1f, 1.5f, 1.8f,
            1.2f, 1.8f, 1.9f, 1.7f, 2.7f, 2.2f, 2.5f, 0.75f, 1.01f, 1.0f, 3.0f
        )
        /**
         * Drawable resource id found by name in onCreate; getIdentifier returns 0 when no drawable
         * named "cake" plus the extra exists.
         */
        var id = 0
        var tv_sticker: NameOnCakeStickerTextView? = null
        /**
         * Gate for onClick: true only after setText or animateFAB sees a caption with at least one
         * non-space character.
         */
        var isTextSelected = false
        lateinit var custom_font: Typeface
        /**
         * Language code of the default locale, stored in onCreate.
         */
        lateinit var trans: String

        lateinit var context: Context

        /**
         * Shared by both tasks: each onPreExecute replaces it with a new dialog and the matching
         * onPostExecute cancels it.
         */
        private lateinit var progress: ProgressDialog
        /**
         * Returns false when capturing, trimming or writing the bitmap throws, for example when
         * canvas1 has zero width or height before layout, or the MediaStore insert or the file
         * fails.
         */
        fun saveImage(): Boolean {
            try {
                // Any exception, including the ones saveImage(Bitmap) rethrows, is swallowed here,
                // so callers see only the Boolean.
                saveImage(getBitmap())
                return true
            } catch (e: Exception) {
            }
            return false
        }


        /**
         * drawableName is "cake" plus the extra; imageName is set by each task just before saving;
         * link holds the Uri of the last written image and is what Share attaches.
         */
        var drawableName: String? = null
        var imageName: String? = null
        var link: Uri? = null
        /**
         * Draws canvas1 with its children (cake image and sticker) into a bitmap of the view's
         * current size; ARGB_8888 keeps alpha so trim can find the fully transparent border.
         */
        fun getBitmap(): Bitmap {
            canvas1!!.isDrawingCacheEnabled = true
            val canvasBitmap = Bitmap.createBitmap(
                canvas1!!.width,
                canvas1!!.height, Bitmap.Config.ARGB_8888
            )
            val canvasCanvas = Canvas(canvasBitmap)
            canvas1!!.draw(canvasCanvas)
            return trim(canvasBitmap)
        }

        /**
         * Sends the image at link as EXTRA_STREAM together with a caption string and a store page
         * address; Html.fromHtml turns the "<br>" into a line break before toString. It relies on
         * a preceding saveImage having set link.
         */
        fun Share() {
            Log.e("as", "Share messages")
            val share = Intent(Intent.ACTION_SEND)
            share.type = "image/*"
            share.putExtra(Intent.EXTRA_SUBJECT, "Messages and Wishes")
            share.putExtra(
                Intent.EXTRA_STREAM,
                link
            )
            share.putExtra(
                Intent.EXTRA_TEXT, Html.fromHtml(
                    context.resources.getString(
                        R.string.sendingyou
                    ) + "<br>" + "https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en"
                ).toString()
            )
            Log.e("Link", "" + link)
            context.startActivity(Intent.createChooser(share, "Share via..."))
        }

        // crops the transparent border around the drawn content
        fun trim(source: Bitmap): Bitmap {
            val imgHeight = source.height
            val imgWidth = source.width

            // Copies every pixel into a row-major array, so pixel (x, y) sits at width * y + x; a
            // value of 0 is fully transparent black.
            val intArray = IntArray(source.width * source.height)
            source.getPixels(intArray, 0, source.width, 0, 0, source.width, source.height)

            // get the left approximation of the bounding box
            var left = 0
            // Scans whole columns from the left and stops at the first column holding any nonzero
            // pixel; if none is found left stays 0.
            leftLoop@ for (x in 0 until source.width) {
                for (y in 0 until source.height) {
                    if (intArray[source.width * y + x] != 0) {
                        left = x
                        break@leftLoop
                    }
                }
            }

            // get the top approximation of the bounding box
            var top = 0
            // Starts each row at left because the columns before it are already known to be empty.
            topLoop@ for (y in 0 until source.height) {
                for (x in left until source.width) {
                    if (intArray[source.width * y + x] != 0) {
                        top = y
                        break@topLoop
                    }
                }
            }

            // get the right approximation of the bounding box, traversing in the reverse direction
            var right = imgWidth
            // Example: width 10 with content in columns 2..6 gives left = 2 and right = 7, so the
            // crop width is 7 - 2 = 5.
            rightLoop@ for (x in source.width - 1 downTo left) {
                for (y in source.height - 1 downTo top) {
                    if (intArray[source.width * y + x] != 0) {
                        // `right` and `bottom` are one past the last non-transparent column
                        // and row, and the crop width and height are taken as right - left and
                        // bottom - top.
                        right = x + 1
                        break@rightLoop
                    }
                }
            }

            // get the bottom approximation of the bounding box, traversing in the reverse direction
            var bottom = imgHeight
            bottomLoop@ for (y in source.height - 1 downTo top) {
                for (x in source.width - 1 downTo left) {
                    if (intArray[source.width * y + x] != 0) {
                        bottom = y + 1
                        break@bottomLoop
                    }
                }
            }
            // For an all-transparent bitmap nothing is found, so left = 0, top = 0, right = width
            // and bottom = height, and the full-size bitmap comes back uncropped.
            return Bitmap.createBitmap(source, left, top, right - left, bottom - top)
        }

        /**
         * Writes b as "<imageName>.jpg" into Pictures/<app name>: on Android Q and later through a
         * MediaStore insert at quality 95, on older versions as a plain file at quality 100
         * exposed through a FileProvider Uri. Every failure is rethrown, so saveImage() returns
         * false.
         */
        fun saveImage(b: Bitmap) {
            try {
                val imgName = "$imageName.jpg"
                val imgDir = Environment.DIRECTORY_PICTURES + "/" + context.resources.getString(
                    R.string.app_name
                )
                val saveimgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, imgName)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH is honoured only from Android Q on, and the values are used only
                // in that branch.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, imgDir)
                val contentResolver = context.contentResolver
                var stream: OutputStream? = null

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        val imgUri =
                            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                                ?: throw IOException("Failed .............")
                        stream = contentResolver.openOutputStream(imgUri)
                        if (stream == null) {
                            throw IOException("Failed ............")
                        }
                        if (b.compress(Bitmap.CompressFormat.JPEG, 95, stream)) {
                            // link is set only after compress succeeds, so Share attaches a Uri
                            // that holds the written data.
                            link = imgUri
                        } else {
                            throw IOException("Failed ............")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // Closes the stream before rethrowing; the outer catch logs again and
                        // rethrows to saveImage().
                        stream?.close()
                        throw e
                    }
                } else {
                    // The app name appears twice in the path: Pictures/<app name>/<app name>.
                    val albumPath =
                        Environment.getExternalStoragePublicDirectory(imgDir).absolutePath + "/" + context.resources.getString(
                            R.string.app_name
                        )
                    val f = File(albumPath)
                    try {
                        // A failure to create the folder is ignored here; opening the file then
                        // throws FileNotFoundException, which is only printed and leaves stream
                        // null for compress.
                        if (!f.exists()) {
                            f.mkdirs()
                        }
                    } catch (e: Exception) {
                    }
                    val file = File(albumPath, imgName)
                    // The authority string has to match a FileProvider declared for this package,
                    // otherwise getUriForFile throws; the content Uri lets the receiving app of
                    // the share intent read the file.
                    val uri: Uri = FileProvider.getUriForFile(
                        context, "com.cyvonix.messages.provider", file
                    )
                    link = uri
                    try {
                        stream = FileOutputStream(file)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                    b.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    // Scanning the written file makes it visible to gallery apps on versions
                    // without MediaStore inserts.
                    MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null) { path, uri ->
                    }
                }
                // Closes the stream of either branch once writing has finished.
                stream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

        /**
         * FAB menu views and animations; fab1 starts a share and fab2 a save, both through
         * onClick, and isFabOpen tracks which animation animateFAB plays next.
         */
        private lateinit var fab: FloatingActionButton
        private lateinit var fab1: ImageView
        private lateinit var fab2: ImageView
        private lateinit var rotate_forward: Animation
        private lateinit var rotate_backward: Animation
        private lateinit var fab_open: Animation
        private lateinit var fab_close: Animation
        private var isFabOpen = false

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_name_on_cake_second)
        // The companion's activity and context are assigned first because the tasks, Share and
        // saveImage read them.
        activity = this
        context = this
        sharedPreferences = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
        trans = Locale.getDefault().language

        //setting the Toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = ""
        val inflator =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v = inflator.inflate(R.layout.actionbar_layout, null)
        supportActionBar?.customView = v
        supportActionBar?.setDisplayShowCustomEnabled(true)


        // hiding & showing the title
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        val action_bar_title = v.findViewById<TextView>(R.id.action_bar_title)
        action_bar_title.setText(getApplicationContext().getResources().getString(R.string.nameonbdaycaketitle));
        action_bar_title.setTextColor(Color.WHITE);
        action_bar_title.setTypeface(NameOnCakeActivity.montmed_typeface);


        // Increments the visit counter before reading it: the first visit (0 → 1) requests review
        // info, visits 2..6 skip it, and from 7 on it is requested every time until RateAndReview
        // resets the counter to 1.
        editor.putInt("inappreview", 1 + sharedPreferences.getInt("inappreview", 0)).apply()
        if (sharedPreferences.getInt("inappreview", 0) <= 6) {
            if (sharedPreferences.getInt("inappreview", 0) == 1) {
                RateAndReview1(applicationContext)
            }
        } else {
            RateAndReview1(applicationContext)
        }

        rootView = findViewById(R.id.addresses_confirm_root_view)
        imageView = findViewById(R.id.imageView)
        // The drawable name is built from the same extra that later sets index, so the picture and
        // the style slot stay in step.
        drawableName = "cake" + intent.getStringExtra("image")
        id = resources.getIdentifier(drawableName, "drawable", packageName)
        imageView.setImageResource(id)
        canvas1 = findViewById(R.id.canvasView1)
        editTextCaption = findViewById(R.id.caption)
        btnProcessing = findViewById(R.id.processing)
        btnProcessing.setTypeface(NameOnCakeActivity.mangolia_typeface);
        // Placeholder sticker that is never added to canvas1; setText removes it and builds a new
        // one.
        tv_sticker = NameOnCakeStickerTextView(this)
        tv_sticker!!.setControlItemsHidden(true)
        isTextSelected = false

        //here the image number is passed as an extra on the basis of the position in the GridView
        val image = intent.getStringExtra("image")

        //here image number are extracted to set their respective font color,font name and their font size
        val imageNumber = image!!.toInt()
        index = imageNumber - 1
        // Limits the caption to 11 characters; the new filter array replaces any filters already
        // on the field.
        setEditTextMaxLength(editTextCaption, 11)
        val layoutParams = editTextCaption.layoutParams as RelativeLayout.LayoutParams


        //here the margins of the editText are reset
        layoutParams.setMargins(0, 0, 0, 0)
        editTextCaption.layoutParams = layoutParams
        metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics!!.widthPixels
        screenHeight = metrics!!.heightPixels

        //here height and width is set to imageView according to the screen size
        if (applicationContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            imageView.layoutParams.height = (screenWidth.toDouble() * 0.8).toInt()
            imageView.layoutParams.width = (screenWidth.toDouble() * 0.8).toInt()
        } else if (applicationContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            imageView.layoutParams.height = (screenWidth.toDouble() * 0.9).toInt()
            imageView.layoutParams.width = (screenWidth.toDouble() * 0.9).toInt()
        } else {
            imageView.layoutParams.height = (screenWidth.toDouble() * 0.9).toInt()
            imageView.layoutParams.width = (screenWidth.toDouble() * 0.9).toInt()
        }

        tv_sticker!!.setTextLines()


        fab1 = findViewById(R.id.fab1)
        fab2 = findViewById(R.id.fab2)
        fab_open = AnimationUtils.loadAnimation(applicationContext, R.anim.fab_open)
        fab_close = AnimationUtils.loadAnimation(applicationContext, R.anim.fab_close)
        rotate_forward = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate_forward)
        rotate_backward = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate_backward)
        fab1.setOnClickListener(this)
        fab2.setOnClickListener(this)
        // Each press of the processing button rebuilds the sticker from the current caption.
        btnProcessing.setOnClickListener(View.OnClickListener { v -> setText() })
        bannerLayout = findViewById(R.id.adsLayout)
    }

    /**
     * Ignores the override passed in and applies the application's current resource configuration
     * instead.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration())
    }

    /**
     * Replaces the previous sticker with a new one styled for index and adds it to canvas1; it
     * reads the image view's measured width and height, so it only gives sized text once layout
     * has run.
     */
    fun setText() {
        if (tv_sticker != null) {
            tv_sticker!!.removeTextView()
        }
        tv_sticker = NameOnCakeStickerTextView(this)
        val text = editTextCaption.text.toString()
        val stringTokenizer = text.split("".toRegex()).toTypedArray()
        duplicateString = text
        // Whitespace-only input counts as empty, e.g. "   " sets isTextSelected false and onClick
        // then shows the "Please Enter Name" toast.
        if (duplicateString!!.replace(" ", "").isEmpty()) {
            isTextSelected = false
        } else {
            isTextSelected = true
        }


        // Per-slot rotation and shadow tweaks applied before the text is set; for example index 9
        // is rotated -12 degrees with a shadow, and index 4 by 352 degrees.
        if (index == 2 || index == 8) {
            tv_sticker!!.setRotation(12f)
        }
        if (index == 9 || index == 16) {
            tv_sticker!!.setRotation(-12f)
            tv_sticker!!.setShadowLayer(2, 2, 2, "#000000")
        }
        if (index == 15 || index == 11 || index == 13) {
            tv_sticker!!.setShadowLayer(1, 0, 1, "#000000")
        }
        if (index == 14) {
            tv_sticker!!.setRotation(20f)
            tv_sticker!!.setShadowLayer(1, 0, 1, "#000000")
        }
        if (index == 4) {
            tv_sticker!!.setRotation(352f)
        }
        tv_sticker!!.setTextLines()
        // A view may have only one parent, so it is detached from any old parent before being
        // added to canvas1.
        if (tv_sticker!!.parent != null) (tv_sticker!!.parent as ViewGroup).removeView(tv_sticker)
        canvas1!!.addView(tv_sticker)

        //here it hide the blue border which apply on TextView.
        tv_sticker!!.setControlItemsHidden(true)
        val mgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard once the name has been placed.
        mgr.hideSoftInputFromWindow(tv_sticker!!.windowToken, 0)


        //here font_style is checked according to the imageNumber selected.
        custom_font = Typeface.createFromAsset(assets, "fonts/" + fonts[index])
        tv_sticker!!.setColor(color[index])
        //text size is set according to the height of the image
        val size = (imageView.height / textSize[index]).toFloat()
        // Example for slot 0 with a 972 × 972 image: 972 / 5.5 ≈ 176.7, 972 / 1.45 ≈ 670.3, 972 /
        // 2.6 ≈ 373.8, 972 / 2.0 = 486.
        tv_sticker!!.reCenter(
            imageView.width / sX[index],
            imageView.width / eX[index],
            imageView.height / sY[index],
            imageView.height / eY[index]
        )
        tv_sticker!!.setTextSize(size.toInt())
        tv_sticker!!.setTypeface(custom_font)
        tv_sticker!!.setText1(text)
    }

    /**
     * Sets a single LengthFilter of the given length, replacing any filters already on editText.
     */
    fun setEditTextMaxLength(editText: EditText, length: Int) {
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(length)
        editText.filters = filterArray
    }

    /**
     * Counts successful share and save taps up to 13; commit writes synchronously. At 12 the value
     * becomes 13 and at 13 it stays, which onBackPressed compares against 12.
     */
    fun AddRateClicks() {
        Log.e("number of clicks: ", " " + sharedPreferences.getInt("rateagain", 0))
        if (sharedPreferences.getInt("rateagain", 0) < 13) {
            val clicks: Int = sharedPreferences.getInt("rateagain", 0) + 1
            editor.putInt("rateagain", clicks)
            editor.commit()
            Log.e("clicks ", "" + clicks)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        //Handles the home (up) button.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shares on fab1 and saves on fab2, and bumps the rate counter only when CheckPermisson
     * returns true.
     */
    override fun onClick(v: View) {

        //To pervent user to click any button if textView is empty.
        if (isTextSelected) {
            when (v.id) {
                R.id.fab1 -> {
                    if (CheckPermisson()) {
                        ShareImageTask().execute()
                        AddRateClicks()
                    }
                }
                R.id.fab2 -> {
                    if (CheckPermisson()) {
                        SaveImageTask().execute()
                        AddRateClicks()
                    }
                }
            }
        } else {
            Toast.makeText(
                this,
                "Please Enter Name", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Toggles the FAB menu; closing it also recomputes isTextSelected from duplicateString.
     */
    fun animateFAB() {

        //here fab button is opened and closed and also the fab1 and fab2 buttons are animated
        if (isFabOpen) {
            isTextSelected = !duplicateString!!.replace(" ", "").isEmpty()
            fab.startAnimation(rotate_backward)
            fab1.startAnimation(fab_close)
            fab2.startAnimation(fab_close)
            fab1.isClickable = false
            fab2.isClickable = false
            isFabOpen = false
            Log.d("FabMenu", "close")
        } else {
            fab.startAnimation(rotate_forward)
            fab1.startAnimation(fab_open)
            fab2.startAnimation(fab_open)
            fab1.isClickable = true
            fab2.isClickable = true
            isFabOpen = true
            Log.d("FabMenu", "open")
        }
    }

    /**
     * Saves under the fixed name "BirthdayCake" and shares it on success; result is written on the
     * worker thread in doInBackground and read on the main thread in onPostExecute.
     */
    private class ShareImageTask :  AsyncTask<String?, Void?, Void>() {
        var result = false

        override fun onPreExecute() {
            progress = ProgressDialog(context)
            progress.setMessage("Please Wait")
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progress.isIndeterminate = true
            progress.setCancelable(false)
            progress.progress = 0
            progress.show()
        }

        override fun doInBackground(vararg args: String?): Void? {
            Log.e("wallpaper1", "doInBackground")
            imageName = "BirthdayCake"
            result = saveImage()
            return null
        }

        /**
         * After completing background task
         */
        override fun onPostExecute(file_url: Void?) {
            try {
                progress.cancel()
                if (result) {
                    // Any failure, whatever its cause, shows the storage-permission message.
                    Share()
                } else if (!result) {
                    Toast.makeText(
                        context,
                        "Go to settings and allow storage permission for this app.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Saves under the current time in milliseconds as the file name, so each save gets its own
     * name, then shows a success or failure toast.
     */
    private class SaveImageTask : AsyncTask<String?, Void?, Void>() {
        var result = false

        override fun onPreExecute() {
            progress = ProgressDialog(context)
            progress.setMessage("Please Wait")
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progress.isIndeterminate = true
            progress.setCancelable(false)
            progress.progress = 0
            progress.show()
        }

        override fun doInBackground(vararg args: String?): Void? {
            Log.e("wallpaper1", "doInBackground")
            imageName = System.currentTimeMillis().toString() + ""
            result = saveImage()
            return null
        }

        /**
         * After completing background task
         */
        override fun onPostExecute(file_url: Void?) {
            try {
                progress.cancel()
                if (result) {
                    Toast.makeText(
                        context,
                        "Image saved successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                if (!result) {
                    Toast.makeText(context, "Failed to save Image", Toast.LENGTH_SHORT)
                        .show()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * On Android Q and later returns true with no check. On older versions, without the permission
     * it shows a dialog whose OK button requests it with code 111 and then returns false at once,
     * because the request is asynchronous; the tap has to be repeated once the permission is
     * granted.
     */
    fun CheckPermisson(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true
        }
        else if (ContextCompat.checkSelfPermission(this@NameOnCakeSecondActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            val builder = AlertDialog.Builder(this@NameOnCakeSecondActivity)
            builder.setTitle(getString(R.string.requestPermission))
            builder.setMessage(getString(R.string.requestPermissionStatement))
            builder.setCancelable(false)
                .setPositiveButton(
                    getString(R.string.ok)
                ) { dialog, id ->
                    ActivityCompat.requestPermissions(
                        this@NameOnCakeSecondActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        111
                    )
                }
                .setNegativeButton(
                    getString(R.string.cancelbtn)
                ) { dialog, id -> dialog.cancel() }
            val alert = builder.create()
            alert.show()
        }
        return if (ContextCompat.checkSelfPermission(this@NameOnCakeSecondActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            false
        } else true
    }

    /**
     * Requests ReviewInfo asynchronously and stores it in reviewInfo only when the request
     * succeeds.
     */
    fun RateAndReview1(context: Context) {
        manager = ReviewManagerFactory.create(context)
        val request: Task<ReviewInfo> = manager!!.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We can get the ReviewInfo object
                reviewInfo = request.result
                Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL")
            } else {
                Log.e("inapp reivew", "In-app REVIEW ERROR or FAILED or LIMIT COMPLETED")
            }
        }
    }

    /**
     * Once the counter is above 6 it is reset to 1 so the cycle starts again; the review flow is
     * launched when both manager and reviewInfo exist, and its completion finishes the activity,
     * otherwise Util.RATE_DIALOG is shown.
     */
    fun RateAndReview() {
        if (sharedPreferences.getInt("inappreview", 0) > 6) {
            editor.putInt("inappreview", 1).apply()
        }
        try {
            if (manager != null && reviewInfo != null) {
                val flow: Task<Void> = manager!!.launchReviewFlow(
                    activity,
                    (reviewInfo)!!
                )
                flow.addOnCompleteListener(OnCompleteListener<Void?> { task ->
                    Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL")
                    finish()
                })
            } else {
                Util.RATE_DIALOG(this)
                Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL NULL")
            }
        } catch (e: Exception) {
            Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL ERROR")
            Util.RATE_DIALOG(this)

        }
    }

    /**
     * Example: with inappreview 3, rateagain 5 and applaunched nonzero, the interstitial is
     * displayed and the activity closes. Visit counts of 1 or above 6 go to RateAndReview, and
     * rateagain above 12 or applaunched 0 resets rateagain and shows the rate dialog; neither of
     * those paths calls super.onBackPressed.
     */
    override fun onBackPressed() {
        if (sharedPreferences.getInt("inappreview", 0) <= 6) {
            if (sharedPreferences.getInt("inappreview", 0) == 1) {
                RateAndReview()
                return
            }
        } else {
            RateAndReview()
            return
        }

        //Interstitial ad is shown when going back, unless the rate dialog is due.
        if (sharedPreferences.getInt("rateagain", 0) <= 12) {
            if (sharedPreferences.getInt("applaunched", 0) != 0) {
                AdsInterstitial.displayInterstitial(this)
                super.onBackPressed()
                return
            }
        }
        editor.putInt("rateagain", 0)
        editor.commit()
        Util.RATE_DIALOG(this)
    }

    override fun onResume() {
        super.onResume()
        // Copies the property into a local so the null check holds for the call.
        val bannerLayout = this.bannerLayout
        if (bannerLayout != null) {
            Ads_BannerAndNativeBanner().LoadNativeANDBannerAds(this, bannerLayout, findViewById(R.id.fl_adplaceholder))
        }
        AdsInterstitial.adsOnResume(this)
    }

    override fun onPause() {
        // The ads helper is told about the pause before the activity itself pauses.
        AdsInterstitial.adsOnPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
