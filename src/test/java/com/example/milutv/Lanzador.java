package com.example.milutv;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Arranca la app con Robolectric como anfitrión, como lo haría Android, y escribe lo que muestra la
 * pantalla. Surefire no la toma sola; se lanza con:
 * mvn -q test -Dtest=Lanzador [-DurlLista=URL] [-DurlVersion=URL] [-DurlTDT=URL]
 * Sin URLs usa los ficheros de ejemplo/.
 */
@RunWith(RobolectricTestRunner.class)
public class Lanzador {

    @Test
    public void lanzar() throws InterruptedException {
        String ejemplo = new File("ejemplo").toURI().toString();
        Config.urlLista = System.getProperty("urlLista", ejemplo + "lista.txt");
        Config.version = System.getProperty("urlVersion", ejemplo + "version.txt");
        Config.urlTDT = System.getProperty("urlTDT", ejemplo + "tv.w3u");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.example.milutv.lifecycle-process");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Pruebas.esperar(() -> activity.listCanales.getAdapter() != null);

        System.out.println("Título: " + activity.getSupportActionBar().getTitle());
        for (String fila : Pruebas.filas(activity.listCanales)) {
            System.out.println("  " + fila);
        }
        System.out.println("Aviso: " + ShadowToast.getTextOfLatestToast());
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        if (dialogo != null && dialogo.isShowing()) {
            System.out.println("Diálogo: " + shadowOf(dialogo).getTitle());
        }
    }
}
