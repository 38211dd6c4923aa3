package com.example.milutv;

public final class R {

  private R() {}

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 0x7f030000;
    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;
    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;
    public static final int preloaded_fonts = 0x7f030003;

    private array() {}
  }

  public static final class color {
    public static final int black = 0x7f060021;
    public static final int ic_channel_busar_background = 0x7f06006e;
    public static final int ic_channel_sat_background = 0x7f06006f;
    public static final int ic_channel_sat_white_background = 0x7f060070;
    public static final int ic_channel_tv_background = 0x7f060071;
    public static final int ic_channel_tv_white_background = 0x7f060072;
    public static final int ic_launcher_background = 0x7f060073;
    public static final int ic_launcher_inicio_background = 0x7f060074;
    public static final int purple_200 = 0x7f0600d4;
    public static final int purple_500 = 0x7f0600d5;
    public static final int purple_700 = 0x7f0600d6;
    public static final int teal_200 = 0x7f0600e4;
    public static final int teal_700 = 0x7f0600e5;
    public static final int white = 0x7f0600ea;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_action_opciones = 0x7f08007a;
    public static final int ic_action_update = 0x7f08007b;
    public static final int ic_channel_busar_foreground = 0x7f08007c;
    public static final int ic_channel_sat_foreground = 0x7f08007d;
    public static final int ic_channel_sat_white_foreground = 0x7f08007e;
    public static final int ic_channel_tv_foreground = 0x7f08007f;
    public static final int ic_channel_tv_white_foreground = 0x7f080080;
    public static final int ic_launcher_foreground = 0x7f080083;
    public static final int ic_launcher_round = 0x7f080084;

    private drawable() {}
  }

  public static final class font {
    public static final int aclonica = 0x7f090000;

    private font() {}
  }

  public static final class id {
    public static final int WebView = 0x7f0a000e;
    public static final int adView = 0x7f0a0044;
    public static final int editTextBuscar = 0x7f0a00a0;
    public static final int help = 0x7f0a00bf;
    public static final int imageView = 0x7f0a00cb;
    public static final int item_SAT = 0x7f0a00d0;
    public static final int item_TV = 0x7f0a00d1;
    public static final int item_home = 0x7f0a00d2;
    public static final int item_update = 0x7f0a00d4;
    public static final int listCanales = 0x7f0a00df;
    public static final int logo = 0x7f0a00e2;
    public static final int new_game = 0x7f0a011f;
    public static final int textView = 0x7f0a0194;
    public static final int textViewVersion = 0x7f0a0195;
    public static final int videoView = 0x7f0a01b4;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 0x7f0d001c;
    public static final int activity_reproductor = 0x7f0d001d;
    public static final int activity_slap = 0x7f0d001e;
    public static final int activity_tdtactivity = 0x7f0d001f;
    public static final int activity_web_view = 0x7f0d0020;
    public static final int lista_canales = 0x7f0d0033;

    private layout() {}
  }

  public static final class menu {
    public static final int menu = 0x7f0e0000;
    public static final int menu_toolbar = 0x7f0e0001;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_channel_busar = 0x7f0f0000;
    public static final int ic_channel_sat = 0x7f0f0001;
    public static final int ic_channel_sat_white = 0x7f0f0002;
    public static final int ic_channel_tv = 0x7f0f0003;
    public static final int ic_channel_tv_white = 0x7f0f0004;
    public static final int ic_launcher = 0x7f0f0005;
    public static final int ic_launcher_inicio = 0x7f0f0006;
    public static final int ic_launcher_inicio_foreground = 0x7f0f0007;
    public static final int ic_launcher_inicio_round = 0x7f0f0008;
    public static final int ic_launcher_milu = 0x7f0f0009;
    public static final int ic_launcher_round = 0x7f0f000a;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 0x7f11001c;

    private string() {}
  }

  public static final class style {
    public static final int Theme_MiluTV = 0x7f1201d3;

    private style() {}
  }
}
