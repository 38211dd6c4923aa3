package com.example.milutv;

import static com.example.milutv.Pruebas.abierto;
import static com.example.milutv.Pruebas.filas;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TDTActivityTest {
    /**
     * One top-level station and one group of two give three rows in the order Local, Noticias,
     * Cultura.
     */
    private static final String W3U = "{\"stations\": [{\"name\": \"Local\", \"url\": \"https://tdt.example/local.m3u8\"}],"
            + " \"groups\": [{\"name\": \"Nacionales\", \"stations\": ["
            + "{\"name\": \"Noticias\", \"url\": \"https://tdt.example/noticias.m3u8\"},"
            + "{\"name\": \"Cultura\", \"url\": \"https://tdt.example/cultura.m3u8\"}]}]}";

    /**
     * Config.urlTDT is static and read by the background task when the activity starts, so it must
     * be set before the build.
     */
    private TDTActivity iniciar(String urlTDT) throws Exception {
        Config.urlTDT = urlTDT;
        TDTActivity activity = Robolectric.buildActivity(TDTActivity.class).setup().get();
        Pruebas.esperar(() -> activity.listCanales.getAdapter() != null);
        return activity;
    }

    @Test
    public void muestraLasEstacionesDeArribaYDeLosGrupos() throws Exception {
        TDTActivity activity = iniciar(Pruebas.servir("/tv.w3u", W3U));

        assertEquals(List.of("Local", "Noticias", "Cultura"), filas(activity.listCanales));
    }

    @Test
    public void unaListaIlegibleQuedaVacia() throws Exception {
        // The text breaks off inside the array, so parsing throws JSONException.
        String noJson = Pruebas.servir("/roto.w3u", "{\"stations\": [");
        assertEquals(List.of(), filas(iniciar(noJson).listCanales));
        // The replaced path is never served, so the server answers 404 and the read fails with an
        // IOException.
        assertEquals(List.of(), filas(iniciar(noJson.replace("/roto.w3u", "/no-existe.w3u")).listCanales));
    }

    @Test
    public void pulsarUnaEstacionLaAbreEnElReproductor() throws Exception {
        TDTActivity activity = iniciar(Pruebas.servir("/tv.w3u", W3U));

        // Position 1 is the second row, Noticias, the first station of the group.
        activity.listCanales.performItemClick(null, 1, 1);

        Intent intent = abierto();
        assertEquals(Reproductor.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://tdt.example/noticias.m3u8", intent.getStringExtra("urlEnlace"));
    }

    @Test
    public void elReproductorPoneElEnlaceEnSuVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Reproductor.class)
                .putExtra("urlEnlace", "https://tdt.example/cultura.m3u8");
        // Started directly with the extra, without going through a click in TDTActivity.
        Reproductor reproductor = Robolectric.buildActivity(Reproductor.class, intent).setup().get();

        ShadowVideoView video = shadowOf((VideoView) reproductor.findViewById(R.id.videoView));
        assertEquals("https://tdt.example/cultura.m3u8", video.getVideoURIString());
        // START is the state ShadowVideoView records once start() has been called on the view.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
