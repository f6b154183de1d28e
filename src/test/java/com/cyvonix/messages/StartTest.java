/*
 * Starts the app from its manifest launcher entry under Robolectric and checks the splash screen,
 * the consent dialog, the back and exit panel, and routing by saved language. Every test goes
 * through launch(), which StartApp also uses, so the launcher activity is resolved from the
 * manifest rather than named. The tests share state through the static
 * CommonMethods.sharedPreferences and CommonMethods.editor. Values written before launch() decide
 * which dialog and home screen appear. The JVM default locale that one test changes is reset after
 * each test.
 */
package com.cyvonix.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyvonix.messages.activity.LangCategory;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.cyvonix.messages.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

/** Starting the app from its launcher: the splash screen, the consent dialog, the exit panel. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void resetLocale() {
        // The saved-language test leaves the JVM-wide default locale set to German, and a later
        // test in the same JVM would otherwise start with it.
        Locale.setDefault(Locale.ENGLISH);
    }

    /** Builds the manifest's launcher activity, as the launcher starts it. */
    static ActivityController<? extends Activity> launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Resolves the MAIN/LAUNCHER entry of the manifest; with no such entry this returns null
        // and the next statement throws a NullPointerException.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(cls, launcher).setup();
        // Lets tasks posted during start-up run, such as the consent check that opens its dialog.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void startShowsSplashConsentExitAndHome() throws Exception {
        // Robolectric builds the Application named in the manifest, so this confirms the app's own
        // class runs.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Activity splash = launch().get();

        TextView start = splash.findViewById(R.id.startbtn);
        assertFalse(start.getText().toString().isEmpty());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.title).getVisibility());

        // the consent stand-in answers UNKNOWN with the location unknown: the dialog opens
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // The default of true makes this pass only if false was stored before the user agreed.
        assertFalse(CommonMethods.sharedPreferences.getBoolean("googleads_consent", true));
        consent.findViewById(R.id.btn_agree).performClick();
        assertFalse(consent.isShowing());
        // Agreeing stores both consent flags as true.
        assertTrue(CommonMethods.sharedPreferences.getBoolean("googleads_consent", false));
        assertTrue(CommonMethods.sharedPreferences.getBoolean("googleads_consent_np", false));

        // Back shows the exit panel, No hides it, Yes finishes
        View exit = splash.findViewById(R.id.exitlayout);
        // On this screen Back opens the exit panel instead of finishing.
        splash.onBackPressed();
        assertEquals(View.VISIBLE, exit.getVisibility());
        splash.findViewById(R.id.nobtn).performClick();
        assertEquals(View.INVISIBLE, exit.getVisibility());
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        // getNextStartedActivity removes and returns the oldest recorded start, so each intent is
        // read once.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // A second Back reopens the panel, and Yes then finishes the activity.
        splash.onBackPressed();
        splash.findViewById(R.id.yesbtn).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedLanguageChoosesTheTranslatedHome() throws Exception {
        // Stored before launch, so start-up reads the language code "de", applies it to the
        // default locale and resources, and routes Start to LangCategory instead of MainActivity.
        CommonMethods.editor.putString("languagetoload", "de").commit();
        Activity splash = launch().get();

        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        splash.findViewById(R.id.startbtn).performClick();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(LangCategory.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void consentIsAskedAgainOnlyWithoutAStoredAgreement() throws Exception {
        // A decided consent status, together with a stored agreement, means no dialog appears.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication())
                .setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        CommonMethods.editor.putBoolean("googleads_consent", true).commit();
        launch();
        // Null means no dialog has been shown at all in this test.
        assertNull(ShadowDialog.getLatestDialog());

        // With the stored agreement cleared, the dialog appears again even though the consent
        // status is still NON_PERSONALIZED.
        CommonMethods.editor.putBoolean("googleads_consent", false).commit();
        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
