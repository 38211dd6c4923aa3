package com.example.milutv;

import static com.example.milutv.Pruebas.abierto;
import static com.example.milutv.Pruebas.filas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String LISTA = "Uno\n\nacestream://aaa\nDos\nbbb\n\nTres\n";

    private MainActivity iniciar(String version) throws Exception {
        // servir replaces the content at that path on the one shared server, so each call
        // redefines /lista.txt.
        Config.urlLista = Pruebas.servir("/lista.txt", LISTA);
        Config.version = version;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The adapter appears only after the download, so the assertions that follow see the
        // loaded rows.
        Pruebas.esperar(() -> activity.listCanales.getAdapter() != null);
        return activity;
    }

    private static boolean premioMostrado() {
        // Matches tag and exact message; earlier entries from the same test count too, hence the
        // clear before the click in pulsarUnCanalFiltradoAbreSuEnlace.
        return ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.equals("The user earned the reward."));
    }

    private void buscar(MainActivity activity, String texto, int filasEsperadas) throws Exception {
        activity.busca.setText(texto);
        // Waits on the row count, since the filter may not apply at once.
        Pruebas.esperar(() -> activity.listCanales.getAdapter().getCount() == filasEsperadas);
    }

    @Test
    public void muestraLosCanalesDeLaListaDescargada() throws Exception {
        MainActivity activity = iniciar(Pruebas.servir("/version.txt", "14\n"));

        // Blank lines don't count, a bare link gets acestream://, a last name with no link is left out.
        assertEquals(List.of("Uno", "Dos"), filas(activity.listCanales));
        // The links come from lista, because the adapter only holds the names.
        assertEquals("acestream://aaa", activity.lista.get(0).enlace);
        assertEquals("acestream://bbb", activity.lista.get(1).enlace);
    }

    @Test
    public void buscarFiltraYVaciarMuestraTodo() throws Exception {
        MainActivity activity = iniciar(Pruebas.servir("/version.txt", "14"));

        // "Do" matches only Dos; empty text brings back both rows.
        buscar(activity, "Do", 1);
        assertEquals(List.of("Dos"), filas(activity.listCanales));
        buscar(activity, "", 2);
        assertEquals(List.of("Uno", "Dos"), filas(activity.listCanales));
    }

    @Test
    public void pulsarUnCanalFiltradoAbreSuEnlace() throws Exception {
        // Another version, so the check doesn't use up the rewarded ad before the click.
        MainActivity activity = iniciar(Pruebas.servir("/version.txt", "15"));
        buscar(activity, "Dos", 1);
        // Drops the reward logged by the version check, so only a reward from the click can match.
        ShadowLog.clear();

        activity.listCanales.performItemClick(null, 0, 0);

        assertEquals("Abriendo Dos", ShadowToast.getTextOfLatestToast());
        assertTrue(premioMostrado());
        Intent intent = abierto();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("acestream://bbb", intent.getDataString());
    }

    @Test
    public void sinAceStreamOfreceInstalarlo() throws Exception {
        MainActivity activity = iniciar(Pruebas.servir("/version.txt", "14"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        activity.listCanales.performItemClick(null, 0, 0);

        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No tiene el softwre necesario", shadowOf(dialogo).getTitle());
        // Turned off again so that the button's download intent is recorded instead of throwing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Config.descargaAce, abierto().getDataString());
    }

    @Test
    public void versionIgualMuestraAvisoYPublicidad() throws Exception {
        // Two lines are served; the expected notice names 14 and no dialog may appear.
        iniciar(Pruebas.servir("/version.txt", "13\n14\n"));

        assertEquals("Versión actualizada: 14", ShadowToast.getTextOfLatestToast());
        assertTrue(premioMostrado());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void versionDistintaOIlegibleOfreceActualizar() throws Exception {
        // The second URL serves /otra only to learn the server's port; after the path is replaced
        // it points at a path never served, which answers 404.
        for (String version : new String[] {Pruebas.servir("/version.txt", "15"), Pruebas.servir("/otra", "").replace("/otra", "/no-existe")}) {
            // Cleared so that getLatestAlertDialog returns this round's dialog, not the one from
            // the previous round.
            ShadowAlertDialog.reset();
            iniciar(version);

            AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Hay nueva actualización", shadowOf(dialogo).getTitle());
            dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals(Config.descarga, abierto().getDataString());
        }
    }

    @Test
    public void elMenuDeLaBarraAbreCadaPantalla() throws Exception {
        MainActivity activity = iniciar(Pruebas.servir("/version.txt", "14"));
        Toolbar barra = activity.findViewById(androidx.appcompat.R.id.action_bar);

        // Each abierto() takes the next started intent, so the actions and the checks must stay in
        // the same order.
        barra.getMenu().performIdentifierAction(R.id.item_TV, 0);
        assertEquals(TDTActivity.class.getName(), abierto().getComponent().getClassName());
        barra.getMenu().performIdentifierAction(R.id.item_SAT, 0);
        assertEquals(MainActivity.class.getName(), abierto().getComponent().getClassName());
        barra.getMenu().performIdentifierAction(R.id.item_home, 0);
        assertEquals(Config.urlComoFunciona, abierto().getDataString());
        barra.getMenu().performIdentifierAction(R.id.item_update, 0);
        assertEquals("Actualizando lista... ", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // filterEquals compares action, data, type, identity, class, package, component and
        // categories, but not extras.
        assertTrue(abierto().filterEquals(activity.getIntent()));
    }
}
