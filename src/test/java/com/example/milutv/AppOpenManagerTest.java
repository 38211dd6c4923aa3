/*
 * Checks that starting the app shows the app-open ad, by looking for the manager's log line once
 * MainActivity has started and its list has loaded.
 */
package com.example.milutv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void alAbrirLaAppMuestraElAnuncioDeApertura() throws Exception {
        Config.urlLista = Pruebas.servir("/lista.txt", "");
        Config.version = Pruebas.servir("/version.txt", "14");
        // Links ProcessLifecycleOwner to the activity callbacks; without it the manager would
        // never receive ON_START.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.example.milutv.lifecycle-process");
        // Runs the work posted to the main looper, including the answer to the ad load, so an ad
        // is already held when the activity starts.
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Pruebas.esperar(() -> activity.listCanales.getAdapter() != null);

        // The tag and message must match AppOpenManager's TAG and its log text exactly.
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream()
                .anyMatch(log -> log.msg.equals("Mostrando el anuncio de apertura.")));
    }
}
