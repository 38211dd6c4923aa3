package com.example.milutv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    ListView listCanales;
    /**
     * Last line of the remote version file. readStreamVersion writes it on a worker thread and
     * onPostExecute reads it; it stays null until a read succeeds.
     */
    String version;
    /**
     * Address of the channel list that leerArchivoCanalesTask downloads, taken from Config when
     * the activity is created.
     */
    String filename = Config.urlLista ;
    /**
     * Channels parsed from the remote list. readStream appends to it in the background, and the UI
     * reads it only from the list task's onPostExecute onward.
     */
    ArrayList<Canales> lista;
    Canales c;
    /**
     * Set by the load callback in onCreate. It is null while loading, after a failed load and
     * after it has been shown once.
     */
    private RewardedAd mRewardedAd;
    private AdView mAdView;
    EditText busca;
    private final String TAG = "MainActivity";

    @Override


    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu whose item ids are handled in onOptionsItemSelected.
        MenuInflater inflater = getMenuInflater ();
        inflater.inflate (R.menu.menu_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()){

            case R.id.item_TV:
                // Opens the TDT channel screen on top of this one.
                intent = new Intent(this, TDTActivity.class);
                startActivity(intent);
                break;

            case R.id.item_SAT:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.item_home:
                // Hands the help page address to whatever app handles ACTION_VIEW, usually a
                // browser.
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(Config.urlComoFunciona));
                startActivity(browser);
                break;

            case R.id.item_update:
                Toast.makeText(this, "Actualizando lista... " , Toast.LENGTH_SHORT).show();
                // permite cargar de nuevo las listas a reproducir
                finish();
                // Zero animations on both the finish and the relaunch make the restart look like
                // an in-place refresh. The new instance runs onCreate again and downloads both
                // files anew.
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
                break;

            default:
                break;
        }

        // Every branch falls through to the superclass, so the result is whatever it returns
        // rather than true for handled items.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        busca = findViewById(R.id.editTextBuscar);
        listCanales = findViewById(R.id.listCanales);
// CREAMOS LA PUBLICIDAD
        MobileAds.initialize(this, initializationStatus -> {
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The same AdRequest serves the banner and the rewarded ad. The rewarded load finishes
        // asynchronously, so mRewardedAd may still be null when the tasks below finish.
        RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.getMessage());
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d(TAG, "Ad was loaded.");
                    }
                });
// LLAMAS AL SERVIDOR
        lista = new ArrayList<>();
        // lista must exist before the list task starts, because readStream appends to it directly.
        // execute() queues both tasks on AsyncTask's default serial executor, so the version
        // download runs before the channel download.
        new comprobarVersionTask().execute();
        new leerArchivoCanalesTask().execute();
    }

    /**
     * doInBackground always returns null. The value read reaches onPostExecute through the version
     * field instead.
     */
    private class comprobarVersionTask extends AsyncTask<String, Void, ArrayList<Canales>> {
        @Override
        protected ArrayList<Canales> doInBackground(String... strings) {
            try {
                URL url = new URL(Config.version);
                // 1. Creo un objeto encargado de manejar la connexion con el servidor
                URLConnection con = url.openConnection();
                // 2. Abro un flujo de entrada
                InputStream in = con.getInputStream();
                // Stores the file's last line in version as a side effect; the returned value is
                // not used here.
                readStreamVersion(in);

            }catch (MalformedURLException e){
                Log.w("","Problemas de conexión con la lista");
            }
            catch (IOException e) {
                // Network failures are only logged and leave version as it was, which for a first
                // read means null.
                Log.w(e.getMessage(), e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<Canales> a) {
            super.onPostExecute(a);

            // Compares the decimal text of VERSION_CODE with the whole last line: 14 matches "14"
            // but not "14.0" or "14 ". A failed download leaves version null, which never matches
            // and so leads to the update dialog.
            if(String.valueOf(BuildConfig.VERSION_CODE).equals(version)){
                Toast.makeText(MainActivity.this, "Versión actualizada: "+version, Toast.LENGTH_SHORT).show();
// ABRE LA VENTANA DE PUBLICIDAD
                if (mRewardedAd != null) {
                    mRewardedAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            // Handle the reward.
                            Log.d(TAG, "The user earned the reward.");
                        }
                    });
                    // Clearing the reference makes the ad single-use, so a later channel tap only
                    // logs that no ad is ready.
                    mRewardedAd = null;
                } else {
                    Log.d(TAG, "The rewarded ad wasn't ready yet.");
                }

            }else{

                // The positive button opens the app's download address from Config; the negative
                // one only dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("Actuliza la app para poder disfrutar de los canales")
                        .setTitle("Hay nueva actualización");
                builder.setPositiveButton("Actualizar ahora", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
// abrimos la página de descarga de la app
                        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(Config.descarga));
                        startActivity(browser);
                    }
                });
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // User cancelled the dialog
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }

        }
    }

