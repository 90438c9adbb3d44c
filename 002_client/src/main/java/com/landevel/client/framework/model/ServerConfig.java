/*
 * Server-side settings for the client: carrier, carrier website, affiliate, server address and
 * port, plus a set of option bits. The field defaults stand until AppModel.loadServerConfig
 * overwrites them from the config text, and the option bits are read back through getOptions, for
 * example by AppModel.isFree.
 */
package com.landevel.client.framework.model;

import com.landevel.client.framework.tools.BitFlags;

public final class ServerConfig {
  private String carrier = "demostore";
  private String carrierWebsite = "www.demostore.example";
  private String serverIp = "203.0.113.205";
  private int serverPort = 80;

  private String affiliate = "";
  private String affiliateUrl = "";

  private BitFlags options = new BitFlags();

  /**
   * Each option is a distinct power of two, so several can live in one BitFlags value; for
   * example, IsFree (4) together with BotMode (16) makes 20.
   */
  static final int Option_LandscapeModeEmulation     = 1;
  static final int Option_IsTrialOnly                = 2;
  static final int Option_IsFree                     = 4;
  static final int Option_IsRegisterOverride         = 8;
  static final int Option_BotMode                    = 16;
  static final int Option_NoPortal                   = 32;
  static final int Option_LobbyAllowGameTypeSwitch   = 64;
  static final int Option_EnableBuyMode              = 128;
  static final int Option_DisableMoreGames           = 256;
  static final int Option_ShowSplashScreen           = 512;
  static final int Option_SkipNagWhenTrialExpired    = 1024;
  static final int Option_BitmapMenuItems            = 2048;
  static final int Option_OfflineOnlyMode            = 4096;
  static final int Option_OnlineOnlyMode             = 8192;
  static final int Option_SoundOnOverride            = 16384;
  static final int Option_SoundOffOverride           = 32768;
  static final int Option_MusicOnOverride            = 65536;
  static final int Option_MusicOffOverride           = 131072;
  static final int Option_EnableLanguageSelection    = 262144;

  public ServerConfig() {
    new BitFlags();
  }

  public final void setAffiliate(String affiliate) {
    this.affiliate = affiliate;
  }
  public final String getAffiliate() {
    return affiliate;
  }

  public final void setAffiliateUrl(String affiliateUrl) {
    this.affiliateUrl = affiliateUrl;
  }
  public final String getAffiliateUrl() {
    return affiliateUrl;
  }

  public final BitFlags getOptions() {
    return options;
  }

  public final void setCarrier(String carrier) {
    this.carrier = carrier;
  }
  public final String getCarrier() {
    return carrier;
  }

  public final void setCarrierWebsite(String carrierWebsite) {
    this.carrierWebsite = carrierWebsite;
  }
  public final String getCarrierWebsite() {
    return carrierWebsite;
  }

  public final void setServerIp(String serverIp) {
    this.serverIp = serverIp;
  }
  public final String getServerIp() {
    return serverIp;
  }

  public final void setServerPort(int serverPort) {
    this.serverPort = serverPort;
  }
  public final int getServerPort() {
    return serverPort;
  }

}
