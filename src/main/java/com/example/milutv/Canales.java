package com.example.milutv;

/** Un canal de la lista: su nombre y su enlace. */
public class Canales {
    String nombre;
    String enlace;

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setEnlace(String enlace) {
        this.enlace = enlace;
    }
}
