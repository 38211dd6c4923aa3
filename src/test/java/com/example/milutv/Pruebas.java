package com.example.milutv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** Ayudas de las pruebas: ficheros servidos en 127.0.0.1 y la espera de las AsyncTask. */
class Pruebas {
    private static final Map<String, byte[]> ficheros = new ConcurrentHashMap<>();
    private static HttpServer servidor;

    /** Sirve el texto en la ruta y devuelve su URL; una ruta no servida responde 404. */
    static String servir(String ruta, String texto) throws IOException {
        if (servidor == null) {
            servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            servidor.createContext("/", intercambio -> {
                byte[] datos = ficheros.get(intercambio.getRequestURI().getPath());
                intercambio.sendResponseHeaders(datos == null ? 404 : 200, datos == null ? -1 : datos.length);
                try (OutputStream out = intercambio.getResponseBody()) {
                    out.write(datos == null ? new byte[0] : datos);
                }
            });
            servidor.start();
        }
        ficheros.put(ruta, texto.getBytes(StandardCharsets.UTF_8));
        return "http://127.0.0.1:" + servidor.getAddress().getPort() + ruta;
    }

    /** Los nombres que muestran las filas de la lista. */
    static List<String> filas(ListView lista) {
        List<String> filas = new ArrayList<>();
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            filas.add((String) lista.getAdapter().getItem(i));
        }
        return filas;
    }

    /** El siguiente Intent con el que se abrió una pantalla. */
    static Intent abierto() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Deja correr el hilo principal hasta que se cumpla la condición, diez segundos a lo sumo. */
    static void esperar(BooleanSupplier hecho) throws InterruptedException {
        long fin = System.currentTimeMillis() + 10000;
        while (!hecho.getAsBoolean() && System.currentTimeMillis() < fin) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