// LOGICA DE LECTURA
    private class leerArchivoCanalesTask extends AsyncTask<String, Void, ArrayList<Canales>> {
        @Override
        protected ArrayList<Canales> doInBackground(String... strings) {
            try {
// Recogemos la dirección de un fichero remoto
                URL url = new URL(filename);
// 1. Creo un objeto encargado de manejar la connexion con el servidor
                URLConnection con = url.openConnection();
// 2. Abro un flujo de entrada
                InputStream in = con.getInputStream();
                // readStream fills lista directly; the string it returns is not used.
                readStream(in);
                // Returns the shared list itself, so a non-null result means the whole stream was
                // read without an IOException.
                return lista;

            }catch (MalformedURLException e){
                Log.w("","Problemas de conexión con la lista");
            }
            catch (IOException e) {
                Log.w(e.getMessage(), e);
            }
            // null when the list couldn't be read. onPostExecute builds the adapter from lista,
            // which readStream filled before this returns.
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<Canales> a) {
            super.onPostExecute(a);
            // A null result still goes on to build the adapter from whatever readStream added
            // before failing, which may be nothing.
            if (a == null) {
                Toast.makeText(MainActivity.this, "No se pudo cargar la lista de canales", Toast.LENGTH_LONG).show();
            }

            // The adapter holds only the names, in list order. Once filtered, its positions no
            // longer match indices in lista, and the click handler compensates for this.
            final ArrayAdapter<String> adaptador = new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_list_item_1);
            for (int i = 0; i < lista.size(); i++) {
                adaptador.add(lista.get(i).nombre);
            }

            // The adapter and click handler are set only after the list task completes, so taps
            // before that have no effect.
            listCanales.setAdapter(adaptador);
            listCanales.setOnItemClickListener(new AdapterView.OnItemClickListener() {
// LECTURA DE LA LISTA Y ABRIR EL PROGRAMA AceStream
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // Reads the name as shown in the list view, which reflects the current filter.
                    String itemValue = (String) listCanales.getItemAtPosition(position);

                    // al filtrar, la posición no coincide con la de la lista; se busca el canal por nombre
                    Canales canal = lista.get(position);
                    // The first channel with that name wins, so duplicate names always open the
                    // earliest entry. If no name matches, the unfiltered index chosen above is
                    // kept.
                    for (Canales candidato : lista) {
                        if (itemValue != null && itemValue.equals(candidato.nombre)) {
                            canal = candidato;
                            break;
                        }
                    }

                    Toast.makeText(MainActivity.this, "Abriendo "+ canal.nombre , Toast.LENGTH_SHORT).show();

                    try {
                        // PUBLICIDAD
                        if (mRewardedAd != null) {
                            // The ad is shown before the channel intent is started, and only if it
                            // has finished loading.
                            mRewardedAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                    // Handle the reward.
                                    Log.d(TAG, "The user earned the reward.");
                                }
                            });
                            mRewardedAd = null;
                        } else {
                            Log.d(TAG, "The rewarded ad wasn't ready yet.");
                        }

                        // ABRE EL APP INSTALADO AceStream
                        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(canal.enlace));

                        // With no app registered for the acestream scheme, startActivity throws
                        // ActivityNotFoundException, and the catch below turns it into the
                        // AceStream install prompt.
                        startActivity(browser);

                    }catch(Exception e){
                        // Any exception in the block, including one from showing the ad, leads to
                        // the same install prompt.
                        Log.e(TAG, "The exception caught while executing the process. (error1)");
                        e.printStackTrace();
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Necesitas instalar AceStream para la reproducción de los canales")
                                .setTitle("No tiene el softwre necesario");
                        builder.setPositiveButton("Instalar ahora", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
// abrimos la página de descarga del instalador AceStream
                                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(Config.descargaAce));
                                // Opens the AceStream installer address from Config through
                                // ACTION_VIEW.
                                startActivity(browser);
                            }
                        });
                        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // User cancelled the dialog
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            });

            // Typing filters the same adapter instance that the list view shows, so the visible
            // names and the click lookup stay consistent.
            busca.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.d(null, "Filter:"+s);
                    // ArrayAdapter filters asynchronously and case-insensitively, matching the
                    // start of the name or of any word in it. For example, "sport" keeps "Sport 1"
                    // and "Movistar Sport" but not "eSports".
                    adaptador.getFilter().filter(s);
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
    /* lectura de ficheros desde URL */
    public String readStream(InputStream inputStream) throws IOException {
        // Parses the channel file as alternating name and link lines and appends one Canales to
        // lista for each complete pair.
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String line;
        // Counts non-empty lines only: an even count means a name line, an odd count a link line.
        Integer count=0;
        String enlace="";
        String nombre="";
        try {
            while ((line = br.readLine()) != null) {

                Canales c = new Canales();
                if(count%2==0){
                    nombre=line;
                }else if(line.contains("acestream://")){
                    enlace=line;
                }else{
                    enlace="acestream://"+line;
                }
                // las líneas vacías no cuentan para alternar nombre y enlace
                if(line.isEmpty()){
                    // An empty line has already set nombre or enlace above, but the next non-empty
                    // line has the same parity and overwrites it, so the pairing holds.
                    continue;
                }
                // enlace is reset to the empty literal after each add, so on name lines, where it
                // is still empty, nothing is added.
                if(enlace!=""){
                    c.setNombre(nombre);
                    c.setEnlace(enlace);
                    lista.add(c);
                    enlace="";
                }
                count++;
            }
        } finally {
            // Both the reader and the underlying stream are closed even when reading throws.
            br.close();
            inputStream.close();
        }

        return sb.toString();
    }

    /* lectura de la versión de la APP */

    public String readStreamVersion(InputStream inputStream) throws IOException {
        // Keeps only the last line read: "14\n\n" leaves version as "", while an empty file leaves
        // version unchanged.
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));

        String line;
        try {
            while ((line = br.readLine()) != null) {
                version=line;
            }
        } finally {
            br.close();
            inputStream.close();
        }
        return version;
    }

}
