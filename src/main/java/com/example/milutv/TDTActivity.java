/*
 * Downloads a JSON channel list in a background task, turns it into Canales objects and shows
 * their names in a ListView; tapping a row opens Reproductor with that channel's link.
 * doInBackground reads and parses off the main thread, and onPostExecute, on the main thread,
 * swaps in the new list and builds the adapter. The click handler and the adapter share the lista
 * field, and row positions match list positions because the rows are added in list order. A
 * download or parse failure ends in a toast and an empty list, never a partial one.
 */
package com.example.milutv;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/** Canales de la TDT: la lista tv.w3u de Config.urlTDT; cada canal se ve en el Reproductor. */
public class TDTActivity extends AppCompatActivity {
    ListView listCanales;
    /**
     * Empty until the download finishes, and a clicked position indexes straight into it.
     */
    ArrayList<Canales> lista = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdtactivity);
        listCanales = findViewById(R.id.listCanales);
        listCanales.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, Reproductor.class);
            intent.putExtra("urlEnlace", lista.get(position).enlace);
            startActivity(intent);
        });
        // No adapter is set until onPostExecute, so there are no rows to click before then; the
        // task ignores its parameters.
        new leerListaTDTTask().execute();
    }

    private class leerListaTDTTask extends AsyncTask<String, Void, ArrayList<Canales>> {
        @Override
        protected ArrayList<Canales> doInBackground(String... strings) {
            try {
                // URLConnection takes any scheme Java supports, http or file; an HTTP error such
                // as 404 makes getInputStream throw an IOException, handled below.
                URLConnection con = new URL(Config.urlTDT).openConnection();
                return readStream(con.getInputStream());
            } catch (MalformedURLException e) {
                Log.w("", "Problemas de conexión con la lista");
            } catch (IOException | JSONException e) {
                Log.w(e.getMessage(), e);
            }
            // Una lista que no se puede leer se avisa y deja la pantalla vacía.
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<Canales> canales) {
            // A failed read still installs an empty adapter, so the screen, and anything waiting
            // for the adapter, sees zero rows rather than no adapter at all.
            if (canales == null) {
                Toast.makeText(TDTActivity.this, "No se pudo cargar la lista de canales", Toast.LENGTH_LONG).show();
                canales = new ArrayList<>();
            }
            // Replaced on the main thread before the adapter is built, so clicks always index the
            // list behind the rows shown.
            lista = canales;
            ArrayAdapter<String> adaptador = new ArrayAdapter<>(TDTActivity.this, android.R.layout.simple_list_item_1);
            for (Canales canal : lista) {
                adaptador.add(canal.nombre);
            }
            listCanales.setAdapter(adaptador);
        }
    }

    /* lectura de la lista w3u: "stations" arriba y en cada entrada de "groups" */
    public ArrayList<Canales> readStream(InputStream inputStream) throws IOException, JSONException {
        // The whole body is buffered before parsing; the added newlines are only whitespace to the
        // JSON parser.
        StringBuilder sb = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append('\n');
            }
        }
        // The root must be a JSON object; an array or a truncated text such as {"stations": [
        // throws JSONException.
        JSONObject w3u = new JSONObject(sb.toString());
        ArrayList<Canales> canales = new ArrayList<>();
        // Top-level stations come first, then each group's in order: one top station and a group
        // of two give the rows top, group-1, group-2.
        leerEstaciones(w3u, canales);
        // optJSONArray returns null when "groups" is missing or not an array, which ends the loop
        // at once.
        JSONArray grupos = w3u.optJSONArray("groups");
        for (int i = 0; grupos != null && i < grupos.length(); i++) {
            leerEstaciones(grupos.getJSONObject(i), canales);
        }
        return canales;
    }

    private void leerEstaciones(JSONObject objeto, ArrayList<Canales> canales) throws JSONException {
        JSONArray estaciones = objeto.optJSONArray("stations");
        for (int i = 0; estaciones != null && i < estaciones.length(); i++) {
            JSONObject estacion = estaciones.getJSONObject(i);
            Canales c = new Canales();
            // getString throws when "name" or "url" is missing, and that exception discards the
            // whole list, not just this station.
            c.setNombre(estacion.getString("name"));
            c.setEnlace(estacion.getString("url"));
            canales.add(c);
        }
    }
}
