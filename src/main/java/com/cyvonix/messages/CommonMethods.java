/*
 * Static helpers for a messaging app's Activities. They copy a message to the clipboard with a
 * share footer, save or share images that are either fetched by URL through Glide or drawn from a
 * FrameLayout, download GIFs to save or share, and show the rate and ad-consent dialogs. Every
 * save and share entry point passes checkPermisson first, then writes through MediaStore on
 * Android Q and later or into public Pictures folders below Q. State is shared through static
 * fields: initialisePref must run before the rate and consent code reads sharedPreferences or
 * writes through editor, shfile holds the file most recently written for sharing, and dialogR
 * keeps the rate dialog from stacking. Most failures are caught and only printed, so callers get
 * no result back.
 */
package com.cyvonix.messages;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.snackbar.Snackbar;
import com.cyvonix.messages.ads.Ads_Interstitial;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CommonMethods {

    /**
     * Editors for the two preference files, assigned by initialisePref and null until it has run.
     * The rate and consent code below writes through editor and commits after each put.
     */
    public static SharedPreferences.Editor editor, editorgif;
    public static SharedPreferences sharedPreferences, sharedPreferencesgif;
    /**
     * File most recently written for sharing. Each share path overwrites it and then builds its
     * FileProvider Uri from it inside the same callback, so it only has to stay valid until that
     * callback ends.
     */
    static File shfile;


    /**
     * Codes accepted by checkLanguage. The match is exact and case-sensitive, so "TR" or "pt-BR"
     * are not found.
     */
    public static String[] langCode = {"tr", "fr", "fi", "el", "it", "pt", "in", "ms", "nb",
            "ru", "sv", "da", "de", "th", "es", "vi", "hi", "tl", "fil", "nl", "ko"};

    /**
     * Opens the private "MYPREFERENCE" and "MYPREFERENCE_GIF" files and caches one Editor for
     * each. Calling it again replaces all four static references with fresh objects.
     */
    public static void initialisePref(Context context) {
        sharedPreferences = context.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        sharedPreferencesgif = context.getSharedPreferences("MYPREFERENCE_GIF", Context.MODE_PRIVATE);
        editorgif = sharedPreferencesgif.edit();
    }

    /**
     * Linear scan over langCode. "fil" returns true and "en" returns false. A null argument also
     * returns false, because String.equals(null) is false.
     */
    public static boolean checkLanguage(String strLang) {
        for (int i = 0; i < langCode.length; i++) {
            if (langCode[i].equals(strLang)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Html.fromHtml renders the message and turns the appended "<br>" into a newline, and
     * concatenation then drops any styling. For example "<b>Hi</b>" becomes "Hi", a newline,
     * another newline, the sendingyou string, a newline and the store listing link. The toast text
     * is fixed English.
     */
    public static void copyText(Context context, String message) {
        String text = Html.fromHtml(message + "<br>") + "\n" + context.getResources().getString(R.string.sendingyou) + "\n" + "https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en";
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("TextView", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Copied to Clipboard", Toast.LENGTH_LONG).show();
    }

    /**
     * Saves the image at url as messageId.jpg through saveImage. When online, Glide decodes the
     * url to a Bitmap asynchronously and the save runs in onResourceReady. When offline, a
     * non-cancelable dialog appears whose Try again button checks the network once per click. A
     * load failure gives no message here, because only onResourceReady is overridden.
     */
    public static void SaveImage(final Context context, final String url, final String messageId) {

        // When the permission is missing, a request dialog may appear and this save is dropped, so
        // the user has to trigger it again after granting.
        if (!checkPermisson(context)) return;

        try {
            if (isNetworkAvailable(context)) {
                Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        saveImage(context, bitmap, messageId);
                    }
                });

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getResources().getString(R.string.error));
                builder.setMessage(context.getResources().getString(R.string.connection));
                // Each click retries exactly once: it loads and saves when a network is now
                // present, and otherwise only shows a toast while the dialog closes.
                builder.setCancelable(false).setPositiveButton(context.getResources().getString(R.string.tryagain), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (isNetworkAvailable(context)) {
                            Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    saveImage(context, bitmap, messageId);
                                }
                            });
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.connection), Toast.LENGTH_LONG).show();
                        }
                    }
                }).setNegativeButton(context.getResources().getString(R.string.cancelratebtn), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Draws the layout's current content into an ARGB_8888 bitmap of its laid-out size and stores
     * it as name.jpg. The layout must already be measured, because a width or height of 0 makes
     * createBitmap throw, and the outer catch then only logs that.
     */
    public static void SaveImage(Context mContext, FrameLayout myLayout, String name) {

        if (!checkPermisson(mContext)) return;

        try {
            myLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(myLayout.getWidth(), myLayout.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            myLayout.draw(canvas);

            String name_ = name + ".jpg";
            // The relative folder is "Pictures/" followed by the app name. On Q and later it
            // becomes the MediaStore RELATIVE_PATH. Below Q it is passed to
            // getExternalStoragePublicDirectory and the app name is appended again, so an app
            // named "Messages" writes to .../Pictures/Messages/Messages/name.jpg.
            String PICTURES_FOLDER = Environment.DIRECTORY_PICTURES + "/" + mContext.getResources().getString(R.string.app_name);
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name_);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, PICTURES_FOLDER);

            ContentResolver resolver = mContext.getContentResolver();
            OutputStream stream = null;

            // On Q and later the method inserts a MediaStore row, opens its stream and writes a
            // JPEG at quality 95. A null Uri, a null stream or a false return from compress each
            // raise an IOException that is caught right here, so no success toast is shown.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {

                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    if (imageUri == null) {
                        throw new IOException("Failed .............");
                    }

                    stream = resolver.openOutputStream(imageUri);

                    if (stream == null) {
                        throw new IOException("Failed ............");
                    }

                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream)) {
                        throw new IOException("Failed ............");
                    }

                    Toast.makeText(mContext, mContext.getString(R.string.imgsaved), Toast.LENGTH_LONG).show();

                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {

                // Below Q the file is written directly and then passed to the media scanner so
                // gallery apps list it.
                File FILE_PATH = Environment.getExternalStoragePublicDirectory(PICTURES_FOLDER);
                String path = FILE_PATH.getAbsolutePath() + "/" + mContext.getResources().getString(R.string.app_name);
                File storedir = new File(path);

                try {
                    if (!storedir.exists()) {
                        storedir.mkdirs();
                    }
                } catch (Exception e) {
                    Toast.makeText(mContext, mContext.getString(R.string.fileNotFound), Toast.LENGTH_SHORT).show();
                }

                File PATH_FILE = new File(path, name_);

                try {
                    // If the file cannot be opened the method returns before any toast or scan,
                    // and nothing is written.
                    stream = new FileOutputStream(PATH_FILE);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                // This toast and the scan request are issued before the JPEG bytes are written at
                // the quality-100 compress further down.
                Toast.makeText(mContext, mContext.getString(R.string.imgsaved), Toast.LENGTH_LONG).show();


                // The completion callback is empty, so the outcome of the scan is not observed.
                MediaScannerConnection.scanFile(mContext,
                        new String[]{PATH_FILE.getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });

            }

            // Below Q the bitmap is written here to the file stream (Q+ wrote it above). Any
            // exception here is caught below and only logged.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            }
            // On Q and later a failure before the stream opened leaves stream null, so this close
            // throws and the outer catch only logs it.
            stream.close();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shares the image at url. Glide decodes it, the JPEG (quality 100) is written to the
     * app-specific external Pictures directory as messageid.jpg, the file is wrapped in a
     * FileProvider Uri under authority "com.cyvonix.messages.provider", and a chooser opens with
     * the image, the app name as subject and the footer text. The offline branch mirrors SaveImage
     * with a Try again dialog.
     */
    public static void shareImage(final Context context, final String url, final String messageid) {

        if (!checkPermisson(context)) return;

        try {
            if (isNetworkAvailable(context)) {
                try {

                    Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                            File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            // Storing the file in the static shfile means a second share that
                            // finishes in between would replace it before the Uri is built.
                            shfile = new File(storageDir, messageid + ".jpg");
                            try {
                                FileOutputStream outputStream = new FileOutputStream(shfile);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                try {
                                    outputStream.flush();
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(context, context.getResources().getString(R.string.fileNotFound), Toast.LENGTH_LONG).show();
                            }

                            Intent share = new Intent(Intent.ACTION_SEND);
                            try {
                                // getUriForFile throws IllegalArgumentException when the file lies
                                // outside the provider's configured paths. The catch then skips
                                // setType and all extras, and the chooser still opens with a bare
                                // ACTION_SEND.
                                Uri bmpUri = FileProvider.getUriForFile(context, "com.cyvonix.messages.provider", shfile);
                                share.setType("image/*");
                                // The text is kept in the static field message. Html.fromHtml
                                // turns each "<br>" into a newline, and concatenation to String
                                // drops the spans.
                                message = "\n" + Html.fromHtml("<br>" + context.getResources().getString(R.string.sendingyou) + "<br>" + "https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en");
                                share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                                if (bitmap != null && bmpUri != null) {
                                    share.putExtra(Intent.EXTRA_STREAM, bmpUri);
                                }
                                share.putExtra(Intent.EXTRA_TEXT, message);
                            } catch (java.lang.IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                            try {
                                // ActivityNotFoundException is caught and only printed, so without
                                // a matching app the user sees nothing.
                                context.startActivity(Intent.createChooser(share, "Share via..."));
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getResources().getString(R.string.error));
                builder.setMessage(context.getResources().getString(R.string.connection));
                // Retries once on click, repeating the download, write and share steps of the
                // online branch when a network is now present, and otherwise showing a toast.
                builder.setCancelable(false).setPositiveButton(context.getResources().getString(R.string.tryagain), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (isNetworkAvailable(context)) {
                            try {

                                Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                                        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                        shfile = new File(storageDir, messageid + ".jpg");
                                        try {
                                            FileOutputStream outputStream = new FileOutputStream(shfile);
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                            try {
                                                outputStream.flush();
                                                outputStream.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                            Toast.makeText(context, context.getResources().getString(R.string.fileNotFound), Toast.LENGTH_LONG).show();

                                        }

                                        Intent share = new Intent(Intent.ACTION_SEND);
                                        try {
                                            Uri bmpUri = FileProvider.getUriForFile(context, "com.cyvonix.messages.provider", shfile);
                                            share.setType("image/*");
                                            message = "\n" + Html.fromHtml("<br>" + context.getResources().getString(R.string.sendingyou) + "<br>" + "https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en");
                                            share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                                            if (bitmap != null && bmpUri != null) {
                                                share.putExtra(Intent.EXTRA_STREAM, bmpUri);
                                            }
                                            share.putExtra(Intent.EXTRA_TEXT, message);
                                        } catch (java.lang.IllegalArgumentException e) {
                                            e.printStackTrace();
                                        }


                                        try {
                                            context.startActivity(Intent.createChooser(share, "Share via..."));
                                        } catch (ActivityNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.connection), Toast.LENGTH_LONG).show();
                        }
                    }
                }).setNegativeButton(context.getResources().getString(R.string.cancelratebtn), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shares a rendering of the layout as messageid.jpg. Unlike the url version there is no
     * network check, because the bitmap is local. The chooser title comes from the sharevia string
     * and the text is a plain newline-joined footer.
     */
    public static void shareImage(final Context context, final FrameLayout myLayout, final String messageid) {

        if (!checkPermisson(context)) return;
        try {
            myLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(myLayout.getWidth(), myLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            myLayout.draw(canvas);

            // Glide is handed the Bitmap itself as the model and returns it through
            // onResourceReady as resource, so the file write and the share run in that callback.
            Glide.with(context).asBitmap().load(bitmap).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    shfile = new File(storageDir, messageid + ".jpg");
                    try {
                        FileOutputStream outputStream = new FileOutputStream(shfile);
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        try {
                            outputStream.flush();
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(context, context.getResources().getString(R.string.fileNotFound), Toast.LENGTH_LONG).show();
                    }


                    String shareBody = "\n" + context.getResources().getString(R.string.sendingyou) + "\n" + "https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en";
                    Intent share = new Intent();

                    try {
                        // If this call throws, the action, type and extras are never set, and the
                        // chooser wraps an empty intent.
                        Uri bmpUri = FileProvider.getUriForFile(context, "com.cyvonix.messages.provider", shfile);
                        share.setAction(Intent.ACTION_SEND);
                        share.setType("image/*");
                        share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                        share.putExtra(Intent.EXTRA_TEXT, shareBody);
                        share.putExtra(Intent.EXTRA_STREAM, bmpUri);

                    } catch (java.lang.IllegalArgumentException e) {
                        e.printStackTrace();
                    }

                    try {
                        context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.sharevia)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Downloads gifurl to a Glide cache File, reads all of its bytes and names them with
     * createName. It then passes everything to saveGifs, where option "download" saves to the
     * gallery and any other value shares. A failed load shows the error string in a snackbar on
     * giflayout.
     */
    public static void saveShareGif(final Context mContext, final CoordinatorLayout giflayout, String gifurl, final String giftext, final String option) {

        if (!checkPermisson(mContext)) return;

        Glide.with(mContext).download(gifurl).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // Returning false lets Glide also pass the failure on to the target.
                showSnackBar(mContext, giflayout, mContext.getResources().getString(R.string.error));
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    // An IOException from reading the cached file is only printed, and the user
                    // gets no snackbar for it.
                    saveGifs(mContext, giflayout, getBytesFromFile(resource), createName(gifurl), giftext, option);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Returning true marks the resource as handled by this listener, so Glide does not
                // pass it to the target.
                return true;
            }
        }).submit();
    }

    /**
     * Rate dialog currently built by RATE_DIALOG, kept so a second call while it is showing
     * returns early.
     */
    static Dialog dialogR;
    /**
     * Set by Consent_DIALOG on each call and read by its button handlers when they are clicked.
     */
    static ConsentInformation consentInformation;
    static String[] publisherIds;

    /**
     * Returns true only when an active network exists and reports itself connected. It checks
     * connection state, not whether a server can actually be reached.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * On Q and later it returns true at once, because the MediaStore paths need no storage
     * permission there. Below Q, a missing WRITE_EXTERNAL_STORAGE grant shows a non-cancelable
     * dialog whose OK button requests it with request code 111. On that click the context is cast
     * to Activity, so it must be one.
     */
    private static boolean checkPermisson(final Context context) {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return true;

        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(R.string.requestPermission));
            builder.setMessage(context.getString(R.string.requestPermissionStatement));

            builder.setCancelable(false).setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                }
            }).setNegativeButton(context.getString(R.string.cancelbtn), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }

        // The request dialog is answered later, through the Activity's permission callback, so
        // this check sees the same state as at entry: it returns false whenever the dialog was
        // shown.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Writes bitmap b as picName.jpg using the same two paths as SaveImage(FrameLayout): a
     * MediaStore insert at quality 95 on Q and later, or a public-folder file at quality 100 with
     * a media scan below Q.
     */
    private static void saveImage(Context context, Bitmap b, String picName) {

        try {
            String name = picName + ".jpg";
            String PICTURES_FOLDER = Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name);
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, PICTURES_FOLDER);

            ContentResolver resolver = context.getContentResolver();
            OutputStream outputStream = null;

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {

                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    if (imageUri == null) {
                        throw new IOException("Failed .............");
                    }

                    outputStream = resolver.openOutputStream(imageUri);

                    if (outputStream == null) {
                        throw new IOException("Failed ............");
                    }

                    if (!b.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)) {
                        throw new IOException("Failed ............");
                    }

                    Toast.makeText(context, context.getString(R.string.imgsaved), Toast.LENGTH_LONG).show();

                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {

                File FILE_PATH = Environment.getExternalStoragePublicDirectory(PICTURES_FOLDER);
                String path = FILE_PATH.getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name);
                File storedir = new File(path);

                try {
                    if (!storedir.exists()) {
                        storedir.mkdirs();
                    }
                } catch (Exception e) {
                    Toast.makeText(context, context.getString(R.string.fileNotFound), Toast.LENGTH_SHORT).show();
                }

                File PATH_FILE = new File(path, name);

                try {
                    outputStream = new FileOutputStream(PATH_FILE);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                Toast.makeText(context, context.getString(R.string.imgsaved), Toast.LENGTH_LONG).show();

                MediaScannerConnection.scanFile(context,
                        new String[]{PATH_FILE.getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });

            }

            // Below Q the JPEG is written here, after the toast. On Q and later compress already
            // ran inside the branch above.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                b.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
            // A null outputStream left by a failed Q path makes this close throw, and the outer
            // catch only prints it.
            outputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * option is compared with equals, so it must not be null. "download" stores the raw GIF bytes
     * in the gallery; any other value writes them to app-specific storage and opens a share
     * chooser. The bytes are written unchanged, with no re-encoding.
     */
    private static void saveGifs(Context context, CoordinatorLayout layout, byte[] myByte, String name, String gifText, String option) {

        if (option.equals("download")) {

            String PICTURES_FOLDER = Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, PICTURES_FOLDER);

            ContentResolver resolver = context.getContentResolver();
            OutputStream stream = null;

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                // insert returns null when MediaStore refuses the row, and that null then goes to
                // openOutputStream.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                try {
                    stream = resolver.openOutputStream(uri);
                    stream.write(myByte);
                    stream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    stream = null;
                }

                // The success snackbar needs a Uri and a stream that took the whole write; a failed
                // write clears the stream. The thrown IOExceptions are caught at once and only logged.
                if (uri != null) {
                    if (stream != null) {
                        showSnackBar(context, layout, context.getResources().getString(R.string.gifsaved));
                    } else {
                        Log.e("Stream", "Stream is null");
                        try {
                            throw new IOException("Failed .............");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        throw new IOException("Failed .............");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } else {

                // Below Q the GIF goes to a fixed "Gifs_TZ" folder under public Pictures, not to
                // the app-name folder that the JPEG saves use.
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File dir = new File(path, "Gifs_TZ");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File fullPath = new File(dir, name);

                try {
                    FileOutputStream fos = new FileOutputStream(fullPath);
                    fos.write(myByte);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Write failures above are only printed, so from here the MediaStore row is
                // inserted and the success snackbar is shown whether the bytes landed or not.
                Log.e("GIf", "file path = " + fullPath.getAbsolutePath());
                ContentValues images = new ContentValues();
                images.put(MediaStore.Images.Media.TITLE, fullPath.getName());
                images.put(MediaStore.Images.Media.DISPLAY_NAME, fullPath.getName());
                images.put(MediaStore.Images.Media.DESCRIPTION, "");
                images.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
                images.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
                images.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                // Below Q MediaStore locates the file through the DATA column, which holds the
                // absolute path.
                images.put(MediaStore.Images.Media.DATA, fullPath.getAbsolutePath());
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, images);

                showSnackBar(context, layout, context.getResources().getString(R.string.gifsaved));
            }
        } else {

            // Share branch: the bytes go to the app-specific external Pictures directory under the
            // name from createName, and shfile is updated so the FileProvider Uri can be built
            // from it.
            File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            shfile = new File(storageDir, name);
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(shfile);
                outputStream.write(myByte);
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            Uri bmpUri = FileProvider.getUriForFile(context, "com.cyvonix.messages.provider", shfile);
            Intent shareIntent = new Intent();

            try {
                FileProvider.getUriForFile(context, "com.cyvonix.messages.provider", shfile);
                shareIntent.setAction(Intent.ACTION_SEND);
                // Grants the app that receives the intent read access to the content Uri. Without
                // the grant it could not open the file.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The provider infers the MIME type from the file extension, and createName
                // guarantees ".gif" in the name.
                String mimeType = context.getContentResolver().getType(bmpUri);
                shareIntent.setDataAndType(bmpUri, mimeType);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                // The caption is gifText followed by the rendered footer, where each "<br>"
                // becomes a newline.
                shareIntent.putExtra(Intent.EXTRA_TEXT, gifText + Html.fromHtml("<br>" + context.getResources().getString(R.string.sendingyou) + "<br>" + "https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en"));
                // Intent.setType replaces the type and clears the data Uri set by setDataAndType,
                // so from here the file travels only in EXTRA_STREAM.
                shareIntent.setType("image/gif");

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            try {
                context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.sharevia)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Last share text composed by shareImage(url). It is overwritten on each share.
     */
    static String message;

    /**
     * Reads the whole file into one array sized to its length, and rejects files longer than
     * Integer.MAX_VALUE. The loop ends when the buffer is full or read returns -1. A 1000-byte
     * file read as 600 and then 400 stops with offset 1000. If the file ends at 900, the loop
     * exits on -1 and the length check throws. An empty file returns an empty array.
     */
    private static byte[] getBytesFromFile(File file) throws IOException {
        long fileSize = file.length();
        if (fileSize > Integer.MAX_VALUE) {
            throw new IOException("File is too large!");
        }
        byte[] buffer = new byte[(int) fileSize];
        int offset = 0;
        int numRead = 0;
        InputStream input = new FileInputStream(file);
        try {
            while (offset < buffer.length
                    && (numRead = input.read(buffer, offset, buffer.length
                    - offset)) >= 0) {
                offset += numRead;
            }
        } finally {
            // The stream is closed in finally, so it is also released when a read throws.
            input.close();
        }
        if (offset < buffer.length) {
            throw new IOException("Could not completely read file "
                    + file.getName());
        }
        return buffer;
    }

    /**
     * Keeps the part after the last '/', cuts it at the first '-', and appends ".gif" when that
     * text is not present. For example "a/b/funny-cat-123.gif" becomes "funny-cat-123.gif", then
     * "funny", then "funny.gif". "a/abc.gif?x=1" stays "abc.gif?x=1" because ".gif" is already
     * present. A leading dash leaves only ".gif".
     */
    private static String createName(String gifurl) {

        String gifname = gifurl;

        if (gifname.contains("/")) {
            int slash = gifname.lastIndexOf('/');
            gifname = gifname.substring(slash + 1);
        }

        if (gifname.contains("-")) {
            int dash = gifname.indexOf('-');
            gifname = gifname.substring(0, dash);
        }

        if (!gifname.contains(".gif")) {
            gifname = gifname + ".gif";
        }
        return gifname;
    }

    /**
     * Snackbar text size follows the screen size class: xlarge gets 24sp, large 20sp, and everything
     * else 14sp.
     */
    private static void showSnackBar(Context context, View layout, String msg) {

        Snackbar snackbar = Snackbar
                .make(layout, msg, Snackbar.LENGTH_SHORT);

        View snackbarView = snackbar.getView();
        // Snackbar.getView returns the library's SnackbarLayout, which is the type this cast
        // depends on.
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbarView;
        snackbarLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // snackbar_text is the id of the message TextView inside the Material Snackbar layout.
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);

        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
            textView.setTextSize(24);
        else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            textView.setTextSize(20);
        } else {
            textView.setTextSize(14);
        }

        for (int i = 0; i < snackbarLayout.getChildCount(); i++) {
            View child = snackbarLayout.getChildAt(i);
            if (child instanceof LinearLayout) {
                break;
            }
        }

        snackbar.show();
    }

    /**
     * Counts clicks in "rateagain", capped at 13: a stored 12 becomes 13, and from 13 onward
     * nothing changes. commit writes synchronously. Both rate-dialog buttons reset the counter to
     * 1. initialisePref must have run first.
     */
    public static void AddRateClicks() {
        Log.e("number of clicks: ", " " + sharedPreferences.getInt("rateagain", 0));
        if (sharedPreferences.getInt("rateagain", 0) < 13) {
            int clicks = (sharedPreferences.getInt("rateagain", 0)) + 1;

            editor.putInt("rateagain", clicks);
            editor.commit();
            Log.e("clicks ", "" + clicks);
        }
    }

    /**
     * Builds and shows the non-cancelable rate dialog unless one is already showing. Yes opens the
     * store listing, Later shows an interstitial ad, and both record an analytics event, set
     * "rateagain" to 1 and finish the calling Activity. Text sizes are 30, 26 or 18 for xlarge,
     * large and other screens.
     */
    public static void RATE_DIALOG(final Activity mContext) {
        if (dialogR != null && dialogR.isShowing()) {
            return;
        }
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Magnolia Script.otf");

        // "applaunched" only moves from 0 to 1 here. Once it is 1 this block no longer runs, so
        // this method never counts further.
        if (sharedPreferences.getInt("applaunched", 0) == 0) {
            int launches = sharedPreferences.getInt("applaunched", 0);
            editor.putInt("applaunched", (launches + 1));
            editor.commit();
        }

        View dialogView = View.inflate(mContext, R.layout.rateus_dialog, null);

        dialogR = new Dialog(mContext);
        final Window window = dialogR.getWindow();
        dialogR.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(dialogView);
        dialogR.setCancelable(false);

        TextView rateus = dialogR.findViewById(R.id.ratedailog_text);
        rateus.setTextColor(Color.BLACK);
        rateus.setText(mContext.getResources().getString(R.string.rate_us));
        rateus.setTypeface(typeface);

        Button yes_btn = dialogR.findViewById(R.id.btn_yes);
        Button later_btn = dialogR.findViewById(R.id.btn_later);

        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Yes_I_Will", true, false);
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.cyvonix.messages&hl=en");
                Intent goStore = new Intent(Intent.ACTION_VIEW, uri);
                // The store page opens first, then the dialog is cancelled and the Activity
                // finishes, so the user comes back to the previous screen.
                mContext.startActivity(goStore);
                dialogR.cancel();
                mContext.finish();
                editor.putInt("rateagain", 1);
                editor.commit();
            }
        });
        later_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Rate_Later", true, false);
                editor.putInt("rateagain", 1);
                editor.commit();
                // The interstitial is requested before finish, while the Activity is still alive
                // to host it.
                Ads_Interstitial.INSTANCE.displayInterstitial(mContext);
                dialogR.cancel();
                mContext.finish();
            }

        });

        rateus.setTypeface(typeface);
        yes_btn.setTypeface(typeface);
        later_btn.setTypeface(typeface);

        if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            rateus.setTextSize(30);
            yes_btn.setTextSize(30);
            later_btn.setTextSize(30);
        } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            rateus.setTextSize(26);
            yes_btn.setTextSize(26);
            later_btn.setTextSize(26);
        } else {
            rateus.setTextSize(18);
            yes_btn.setTextSize(18);
            later_btn.setTextSize(18);
        }

        // Skips show on a finishing Activity so that no dialog window is attached to it. dialogR
        // still holds the unshown dialog, and since it is not showing the next call builds a new
        // one.
        if (mContext.isFinishing()) {
            return;
        } else {
            dialogR.show();
        }
    }


    /**
     * Shows a cancelable dialog with a personalised button (p) and a non-personalised button (np).
     * Each button sets the local consent status, then asks the consent library for an update. On
     * success it stores "googleads_consent" as true and "googleads_consent_np" to match the
     * choice. On failure it shows the connection toast. The dialog closes either way.
     */
    public static void Consent_DIALOG(final Context mContext, Activity activity, int screenwidth) {

        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/roboto_light.ttf");
        consentInformation = ConsentInformation.getInstance(mContext);
        // Rebuilt on every call and passed to each consent update request.
        publisherIds = new String[]{"pub-0000000000000000"};


        View dialogView = View.inflate(mContext, R.layout.consent_dialog, null);

        final Dialog dialog = new Dialog(mContext);
        final Window window = dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);

        TextView what_ads_text = dialog.findViewById(R.id.displayads_text);
        what_ads_text.setTextColor(Color.BLACK);
        // The explanatory text and, below, the learn-more button are both hidden, so only the two
        // consent buttons are visible.
        what_ads_text.setVisibility(View.GONE);

        Button learn_more = dialog.findViewById(R.id.btn_lmore);
        learn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Settings", "clicked", "Privacy_Policy", true, false);
                Uri uri = Uri.parse("http://www.privacy-pages.example/privacy/");
                Intent goStore = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(goStore);
            }
        });

        learn_more.setVisibility(View.GONE);
        Button np = dialog.findViewById(R.id.btn_np);
        np.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Settings", "clicked", "Update_Consent_Non-Personalised", true, false);
                // The status is set locally before the update request. The stored preference flags
                // change only in onConsentInfoUpdated.
                consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                ConsentStatus consentStatus_1 = consentInformation.getConsentStatus();
                Log.e("AAAAAAAAAAAA", "" + consentStatus_1);

                consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus);
                        // The np flag and the consent flag are each committed synchronously. The
                        // personalised handler writes the same two keys in the opposite order and
                        // with np set to false.
                        editor.putBoolean("googleads_consent_np", true);
                        editor.commit();
                        editor.putBoolean("googleads_consent", true);
                        editor.commit();
                        dialog.cancel();
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.connection), Toast.LENGTH_LONG).show();
                        dialog.cancel();
                    }
                });
            }
        });

        Button p = dialog.findViewById(R.id.btn_p);
        p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Settings", "clicked", "Update_Consent_Personalised", true, false);
                consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED);
                ConsentStatus consentStatus_1 = consentInformation.getConsentStatus();
                Log.e("AAAAAAAAAAAA", "" + consentStatus_1);

                consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus);
                        editor.putBoolean("googleads_consent", true);
                        editor.commit();
                        editor.putBoolean("googleads_consent_np", false);
                        editor.commit();
                        dialog.cancel();
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.connection), Toast.LENGTH_LONG).show();
                        dialog.cancel();
                    }
                });
            }
        });

        if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            np.setTypeface(typeface);
            np.setTextSize(32);
            p.setTypeface(typeface);
            p.setTextSize(32);
        } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            np.setTypeface(typeface);
            np.setTextSize(24);
            p.setTypeface(typeface);
            p.setTextSize(24);
        } else {
            np.setTypeface(typeface);
            np.setTextSize(18);
            p.setTypeface(typeface);
            p.setTextSize(18);
        }

        // Padding is 7 percent of the screenwidth argument, truncated to int. A width of 1080
        // gives 75.6, stored as 75 pixels on all four sides of both buttons.
        int padding = (int) (0.07 * screenwidth);
        p.setPadding(padding, padding, padding, padding);
        np.setPadding(padding, padding, padding, padding);

        // The highlight background marks the stored choice: np when "googleads_consent_np" is
        // true, otherwise p, which is also the case when nothing has been stored yet.
        if (!sharedPreferences.getBoolean("googleads_consent_np", false)) {
            p.setBackgroundResource(R.drawable.bgsettingsconsentads);
        } else {
            np.setBackgroundResource(R.drawable.bgsettingsconsentads);
        }

        // The finishing check uses the activity argument, while the dialog itself is built on
        // mContext.
        if (activity.isFinishing()) {
            return;
        } else {
            dialog.show();
        }

    }

}
