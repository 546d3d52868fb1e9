package com.quarador.android.widget.iosdialog;

public final class R {
  private R() {}

  public static final class anim {
    public static final int iossheet_in = 2130771996;
    public static final int iossheet_out = 2130771997;

    private anim() {}
  }

  public static final class color {
    public static final int ios_bg = 2131034227;
    public static final int ios_blue = 2131034228;
    public static final int ios_btn_normal = 2131034229;
    public static final int ios_btn_press = 2131034230;
    public static final int ios_grey = 2131034231;
    public static final int ios_red = 2131034232;

    private color() {}
  }

  public static final class dimen {
    public static final int ios_dialog_radius = 2131099801;
    public static final int ios_sheet_dialog_radius = 2131099802;

    private dimen() {}
  }

  public static final class drawable {
    public static final int iosdialog_bg = 2131165344;
    public static final int iosdialog_left_btn_normal = 2131165345;
    public static final int iosdialog_left_btn_press = 2131165346;
    public static final int iosdialog_left_btn_selector = 2131165347;
    public static final int iosdialog_right_btn_normal = 2131165348;
    public static final int iosdialog_right_btn_press = 2131165349;
    public static final int iosdialog_right_btn_selector = 2131165350;
    public static final int iosdialog_sigle_btn_normal = 2131165351;
    public static final int iosdialog_sigle_btn_press = 2131165352;
    public static final int iosdialog_sigle_btn_selector = 2131165353;
    public static final int iossheet_bottom_btn_normal = 2131165354;
    public static final int iossheet_bottom_btn_press = 2131165355;
    public static final int iossheet_bottom_btn_selector = 2131165356;
    public static final int iossheet_middle_btn_normal = 2131165357;
    public static final int iossheet_middle_btn_press = 2131165358;
    public static final int iossheet_middle_btn_selector = 2131165359;
    public static final int iossheet_sigle_btn_normal = 2131165360;
    public static final int iossheet_sigle_btn_press = 2131165361;
    public static final int iossheet_sigle_btn_selector = 2131165362;
    public static final int iossheet_top_btn_normal = 2131165363;
    public static final int iossheet_top_btn_press = 2131165364;
    public static final int iossheet_top_btn_selector = 2131165365;

    private drawable() {}
  }

  public static final class id {
    public static final int btn_cancel = 2131230823;
    public static final int btn_item = 2131230824;
    public static final int btns_panel = 2131230826;
    public static final int cancel_btn = 2131230833;
    public static final int confirm_btn = 2131230854;
    public static final int dialog_layout = 2131230878;
    public static final int horizontal_line = 2131230926;
    public static final int line = 2131230962;
    public static final int message = 2131230974;
    public static final int message_layout = 2131230975;
    public static final int title = 2131231133;
    public static final int vertical_line = 2131231155;

    private id() {}
  }

  public static final class layout {
    public static final int ios_dialog = 2131427380;
    public static final int ios_sheet_dialog = 2131427381;
    public static final int ios_sheet_item = 2131427382;

    private layout() {}
  }

  public static final class string {
    public static final int ios_dialog_default_ok = 2131755093;
    public static final int iossheet_cancel = 2131755094;

    private string() {}
  }

  public static final class style {
    public static final int ios_dialog_style = 2131821244;
    public static final int ios_sheet_anim = 2131821245;
    public static final int ios_sheet_style = 2131821246;

    private style() {}
  }
}
