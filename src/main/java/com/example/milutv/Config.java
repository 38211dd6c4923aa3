/*
 * Holds the remote addresses the app reads or opens: its own update package, the AceStream
 * installer, the version file, channel lists and the help page.
 */
package com.example.milutv;

public class Config {
    public static String descarga="https://files.example/milutv/app-release.apk";
    public static String descargaAce="https://files.example/milutv/ace-stream-media-3-1-73-0.apk";
    public static String version="https://files.example/milutv/version.txt";
    public static String urlLista="https://files.example/milutv/miluTVAceStream.txt";
    public static String urlTDT="https://files.example/milutv/tv.w3u";
    public static String urlComoFunciona="https://files.example/milutv/como-funciona.php";
}
