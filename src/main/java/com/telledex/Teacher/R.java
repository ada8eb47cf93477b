package com.telledex.Teacher;

public final class R{
  private R() {}

  public final static class drawable{
    public static int icon=0x7f0700bf;
    public static int splash=0x7f0700e5;
    public static int splash_for_android11=0x7f0700e6;

    private drawable() {}
  }
  public final static class style{
    public static int DCloudActivityTheme=0x7f1000a4;
    public static int DCloudActivityWithSPlashTheme=0x7f1000a5;
    public static int DCloudSplashTheme=0x7f1000a6;
    public static int DCloudTranslucentTheme=0x7f1000a9;

    private style() {}
  }
  public final static class string{
    public static int app_name=0x7f0f001c;
    public static int dcloud_permission_read_phone_state_message=0x7f0f0134;

    private string() {}
  }
}
